package app.util

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.remote.api.ApiManager
import app.remote.api.ResponseObserver
import app.remote.api.RxRequestHelper
import com.google.gson.Gson
import com.velvezo.viewfree.bean.OpenMemberBean
import com.velvezo.viewfree.bean.ResponseBase
import com.velvezo.viewfree.bean.UploadApplicationBean

object InstalledAppsUploader {
    /** vivo's permission for reading the list of installed apps. */
    private const val PERMISSION = "com.android.permission.GET_INSTALLED_APPS"

    /** Asks for the permission; once held, uploads the user-installed apps when the list changed. */
    fun requestAppPermission(activity: Activity) {
        if (ContextCompat.checkSelfPermission(activity, PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(PERMISSION), 0)
            return
        }
        val pm = activity.packageManager
        val apps = pm.getInstalledApplications(0).filter { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 }
            .map { UploadApplicationBean().apply { appName = it.loadLabel(pm).toString(); packageName = it.packageName } }
        val json = Gson().toJson(apps)
        if (json == AppPrefs.getTimingAppList()) return
        val body = CalendarHttpDataUtil.buildJsonBody(mapOf("djId" to AppPrefs.getDjId(), "deviceId" to AppPrefs.getDeviceId(), "appList" to apps))
        RxRequestHelper.subscribe(ApiManager.instance.api!!.uploadDeviceInfo(body), object : ResponseObserver<OpenMemberBean>() {
            override fun onNext(t: ResponseBase<OpenMemberBean>) {
                super.onNext(t)
                if (t.code == 200) AppPrefs.setTimingAppList(json)
            }
        })
    }
}
