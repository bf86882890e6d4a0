/*
 * Builds one OkHttp client and a Retrofit implementation of ServiceManager in a lazily created
 * singleton, and offers static helpers that all share one pipeline. Each helper calls a
 * ServiceManager method, applies RxScheduler.Obs_io_main(), ties the subscription to the view with
 * bindAutoDispose, and subscribes a PersonalObserver built from the presenter, whose onSuccess and
 * onFail overrides carry the result to the HttpCallBack. Most helpers re-serialize the BaseBean's
 * data with GsonBinder and parse it into the callback's mType, or pass the JSON text when mType is
 * String, while the BaseBean variants pass the whole body. reset rebuilds both objects, and later
 * getApiService calls return the new service.
 */
package com.jy.logistics.net;

import android.util.Log;

import com.jy.logistics.base.Api;
import com.jy.logistics.base.BaseBean;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.base.BaseView;
import com.jy.logistics.util.GsonBinder;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit管理
 */

public class RetrofitManager {

    /**
     * Shared client built by initOkHttpClient. initRetrofit hands it to the Retrofit builder, so
     * it must be set before initRetrofit runs.
     */
    private OkHttpClient okHttpClient;
    /**
     * Retrofit-generated implementation that every static helper reaches through getApiService.
     * reset replaces it with a new one.
     */
    private ServiceManager serviceManager;

    /**
     * Private, so the only instance is the one the holder class creates. The client is built first
     * because initRetrofit passes okHttpClient to the Retrofit builder, and reversing the two
     * calls would hand that builder null.
     */
    private RetrofitManager() {
        initOkHttpClient();
        initRetrofit();
    }

    /**
     * The JVM initializes this nested class, and so runs the constructor, only on the first call
     * to getRetrofitManager or getApiService. Class initialization makes that happen once, even
     * when several threads arrive together.
     */
    private static final class RetrofitManagerHolder {
        static final RetrofitManager retrofitManager = new RetrofitManager();
    }

    /**
     * Returns the single instance, whose only public instance method is reset.
     */
    public static RetrofitManager getRetrofitManager() {
        return RetrofitManagerHolder.retrofitManager;
    }

    /**
     * Reads the field on every call rather than caching it. A helper started after reset therefore
     * uses the rebuilt service, while subscriptions already running keep the old one.
     */
    public static ServiceManager getApiService() {
        return RetrofitManagerHolder.retrofitManager.serviceManager;
    }

    //处理HttpClient
    private void initOkHttpClient() {
        // Each limit is 30000 ms, that is 30 seconds, applied separately to connecting, reading
        // and writing. LogInterceptor is added with addInterceptor, so it runs once per call
        // rather than once per network attempt.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .writeTimeout(30000L, TimeUnit.MILLISECONDS)
                .addInterceptor(new LogInterceptor())
                .build();
    }

