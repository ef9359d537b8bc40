/*
 * Serializable pair of public strings: an application's name and its package name.
 */
package com.velvezo.viewfree.bean;

import java.io.Serializable;

public class UploadApplicationBean implements Serializable {
    public String appName;
    public String packageName;
}
