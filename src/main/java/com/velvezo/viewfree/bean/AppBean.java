/*
 * Plain holder with public mutable fields set by the constructor; because icon is transient, a
 * bean read back from a stream has a null icon while the other fields survive.
 */
package com.velvezo.viewfree.bean;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * An app in the running-apps list. The icon is not serialized.
 */
public class AppBean implements Serializable {
    public transient Drawable icon;
    public String label;
    public String pkg;
    public long mem;
    public boolean isSystem;
    public boolean checked;

    public AppBean(Drawable icon, String label, String pkg, long mem, boolean isSystem, boolean checked) {
        this.icon = icon;
        this.label = label;
        this.pkg = pkg;
        this.mem = mem;
        this.isSystem = isSystem;
        this.checked = checked;
    }
}
