/*
 * Makes an AppCompatActivity a permission host with the plain Activity behaviour.
 */
package app.permission.core.host

import androidx.appcompat.app.AppCompatActivity

class ActivityPermissionHost(host: AppCompatActivity) : BaseActivityPermissionHost(host)
