/*
 * Declares the HTTP calls that Retrofit implements in RetrofitManager.initRetrofit. Most take the
 * address as a runtime @Url argument: relative ones resolve against the base URL, and absolute
 * ones are used as given. Methods returning Observable<Response<...>> emit the full response for
 * every HTTP status. Those returning Observable<BaseBean<...>> or Observable<ResponseBody> emit
 * only the body and turn a non-2xx status into an error. The OCR and token calls send a
 * form-encoded @FieldMap with an explicit content-type header, and the Response<BaseBean> calls
 * are what RetrofitManager's static helpers subscribe to.
 */
package com.jy.logistics.net;

import com.jy.logistics.activity.info_for_car_for_shenleng.ShenLengCarInfoBean;
import com.jy.logistics.base.BaseBean;
import com.jy.logistics.bean.BDTokenBean;
import com.jy.logistics.bean.BankCardBean;
import com.jy.logistics.bean.BusinessBean;
import com.jy.logistics.bean.CarCardBean;
import com.jy.logistics.bean.DriveCardBean;
import com.jy.logistics.bean.IdCardBean;
import com.jy.logistics.bean.OCRGuanTiBaoGaoBean;
import com.jy.logistics.bean.OCRWeiHuaPinYingYunZhengBean;
import com.jy.logistics.bean.OCRWeiShiZhengBean;
import com.jy.logistics.bean.RoadCardBean;
import com.jy.logistics.bean.SelectChanPinDaLeiQiTiBean;
import com.jy.logistics.bean.paiche_jihua.PaiCheJiHuaHomeListBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit service 管理类  各种注解
 */

public interface ServiceManager {

    /**
     * 请求百度的token
     *
     * @param params
     * @return
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded;charset=UTF-8"})
    @FormUrlEncoded
    @Streaming
    @POST("https://aip.baidubce.com/oauth/2.0/token")
    Observable<Response<BDTokenBean>> getBaiduToken(@FieldMap Map<String, Object> params);

    /**
     * 请求识别各种卡的信息
     * 【身份证、银行卡、驾驶证、行驶证、营业执照、车牌照】
     *
     * @param path
     * @param params
     * @return
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded;charset=UTF-8"})
    @FormUrlEncoded
    @Streaming
    @POST
    Observable<Response<IdCardBean>> getIdCardInfo(@Url String path, @FieldMap Map<String, Object> params);

    /**
     * 请求识别各种卡的信息
     * 【身份证、银行卡、驾驶证、行驶证、营业执照、车牌照】
     *
     * @param path
     * @param params
     * @return
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded;charset=UTF-8"})
    @FormUrlEncoded
    @Streaming
    @POST
    Observable<Response<BankCardBean>> getBankCardInfo(@Url String path, @FieldMap Map<String, Object> params);

    /**
     * 请求识别各种卡的信息
     * 【身份证、银行卡、驾驶证、行驶证、营业执照、车牌照】
     *
     * @param path
     * @param params
     * @return
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded;charset=UTF-8"})
    @FormUrlEncoded
    @Streaming
    @POST
    Observable<Response<DriveCardBean>> getDriveCardInfo(@Url String path, @FieldMap Map<String, Object> params);

    /**
     * 请求识别各种卡的信息
     * 【身份证、银行卡、驾驶证、行驶证、营业执照、车牌照】
     *
     * @param path
     * @param params
     * @return
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded;charset=UTF-8"})
    @FormUrlEncoded
    @Streaming
    @POST
    Observable<Response<RoadCardBean>> getRoadCardInfo(@Url String path, @FieldMap Map<String, Object> params);

    /**
     * 请求识别各种卡的信息
     * 【身份证、银行卡、驾驶证、行驶证、营业执照、车牌照】
     *
     * @param path
     * @param params
     * @return
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded;charset=UTF-8"})
    @FormUrlEncoded
    @Streaming
    @POST
    Observable<Response<BusinessBean>> getBusinessInfo(@Url String path, @FieldMap Map<String, Object> params);

    /**
     * 请求车牌照信息
     * 【身份证、银行卡、驾驶证、行驶证、营业执照、车牌照】
     *
     * @param path
     * @param params
     * @return
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded;charset=UTF-8"})
    @FormUrlEncoded
    @Streaming
    @POST
    Observable<Response<CarCardBean>> getCarCardInfo(@Url String path, @FieldMap Map<String, Object> params);

    /**
     * 认证
     *
     * @param path
     * @param params
     * @return
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded;charset=UTF-8"})
    @FormUrlEncoded
    @Streaming
    @POST
    Observable<Response<OCRWeiShiZhengBean>> getOCRWeiShiZheng(@Url String path, @FieldMap Map<String, Object> params);

    @Headers({"Content-Type:application/x-www-form-urlencoded;charset=UTF-8"})
    @FormUrlEncoded
    @Streaming
    @POST
    Observable<Response<OCRGuanTiBaoGaoBean>> getOCRGuanTiBaoGao(@Url String path, @FieldMap Map<String, Object> params);

    /**
     * 请求识别危化品营运证
     *
     * @param path
     * @param params
     * @return
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded;charset=UTF-8"})
    @FormUrlEncoded
    @Streaming
    @POST
    Observable<Response<OCRWeiHuaPinYingYunZhengBean>> getOCRWeiHuaPinYingYunZheng(@Url String path, @FieldMap Map<String, Object> params);


    /**
     * Retrofit replaces {id} with the URL-encoded id argument, and the relative path resolves
     * against Api.baseUrl. Returning Call rather than Observable means the caller runs it with
     * execute or enqueue. The full generic BaseBean type in the signature lets Gson fill data as
     * ShenLengCarInfoBean.
     */
    @GET("api/basearchives/Car/{id}")
    Call<BaseBean<ShenLengCarInfoBean>> getCarDetail(@Path("id") String id);


