/*
 * Supplies tag data and tag views to TagFlowLayout. The layout registers itself as the single
 * change listener; notifyDataChanged calls back into it, and the layout then rebuilds every tag
 * from getCount, getItem and getView.
 */
package com.evlefen.shoppingcart.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * TagFlowLayout 的数据：每个数据由 getView 生成一个标签，数据变化后调用 notifyDataChanged 重新生成
 */
public abstract class TagAdapter<T> {

    /**
     * Kept by reference, so changes to the caller's list show up at the next rebuild.
     */
    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    /**
     * Package-private, so only classes in this package, such as TagFlowLayout, can register.
     */
    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        // Holds one listener; registering again replaces the previous one.
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        // A null list counts as empty, but getItem would still fail on it.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        // Does nothing until a layout has been given this adapter.
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
