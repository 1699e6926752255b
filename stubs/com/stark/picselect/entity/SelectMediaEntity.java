package com.stark.picselect.entity;

/**
 * Stand-in for the media item of the picture-select library, which no registry serves.
 */
public class SelectMediaEntity {

    private String path;
    private boolean checked;

    public SelectMediaEntity() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
