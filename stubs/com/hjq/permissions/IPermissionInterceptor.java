// Stand-in for XXPermissions' interceptor interface (not served): runs before the system is asked.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {
    /** Tells the user why the permissions are wanted; request.run() then asks the system. */
    void launchPermissionRequest(Activity activity, List<String> permissions, Runnable request);
}
