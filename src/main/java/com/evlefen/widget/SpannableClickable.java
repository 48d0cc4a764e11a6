/*
 * A ClickableSpan that draws its text in a fixed colour without underline; subclasses supply
 * onClick.
 */
package com.evlefen.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 可点击的文字（评论里的昵称）：指定颜色，不加下划线，点击由子类的 onClick 处理
 */
public abstract class SpannableClickable extends ClickableSpan {

    private int textColor;

    public SpannableClickable(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Set after super.updateDrawState so these override the default link colour and underline.
        ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
