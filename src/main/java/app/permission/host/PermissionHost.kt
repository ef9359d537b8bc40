/*
 * Wraps a fragment or activity as a permission host whose subclasses answer whether a permission
 * is denied, show a rationale and launch the system request. requestPermissions either shows the
 * rationale or launches the request, and the Factory picks the subclass from the host's runtime
 * type.
 */
package app.permission.host

import app.permission.core.request.PermissionRequest
import app.permission.core.host.ActivityPermissionHost
import app.permission.core.host.BaseActivityPermissionHost
import app.permission.core.host.FragmentPermissionHost

import android.app.Activity
import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

abstract class PermissionHost<out T>(val host: T) {
  abstract val context: Context?

  abstract fun isDenied(perm: String): Boolean

  abstract fun attachContext(context: Context?)

  abstract fun showRationale(
    permissionRequest: PermissionRequest
  )

  abstract fun launchPermissionRequest(
    requestCode: Int,
    permissions: Array<String>
  )

  /**
   * If isDenied reports any permission in the request, only the rationale is shown; for example
   * [A, B] with B denied goes to showRationale, while none denied launches with the request's
   * code.
   */
  fun requestPermissions(permissionRequest: PermissionRequest) {
    if (containsDenied(permissionRequest.permissions)) {
      showRationale(permissionRequest)
    } else {
      launchPermissionRequest(
        permissionRequest.requestCode,
        permissionRequest.permissions
      )
    }
  }

  fun isAnyDenied(perms: Array<String>) = containsDenied(perms)

  fun isGranted(perm: String) = !isDenied(perm)

  fun isAnyGranted(perms: List<String>): Boolean {
    // An empty list gives false; otherwise the result is true as soon as one permission is not
    // denied.
    return if (perms.none()) {
      false
    } else perms.any {
      isGranted(it)
    }
  }

  private fun containsDenied(perms: Array<String>): Boolean {
    return perms.any {
      isDenied(it)
    }
  }

  companion object Factory {
    fun forFragment(host: Fragment): PermissionHost<Fragment> {
      return FragmentPermissionHost(host)
    }
    fun forActivity(host: Activity): PermissionHost<out Activity> {
      // AppCompatActivity gets ActivityPermissionHost; any other Activity falls back to
      // BaseActivityPermissionHost.
      return if (host is AppCompatActivity) {
        ActivityPermissionHost(host)
      } else {
        BaseActivityPermissionHost(host)
      }
    }
  }
}
