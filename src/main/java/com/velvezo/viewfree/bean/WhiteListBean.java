package com.velvezo.viewfree.bean;

import com.velvezo.viewfree.utils.NoProguard;

/**
 * Reply of addWhiteList: the white-list state that AppPrefs keeps.
 */
public class WhiteListBean implements NoProguard {
    public String state;
}
