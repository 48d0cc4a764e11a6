/*
 * Shows one teacher's head image, name and introduction. createView reads the two ids from the
 * launching Intent, then initData requests the teacher info. Through the loading, content and
 * error panels inherited from BaseActivity, the screen then shows either the filled views or an
 * error. The request runs once per creation of the screen.
 */
package com.evlefen.activity.circleandforum;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.bean.TeacherDetailsBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;

/**
 * 教师详情：头像、姓名、简介。extras：institution_id 机构，member_id 教师的会员 id
 */
public class TeacherDetailsActivity extends BaseActivity {

    /**
     * Bound during BaseActivity.onCreate before createView runs, so initData and its callback can
     * write to these views.
     */
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    /**
     * Both ids are joined into the query string as they are; a missing extra is concatenated as
     * the text "null".
     */
    private String institution_id;
    private String member_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_details;
    }

    @Override
    public String getTitleText() {
        return "教师详情";
    }

    @Override
    protected void createView() {
        institution_id = getIntent().getStringExtra("institution_id");
        member_id = getIntent().getStringExtra("member_id");
        initData();
    }

    private void initData() {
        // The loading panel stays up until one of the two callbacks below switches to content or
        // error.
        showLoadingView();
        HttpUtils.getHttpMessage("https://rest.service.example/tongban-api-2/user/getTeacherInfo?institution_id=" + institution_id
                + "&member_id=" + member_id, TeacherDetailsBean.class, new RequestCallBack<TeacherDetailsBean>() {
            @Override
            public void requestSuccess(TeacherDetailsBean bean) {
                // Success needs both status 200 and non-null data. A 200 without data, or any
                // other status, goes to the error panel with the server's message.
                if (bean.getStatus() == 200 && bean.getData() != null) {
                    showContentView();
                    // The default head drawable is used while loading, on a load error, and when
                    // the head address is null; the image is cropped to a circle.
                    RequestOptions options = new RequestOptions()
                            .circleCrop()
                            .placeholder(R.mipmap.pic_circle_default_head)
                            .error(R.mipmap.pic_circle_default_head)
                            .fallback(R.mipmap.pic_circle_default_head);
                    Glide.with(TeacherDetailsActivity.this).load(bean.getData().getMember_head()).apply(options).into(ivHead);
                    tvName.setText(bean.getData().getTeacher_name());
                    tvInfo.setText(bean.getData().getTeacher_info());
                } else {
                    showErrorView(bean.getStatus(), bean.getMessage());
                }
            }

            @Override
            public void requestError(String message, int code) {
                // A network failure shows a fixed text with the callback's code, and the detailed
                // message goes only to the log.
                showErrorView(code, "网络请求错误");
                LogUtil.e("TeacherDetails", message);
            }
        });
    }
}
