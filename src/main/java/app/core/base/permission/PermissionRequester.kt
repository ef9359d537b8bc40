package app.core.base.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import com.hjq.permissions.XXPermissions

/**
 * Asks for the phone-state permission the ad SDKs read the device id with. Only an activity can
 * ask; from any other context nothing is asked.
 */
class PermissionRequester {
    fun requestReadDeviceId(activity: Activity) = request(activity)

    companion object {
        val instance = PermissionRequester()

        @JvmStatic
        fun request(context: Context) {
            if (context is Activity) {
                XXPermissions.with(context).permission(arrayOf(Manifest.permission.READ_PHONE_STATE)).request { _, _ -> }
            }
        }
    }
}
