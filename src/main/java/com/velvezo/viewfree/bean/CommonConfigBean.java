/*
 * One config key with its value, as a NoProguard Gson bean.
 */
package com.velvezo.viewfree.bean;

import com.velvezo.viewfree.utils.NoProguard;

public class CommonConfigBean implements NoProguard {
    public String configKey;
    public String configValue;
}
