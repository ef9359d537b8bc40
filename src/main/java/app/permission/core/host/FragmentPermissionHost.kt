/*
 * Fragment version of the permission host. Requests go through the fragment, so results return to
 * its own onRequestPermissionsResult.
 */
package app.permission.core.host

import android.content.Context
import androidx.fragment.app.Fragment
import app.permission.core.request.PermissionRequest
import app.permission.host.PermissionHost

class FragmentPermissionHost(host: Fragment) : PermissionHost<Fragment>(host) {
  /**
   * Null while the fragment is not attached; attachContext can set it later.
   */
  override var context: Context? = host.context

  override fun isDenied(perm: String) = host.shouldShowRequestPermissionRationale(perm)

  override fun attachContext(context: Context?) {
    this.context = context
  }

  override fun showRationale(permissionRequest: PermissionRequest) = permissionRequest.showRationale(this)

  @Suppress("DEPRECATION")
  override fun launchPermissionRequest(requestCode: Int, permissions: Array<String>) =
    host.requestPermissions(permissions, requestCode)
}
