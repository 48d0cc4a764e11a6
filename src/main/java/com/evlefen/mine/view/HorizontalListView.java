/*
 * Wraps a horizontal LinearLayoutForListView in a scroll view. The constructor builds and adds
 * that single child, and setAdapter only hands the adapter to it, so all item building happens
 * inside the container.
 */
package com.evlefen.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.evlefen.shoppingcart.view.LinearLayoutForListView;

/**
 * 横向滚动的列表：里面是一个横排的 LinearLayoutForListView，把适配器的每一项横着排开
 */
public class HorizontalListView extends HorizontalScrollView {

    private final LinearLayoutForListView container;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayoutForListView(context, null);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // The container's width wraps its items, so the row can be wider than the screen and
        // scroll. A HorizontalScrollView accepts only this one child.
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        container.setAdapter(adapter);
    }
}
