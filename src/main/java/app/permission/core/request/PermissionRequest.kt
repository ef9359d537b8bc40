package app.permission.core.request

import android.app.AlertDialog
import app.permission.host.PermissionHost

class PermissionRequest(val requestCode: Int, val permissions: Array<String>) {
  // Names the permissions again; OK launches the request through the host, cancel drops it.
  fun showRationale(host: PermissionHost<*>) {
    AlertDialog.Builder(host.context).setMessage(permissions.joinToString("\n"))
      .setPositiveButton(android.R.string.ok) { _, _ -> host.launchPermissionRequest(requestCode, permissions) }
      .setNegativeButton(android.R.string.cancel, null).show()
  }
}
