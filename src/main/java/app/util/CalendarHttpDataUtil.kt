/*
 * Loads calendar data for a year/month key and holiday configuration from the remote API through
 * RxRequestHelper. requestCalendarData reads one JSON map of every month fetched so far from
 * AppPrefs. It answers from that map on a hit; otherwise fetchCalendarData sends the request. On a
 * 200 response, CalendarDataSubscriber adds the month to the same map, writes the whole map back
 * and calls the listener. fetchConfig feeds CalendarConfigSubscriber, which reformats each rest
 * and work day string and appends it to AppConfig.restDays or AppConfig.workDays.
 */
package app.util

import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import app.remote.api.ApiManager
import app.remote.api.ResponseObserver
import app.remote.api.RxRequestHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvezo.viewfree.App
import com.velvezo.viewfree.bean.CalendarConfigBean
import com.velvezo.viewfree.bean.CalendarDataBean
import com.velvezo.viewfree.bean.ResponseBase
import io.reactivex.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object CalendarHttpDataUtil {

    val Tag = "CalendarHttpDataUtil"


    fun fetchConfig() {
        val observable = ApiManager.instance.api?.getCalendarConfig()
        RxRequestHelper.subscribe<CalendarConfigBean>(observable!!, CalendarConfigSubscriber())
    }

    /**
     * 请求日历数据
     */
    private fun fetchCalendarData(
        key: String,
        listener: DataCallback,
        cache: HashMap<String, CalendarDataBean>
    ) {
        val body = HashMap<String, String>()
        // The key must hold a "/" separator: a key "a/b" sends year=a and month=b, and a key
        // without "/" makes date[1] throw.
        val date = key.split("/")
        body["year"] = date[0]
        body["month"] = date[1]
        val observable = ApiManager.instance.api?.getCalendarData(body)
        // The subscriber gets the same map it will extend, so the saved JSON keeps earlier months
        // alongside this one.
        RxRequestHelper.subscribe(observable!!, CalendarDataSubscriber(cache, key, listener))
    }

    /**
     * 请求日历数据
     */
    fun requestCalendarData(key: String, listener: DataCallback) {
        val cache = AppPrefs.getCalendarYearMonthDayData()
        if (TextUtils.isEmpty(cache)) {
            fetchCalendarData(key, listener, HashMap<String, CalendarDataBean>())
        } else {
            // parseCalendarCache returns null when the stored JSON fails to parse, and this
            // assertion then throws.
            val cacheData = parseCalendarCache(cache)!!
            if (cacheData.containsKey(key)) {
                val value = cacheData[key]
                // A key present with a null value calls neither onSuccess nor onFailure.
                value?.run {
                    listener.onSuccess(value)
                }
            } else {
                // Passing the parsed map means the new month is merged into the existing cache
                // rather than replacing it.
                fetchCalendarData(key, listener, cacheData)
            }
        }
    }


    /**
     * 构建请求体
     */
    fun buildJsonBody(map: Map<String, Any>): RequestBody {
        // Gson turns the map into a JSON object string, which is wrapped as an application/json
        // request body.
        val json = Gson().toJson(map)
        return json.toString().toRequestBody("application/json".toMediaTypeOrNull())
    }

    /**
     * Each instance serves one request and carries that request's cache map, key and callback
     * until the response arrives.
     */
    class CalendarDataSubscriber(
        private val cache: HashMap<String, CalendarDataBean>,
        private val key: String,
        private val listener: DataCallback
    ) : ResponseObserver<CalendarDataBean>() {

        override fun onSubscribe(d: Disposable) {}

        override fun onNext(t: ResponseBase<CalendarDataBean>) {
            super.onNext(t)

            // Only a 200 response is cached and passed to the listener; any other code is its failure.
            if (t.code == 200) {
                val dayData = t.data
                val gson = Gson()

                // Mutates the caller's map in place; the next line serialises every cached month,
                // not just this one.
                cache[key] = dayData

                val json = gson.toJson(cache)
                Log.d("response：", "$json")

                AppPrefs.setCalendarYearMonthDayData(json)

                listener.onSuccess(dayData as Any)
            } else {
                listener.onFailure()
            }

        }

        /**
         * Transport or stream errors end in the same onFailure as a non-200 code.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            listener.onFailure()
        }

        override fun onComplete() {}

    }

    /**
     * Returns null for empty input and for JSON that Gson rejects; the rejection case also shows a
     * short toast on the application context.
     */
    fun parseCalendarCache(JSONString: String): HashMap<String, CalendarDataBean>? {
        if (TextUtils.isEmpty(JSONString)) {
            return null
        }

        return try {
            var result: HashMap<String, CalendarDataBean>? = null
            val gson = Gson()

            if (!TextUtils.isEmpty(JSONString)) {
                // The TypeToken subclass keeps the generic map type, so Gson builds
                // CalendarDataBean values instead of plain maps.
                result = gson.fromJson(JSONString, CalendarDataMapType().getType())
            }
            result
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(App.instance, "接收数据解析异常", Toast.LENGTH_SHORT).show()
            null
        }
    }

    class CalendarConfigSubscriber : ResponseObserver<CalendarConfigBean>() {

        override fun onSubscribe(d: Disposable) {}

        override fun onNext(t: ResponseBase<CalendarConfigBean>) {
            super.onNext(t)
            // Responses with any other code leave AppConfig's day lists untouched.
            if (t.code == 200) {

                val result = t.data as CalendarConfigBean
                val calendarCfgBeanList = result.calendarCfgVOList

                for (calendarCfg in calendarCfgBeanList) {
                    calendarCfg.restList?.let {
                        for (restDayString in it) {
                            if (!TextUtils.isEmpty(restDayString)) {
                                val builder = StringBuilder(restDayString)
                                Log.d(
                                    Tag,
                                    "" + builder.toString() + " 字符长度：" + builder.length
                                )
                                // Turns an eight-character string "abcdefgh" into "abcd-efgh" and,
                                // after that shift, "abcd-ef-gh". Input shorter than six
                                // characters makes one of the two inserts throw.
                                builder.insert(4, "-")
                                builder.insert(7, "-")
                                AppConfig.restDays.add(
                                    builder
                                        .toString()
                                )
                            }
                        }
                    }

                    calendarCfg.workList?.let {
                        for (workDayString in it) {
                            if (!TextUtils.isEmpty(workDayString)) {
                                val builder = StringBuilder(workDayString)
                                Log.d(
                                    "CalendarHttpDataUtil：",
                                    "" + builder.toString() + " 字符长度：" + builder.length
                                )
                                builder.insert(4, "-")
                                builder.insert(7, "-")
                                AppConfig.workDays.add(
                                    builder
                                        .toString()
                                )
                            }
                        }
                    }

                }
            }

        }

        /**
         * A failed request only reaches the base handler; no day list changes.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
        }

        override fun onComplete() {}
    }

    /**
     * 数据回调接口
     */
    interface DataCallback {
        /**
         * data is the CalendarDataBean for the key, delivered either from the cache or from a
         * fresh 200 response.
         */
        fun onSuccess(data: Any)
        fun onFailure()
    }

    /**
     * Subclassing captures HashMap<String, CalendarDataBean> at runtime for Gson's fromJson.
     */
    class CalendarDataMapType : TypeToken<HashMap<String, CalendarDataBean>>()
}
