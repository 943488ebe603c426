/*
 * Stand-in for the picker library com.quexin.pickmedialib (the maker's own, not served here):
 * picks images through the system's picker and asks for permissions.
 */
package com.quexin.pickmedialib.result;

import com.quexin.pickmedialib.model.MediaModel;

import java.util.List;

public class MediaPickerResult {
    private final List<MediaModel> data;

    public MediaPickerResult(List<MediaModel> data) {
        this.data = data;
    }

    /**
     * False when the picker was closed without a choice.
     */
    public boolean isPicker() {
        return !data.isEmpty();
    }

    public List<MediaModel> getData() {
        return data;
    }

    public String getFirstPath() {
        return data.isEmpty() ? null : data.get(0).getPath();
    }
}
