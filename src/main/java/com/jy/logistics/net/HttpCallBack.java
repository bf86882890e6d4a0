/*
 * Callback base that captures its subclass's type argument in mType and reports results through
 * onSuccess or onFail.
 */
package com.jy.logistics.net;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class HttpCallBack<T> {

    public Type mType;
    public HttpCallBack() {
        // For new HttpCallBack<List<String>>(){}, the superclass is parameterized and mType
        // becomes List<String>; a subclass of the raw type yields null.
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof Class) {
            mType = null;
            return;
        } else {
            mType = $Gson$Types.canonicalize(((ParameterizedType) superClass)
                    .getActualTypeArguments()[0]);
        }
    }

    public abstract void onSuccess(T data);

    public abstract void onFail(NetExceptionHandle.ERROR error);

}
