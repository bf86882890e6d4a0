/*
 * Bridges an RxJava Observer to the main thread for downloads: onNext and onError post to a
 * main-Looper Handler, which then runs the abstract success or failure hook a subclass supplies.
 */
package com.jy.logistics.net.downloadutils;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for file downloads that delivers its results on the main thread.
 */
public abstract class FileDownLoadObserver<T> implements Observer<T> {

    /**
     * Built on the main Looper, so posted Runnables run on the UI thread whatever thread the
     * stream emits on.
     */
    Handler mDelivery =new Handler(Looper.getMainLooper());

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(final T t) {

        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                onDownLoadSuccess(t);
            }
        });
    }

    @Override
    public void onError(final Throwable e) {

        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                onDownLoadFail(e);
            }
        });

    }

    @Override
    public void onComplete() {
    }

    abstract public void onDownLoadSuccess(T t);

    /**
     * Declared here but not called by this class, so whoever drives the download has to invoke it.
     */
    abstract public void onProgress(int progress, long total);

    abstract public void onDownLoadFail(Throwable throwable);

}
