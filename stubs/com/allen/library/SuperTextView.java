/*
 * Replacement for SuperTextView (com.allen.library, not served by any registry): a row with a text
 * on the left, a smaller text under it, and an icon on the right that has an id of its own (so a
 * list row can take clicks on it apart). From the layout it takes android:text as the left text
 * and android:drawableRight as the right icon.
 */
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SuperTextView extends RelativeLayout {

    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.drawableRight};

    private final TextView leftText;
    private final TextView leftBottomText;
    private final ImageView rightIcon;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
        }
        rightIcon = new ImageView(context);
        rightIcon.setId(View.generateViewId());
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.addRule(ALIGN_PARENT_RIGHT);
        iconParams.addRule(CENTER_VERTICAL);
        addView(rightIcon, iconParams);

        LinearLayout left = new LinearLayout(context);
        left.setOrientation(LinearLayout.VERTICAL);
        left.setGravity(Gravity.CENTER_VERTICAL);
        leftText = new TextView(context);
        leftText.setTextSize(15);
        leftBottomText = new TextView(context);
        leftBottomText.setTextSize(12);
        leftBottomText.setVisibility(GONE);
        left.addView(leftText);
        left.addView(leftBottomText);
        LayoutParams leftParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(CENTER_VERTICAL);
        leftParams.addRule(LEFT_OF, rightIcon.getId());
        addView(left, leftParams);

        // The real SuperTextView reads its own attributes, such as sLeftTextString. This stub
        // reads only these two framework attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        leftText.setText(a.getText(0));
        rightIcon.setImageDrawable(a.getDrawable(1));
        a.recycle();
    }

    public SuperTextView setLeftString(CharSequence string) {
        leftText.setText(string);
        return this;
    }

    public SuperTextView setLeftBottomString(CharSequence string) {
        leftBottomText.setText(string);
        leftBottomText.setVisibility(string == null || string.length() == 0 ? GONE : VISIBLE);
        return this;
    }

    public ImageView getRightIconIV() {
        return rightIcon;
    }
}
