package com.jy.logistics.base;

/**
 * Envelope of every server reply: {"code":200,"msg":"...","data":...}. Used raw
 * ({@code Response<BaseBean>}, data left as Gson built it) or typed ({@code BaseBean<X>}).
 */
public class BaseBean<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
