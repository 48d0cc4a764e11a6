package com.evlefen.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evlefen.R;
import com.evlefen.mine.bean.MessageTypeListBean;

import java.util.List;

/**
 * 消息页顶部的分类格子：每个分类一个图标和名称
 */
public class MessageTypeListAdapter extends BaseAdapter {
    private List<MessageTypeListBean.DataBean> datas;
    private Context context;

    public MessageTypeListAdapter(List<MessageTypeListBean.DataBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_message_type, null);
        }
        TextView name = convertView.findViewById(R.id.tv_name);
        name.setText(datas.get(position).getDict_value());
        return convertView;
    }
}
