/*
 * Builds an AlertDialog list from the fixed item labels. Tapping a row dismisses the dialog and
 * then reports the row's index, 0 or 1, to the listener if one was given.
 */
package com.evlefen.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

/**
 * 图片长按后的选项列表：0 取消，1 保存图片；点中一项后关闭并回调它的位置
 */
public class ListFragmentDialog extends DialogFragment {

    private static final String[] ITEMS = {"取消", "保存图片"};

    private OnItemClickListener onItemClickListener;

    /**
     * The no-argument constructor leaves the listener null, which the click handler checks before
     * calling it.
     */
    public ListFragmentDialog() {
    }

    public ListFragmentDialog(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setItems(ITEMS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing first means the dialog is gone before the listener acts on
                        // the choice.
                        dismiss();
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(which);
                        }
                    }
                })
                .create();
    }
}
