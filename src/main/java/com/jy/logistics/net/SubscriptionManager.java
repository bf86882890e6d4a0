/*
 * Singleton wrapper around one CompositeDisposable that collects subscriptions so they can be
 * disposed one at a time or all together.
 */
package com.jy.logistics.net;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 订阅关系管理  处理此页面所有的订阅关系
 */
@SuppressWarnings("All")
public class SubscriptionManager {


    private final CompositeDisposable mDisposables = new CompositeDisposable();


    private SubscriptionManager() {
    }

    private static class Instance {
        private static final SubscriptionManager instance = new SubscriptionManager();
    }

    public static SubscriptionManager getInstance() {
        return Instance.instance;
    }

    /**
     * 添加订阅关系
     */
    public void add(Disposable subscription) {
        if (subscription != null) {
            mDisposables.add(subscription);
        }
    }

    public void addAll(Disposable... disposables) {
        if (disposables != null) {
            mDisposables.addAll(disposables);
        }
    }

    /**
     * 取消订阅
     */
    public void cancel(Disposable subscription) {
        // CompositeDisposable.remove also disposes the subscription it removes.
        if (subscription != null) {
            mDisposables.remove(subscription);
        }
    }

    /**
     * 取消所有订阅
     */
    public void cancelAll() {
        // clear disposes every held subscription but, unlike dispose, leaves the container usable,
        // so later add calls on this singleton keep working.
        mDisposables.clear();
    }
}
