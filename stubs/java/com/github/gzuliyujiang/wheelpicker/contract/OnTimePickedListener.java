/*
 * Part of the AndroidPicker stand-in (see TimePicker).
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimePickedListener {
    void onTimePicked(int hour, int minute, int second);
}
