/*
 * Declares the Retrofit endpoints for looking up a device by serial, account actions, app service
 * configuration, serial checks and abnormal-landing records. Each returns an RxJava Observable
 * that sends its request only when subscribed. Fixed paths resolve against the base URL of the
 * Retrofit instance that creates the service. Methods taking an @Url argument go to whatever full
 * address the caller passes instead.
 */
package com.alretra.saleafterrepairabroad.drone.mvp.api

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.alretra.drone.bean.MyEquipment
import com.alretra.saleafterrepairabroad.drone.bean.AbnormalLandingInfo
import com.alretra.saleafterrepairabroad.drone.bean.DeleteAbnormalLandingInfo
import com.alretra.saleafterrepairabroad.drone.bean.FindResult
import com.alretra.saleafterrepairabroad.drone.bean.ServiceConfigBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface APIService {

    /**
     * 获取设备信息
     */
    @POST("index/api/getDroneBySn")
    fun  getEquipmentDetails(@Body body : FormBodys):Observable<BaseResponseBean<MyEquipment>>

    /**
     * 解绑飞机
     */
    @POST("index/api/drone")
    fun onAccountInfo(@Body body: FormBodys): Observable<BaseResponseBean<String>>

    /**
     * app 服务开关配置
     */
    @GET
    fun onAppServiceConfig(@Url url:String,@QueryMap(encoded = true) params:  Map<String, @JvmSuppressWildcards Any> )  : Observable<ServiceConfigBean>

    /**
     * 优驾实名认证
     */
    @POST
    fun onFidouCertifica(@Url url:String,@Body body: FormBodys): Observable<BaseResponseBean<String>>
    /**
     * 校验硬件设备
     */
    @GET("hsProc/hsSnDbOp/{sn}")
    fun onControlDeviceSn(@Path("sn")sn: String):Observable<FindResult>


    /**
     * {sn} is replaced by the path-encoded serial. For example, sn "A1" requests
     * hsProc/hsSnDbOpFind/A1 relative to the base URL.
     */
    @GET("hsProc/hsSnDbOpFind/{sn}")
    fun onControlCheckSn(@Path("sn") sn: String): Observable<FindResult>



    /**
     * The caller supplies the full URL. With encoded = true, map values go into the query string
     * unchanged, so they must already be percent-encoded.
     */
    @GET
    fun onAbnormalLandingInfo(@Url url:String,@QueryMap(encoded = true) params: Map<String, String>): Observable<AbnormalLandingInfo>


    /**
     * Although this is a POST, all parameters travel in the query string and no body is sent.
     */
    @POST
    fun onDeleteAbnormalLandingInfo(@Url url:String,@QueryMap(encoded = true) params: Map<String, String>):Observable<DeleteAbnormalLandingInfo>



    /**
     * Shares the query-only POST form and the DeleteAbnormalLandingInfo result type with the
     * method above, so the same response parsing applies to both.
     */
    @POST
    fun onConfirmMaintenanceInfo(@Url url:String,@QueryMap(encoded = true) params : Map<String,String>):Observable<DeleteAbnormalLandingInfo>

}