    /**
     * Posts a body the caller builds. The result is the bare BaseBean rather than a Response, so a
     * non-2xx status arrives as an HttpException in onError instead of as an emitted item.
     */
    @POST
    Observable<BaseBean<PaiCheJiHuaHomeListBean>> getLargeOrderSupplyAppList(@Url String url, @Body RequestBody pBody);


    /**
     * 上传图片---带序号和文件
     *
     * @param url
     * @param routeCode
     * @param picture
     * @return
     */
    @Multipart
    @POST
    Observable<ResponseBody> uploadPic(@Url String url, @Part("sequence") RequestBody routeCode, @Part MultipartBody.Part picture);

    /**
     * 上传---只带序号
     *
     * @param url
     * @param routeCode
     * @return
     */
    @Multipart
    @POST
    Observable<ResponseBody> uploadPic(@Url String url, @Part("sequence") RequestBody routeCode);

    /**
     * post请求  表单参数为Map<String, Object>
     *
     * @param url
     * @param picture
     * @return
     */
    @FormUrlEncoded
    @POST
    @Streaming
    Observable<Response<BaseBean>> postObj(@Url String url, @FieldMap Map<String, Object> picture);


    /**
     * 上传图片---单个样例  需要完整的有唯一的URL，好解析处理数据
     *
     * @param url
     * @param picture
     * @return
     */
    @Multipart
    @POST
    Observable<Response<BaseBean>> uploadPic(@Url String url, @Part MultipartBody.Part picture);

    /**
     * get请求   只提供了个回调、返回的是class
     *
     * @param url
     * @return
     */
    @GET
    @Streaming
    Observable<Response<BaseBean>> get(@Url String url);

    /**
     * get请求   带参数  只提供了个回调、返回的是class
     *
     * @param url
     * @return
     */
    @GET
    Observable<Response<BaseBean>> get(@Url String url, @QueryMap Map<String, String> paramsMap);

    /**
     * post请求   只提供了个回调、返回的是class
     *
     * @param url
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST
    @Streaming
    Observable<Response<BaseBean>> post(@Url String url, @FieldMap Map<String, String> paramsMap);

    @POST
    @Streaming
    Observable<Response<BaseBean>> post(@Url String url);

    /**
     * put请求 【json】  只提供了个回调、返回的是gson对象
     *
     * @param url
     * @param pBody
     * @return
     */
    @PUT
    Observable<Response<BaseBean>> putjson(@Url String url, @Body RequestBody pBody);

    /**
     * post请求 【json】  只提供了个回调、返回的是gson对象
     *
     * @param url
     * @param pBody
     * @return
     */
    @POST
    Observable<Response<BaseBean>> postjson(@Url String url, @Body RequestBody pBody);


    /**
     * delete请求  只提供了个回调、返回的是gson对象
     *
     * @param url
     * @return
     */
    @DELETE
    Observable<Response<BaseBean>> delete(@Url String url);

    /**
     * delete请求 【json】  只提供了个回调、返回的是gson对象
     *
     * @param url
     * @return
     */
    @HTTP(method = "DELETE", hasBody = true)
    Observable<Response<BaseBean>> deleteJson(@Url String url, @Body RequestBody pBody);


    /**
     * 流的方式下载图片
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);


    /**
     * Same shape as getLargeOrderSupplyAppList: the caller builds the body, and the reply is
     * parsed straight into a BaseBean of SelectChanPinDaLeiQiTiBean.
     */
    @POST
    Observable<BaseBean<SelectChanPinDaLeiQiTiBean>> getTiHuoChanPinListForSelectCheLiang(@Url String urll, @Body RequestBody pBody);


}
