// Stand-in for the Baidu ad SDK's MobadsPermissionSettings (not served): no SDK here reads the device id.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    public static void setPermissionReadDeviceID(boolean allowed) {
    }
}
