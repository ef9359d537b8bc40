package app.util

import android.content.Context

/** Starts the SDKs once the user has agreed: at once when installed over an hour ago, else by SdkInitializer's timer. */
class AppStarter {

    fun init(context: Context) {
        if (SdkInitializer.isInstalledOverOneHour()) SdkInitializer.init() else SdkInitializer.startTimer(context)
    }

    companion object {
        val instance = AppStarter()
    }
}
