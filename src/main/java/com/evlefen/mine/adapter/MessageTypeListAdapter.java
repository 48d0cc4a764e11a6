/*
 * Reuses the online-course category grid adapter for the message page's category row, adding no
 * behaviour of its own and passing the list and context straight through.
 */
package com.evlefen.mine.adapter;

import android.content.Context;

import com.evlefen.adapter.OnlineCategroyAdapter;
import com.evlefen.mine.bean.MessageTypeListBean;

import java.util.List;

/**
 * 消息页顶部的分类格子：同在线课程的分类格子，每格一个分类名称
 */
public class MessageTypeListAdapter extends OnlineCategroyAdapter {

    public MessageTypeListAdapter(List<MessageTypeListBean.DataBean> datas, Context context) {
        super(datas, context);
    }
}
