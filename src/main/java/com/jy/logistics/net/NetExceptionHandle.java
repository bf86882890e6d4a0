/*
 * Maps a Throwable from a request to one ERROR constant by testing its type, most specific first,
 * and falls back to UNKNOWN.
 */
package com.jy.logistics.net;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * Turns a failed request into an ERROR that HttpCallBack.onFail receives. The constants are shared
 * and mutable: PersonalObserver writes the server's code and msg into SERVER_CONTROL_ERROR, and
 * HTTP_ERROR carries the status of the last failed reply.
 */
public class NetExceptionHandle {

    /**
     * Each constant is a single shared instance, so a setCode or setMessage call changes what
     * every later reader of that constant sees.
     */
    public enum ERROR {
        UNKNOWN(1000, "未知错误"),
        PARSE_ERROR(1001, "数据解析错误"),
        NETWORK_ERROR(1002, "网络连接失败，请检查网络"),
        HTTP_ERROR(1003, "网络错误"),
        TIMEOUT_ERROR(1006, "连接超时"),
        NULL_ERROR(1007, "返回数据为空"),
        SERVER_CONTROL_ERROR(1008, "接口报错");

        private int code;
        private String message;

        ERROR(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * Order matters: SocketTimeoutException is an IOException, so its check must come before the
     * IOException check or timeouts would be reported as NETWORK_ERROR. A null argument fails
     * every instanceof test and yields UNKNOWN.
     */
    public static ERROR handleException(Throwable e) {
        if (e instanceof HttpException) {
            int status = ((HttpException) e).code();
            ERROR error = ERROR.HTTP_ERROR;
            // For a 404 reply, HTTP_ERROR ends up with code 404 and message "网络错误(404)", replacing
            // its initial 1003 and "网络错误".
            error.setCode(status);
            error.setMessage("网络错误(" + status + ")");
            return error;
        }
        // Gson's JsonParseException and org.json's JSONException both map to PARSE_ERROR.
        if (e instanceof JsonParseException || e instanceof JSONException) {
            return ERROR.PARSE_ERROR;
        }
        if (e instanceof SocketTimeoutException) {
            return ERROR.TIMEOUT_ERROR;
        }
        if (e instanceof IOException) {
            return ERROR.NETWORK_ERROR;
        }
        return ERROR.UNKNOWN;
    }
}
