/*
 * A RecyclerView subclass that only passes its three constructors through, so layouts can inflate
 * it by name; layout, adapter and scrolling all come from the caller.
 */
package com.evlefen.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 横向滚动的一行选项（排序方式、会员产品、选集），就是一个 RecyclerView，
 * 由调用者设置横向的 LayoutManager，点中一项后滚动到那一项
 */
public class MarqueeView extends RecyclerView {

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
