/*
 * RxJava Observer that ties each subscription to a presenter and SubscriptionManager, then routes
 * each emitted Retrofit response to onSuccess, a logout event or onFail by HTTP status and the
 * body's own code. Stream errors go through NetExceptionHandle into the same onFail path.
 */
package com.jy.logistics.net;

import com.blankj.rxbus.RxBus;
import com.jy.logistics.base.BaseBean;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.msg.LogOutMsg;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class PersonalObserver<T> implements Observer<T> {

    private final BasePresenter mPresenter;

    public PersonalObserver(BasePresenter mPresenter){
        this.mPresenter = mPresenter;
    }

    protected void onBefore(Disposable d) {
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The disposable is registered with both the presenter and the manager before the onBefore
        // hook runs.
        mPresenter.addDisposable(d);
        SubscriptionManager.getInstance().add(d);
        onBefore(d);
    }

    protected abstract void onSuccess(T result);

    protected  void onCompleted() {
    }

    @Override
    public void onNext(T result) {
        if (result == null) {
            onFail(NetExceptionHandle.ERROR.NULL_ERROR);
            return;
        }
        // Results must be Retrofit Response objects with a BaseBean body; any other T fails this
        // cast.
        Response<BaseBean> bean = (Response<BaseBean>) result;
        if (bean.code() == 200) {
            if(bean.body().getCode() == 200){
                onSuccess(result);
            }else if (bean.body().getCode() == 600) {
                RxBus.getDefault().post(new LogOutMsg(bean.body().getMsg()));
            }else {
                NetExceptionHandle.ERROR error = NetExceptionHandle.ERROR.SERVER_CONTROL_ERROR;
                error.setMessage(bean.body().getMsg());
                error.setCode(bean.body().getCode());
                // A null or empty server message is replaced with fixed fallback text before
                // onFail.
                if (error.getMessage() != null && !error.getMessage().equals("")) {
                    onFail(error);
                } else {
                    error.setMessage("接口报错");
                    onFail(error);
                }
            }
        } else if (bean.code() == 400) {
            NetExceptionHandle.ERROR error = NetExceptionHandle.ERROR.SERVER_CONTROL_ERROR;
            error.setMessage("莫名其妙的神奇400");
            onFail(error);
        } else {
            // Other HTTP statuses are wrapped in an HttpException and mapped like stream errors;
            // an empty mapped message suppresses onFail.
            NetExceptionHandle.ERROR error = NetExceptionHandle.handleException(new HttpException(bean));
            if (!error.getMessage().equals("")) {
                onFail(error);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        NetExceptionHandle.ERROR error = NetExceptionHandle.handleException(e);
        if (!error.getMessage().equals("")) {
            onFail(error);
        }
    }

    @Override
    public void onComplete() {
        onCompleted();
    }

    protected abstract void onFail(NetExceptionHandle.ERROR error);
}
