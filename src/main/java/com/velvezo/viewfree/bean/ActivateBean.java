/*
 * Empty bean, marked NoProguard like the other Gson beans.
 */
package com.velvezo.viewfree.bean;

import com.velvezo.viewfree.utils.NoProguard;

public class ActivateBean implements NoProguard {
}
