/*
 * Stand-in for the picker library com.quexin.pickmedialib (the maker's own, not served here):
 * picks images through the system's picker and asks for permissions.
 */
package com.quexin.pickmedialib.model;

public class MediaPickerParameter {
    private String mimeType = "*/*";
    private int max = 1;

    public MediaPickerParameter image() {
        mimeType = "image/*";
        return this;
    }

    public MediaPickerParameter max(int max) {
        this.max = max;
        return this;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getMax() {
        return max;
    }
}
