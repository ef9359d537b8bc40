/*
 * Empty bean with no fields, carrying only the NoProguard marker.
 */
package com.velvezo.viewfree.bean;

import com.velvezo.viewfree.utils.NoProguard;

public class OpenMemberBean implements NoProguard {
}
