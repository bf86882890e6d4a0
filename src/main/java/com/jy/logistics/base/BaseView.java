package com.jy.logistics.base;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;

/**
 * What every screen offers to its presenter and to RetrofitManager. BaseMvpActivity and
 * BaseMvpFragment implement all of it.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    /**
     * Hook kept for the older screens, which override it; nothing in the base calls it with an error.
     */
    void onError(Throwable throwable);

    /**
     * RetrofitManager passes every request chain through this with {@code .as(...)}: the chain ends
     * when the screen (or a fragment's view) is destroyed, so no reply reaches a dead screen.
     */
    <T> ObservableConverter<T, Observable<T>> bindAutoDispose();
}
