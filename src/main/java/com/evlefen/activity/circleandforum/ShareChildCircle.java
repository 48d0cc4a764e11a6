/*
 * Builds a share post for a circle from content passed in the launching intent, shows a preview of
 * it, and posts it to the server. createView reads the int extra fromIndex and fills a request map
 * with the member, institution, class and location values stored in SPUtil. For fromIndex 1 to 5
 * it also copies that content's extras into both the preview views and the map, and picks the
 * endpoint url. onViewClicked later adds the typed text and sends that same map, so createView
 * must have run first. A successful post sends a local circle_submit broadcast and closes the
 * screen.
 */
package com.evlefen.activity.circleandforum;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.bean.CircleSubmitBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;
import com.evlefen.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareChildCircle extends BaseActivity {

    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * -1 means no source. It is replaced in createView by the fromIndex extra, which also defaults
     * to -1 when absent.
     */
    private int fromIndex = -1;
    /**
     * Request body shared by createView, which fills it, and the submit click, which adds
     * circle_content and posts it.
     */
    Map<String, Object> map;
    /**
     * Endpoint chosen by fromIndex in createView. It stays empty when fromIndex matches none of
     * the cases 1 to 5.
     */
    private String url = "";
    /**
     * Rounds preview corners with a 10 pixel radius. options carries this transform into every
     * Glide load in createView.
     */
    RoundedCorners roundedCorners = new RoundedCorners(10);
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);

    @Override
    protected void createView() {
        Intent intent = getIntent();
        fromIndex = intent.getIntExtra("fromIndex", -1);
        // Created before the map because the map stores this same list reference under
        // circle_files.
        list = new ArrayList<>();
        map = new HashMap<>();
        map.put("institution_id",SPUtil.getInstitutionId(ShareChildCircle.this));
        map.put("member_id",SPUtil.getMemberId(ShareChildCircle.this));
        // member_type and address come from the generic SPUtil getter, with an empty string as the
        // default.
        map.put("member_type",SPUtil.get(ShareChildCircle.this,"member_type",""));
        map.put("grade_id",SPUtil.getGradeId(ShareChildCircle.this));
        map.put("class_id",SPUtil.getClassId(ShareChildCircle.this));
        map.put("circle_address",SPUtil.get(this,"address",""));
        // circle_open is sent as the string "true", not as a boolean.
        map.put("circle_open","true");
        map.put("circle_longitude",SPUtil.getLONGITUDE(this));
        map.put("circle_latitude",SPUtil.getLATITUDE(this));
        map.put("circle_files",list);
        // Each case reads its own extras, shows an image, a description and a labelled title, adds
        // those extras to the map, and sets circle_type and url. Any other value leaves only the
        // common keys set above.
        switch (fromIndex) {
            case 1:
                books_voice_chapter_id = intent.getStringExtra("books_voice_chapter_id");
                chapter_img = intent.getStringExtra("chapter_img");
                chapter_url = intent.getStringExtra("chapter_url");
                chapter_title = intent.getStringExtra("chapter_title");
                chapter_desc = intent.getStringExtra("chapter_desc");
                books_voice_id = intent.getStringExtra("books_voice_id");
                Glide.with(this).load(chapter_img).apply(options).into(ivContent);
                tvDesc.setText(chapter_desc);
                // Cases 1 and 5 show the same label suffix but differ in circle_type (sound versus
                // book) and in endpoint.
                tvFrom.setText(chapter_title + "|分享听书");
                map.put("books_voice_chapter_id",books_voice_chapter_id);
                map.put("chapter_img",chapter_img);
                map.put("chapter_url",chapter_url);
                map.put("chapter_title",chapter_title);
                map.put("chapter_desc",chapter_desc);
                map.put("books_voice_id",books_voice_id);
                map.put("circle_type","sound");
                url = "https://rest.server.example/tongban-api-2/share/saveShareSound";
                break;
            case 2:
                institution_id = intent.getStringExtra("institution_id");
                institution_img = intent.getStringExtra("institution_img");
                institution_video = intent.getStringExtra("institution_video");
                institution_name = intent.getStringExtra("institution_name");
                institution_info = intent.getStringExtra("institution_info");
                Glide.with(this).load(institution_img).apply(options).into(ivContent);
                tvDesc.setText(institution_info);
                tvFrom.setText(institution_name + "|分享机构");
                map.put("circle_type","ins");
                // The shared institution goes under share_institution_id so it does not overwrite
                // institution_id, which holds the member's own institution put in the map above.
                map.put("share_institution_id",institution_id);
                map.put("institution_info",institution_info);
                map.put("institution_img",institution_img);
                map.put("institution_video",institution_video);
                map.put("institution_name",institution_name);
                url = "https://rest.server.example/tongban-api-2/share/saveShareIns";
                break;
            case 3:
                study_tasks_id = intent.getStringExtra("study_tasks_id");
                study_task_img = intent.getStringExtra("study_task_img");
                study_task_name = intent.getStringExtra("study_task_name");
                study_task_info = intent.getStringExtra("study_task_info");
                Glide.with(this).load(study_task_img).apply(options).into(ivContent);
                tvDesc.setText(study_task_info);
                tvFrom.setText(study_task_name + "|学习任务");
                map.put("study_tasks_id",study_tasks_id);
                map.put("study_task_img",study_task_img);
                map.put("study_task_name",study_task_name);
                map.put("study_task_info",study_task_info);
                map.put("circle_type","task");
                url = "https://rest.server.example/tongban-api-2/share/saveShareTask";
                break;
            case 4:
                goods_id = intent.getStringExtra("goods_id");
                goods_img = intent.getStringExtra("goods_img");
                goods_name = intent.getStringExtra("goods_name");
                goods_info = intent.getStringExtra("goods_info");
                Glide.with(this).load(goods_img).apply(options).into(ivContent);
                tvDesc.setText(goods_info);
                tvFrom.setText(goods_name + "|分享商品");
                map.put("goods_id",goods_id);
                map.put("goods_img",goods_img);
                map.put("goods_name",goods_name);
                map.put("goods_info",goods_info);
                map.put("circle_type","goods");
                url = "https://rest.server.example/tongban-api-2/share/saveShareGoods";
                break;
            case 5:
                books_voice_id = intent.getStringExtra("books_voice_id");
                books_img = intent.getStringExtra("books_img");
                books_title = intent.getStringExtra("books_title");
                books_desc = intent.getStringExtra("books_desc");
                Glide.with(this).load(books_img).apply(options).into(ivContent);
                tvDesc.setText(books_desc);
                tvFrom.setText(books_title + "|分享听书");
                map.put("books_voice_id",books_voice_id);
                map.put("books_img",books_img);
                map.put("books_title",books_title);
                map.put("books_desc",books_desc);
                map.put("circle_type","book");
                url = "https://rest.server.example/tongban-api-2/share/saveShareVoice";
                break;
        }
        // Shown for every fromIndex, including unmatched ones. It is the same stored address that
        // is sent as circle_address.
        tvAddress.setText((String) SPUtil.get(this, "address", ""));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_circle;
    }

    /**
     * Content extras read in createView. Each group is filled only by its own fromIndex case, so
     * the other groups stay null.
     */
    private String chapter_img;
    private String chapter_url;
    private String chapter_title;
    private String chapter_desc;
    private String books_voice_id;

    private String institution_id;
    private String institution_img;
    private String institution_video;
    private String institution_name;
    private String institution_info;


    private String study_tasks_id;
    private String study_task_img;
    private String study_task_name;
    private String study_task_info;

    private String goods_id;
    private String goods_img;
    private String goods_name;
    private String goods_info;


    private String books_img;
    private String books_title;
    private String books_desc;
    private String books_voice_chapter_id;
    /**
     * This is the object stored in the map under circle_files, so entries added to it would go out
     * with the post.
     */
    private List<Circle_files> list;

    /**
     * Both bound views route here. Any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Read at click time so the post carries the current text. A second click
                // overwrites this key and posts the whole map again.
                map.put("circle_content",editText.getText().toString());
                HttpUtils.postHttpMessageJson2(url, map, CircleSubmitBean.class, new RequestCallBack<CircleSubmitBean>() {
                    @Override
                    public void requestSuccess(CircleSubmitBean circleSubmitBean) {
                        // Both a 200 status and non-null data are required. Otherwise the screen
                        // stays open and no message is shown.
                        if (circleSubmitBean.getStatus() == 200 && circleSubmitBean.getData() != null) {
                            showToast("分享成功");
                            // Receivers registered for circle_submit through LocalBroadcastManager
                            // in this process are told the post succeeded, before finish closes
                            // the screen.
                            Intent sendIntent = new Intent("circle_submit");
                            //发送 一个无序广播
                            LocalBroadcastManager.getInstance(ShareChildCircle.this).sendBroadcast(sendIntent);
                            finish();
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int requestType) {
                        // Failures are only logged. The user sees nothing and can tap submit
                        // again.
                        LogUtil.e("ningning", errorMsg);
                    }
                });
                break;
        }
    }

    /**
     * Shape of a circle_files entry. A new instance has an empty file_path, a file_size of "100"
     * and the extension "jpg".
     */
    class Circle_files {
        String file_path = "";
        String file_size = "100";
        String file_extension_name = "jpg";
    }
}
