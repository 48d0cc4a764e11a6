/*
 * Binds the user's course collections into rows: a cover loaded through the Fresco view, name,
 * title and mark text, plus a collect star whose taps go to the list's child click listener.
 */
package com.evlefen.adapter;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlefen.R;
import com.evlefen.bean.MyCourseBean;
import com.facebook.drawee.view.SimpleDraweeView;

public class CourseAdapter extends BaseQuickAdapter<MyCourseBean.DataBean, BaseViewHolder> {
    public CourseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseBean.DataBean item) {
        try {
            SimpleDraweeView sdv=helper.getView(R.id.course_head);
            // Prefixing an empty string passes "null" instead of a null path to Uri.parse when no
            // cover is set.
            sdv.setImageURI(Uri.parse(""+item.getFile_path()));
            helper.setText(R.id.course_name,""+item.getOnline_course_muster_name());
            helper.setText(R.id.course_info,""+item.getOnline_course_muster_title());
            helper.setText(R.id.course_mark,""+item.getOnline_course_muster_mark());
            // 收藏星标：显示收藏状态，点击交给列表的子控件点击（收藏/取消收藏）
            helper.getView(R.id.iv_collect).setSelected(item.getCollection_status() == 1);
            helper.addOnClickListener(R.id.iv_collect);
        } catch (Exception e) {

        }
    }
}
