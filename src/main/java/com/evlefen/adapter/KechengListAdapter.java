/*
 * Binds course collection rows: a cover image, name, subhead, mark and video count, plus a badge
 * for one charge type.
 */
package com.evlefen.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlefen.R;
import com.evlefen.bean.KeChengListBean;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 课程列表
 */
public class KechengListAdapter extends BaseQuickAdapter<KeChengListBean.DataBean, BaseViewHolder> {

    public KechengListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, KeChengListBean.DataBean dataBean) {
        try {
            // Only charge type 1 shows the course_vip badge; both branches are needed because
            // recycled rows keep their last visibility.
            if(dataBean.getCharge_type()==1){
                baseViewHolder.setVisible(R.id.course_vip,true);
            }else{
                baseViewHolder.setVisible(R.id.course_vip,false);
            }
            SimpleDraweeView draweeView1 = (SimpleDraweeView) baseViewHolder.getView(R.id.course_head);
            // A null or empty file path falls back to the pic_cuowu placeholder instead of loading
            // a URI.
            if(!TextUtils.isEmpty(dataBean.getFile_path())){
                draweeView1.setImageURI(dataBean.getFile_path());
            }else{
                draweeView1.setImageResource(R.mipmap.pic_cuowu);
            }
            baseViewHolder.setText(R.id.course_name, dataBean.getOnline_course_muster_name() + "");
            baseViewHolder.setText(R.id.course_info, dataBean.getOnline_course_muster_subhead() + "");
            baseViewHolder.setText(R.id.course_mark, dataBean.getOnline_course_muster_mark() + "");
            // Example: a course_sum of 12 shows "视频 12个". If anything above throws, the exception
            // is dropped and the row stays partly bound.
            baseViewHolder.setText(R.id.course_sum, "视频 " + dataBean.getCourse_sum() + "个");
        } catch (Exception e) {
        }
    }
}
