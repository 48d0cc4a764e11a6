/*
 * Adds nothing to MyGridView beyond the two-argument constructor used when inflating from XML, so
 * all measuring and drawing come from MyGridView.
 */
package com.evlefen.shoppingcart.view;

import android.content.Context;
import android.util.AttributeSet;

import com.evlefen.widget.MyGridView;

/**
 * 放在 ScrollView / RecyclerView 条目里的 GridView：与 MyGridView 一样按全部内容的高度测量，自己不滚动
 */
public class GridViewForScrollView extends MyGridView {

    public GridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
