/*
 * Returns this app's own versionName, or an empty string when it is null.
 */
package com.velvezo.viewfree.util

import android.content.Context

object AppUtils {
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
