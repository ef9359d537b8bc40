package com.velvezo.viewfree.util

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.hjq.permissions.IPermissionInterceptor

/**
 * Shows why the permissions are wanted; the system is asked only after the user agrees.
 */
class PermissionInterceptor(private val explanation: String) : IPermissionInterceptor {
    override fun launchPermissionRequest(activity: Activity, permissions: List<String>, request: Runnable) {
        AlertDialog.Builder(activity).setMessage(explanation)
            .setPositiveButton(android.R.string.ok) { _, _ -> request.run() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
