/*
 * Stand-in for the picker library com.quexin.pickmedialib (the maker's own, not served here):
 * picks images through the system's picker and asks for permissions.
 */
package com.quexin.pickmedialib.model;

public class MediaModel {
    private final String path;

    public MediaModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
