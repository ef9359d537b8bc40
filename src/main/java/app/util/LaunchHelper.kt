package app.util

import android.content.Context
import app.remote.api.ApiManager
import app.remote.api.ResponseObserver
import app.remote.api.RxRequestHelper
import com.velvezo.viewfree.bean.ActivateBean

object LaunchHelper {

    /** Reports the activation (the first start of the SDKs) of this install to the backend. */
    fun init(context: Context) {
        val body = CalendarHttpDataUtil.buildJsonBody(mapOf("deviceId" to AppPrefs.getDeviceId(), "djId" to AppPrefs.getDjId(), "pkgName" to context.packageName))
        RxRequestHelper.subscribe(ApiManager.instance.api!!.activate(body), object : ResponseObserver<ActivateBean>() {})
    }
}
