/*
 * Part of the AndroidPicker stand-in (see TimePicker): wheels for hours, minutes and seconds.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class TimeWheelLayout extends LinearLayout {
    private final NumberPicker hourWheel;
    private final NumberPicker minuteWheel;
    private final NumberPicker secondWheel;

    public TimeWheelLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        hourWheel = addWheel(context, 23);
        minuteWheel = addWheel(context, 59);
        secondWheel = addWheel(context, 59);
    }

    private NumberPicker addWheel(Context context, int max) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(0);
        wheel.setMaxValue(max);
        wheel.setFormatter(value -> String.format("%02d", value));
        addView(wheel);
        return wheel;
    }

    /**
     * Modes 1 and 3 have a seconds wheel; 0 and 2 have none.
     */
    public void setTimeMode(int timeMode) {
        // Only the seconds wheel follows the mode here. Hours stay 0 to 23, while AndroidPicker
        // gives modes 2 and 3 a 12-hour wheel.
        secondWheel.setVisibility(timeMode % 2 == 1 ? View.VISIBLE : View.GONE);
    }

    public NumberPicker getHourWheel() {
        return hourWheel;
    }

    public NumberPicker getMinuteWheel() {
        return minuteWheel;
    }

    public NumberPicker getSecondWheel() {
        return secondWheel;
    }
}
