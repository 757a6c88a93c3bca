// Stand-in for com.bigkoo.pickerview (Android-PickerView), which no registry serves: only the members this app calls.
// A bottom dialog of platform NumberPickers (year, month, day, hour, minute, second as the type asks) within the
// range given; the submit button hands the chosen Date to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder builder;
    private final Calendar start, end;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Dialog dialog;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        Context context = builder.context;
        start = builder.startDate != null ? builder.startDate : day(1900, 0, 1);
        end = builder.endDate != null ? builder.endDate : day(2100, 11, 31);
        Calendar initial = (Calendar) (builder.date != null ? builder.date : Calendar.getInstance()).clone();
        if (initial.before(start)) initial = (Calendar) start.clone();
        if (initial.after(end)) initial = (Calendar) end.clone();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = button(context, "取消", builder.cancelColor);
        Button submit = button(context, "确定", builder.submitColor);
        LinearLayout.LayoutParams grow = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        bar.addView(cancel, grow);
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels);
        for (int i = 0; i < 6; i++) {
            NumberPicker p = new NumberPicker(context);
            p.setWrapSelectorWheel(false);
            p.setOnValueChangedListener((picker, oldVal, newVal) -> updateRanges());
            pickers[i] = p;
            if (builder.type != null && i < builder.type.length && builder.type[i]) wheels.addView(p);
        }
        for (int i = 0; i < 6; i++) {
            updateRanges();
            pickers[i].setValue(display(i, initial.get(FIELDS[i])));
        }
        updateRanges();

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (builder.listener != null) builder.listener.onTimeSelect(selected().getTime(), v);
        });
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static Button button(Context context, String text, int color) {
        Button b = new Button(context);
        b.setText(text);
        // Android-PickerView uses these colours directly as colour values. This stub instead reads
        // a value whose top byte is 0x01 to 0x7f, such as an R.color id, as a resource id.
        if (color != 0) {
            // The app passes colour resource ids (R.color.x); a plain ARGB value is used as it is.
            b.setTextColor((color >>> 24) >= 0x01 && (color >>> 24) <= 0x7f ? ContextCompat.getColor(context, color) : color);
        }
        return b;
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }

    private static int display(int i, int calendarValue) {
        return i == 1 ? calendarValue + 1 : calendarValue;
    }

    /** The chosen moment; columns not shown keep the start of their unit (month/day 1, time 0). */
    private Calendar selected() {
        updateRanges();
        int[] v = new int[6];
        // Android-PickerView reads hidden wheels too, so their fields come from the initial date.
        // Here a column left out of the layout (no parent) gives 1 for month or day and 0 for
        // time, so with only year, month and day shown the result is midnight.
        for (int i = 0; i < 6; i++) v[i] = pickers[i].getParent() != null ? pickers[i].getValue() : (i == 1 || i == 2 ? 1 : 0);
        Calendar c = day(v[0], v[1] - 1, v[2]);
        c.set(Calendar.HOUR_OF_DAY, v[3]);
        c.set(Calendar.MINUTE, v[4]);
        c.set(Calendar.SECOND, v[5]);
        return c;
    }

    /** Keeps each column within the range and the month's length, given the columns before it. */
    private void updateRanges() {
        int[] min = {start.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] max = {end.get(Calendar.YEAR), 12, 31, 23, 59, 59};
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            if (i == 2) {
                max[2] = day(pickers[0].getValue(), pickers[1].getValue() - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
            }
            int lo = atStart ? Math.max(min[i], display(i, start.get(FIELDS[i]))) : min[i];
            int hi = atEnd ? Math.min(max[i], display(i, end.get(FIELDS[i]))) : max[i];
            if (hi < lo) hi = lo;
            NumberPicker p = pickers[i];
            int v = Math.min(Math.max(p.getValue(), lo), hi);
            p.setMinValue(lo);
            p.setMaxValue(hi);
            p.setValue(v);
            atStart = atStart && v == lo && lo == display(i, start.get(FIELDS[i]));
            atEnd = atEnd && v == hi && hi == display(i, end.get(FIELDS[i]));
        }
    }
}
