/*
 * Keeps a working list of picked LocalMedia, seeded from the intent and shown through
 * GridView30Adapter. The grid's trailing cell opens PictureSelector for more images, a long press
 * removes one, and onActivityResult appends the picker's result. On submit, the compressed paths
 * go to the static submit. It saves a preview DataBean through SPUtil and starts
 * CircleSubmitService with the same files. The screen then closes while the service carries on.
 */
package com.evlefen.activity.circleandforum;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlefen.CircleSubmitService;
import com.evlefen.R;
import com.evlefen.adapter.GridView30Adapter;
import com.evlefen.base.BaseActivity;
import com.evlefen.bean.CircleBean;
import com.evlefen.utils.JsonUtil;
import com.evlefen.utils.SPUtil;
import com.evlefen.utils.TimeUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布前预览从相册选的照片（extra "list_photo"，最多 30 张）：可以再添加或长按删除，
 * 发布时先存一条预览动态，再交给 CircleSubmitService 上传（submit，VideoPrewActivity 也用）
 */
public class PhotoPrewActivity extends BaseActivity {
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * The adapter is given this list, and every add or remove below is followed by
     * notifyDataSetChanged.
     */
    private List<LocalMedia> list;
    private GridView30Adapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_prew;
    }

    @Override
    protected void createView() {
        // Copying the extra keeps edits here off the caller's list. The extra is required, because
        // copying null throws NullPointerException.
        list = new ArrayList<>((List<LocalMedia>) getIntent().getSerializableExtra("list_photo"));
        // Shows the address stored under "address", defaulting to empty; submit reads the same key
        // again when sending.
        tvAddress.setText((String) SPUtil.get(this, "address", ""));
        adapter = new GridView30Adapter(mContext, list);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 最后一格是添加
                if (i == list.size()) {
                    // Limits the picker to the room left out of 30, e.g. 12 photos allow 18 more;
                    // request code 200 is the one onActivityResult matches.
                    PictureSelector.create(PhotoPrewActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(30 - list.size())
                            .compress(true)
                            .forResult(200);
                }
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions at or past list.size() are the add cell and are left alone; returning
                // true consumes the long press, so no item click follows it.
                if (i < list.size()) {
                    list.remove(i);
                    adapter.notifyDataSetChanged();
                }
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null data intent are checked; with null data nothing is
        // appended.
        if (requestCode == 200 && data != null) {
            // New picks go after the existing ones, so earlier photos keep their positions.
            list.addAll(PictureSelector.obtainMultipleResult(data));
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // An empty list blocks submit with a toast and leaves the screen open.
                if (list.size() == 0) {
                    showToast("请选择照片");
                    return;
                }
                List<String> files = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // Only compressed paths are sent; photos added on this screen have one because
                    // the picker ran with compress(true).
                    files.add(list.get(i).getCompressPath());
                }
                submit(this, "image", files, editText.getText().toString());
                // The screen closes at once, and the upload goes on in the CircleSubmitService
                // that submit started.
                finish();
                break;
        }
    }

    /**
     * 上传完成前童圈先显示这条预览，再交给 CircleSubmitService 上传 files 并发布；circle_type 是 "image" 或 "video"
     */
    public static void submit(Activity activity, String circle_type, List<String> files, String content) {
        // The address is read once and used for both the preview and the service extra, so the two
        // always match.
        String address = (String) SPUtil.get(activity, "address", "");
        List<CircleBean.DataBean.CircleFilesBean> list_prew = new ArrayList<>();
        // One preview file per path, each tagged with circle_type; e.g. two image paths give two
        // CircleFilesBean with file_type image.
        for (int i = 0; i < files.size(); i++) {
            CircleBean.DataBean.CircleFilesBean circlefilesbean = new CircleBean.DataBean.CircleFilesBean();
            circlefilesbean.setFile_type(circle_type);
            circlefilesbean.setFile_path(files.get(i));
            list_prew.add(circlefilesbean);
        }
        CircleBean.DataBean dataBean = new CircleBean.DataBean();
        dataBean.isPrew = true;
        dataBean.setCircle_type(circle_type);
        dataBean.setCircle_address(address);
        dataBean.setMember_head((String) SPUtil.get(activity, "member_head", ""));
        // The preview shows trimmed text, while the service gets content exactly as typed.
        dataBean.setCircle_content(content.trim());
        dataBean.setMember_nick((String) SPUtil.get(activity, "member_nick", ""));
        // No server time exists yet, so create_time is the moment of submit, formatted by
        // TimeUtils.
        dataBean.setCreate_time(TimeUtils.getDateToString(System.currentTimeMillis()));
        dataBean.setCircle_files(list_prew);
        // The preview JSON and the have_prew flag are both written before the service is started.
        SPUtil.put(activity, "prew_bean", JsonUtil.objectToJson(dataBean));
        SPUtil.put(activity, "have_prew", true);
        Intent intent = new Intent(activity, CircleSubmitService.class);
        // The cast needs a Serializable list such as the ArrayList built in onViewClicked; any
        // other List type would throw ClassCastException here.
        intent.putExtra("sfiles", (Serializable) files);
        intent.putExtra("circle_type", circle_type);
        intent.putExtra("circle_content", content);
        intent.putExtra("address", address);
        activity.startService(intent);
    }
}
