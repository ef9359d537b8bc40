package app.util

import android.app.Activity
import android.os.Build
import app.events.ActiveEvent
import app.remote.api.ApiManager
import app.remote.api.ResponseObserver
import app.remote.api.RxRequestHelper
import com.velvezo.viewfree.App
import com.velvezo.viewfree.bean.ResponseBase
import com.velvezo.viewfree.bean.StartRet
import com.velvezo.viewfree.util.AppUtils
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

/**
 * The backend calls: the install handshake, the start and ad config, the drawing library, the
 * help questions, the feedback form and the white-list password.
 */
class AdStartConfig {

    interface Callback {
        fun onSuccess(t: Any)
        fun onError()
    }

    interface AdStartConfigLoader {
        fun onSuccess(result: Any)
        fun onError()

        companion object {
            /** Config of this package, version and channel. */
            fun loadConfig() {
                val ctx = App.application
                request(api().getAppConfig(ctx.packageName, AppUtils.getVersionName(ctx), channel()), ::save)
            }

            /** Config of this device, its ad flags included. */
            fun loadAdConfig() = request(api().getV2Config(mapOf("djId" to AppPrefs.getDjId(), "deviceId" to AppPrefs.getDeviceId())), ::save)
        }
    }

    /**
     * Registers this device; on success stores the device id, the returned ids, time key and
     * flags. Posts ActiveEvent(success, source), which the splash waits for.
     */
    fun install(activity: Activity, source: Int) {
        val deviceId = AppConfig.sharedInstance.getDeviceId()
        val body = CalendarHttpDataUtil.buildJsonBody(mapOf(
            "deviceId" to deviceId, "pkgName" to activity.packageName, "version" to AppUtils.getVersionName(activity),
            "channel" to channel(), "brand" to DeviceInfo.getBrand(), "model" to Build.MODEL,
            "sdkTagA" to AppConfig.sdkTagA.orEmpty(), "sdkTagB" to AppConfig.sdkTagB.orEmpty()))
        request(api().install(body), {
            AppPrefs.setDeviceId(deviceId)
            save(it)
            EventBus.getDefault().post(ActiveEvent(true, source))
        }, { EventBus.getDefault().post(ActiveEvent(false, source)) })
    }

    /** Forgets an earlier install, so that the install handshake runs again. */
    fun reset() = AppPrefs.setTimeKey("")

    companion object {
        val instance = AdStartConfig()

        fun load() {
            AdStartConfigLoader.loadConfig()
            if (AppPrefs.getDjId().isNotEmpty()) AdStartConfigLoader.loadAdConfig()
        }

        /** The hidden tester entry: the backend checks the password and white-lists this device. */
        fun verifyPassword(password: String) {
            val body = CalendarHttpDataUtil.buildJsonBody(mapOf("password" to password, "deviceId" to AppPrefs.getDeviceId(), "djId" to AppPrefs.getDjId()))
            request(api().addWhiteList(body), {
                AppPrefs.setWhiteList(true)
                AppPrefs.setWhiteListState(it.state)
                App.application.showToast("验证成功")
            }, { App.application.showToast("验证失败") })
        }

        fun loadQuestions(loader: AdStartConfigLoader) = request(api().getHelpQuestions(emptyMap()), loader::onSuccess, loader::onError)

        fun loadIssues(loader: AdStartConfigLoader) = request(api().getCommonConfig(emptyMap()), loader::onSuccess, loader::onError)

        fun submitIssue(contact: String, content: String, subErrorType: String, loader: AdStartConfigLoader) {
            val body = CalendarHttpDataUtil.buildJsonBody(mapOf("contact" to contact, "content" to content,
                "subErrorType" to subErrorType, "deviceId" to AppPrefs.getDeviceId()))
            request(api().submitAfterSales(body), loader::onSuccess, loader::onError)
        }

        /** The drawings of one category, "" for all. */
        fun loadConfig(callback: Callback, categoryId: String) =
            request(api().getDrawInfo(mapOf("drawingCategoryId" to categoryId)), callback::onSuccess, callback::onError)
    }
}

private fun api() = ApiManager.instance.api!!

private fun channel() = App.application.packageManager.getInstallerPackageName(App.application.packageName).orEmpty()

/** Success is code 200 with data; any other reply or a network error is a failure. */
private fun <T> request(observable: Observable<ResponseBase<T>>, success: (T) -> Unit, failure: () -> Unit = {}) =
    RxRequestHelper.subscribe(observable, object : ResponseObserver<T>() {
        override fun onNext(t: ResponseBase<T>) {
            super.onNext(t)
            val data = t.data
            if (t.code == 200 && data != null) success(data) else failure()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            failure()
        }
    })

private fun save(ret: StartRet) {
    ret.djId?.let { AppPrefs.setDjId(it) }
    ret.riseId?.let { AppPrefs.setRiseId(it) }
    ret.timeKey?.let { AppPrefs.setTimeKey(it) }
    ret.checkFlag?.let { AppPrefs.setCheckFlag(it) }
    ret.showAd?.let { AppPrefs.setShowAd(it) }
    ret.whiteListState?.let { AppPrefs.setWhiteListState(it) }
    AppConfig.refresh()
}
