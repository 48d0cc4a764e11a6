/*
 * Binds each membership benefit to a row of the caller's layout: the icon address goes to a
 * SimpleDraweeView, and the benefit name and description go to two text views.
 */
package com.evlefen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlefen.R;
import com.evlefen.bean.VipBean;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 开通会员页底部的会员权益列表：每条一个图标、权益名称和说明
 */
public class VipQuanYiAdapter extends BaseQuickAdapter<VipBean.DataBean.OnlineCourseProductWelfareBean, BaseViewHolder> {

    /**
     * The layout passed in must contain quanyi_icon, quanyi_name and quanyi_info, because convert
     * looks up those ids.
     */
    public VipQuanYiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipBean.DataBean.OnlineCourseProductWelfareBean item) {
        SimpleDraweeView icon = helper.getView(R.id.quanyi_icon);
        icon.setImageURI(item.getFile_path());
        helper.setText(R.id.quanyi_name, item.getOnline_course_product_welfare_name());
        helper.setText(R.id.quanyi_info, item.getOnline_course_product_welfare_info());
    }
}
