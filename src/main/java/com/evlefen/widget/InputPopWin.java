/*
 * A focusable bottom popup holding an EditText and a send button; sending passes the trimmed text
 * on, clears the box and dismisses the popup. setput focuses the box and opens the keyboard. The
 * overridden dismiss closes the keyboard first, so every way the popup closes also hides it.
 */
package com.evlefen.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlefen.R;
import com.evlefen.net.InputCat;
import com.evlefen.utils.MyToast;

/**
 * 底部评论输入框：点“发送”把输入的内容交给 InputCat.success，然后清空并关闭
 */
public class InputPopWin extends PopupWindow {
    private Activity activity;
    private EditText etInput;

    public InputPopWin(Activity activity, final InputCat inputCat) {
        // Focusable is true so the EditText inside the popup can take keyboard input.
        super(View.inflate(activity, R.layout.pop_input, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        View view = getContentView();
        etInput = (EditText) view.findViewById(R.id.et_input);
        TextView tvSend = (TextView) view.findViewById(R.id.tv_send);
        setOutsideTouchable(true);
        // A transparent background drawable, together with outside touchability, lets a touch
        // outside the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 输入框跟着软键盘上移
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    MyToast.show(InputPopWin.this.activity, "请输入评论");
                    return;
                }
                // Only text that is non-empty after trimming reaches the callback; blank input
                // shows a toast and keeps the popup open.
                inputCat.success(0, msg);
                etInput.setText("");
                dismiss();
            }
        });
    }

    /**
     * 输入框取得焦点并弹出软键盘
     */
    public void setput() {
        etInput.setFocusable(true);
        etInput.setFocusableInTouchMode(true);
        etInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etInput, 0);
    }

    @Override
    public void dismiss() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding uses the EditText's window token, which still exists before super.dismiss removes
        // the popup.
        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        super.dismiss();
    }
}
