/*
 * Replacement for AndroidPicker's DatePicker (cn.qqtheme.framework, not served by any registry): a
 * panel at the bottom of the screen with cancel, a title and submit over three wheels (year, month,
 * day) sharing the width, kept within the range given; turning one leaves the others as they are.
 * Turning a wheel tells the OnWheelListener; submit tells the OnYearMonthDayPickListener the date
 * as "2019", "03", "05" and closes.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DatePicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private final Activity activity;
    private boolean canceledOnTouchOutside = true;
    private int topPadding;
    private int startYear, startMonth, startDay;
    private int endYear, endMonth, endDay;
    private int year, month, day;
    private CharSequence titleText = "";
    private OnYearMonthDayPickListener pickListener;
    private OnWheelListener wheelListener;
    private Dialog dialog;
    private TextView titleView;
    private NumberPicker yearWheel, monthWheel, dayWheel;

    public DatePicker(Activity activity) {
        this.activity = activity;
    }

    public void setCanceledOnTouchOutside(boolean canceled) {
        canceledOnTouchOutside = canceled;
    }

    /** true, the callers' choice: the wheels share the width equally, as they always do here. */
    public void setUseWeight(boolean useWeight) {
    }

    /** Room above the wheels, in pixels. */
    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    /** The date shown first (moved into the range when outside it). */
    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** false, the callers' choice: turning a wheel leaves the others as they are, as here always. */
    public void setResetWhileWheel(boolean resetWhileWheel) {
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        pickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        wheelListener = listener;
    }

    public void setTitleText(CharSequence text) {
        titleText = text;
        if (titleView != null) titleView.setText(text);
    }

    public String getSelectedYear() {
        return String.valueOf(year);
    }

    public String getSelectedMonth() {
        return two(month);
    }

    public String getSelectedDay() {
        return two(day);
    }

    public void show() {
        if (dialog == null) dialog = buildDialog();
        dialog.show();
    }

    private static String two(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    private Dialog buildDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        RelativeLayout bar = new RelativeLayout(activity);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barText("取消", padding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bar.addView(cancel, rule(RelativeLayout.ALIGN_PARENT_LEFT));
        titleView = new TextView(activity);
        titleView.setText(titleText);
        titleView.setTextColor(Color.BLACK);
        bar.addView(titleView, rule(RelativeLayout.CENTER_IN_PARENT));
        TextView submit = barText("确定", padding);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (pickListener != null) {
                    pickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
                }
            }
        });
        bar.addView(submit, rule(RelativeLayout.ALIGN_PARENT_RIGHT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.setPadding(padding, topPadding, padding, padding);
        yearWheel = addWheel(row, "年");
        monthWheel = addWheel(row, "月");
        dayWheel = addWheel(row, "日");
        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                year = newVal;
                updateWheels();
                if (wheelListener != null) wheelListener.onYearWheeled(year - startYear, getSelectedYear());
            }
        });
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                month = newVal;
                updateWheels();
                if (wheelListener != null) {
                    wheelListener.onMonthWheeled(month - monthWheel.getMinValue(), getSelectedMonth());
                }
            }
        });
        dayWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                day = newVal;
                if (wheelListener != null) wheelListener.onDayWheeled(day - dayWheel.getMinValue(), getSelectedDay());
            }
        });
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        updateWheels();

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private RelativeLayout.LayoutParams rule(int verb) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(verb);
        return params;
    }

    private TextView barText(String text, int padding) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(0xFF0288CE);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /**
     * Each wheel here is the platform NumberPicker with a text label after it. AndroidPicker draws
     * its own WheelView and styles it (text size, colours, divider), and this stub has no
     * counterpart for that styling.
     */
    private NumberPicker addWheel(LinearLayout row, String label) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView labelView = new TextView(activity);
        labelView.setText(label);
        labelView.setTextColor(Color.BLACK);
        row.addView(labelView);
        return wheel;
    }

    /** Keeps the date within the range and gives each wheel the values allowed around it. */
    private void updateWheels() {
        year = Math.max(startYear, Math.min(endYear, year));
        int minMonth = year == startYear ? startMonth : 1;
        int maxMonth = year == endYear ? endMonth : 12;
        month = Math.max(minMonth, Math.min(maxMonth, month));
        int daysInMonth = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        int minDay = year == startYear && month == startMonth ? startDay : 1;
        int maxDay = Math.min(daysInMonth, year == endYear && month == endMonth ? endDay : daysInMonth);
        day = Math.max(minDay, Math.min(maxDay, day));
        setRange(yearWheel, startYear, endYear, year, false);
        setRange(monthWheel, minMonth, maxMonth, month, true);
        setRange(dayWheel, minDay, maxDay, day, true);
    }

    private static void setRange(NumberPicker wheel, int min, int max, int value, boolean twoDigits) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        String[] values = new String[max - min + 1];
        for (int v = min; v <= max; v++) {
            values[v - min] = twoDigits ? two(v) : String.valueOf(v);
        }
        wheel.setDisplayedValues(values);
        wheel.setValue(value);
    }
}
