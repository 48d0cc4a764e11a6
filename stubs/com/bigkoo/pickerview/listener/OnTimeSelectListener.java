/*
 * Replacement for Android-PickerView (com.bigkoo.pickerview, not served by any registry): told the
 * time chosen when the picker's submit button is pressed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** v is the view the picker was shown for; show() names none, so it is null. */
    void onTimeSelect(Date date, View v);
}
