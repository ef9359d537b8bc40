// Stand-in for XXPermissions (not served): checks runtime permissions and asks Android for them through the activity.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class XXPermissions private constructor(private val activity: ComponentActivity) {
    private var permissions = emptyList<String>()
    private var interceptor: IPermissionInterceptor? = null

    fun permission(permissions: Array<String>) = apply { this.permissions = permissions.toList() }

    fun interceptor(interceptor: IPermissionInterceptor) = apply { this.interceptor = interceptor }

    /**
     * Every request goes through the interceptor and the system dialog, even when all permissions
     * are already granted. XXPermissions itself reports that case at once through onGranted,
     * without asking.
     */
    fun request(callback: OnPermissionCallback) {
        val ask = Runnable { launch(callback) }
        interceptor?.launchPermissionRequest(activity, permissions, ask) ?: ask.run()
    }

    private fun launch(callback: OnPermissionCallback) {
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register("XXPermissions#" + next++, ActivityResultContracts.RequestMultiplePermissions()) {
            launcher.unregister()
            val (granted, denied) = permissions.partition { isGranted(activity, arrayOf(it)) }
            if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
            // Denied with no rationale to show any more: the user chose "don't ask again".
            if (denied.isNotEmpty()) callback.onDenied(denied, denied.none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
        }
        launcher.launch(permissions.toTypedArray())
    }

    companion object {
        private var next = 0

        fun isGranted(context: Context, permissions: Array<String>) =
            permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

        fun with(activity: Activity) = XXPermissions(activity as ComponentActivity)

        fun with(fragment: Fragment) = XXPermissions(fragment.requireActivity())
    }
}
