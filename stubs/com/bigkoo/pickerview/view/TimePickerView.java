/*
 * Replacement for Android-PickerView (com.bigkoo.pickerview, not served by any registry): a time
 * picker shown as a panel at the bottom of the screen: cancel, title and submit over a wheel
 * (NumberPicker) for each chosen field, kept within the range given. Submit tells the
 * OnTimeSelectListener the chosen time and closes; cancel closes.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;
    private final Calendar selected;
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        // This stub needs startDate, endDate and date all set, because cloning a null one throws;
        // Android-PickerView falls back to the current time and a default year range when they are
        // missing.
        start = (Calendar) options.startDate.clone();
        end = (Calendar) options.endDate.clone();
        selected = (Calendar) options.date.clone();
        clampSelected();
    }

    public void show() {
        if (dialog == null) dialog = buildDialog();
        dialog.show();
    }

    private Dialog buildDialog() {
        final Dialog dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        float density = options.context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);

        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        RelativeLayout bar = new RelativeLayout(options.context);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barText(options.textContentCancel, padding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bar.addView(cancel, cancelParams);
        TextView title = new TextView(options.context);
        title.setText(options.textContentTitle);
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeTitle);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(title, titleParams);
        TextView submit = barText(options.textContentConfirm, padding);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (options.timeSelectListener != null) {
                    options.timeSelectListener.onTimeSelect(selected.getTime(), null);
                }
            }
        });
        RelativeLayout.LayoutParams submitParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        submitParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(submit, submitParams);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(options.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.setPadding(padding, padding, padding, padding);
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) continue;
            final int index = i;
            NumberPicker wheel = new NumberPicker(options.context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // NumberPicker.setTextSize exists only from API 29, so on older Android the wheels
            // keep the platform's default text size and textSizeContent is ignored;
            // Android-PickerView applies it on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        options.textSizeContent, options.context.getResources().getDisplayMetrics()));
            }
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    setField(index, newVal);
                }
            });
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (options.isCenterLabel) {
                TextView label = new TextView(options.context);
                label.setText(options.labels[i]);
                label.setTextColor(Color.BLACK);
                row.addView(label);
            }
        }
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

    private TextView barText(String text, int padding) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(0xFF057DFF);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /** A wheel turned: the field takes the value (months count from 1 on the wheel). */
    private void setField(int index, int value) {
        if (index == 1) value -= 1;
        if (index <= 1) {
            // keep the day within the new month
            Calendar probe = (Calendar) selected.clone();
            probe.set(Calendar.DAY_OF_MONTH, 1);
            probe.set(FIELDS[index], value);
            int day = Math.min(selected.get(Calendar.DAY_OF_MONTH), probe.getActualMaximum(Calendar.DAY_OF_MONTH));
            probe.set(Calendar.DAY_OF_MONTH, day);
            selected.setTimeInMillis(probe.getTimeInMillis());
        } else {
            selected.set(FIELDS[index], value);
        }
        clampSelected();
        updateWheels();
    }

    private void clampSelected() {
        if (selected.before(start)) selected.setTimeInMillis(start.getTimeInMillis());
        if (selected.after(end)) selected.setTimeInMillis(end.getTimeInMillis());
    }

    /** Gives each wheel the values the range allows around the selected time, and shows it. */
    private void updateWheels() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= selected.get(FIELDS[j]) == start.get(FIELDS[j]);
                atEnd &= selected.get(FIELDS[j]) == end.get(FIELDS[j]);
            }
            int offset = i == 1 ? 1 : 0;
            int min = atStart ? start.get(FIELDS[i]) : selected.getActualMinimum(FIELDS[i]);
            int max = atEnd ? end.get(FIELDS[i]) : selected.getActualMaximum(FIELDS[i]);
            if (i == 0) {
                min = start.get(Calendar.YEAR);
                max = end.get(Calendar.YEAR);
            }
            setRange(wheels[i], min + offset, max + offset, options.isCenterLabel ? "" : options.labels[i]);
            wheels[i].setValue(selected.get(FIELDS[i]) + offset);
        }
    }

    private void setRange(NumberPicker wheel, int min, int max, String label) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        String[] values = new String[max - min + 1];
        for (int v = min; v <= max; v++) {
            values[v - min] = v + label;
        }
        wheel.setDisplayedValues(values);
        wheel.setWrapSelectorWheel(options.cyclic);
    }
}