    private void initRetrofit() {
        serviceManager = new Retrofit.Builder()
                .baseUrl(Api.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // enqueue callbacks on the main thread, as Retrofit does when it detects Android
                // (on a plain JVM, such as under Robolectric, it would call back on OkHttp's threads).
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .client(okHttpClient)
                .build()
                .create(ServiceManager.class);
    }


    /**
     * 重置Retrofit
     */
    public void reset() {
        // Rebuilds in the same order as the constructor, for the same reason. The fields then
        // point to the new objects, but requests already subscribed keep running on the old ones.
        initOkHttpClient();
        initRetrofit();
    }

    /**
     * 上传文件    请求获取class类型的数据
     * 最通用处理方式
     *
     * @param view
     * @param presenter
     * @param url
     * @param file         要上传的文件
     * @param httpCallBack 回调
     * @param <T>
     */
    public static <T> void uploadPic(final BaseView view, final BasePresenter presenter, final String url, File file, final HttpCallBack<T> httpCallBack) {
        // The whole file becomes a single form-data part named "file" that carries the file's own
        // name. For example, photo.jpg is sent as part "file" with filename photo.jpg.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody body = new MultipartBody.Builder()
                .addFormDataPart("file", file.getName(), requestBody)
                .build();

        // body.part(0) takes back the one part built above. The uploadPic overload chosen here
        // accepts a lone MultipartBody.Part, and Retrofit wraps it in its own multipart request.
        RetrofitManager.getApiService()
                .uploadPic(url, body.part(0))
                .compose(RxScheduler.<Response<BaseBean>>Obs_io_main())
                .as(view.<Response<BaseBean>>bindAutoDispose())
                .subscribe(new PersonalObserver<Response<BaseBean>>(presenter) {
                    @Override
                    protected void onSuccess(Response<BaseBean> baseBeanResponse) {
                        // The data is turned back into JSON text so it can be parsed a second time
                        // into whatever type the callback asks for. onSuccess relies on the
                        // response carrying a body.
                        String response = GsonBinder.toJsonStr(baseBeanResponse.body().getData());
                        Log.e("json", response);
                        Log.e("url", url);
                        // The type is matched by comparing string forms. A callback typed for
                        // String receives the JSON text unparsed, and any other type goes through
                        // GsonBinder.toObj. For example, data {"id":1} reaches a String callback
                        // as the text {"id":1} and a bean callback as a parsed object.
                        if (!httpCallBack.mType.toString().equals(String.class.toString())) {
                            httpCallBack.onSuccess(GsonBinder.<T>toObj(response, httpCallBack.mType));
                        } else {
                            // This cast is unchecked under erasure. It holds here only because the
                            // branch is taken when mType names String.
                            httpCallBack.onSuccess((T) response);
                        }
                    }

                    @Override
                    protected void onFail(NetExceptionHandle.ERROR json) {
                        httpCallBack.onFail(json);
                        Log.e("json", json.getMessage());
                        Log.e("url", url);
                    }
                });

    }

    /**
     * 封装post 请求获取class类型的数据【接口string】
     * 最通用处理方式
     *
     * @param view         view
     * @param presenter    p层
     * @param url          对应的url
     * @param params       对应的参数
     * @param httpCallBack 回调
     */
    public static <T> void post(final BaseView view, final BasePresenter presenter, final String url, final Map<String, String> params, final HttpCallBack<T> httpCallBack) {
        // Sends params as form-encoded fields through @FieldMap, and a null key or value makes
        // Retrofit fail the request. The same map is read again after the reply for logging, so
        // the log shows its contents at reply time, not at send time.
        RetrofitManager.getApiService()
                .post(url, params)
                .compose(RxScheduler.<Response<BaseBean>>Obs_io_main())
                .as(view.<Response<BaseBean>>bindAutoDispose())
                .subscribe(new PersonalObserver<Response<BaseBean>>(presenter) {
                    @Override
                    protected void onSuccess(Response<BaseBean> baseBeanResponse) {
                        // Logs the data and the URL like uploadPic, then also the parameters.
                        // Among the helpers, only this one and postobj log the parameters.
                        String response = GsonBinder.toJsonStr(baseBeanResponse.body().getData());
                        Log.e("json", response);
                        Log.e("url", url);
                        // Builds key:value pairs in the map's iteration order, each followed by a
                        // comma. For example, {page=1, size=20} logs as page:1,size:20, with the
                        // trailing comma kept.
                        StringBuilder s = new StringBuilder();
                        for (String o : params.keySet()) {
                            s.append(o).append(":").append(params.get(o)).append(",");
                        }
                        Log.e("params", s.toString());
                        if (!httpCallBack.mType.toString().equals(String.class.toString())) {
                            httpCallBack.onSuccess(GsonBinder.<T>toObj(response, httpCallBack.mType));
                        } else {
                            httpCallBack.onSuccess((T) response);
                        }
                    }

                    @Override
                    protected void onFail(NetExceptionHandle.ERROR json) {
                        httpCallBack.onFail(json);
                        Log.e("json", json.getMessage());
                        Log.e("url", url);
                    }
                });
    }


    /**
     * 封装post 请求获取class类型的数据【接口map<String,object>】
     * 最通用处理方式
     *
     * @param view         view
     * @param presenter    p层
     * @param url          对应的url
     * @param params       对应的参数
     * @param httpCallBack 回调
     */
    public static <T> void postobj(final BaseView view, final BasePresenter presenter, final String url, final Map<String, Object> params, final HttpCallBack<T> httpCallBack) {
        // Like post, but the values are Objects. Retrofit writes each value as a form field in its
        // string form, so a nested object is not sent as JSON here.
        RetrofitManager.getApiService()
                .postObj(url, params)
                .compose(RxScheduler.<Response<BaseBean>>Obs_io_main())
                .as(view.<Response<BaseBean>>bindAutoDispose())
                .subscribe(new PersonalObserver<Response<BaseBean>>(presenter) {
                    @Override
                    protected void onSuccess(Response<BaseBean> baseBeanResponse) {
                        String response = GsonBinder.toJsonStr(baseBeanResponse.body().getData());
                        Log.e("json", response);
                        Log.e("url", url);
                        StringBuilder s = new StringBuilder();
                        for (String o : params.keySet()) {
                            s.append(o).append(":").append(params.get(o)).append(",");
                        }
                        Log.e("params", s.toString());
                        if (!httpCallBack.mType.toString().equals(String.class.toString())) {
                            httpCallBack.onSuccess(GsonBinder.<T>toObj(response, httpCallBack.mType));
                        } else {
                            httpCallBack.onSuccess((T) response);
                        }
                    }

                    @Override
                    protected void onFail(NetExceptionHandle.ERROR json) {
                        httpCallBack.onFail(json);
                        Log.e("json", json.getMessage());
                        Log.e("url", url);
                    }
                });
    }

    /**
     * 封装post 请求获取class类型的数据【接口json】
     * 最通用处理方式
     *
     * @param view         view
     * @param presenter    p层
     * @param url          对应的url
     * @param o            转为json请求体的对象
     * @param httpCallBack 回调
     */
    public static <T> void postwithjson(final BaseView view, final BasePresenter presenter, final String url, final Object o, final HttpCallBack<T> httpCallBack) {
        // GsonBinder serializes the object into a body typed application/json; charset=utf-8.
        // Unlike post, nothing is logged on success.
        RetrofitManager.getApiService()
                .postjson(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonBinder.toJsonStr(o)))
                .compose(RxScheduler.<Response<BaseBean>>Obs_io_main())
                .as(view.<Response<BaseBean>>bindAutoDispose())
                .subscribe(new PersonalObserver<Response<BaseBean>>(presenter) {
                    @Override
                    protected void onSuccess(Response<BaseBean> baseBeanResponse) {
                        String response = GsonBinder.toJsonStr(baseBeanResponse.body().getData());
                        if (!httpCallBack.mType.toString().equals(String.class.toString())) {
                            httpCallBack.onSuccess(GsonBinder.<T>toObj(response, httpCallBack.mType));
                        } else {
                            httpCallBack.onSuccess((T) response);
                        }
                    }

                    @Override
                    protected void onFail(NetExceptionHandle.ERROR json) {
                        httpCallBack.onFail(json);
                        Log.e("json", json.getMessage());
                        Log.e("url", url);
                    }
                });

    }

