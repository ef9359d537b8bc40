package app.push.umeng

import android.content.Context
import com.umeng.commonsdk.UMConfigure

/** Umeng: preInit before the user has agreed (it collects nothing), init once the app may start it. */
object UmengPushHelper {
    @JvmStatic
    fun preInit(context: Context) = UMConfigure.preInit(context, null, null)

    @JvmStatic
    fun init(context: Context) = UMConfigure.init(context, null, null, UMConfigure.DEVICE_TYPE_PHONE, null)
}
