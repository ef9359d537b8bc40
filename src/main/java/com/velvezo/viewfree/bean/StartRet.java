package com.velvezo.viewfree.bean;

import com.velvezo.viewfree.utils.NoProguard;

/**
 * Reply of install and of both config calls. A field the server leaves out stays null and is not
 * stored.
 */
public class StartRet implements NoProguard {
    public String djId;
    public String riseId;
    public String timeKey;
    public Boolean checkFlag;
    public String showAd;
    public String whiteListState;
}