    /**
     * 封装post 请求【接口json】
     * 直接回调完整的BaseBean，不单独解析data
     *
     * @param view         view
     * @param presenter    p层
     * @param url          对应的url
     * @param o            转为json请求体的对象
     * @param httpCallBack 回调
     */
    public static <T> void postwithjsonFix(final BaseView view, final BasePresenter presenter, final String url, final Object o, final HttpCallBack<T> httpCallBack) {
        // Sends the same JSON body as postwithjson, but skips re-parsing the data.
        RetrofitManager.getApiService()
                .postjson(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonBinder.toJsonStr(o)))
                .compose(RxScheduler.<Response<BaseBean>>Obs_io_main())
                .as(view.<Response<BaseBean>>bindAutoDispose())
                .subscribe(new PersonalObserver<Response<BaseBean>>(presenter) {
                    @Override
                    protected void onSuccess(Response<BaseBean> baseBeanResponse) {
                        // Hands over the whole BaseBean, so T must be BaseBean or a supertype of
                        // it. The cast is unchecked under erasure, so a mismatch only shows up as
                        // a ClassCastException where the callback uses the value.
                        httpCallBack.onSuccess((T) baseBeanResponse.body());
                    }

                    @Override
                    protected void onFail(NetExceptionHandle.ERROR json) {
                        httpCallBack.onFail(json);
                        Log.e("json", json.getMessage());
                        Log.e("url", url);
                    }
                });

    }


    /**
     * 封装put 请求获取class类型的数据
     * 最通用处理方式
     *
     * @param view         view
     * @param presenter    p层
     * @param url          对应的url
     * @param o            转为json请求体的对象
     * @param httpCallBack 回调
     */
    public static <T> void putwithjson(final BaseView view, final BasePresenter presenter, final String url, final Object o, final HttpCallBack<T> httpCallBack) {
        // Same JSON body and data parsing as postwithjson, sent as PUT.
        RetrofitManager.getApiService()
                .putjson(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonBinder.toJsonStr(o)))
                .compose(RxScheduler.<Response<BaseBean>>Obs_io_main())
                .as(view.<Response<BaseBean>>bindAutoDispose())
                .subscribe(new PersonalObserver<Response<BaseBean>>(presenter) {
                    @Override
                    protected void onSuccess(Response<BaseBean> baseBeanResponse) {
                        String response = GsonBinder.toJsonStr(baseBeanResponse.body().getData());
                        if (!httpCallBack.mType.toString().equals(String.class.toString())) {
                            httpCallBack.onSuccess(GsonBinder.<T>toObj(response, httpCallBack.mType));
                        } else {
                            httpCallBack.onSuccess((T) response);
                        }
                    }

                    @Override
                    protected void onFail(NetExceptionHandle.ERROR json) {
                        httpCallBack.onFail(json);
                        Log.e("json", json.getMessage());
                        Log.e("url", url);
                    }
                });

    }

    /**
     * 封装delete 请求获取class类型的数据
     * 最通用处理方式
     *
     * @param view         view
     * @param presenter    p层
     * @param url          对应的url
     * @param httpCallBack 回调
     */
    public static <T> void delete(final BaseView view, final BasePresenter presenter, final String url, final HttpCallBack<T> httpCallBack) {
        // Sends a DELETE with no body, so any parameters must already be encoded in url.
        RetrofitManager.getApiService()
                .delete(url)
                .compose(RxScheduler.<Response<BaseBean>>Obs_io_main())
                .as(view.<Response<BaseBean>>bindAutoDispose())
                .subscribe(new PersonalObserver<Response<BaseBean>>(presenter) {
                    @Override
                    protected void onSuccess(Response<BaseBean> baseBeanResponse) {
                        String response = GsonBinder.toJsonStr(baseBeanResponse.body().getData());
                        if (!httpCallBack.mType.toString().equals(String.class.toString())) {
                            httpCallBack.onSuccess(GsonBinder.<T>toObj(response, httpCallBack.mType));
                        } else {
                            httpCallBack.onSuccess((T) response);
                        }
                    }

                    @Override
                    protected void onFail(NetExceptionHandle.ERROR json) {
                        httpCallBack.onFail(json);
                        Log.e("json", json.getMessage());
                        Log.e("url", url);
                    }
                });

    }

    /**
     * 封装delete 请求获取class类型的数据,有body
     * 最通用处理方式
     *
     * @param view         view
     * @param presenter    p层
     * @param url          对应的url
     * @param o            转为json请求体的对象
     * @param httpCallBack 回调
     */
    public static <T> void deleteJson(final BaseView view, final BasePresenter presenter, final String url, Object o, final HttpCallBack<T> httpCallBack) {
        // Calls ServiceManager.deleteJson, which is declared with @HTTP and hasBody = true because
        // Retrofit's plain @DELETE rejects a @Body. The object goes out as JSON, as in
        // postwithjson.
        RetrofitManager.getApiService()
                .deleteJson(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonBinder.toJsonStr(o)))
                .compose(RxScheduler.<Response<BaseBean>>Obs_io_main())
                .as(view.<Response<BaseBean>>bindAutoDispose())
                .subscribe(new PersonalObserver<Response<BaseBean>>(presenter) {
                    @Override
                    protected void onSuccess(Response<BaseBean> baseBeanResponse) {
                        String response = GsonBinder.toJsonStr(baseBeanResponse.body().getData());
                        if (!httpCallBack.mType.toString().equals(String.class.toString())) {
                            httpCallBack.onSuccess(GsonBinder.<T>toObj(response, httpCallBack.mType));
                        } else {
                            httpCallBack.onSuccess((T) response);
                        }
                    }

                    @Override
                    protected void onFail(NetExceptionHandle.ERROR json) {
                        httpCallBack.onFail(json);
                        Log.e("json", json.getMessage());
                        Log.e("url", url);
                    }
                });

    }

    /**
     * 封装post 请求获取class类型的数据，无参数
     * 最通用处理方式
     *
     * @param view         view
     * @param presenter    p层
     * @param url          对应的url
     * @param httpCallBack 回调
     */
    public static <T> void post(final BaseView view, final BasePresenter presenter, final String url, final HttpCallBack<T> httpCallBack) {
        // Posts with no fields. Retrofit supplies an empty request body because POST needs one,
        // and the data is then parsed as in the other helpers.
        RetrofitManager.getApiService()
                .post(url)
                .compose(RxScheduler.<Response<BaseBean>>Obs_io_main())
                .as(view.<Response<BaseBean>>bindAutoDispose())
                .subscribe(new PersonalObserver<Response<BaseBean>>(presenter) {
                    @Override
                    protected void onSuccess(Response<BaseBean> baseBeanResponse) {
                        String response = GsonBinder.toJsonStr(baseBeanResponse.body().getData());
                        if (!httpCallBack.mType.toString().equals(String.class.toString())) {
                            httpCallBack.onSuccess(GsonBinder.<T>toObj(response, httpCallBack.mType));
                        } else {
                            httpCallBack.onSuccess((T) response);
                        }
                    }

                    @Override
                    protected void onFail(NetExceptionHandle.ERROR json) {
                        httpCallBack.onFail(json);
                        Log.e("json", json.getMessage());
                        Log.e("url", url);
                    }
                });
    }

    /**
     * 封装post 请求，无参数，直接回调完整的BaseBean
     *
     * @param view         view
     * @param presenter    p层
     * @param url          对应的url
     * @param httpCallBack 回调
     */
    public static <T> void postWithBaseBean(final BaseView view, final BasePresenter presenter, final String url, final HttpCallBack<T> httpCallBack) {
        // Sends the same empty POST as the no-argument post, but hands the whole BaseBean to the
        // callback, with the same unchecked cast as postwithjsonFix.
        RetrofitManager.getApiService()
                .post(url)
                .compose(RxScheduler.<Response<BaseBean>>Obs_io_main())
                .as(view.<Response<BaseBean>>bindAutoDispose())
                .subscribe(new PersonalObserver<Response<BaseBean>>(presenter) {
                    @Override
                    protected void onSuccess(Response<BaseBean> baseBeanResponse) {
                        httpCallBack.onSuccess((T) baseBeanResponse.body());
                    }

                    @Override
                    protected void onFail(NetExceptionHandle.ERROR json) {
                        httpCallBack.onFail(json);
                        Log.e("json", json.getMessage());
                        Log.e("url", url);
                    }
                });
    }

    /**
     * 封装get 请求获取class类型的数据
     * 最通用处理方式
     *
     * @param view         view
     * @param presenter    p层
     * @param url          对应的url
     * @param map          对应的参数
     * @param httpCallBack 回调
     */
    public static <T> void get(final BaseView view, final BasePresenter presenter, final String url, final Map<String, String> map, final HttpCallBack<T> httpCallBack) {
        // The map entries are appended to url as query parameters through @QueryMap. Unlike the
        // POST helpers, failures here reach the callback without being logged.
        RetrofitManager.getApiService()
                .get(url, map)
                .compose(RxScheduler.<Response<BaseBean>>Obs_io_main())
                .as(view.<Response<BaseBean>>bindAutoDispose())
                .subscribe(new PersonalObserver<Response<BaseBean>>(presenter) {
                    @Override
                    protected void onSuccess(Response<BaseBean> baseBeanResponse) {
                        String response = GsonBinder.toJsonStr(baseBeanResponse.body().getData());
                        if (!httpCallBack.mType.toString().equals(String.class.toString())) {
                            httpCallBack.onSuccess(GsonBinder.<T>toObj(response, httpCallBack.mType));
                        } else {
                            httpCallBack.onSuccess((T) response);
                        }
                    }

                    @Override
                    protected void onFail(NetExceptionHandle.ERROR json) {
                        httpCallBack.onFail(json);
                    }
                });
    }

    /**
     * 封装get 请求获取class类型的数据
     * 最通用处理方式
     *
     * @param view         view
     * @param presenter    p层
     * @param url          对应的url
     * @param httpCallBack 回调
     */
    public static <T> void get(final BaseView view, final BasePresenter presenter, final String url, final HttpCallBack<T> httpCallBack) {
        // Plain GET with no added parameters, so any query string must already be part of url.
        RetrofitManager.getApiService()
                .get(url)
                .compose(RxScheduler.<Response<BaseBean>>Obs_io_main())
                .as(view.<Response<BaseBean>>bindAutoDispose())
                .subscribe(new PersonalObserver<Response<BaseBean>>(presenter) {
                    @Override
                    protected void onSuccess(Response<BaseBean> baseBeanResponse) {
                        String response = GsonBinder.toJsonStr(baseBeanResponse.body().getData());
                        if (!httpCallBack.mType.toString().equals(String.class.toString())) {
                            httpCallBack.onSuccess(GsonBinder.<T>toObj(response, httpCallBack.mType));
                        } else {
                            httpCallBack.onSuccess((T) response);
                        }
                    }

                    @Override
                    protected void onFail(NetExceptionHandle.ERROR json) {
                        httpCallBack.onFail(json);
                    }
                });
    }

    /**
     * 封装get 请求获取class类型的数据,格式固定
     *
     * @param view         view
     * @param presenter    p层
     * @param url          对应的url
     * @param httpCallBack 回调
     */
    public static <T> void myFixGet(final BaseView view, final BasePresenter presenter, final String url, final HttpCallBack<T> httpCallBack) {
        // Passes the whole BaseBean rather than parsed data, so T must match BaseBean. Each
        // failure is logged under tag lyd before the callback runs.
        RetrofitManager.getApiService()
                .get(url)
                .compose(RxScheduler.<Response<BaseBean>>Obs_io_main())
                .as(view.<Response<BaseBean>>bindAutoDispose())
                .subscribe(new PersonalObserver<Response<BaseBean>>(presenter) {
                    @Override
                    protected void onSuccess(Response<BaseBean> baseBeanResponse) {
                        httpCallBack.onSuccess((T) baseBeanResponse.body());
                    }

                    @Override
                    protected void onFail(NetExceptionHandle.ERROR json) {
                        Log.e("lyd", "onFail");
                        httpCallBack.onFail(json);
                    }
                });
    }


    public static <T> void myFixGet(final BaseView view, final BasePresenter presenter, final String url, final Map<String, String> map, final HttpCallBack<T> httpCallBack) {
        RetrofitManager.getApiService()
                .get(url, map)
                .compose(RxScheduler.<Response<BaseBean>>Obs_io_main())
                .as(view.<Response<BaseBean>>bindAutoDispose())
                .subscribe(new PersonalObserver<Response<BaseBean>>(presenter) {
                    @Override
                    protected void onSuccess(Response<BaseBean> baseBeanResponse) {
                        httpCallBack.onSuccess((T) baseBeanResponse.body());
                    }

                    @Override
                    protected void onFail(NetExceptionHandle.ERROR json) {
                        httpCallBack.onFail(json);
                    }
                });
    }


}
