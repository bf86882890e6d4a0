package com.jy.logistics.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenters extend this with their view type, e.g. {@code BasePresenter<AboutActivity>}.
 * PersonalObserver registers each request here, and detachView cancels the ones still running.
 */
public class BasePresenter<V> {

    protected V mView;

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void attachView(V view) {
        mView = view;
    }

    /**
     * Cancels the running requests. mView is kept, so a late call on it does not throw.
     */
    public void detachView() {
        mDisposables.clear();
    }

    public void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }
}
