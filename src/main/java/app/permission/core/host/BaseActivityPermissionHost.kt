/*
 * Lets an Activity serve as a permission host. A rationale dialog launches the system request
 * through this host, and the results go to the activity.
 */
package app.permission.core.host

import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityCompat
import app.permission.core.request.PermissionRequest
import app.permission.host.PermissionHost

open class BaseActivityPermissionHost(host: Activity) : PermissionHost<Activity>(host) {
  override var context: Context? = host

  /**
   * True only after the user has denied once without choosing not to be asked again; false on the
   * very first ask.
   */
  override fun isDenied(perm: String) = ActivityCompat.shouldShowRequestPermissionRationale(host, perm)

  override fun attachContext(context: Context?) {
    this.context = context
  }

  override fun showRationale(permissionRequest: PermissionRequest) = permissionRequest.showRationale(this)

  override fun launchPermissionRequest(requestCode: Int, permissions: Array<String>) =
    ActivityCompat.requestPermissions(host, permissions, requestCode)
}
