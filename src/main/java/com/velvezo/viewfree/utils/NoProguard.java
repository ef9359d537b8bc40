package com.velvezo.viewfree.utils;

/**
 * Marker for classes whose members must keep their names (Gson beans).
 */
public interface NoProguard {
}
