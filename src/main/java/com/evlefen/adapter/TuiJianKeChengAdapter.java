/*
 * Supplies recommended-course rows. Each row shows a cover through Fresco's SimpleDraweeView, plus
 * name, subhead and mark text from one KeChengListBean.DataBean. The adapter shows every element
 * of the list it is given, so any cap on the number of rows comes from that list.
 */
package com.evlefen.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evlefen.R;
import com.evlefen.bean.KeChengListBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 在线课程首页的推荐课程（最多三条）：封面、名称、副标题、标签
 */
public class TuiJianKeChengAdapter extends BaseAdapter {
    private Context mContext;
    private List<KeChengListBean.DataBean> data;

    public TuiJianKeChengAdapter(Context mContext, List<KeChengListBean.DataBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A recycled row is reused as it is, and every field is rewritten below, so no text from
        // an earlier position survives.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_tuijian_kecheng, null);
        }
        KeChengListBean.DataBean dataBean = data.get(i);
        SimpleDraweeView courseHead = convertView.findViewById(R.id.course_head);
        TextView courseName = convertView.findViewById(R.id.course_name);
        TextView courseInfo = convertView.findViewById(R.id.course_info);
        TextView courseMark = convertView.findViewById(R.id.course_mark);
        // A null or empty cover path shows the local error image instead of a load. This branch
        // must also set an image, or a reused row would keep the previous course's cover.
        if (TextUtils.isEmpty(dataBean.getFile_path())) {
            courseHead.setImageResource(R.mipmap.pic_cuowu);
        } else {
            courseHead.setImageURI(Uri.parse(dataBean.getFile_path()));
        }
        courseName.setText(dataBean.getOnline_course_muster_name());
        courseInfo.setText(dataBean.getOnline_course_muster_subhead());
        courseMark.setText(dataBean.getOnline_course_muster_mark());
        return convertView;
    }
}
