/*
 * A GridView subclass with the two standard constructors and no added behavior, so layouts can use
 * it by name.
 */
package com.evlefen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 表情面板（评论输入时用）。BaseRecyclerHolder.setEmo 只保存它的引用，不调用它的方法
 */
public class EmojiPanelView extends GridView {

    public EmojiPanelView(Context context) {
        super(context);
    }

    public EmojiPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
