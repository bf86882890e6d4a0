/*
 * OkHttp interceptor that adds headers to each outgoing request, logs it under the "network" tag,
 * sends it down the chain and logs text-like response bodies. intercept drives the flow: it builds
 * the request, passes it to LogRequest, calls proceed, and hands the response to logResponse,
 * whose return value is what callers receive. Logging errors are caught and printed rather than
 * thrown.
 */
package com.jy.logistics.net;

import android.util.Log;

import com.jy.logistics.base.MyApplication;
import com.vondear.rxtool.RxSPTool;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * @描述 Okhttp日志Interceptor
 */
public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        //这个chain里面包含了request和response，所以你要什么都可以从这里拿
        Request request = chain.request();
        Request requestBuilder;
        // Login and captcha requests go out without the Authorization header, while every other
        // URL gets the stored token.
        if (request.url().toString().contains("/Login") || request.url().toString().contains("/captcha/2")) {
            requestBuilder = request.newBuilder()//在请求头中添加你要的东西
                    .addHeader("User-Agent", "Android")
                    .build();
        } else {
            // The token is read from preferences under the key "token" on every request, so a
            // newly saved token takes effect on the next call.
            requestBuilder = request.newBuilder()//在请求头中添加你要的东西
                    .addHeader("Authorization", RxSPTool.getString(MyApplication.getInstance(),"token"))
                    .addHeader("User-Agent", "Android")
                    .build();
        }
        // Logging happens before proceed, so the request is recorded even if the call then fails.
        LogRequest(requestBuilder);
        Response originalResponse = chain.proceed(requestBuilder);
        Response responseBuilder = logResponse(originalResponse);
         return responseBuilder;
    }

    private void LogRequest(Request request){
        try {
            String url = request.url().toString();
            Headers headers = request.headers();
            if(headers.size()>0){
            //不打印令牌
            Log.d("network", "\u2551\n" + "  headers : " + headers.newBuilder().removeAll("Authorization").build());
            }

            RequestBody requestBody = request.body();
            // contentLength returns -1 when the length is unknown, which passes this check; the
            // limit is 10,485,760 bytes, so a 12 MB upload logs only url and method.
            if (requestBody != null && !url.contains("/Login") && requestBody.contentLength() < 1024 * 1024 * 10) {//请求体过大（如上传文件）或登录请求时不打印参数
                Log.d("network", "\u2551\n" + "  url : " + url +
                        "\n  method : " + request.method() +
                        "\n  params : " + bodyToString(request));
            }else{
                Log.d("network", "\u2551\n" + "  url : " + url +
                        "\n  method : " + request.method() +
                        "\n");

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private Response logResponse(Response response){
        try {
            Response rebuildResponse = response.newBuilder().build();
            ResponseBody responseBody = rebuildResponse.body();
            if (responseBody == null) return response;
            MediaType mediaType = responseBody.contentType();
            if (mediaType != null && ("text".equals(mediaType.type())
                    || mediaType.subtype().contains("json")
                    || mediaType.subtype().contains("xml"))) {
                // string() reads the body to the end and closes it, so the text is wrapped in a
                // new body and returned in a rebuilt response for later readers.
                String bodyString = responseBody.string();
                Log.d("network", bodyString);
                ResponseBody wrappedResBody = ResponseBody.create(mediaType, bodyString);
                return response.newBuilder().body(wrappedResBody).build();
            } else {
                return response;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return response;
    }

    private String bodyToString(final Request request) {
        try {
            // The body is written into an in-memory okio Buffer and decoded as UTF-8; an
            // IOException yields a placeholder string.
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "something error when show requestBody.";
        }
    }
}
