/*
 * Builds every row from one layout. onCreateViewHolder ignores viewType, inflates itemLayoutId
 * into the parent without attaching it, and wraps the view in a BaseRecyclerHolder. All other list
 * behaviour comes from BaseRecyclerAdapter2.
 */
package com.evlefen.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 通用列表适配器：每一项都用同一个布局 itemLayoutId，由 convert 把数据显示到 BaseRecyclerHolder 上；
 * 点击、refresh、insert、delete 都是童圈的 BaseRecyclerAdapter2 的，只是不按 circle_type 换布局
 */
public abstract class BaseRecyclerAdapter<T> extends BaseRecyclerAdapter2<T> {
    private Context context;
    /**
     * Also passed to the superclass; this copy is the one onCreateViewHolder inflates.
     */
    private int itemLayoutId;

    public BaseRecyclerAdapter(Context context, List<T> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
        this.context = context;
        this.itemLayoutId = itemLayoutId;
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
        return BaseRecyclerHolder.getRecyclerHolder(context, v);
    }
}
