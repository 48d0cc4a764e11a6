/*
 * Binds institution rows for a BaseQuickAdapter list: an image loaded from its URL plus the name,
 * info and mark texts.
 */
package com.evlefen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlefen.R;
import com.evlefen.bean.JiGouCourseBean;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 机构课程
 */
public class JiGouCourseAdapter extends BaseQuickAdapter<JiGouCourseBean.DataBean, BaseViewHolder> {

    public JiGouCourseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, JiGouCourseBean.DataBean dataBean) {
        try {
            SimpleDraweeView draweeView1 = (SimpleDraweeView) baseViewHolder.getView(R.id.course_head);
            // Appending "" turns a null field into the text "null" instead of failing. Any
            // exception inside the try is caught and dropped, which leaves the row partly filled.
            draweeView1.setImageURI(dataBean.getInstitution_img() + "");

            baseViewHolder.setText(R.id.course_name, dataBean.getInstitution_name() + "");
            baseViewHolder.setText(R.id.course_info, dataBean.getInstitution_info() + "");
            baseViewHolder.setText(R.id.course_mark, dataBean.getInstitution_mark() + "");

        } catch (Exception e) {

        }
    }
}
