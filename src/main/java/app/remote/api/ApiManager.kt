package app.remote.api

import com.velvezo.viewfree.App
import com.velvezo.viewfree.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiManager private constructor() {

    val api: DjToolsApi? = Retrofit.Builder()
        .baseUrl(App.application.getString(R.string.api_base_url))
        .client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(DjToolsApi::class.java)

    companion object {
        val instance by lazy { ApiManager() }
    }
}
