/*
 * Retrofit service interface for the dj-tools-api backend. Every method returns an RxJava
 * Observable of ResponseBase wrapping a bean, so with an RxJava call adapter the HTTP call is made
 * only when something subscribes, usually through RxRequestHelper.subscribe. GET endpoints take
 * their parameters as a query map or as named @Query values. POST endpoints take a RequestBody the
 * caller has already built, so its encoding and content type are set by the caller. The paths
 * begin with a slash, so Retrofit resolves them from the host root of the base URL.
 */
package app.remote.api

import com.velvezo.viewfree.bean.ActivateBean
import com.velvezo.viewfree.bean.CalendarConfigBean
import com.velvezo.viewfree.bean.CalendarDataBean
import com.velvezo.viewfree.bean.CommonConfigBean
import com.velvezo.viewfree.bean.DrawInfoBean
import com.velvezo.viewfree.bean.HelpQuestionBean
import com.velvezo.viewfree.bean.InstalBean
import com.velvezo.viewfree.bean.OpenMemberBean
import com.velvezo.viewfree.bean.ResponseBase
import com.velvezo.viewfree.bean.StartRet
import com.velvezo.viewfree.bean.WhiteListBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 配置接口
 */
interface DjToolsApi {


    /**
     * 提交售后信息
     */
    @POST("/dj-tools-api/vip/afterSalesForm")
    fun submitAfterSales(@Body body: RequestBody): Observable<ResponseBase<OpenMemberBean>>

    /**
     * 我的常用配置
     */
    @GET("/dj-tools-api/vip/commonConfig")
    fun getCommonConfig(@QueryMap params: Map<String, String>): Observable<ResponseBase<ArrayList<CommonConfigBean>>>


    /**
     * 问题列表
     */
    @GET("/dj-tools-api/vip/issuesList")
    fun getHelpQuestions(@QueryMap params: Map<String, String>): Observable<ResponseBase<ArrayList<HelpQuestionBean>>>


    /**
     * 绘制图片
     */
    @GET("/dj-tools-api/input/getDrawInfo")
    fun getDrawInfo(@QueryMap params: Map<String, String>): Observable<ResponseBase<ArrayList<DrawInfoBean>>>



    /**
     * app启动接口
     */
    @POST("/dj-tools-api/app/v2/install")
    fun install(@Body body: RequestBody): Observable<ResponseBase<StartRet>>


    /**
     * 加入应用
     */
    @POST("/dj-tools-api/app/v2/addWhiteList")
    fun addWhiteList(@Body body: RequestBody): Observable<ResponseBase<WhiteListBean>>



    /**
     * app启动配置
     */
    @GET("/dj-tools-api/app/v2/config")
    fun getV2Config(@QueryMap params: Map<String, String>): Observable<ResponseBase<StartRet>>


    /**
     * Posts an extended device-info payload. The reply is parsed as ResponseBase<OpenMemberBean>,
     * the same wrapper type submitAfterSales uses.
     */
    @POST("/dj-tools-api/app/v2/deviceInfoExtend")
    fun uploadDeviceInfo(@Body body: RequestBody): Observable<ResponseBase<OpenMemberBean>>

    /**
     * 应用配置接口
     */
    @GET("/dj-tools-api/app/config")
    fun getAppConfig(@Query("pkgName") pkgName: String,@Query("version") version:String,@Query("channel") channel:String   ): Observable<ResponseBase<StartRet>>


   /*
     *日历配置接口
     */
   @GET("/dj-tools-api/calendar/config")
   fun getCalendarConfig(): Observable<ResponseBase<CalendarConfigBean>>


   /*
    *日历数据接口
    */
    @GET("/dj-tools-api/calendar/json/pc_wnl")
    fun getCalendarData(@QueryMap params: Map<String, String>): Observable<ResponseBase<CalendarDataBean>>

    /**
     * 激活接口
     */
    @POST("/dj-tools-api/app/activate")
    fun activate(@Body body: RequestBody): Observable<ResponseBase<ActivateBean>>

    /**
     * 安卓设置上报接口
     */
    @POST("/dj-tools-api/app/set/up")
    fun setUp(@Body body: RequestBody): Observable<ResponseBase<ActivateBean>>


    /**
     * 上报数据接口
     */
    @POST("/dj-tools-api/app/report")
    fun report(@Body body: RequestBody): Observable<ResponseBase<InstalBean>>

}
