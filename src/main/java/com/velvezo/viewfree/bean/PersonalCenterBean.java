package com.velvezo.viewfree.bean;

/**
 * One row of a settings list: a mipmap id and a string resource id.
 */
public class PersonalCenterBean {
    public final int icon;
    public final int name;

    public PersonalCenterBean(int icon, int name) {
        this.icon = icon;
        this.name = name;
    }
}
