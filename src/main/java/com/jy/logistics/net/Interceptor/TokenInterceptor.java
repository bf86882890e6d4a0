/*
 * Intercepts every OkHttp call and checks whether the reply's JSON info field contains the
 * empty-token message. If it does, the same request is retried once with an Authorization header
 * taken from AppConstant.Token, after the RetrofitManager is reset. Replies that are not JSON, or
 * that lack that message, pass through unchanged.
 */
package com.jy.logistics.net.Interceptor;

import android.util.Log;

import com.jy.logistics.base.AppConstant;
import com.jy.logistics.net.RetrofitManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

//token过期的拦截器
public class TokenInterceptor implements Interceptor {

    private  static  final  String  TAG  ="TokenInterceptor";
    @Override
    public Response intercept(Chain chain) throws IOException {
        //原始请求拦截
        Request  request  =  chain.request();
        //原始请求结果返回
        Response  response =  chain.proceed(request);
        Log.d(TAG, "response.code=" + "" + response.code());
        //判断token是否过期
        if(isTokenExpired(response)){
            //如果过期
            //1.自动刷新Token
            Log.d(TAG, "自动刷新Token,然后重新请求数据");
            String newToken  =  getNewToken();
            //2.使用新的Token，创造新的请求
            Request  newRequest  = chain.request().newBuilder()
                    .header("Authorization", newToken)
                    .build();
            //3.继续请求
            response.close();
            return  chain.proceed(newRequest);
        }
        return  response;
    }

    /**
     * 根据Response，判断Token是否失效
     *
     * @param response
     * @return
     */
    private boolean isTokenExpired(Response response) {
        try {
            //只读取副本，原响应体仍可供后续使用
            String respostr =  response.peekBody(Long.MAX_VALUE).string();

            JSONObject jsonObject  = new JSONObject(respostr);
            //得到info错误原因
            String  info  =  jsonObject.has("info")?jsonObject.getString("info"):"";
            // Non-JSON bodies throw JSONException, are logged and count as not expired; a missing
            // info key gives an empty string, which never matches.
            if(info.contains("token不能为空")){
                return  true;
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return  false;
    }

    /**
     * 获取当前Token，并重置网络请求管理器
     * @return
     */
    private String getNewToken() throws IOException {
        // The retry reuses whatever token is already stored rather than fetching a new one.
        String token  =   AppConstant.Token;
        RetrofitManager.getRetrofitManager().reset();
        return token;
    }
}
