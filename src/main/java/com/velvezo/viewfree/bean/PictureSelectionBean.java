/*
 * A picture url fixed at construction plus a checked flag that setChecked changes;
 * PictureSelectionAdapter shows the border from that flag.
 */
package com.velvezo.viewfree.bean;

public class PictureSelectionBean {
    private final String url;
    private boolean checked;

    public PictureSelectionBean(String url, boolean checked) {
        this.url = url;
        this.checked = checked;
    }

    public String getUrl() {
        return url;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
