/*
 * Ties a fragment's presenter and requests to the life of its view rather than of the fragment.
 * Each new view gets a fresh viewDestroyed subject; onDestroyView fires it, dismisses the loading
 * view and detaches the presenter. bindAutoDispose ends a chain on the subject of the view that
 * was current when it was called. The presenter object outlives the view and is re-attached to the
 * next one, so its fields persist when the fragment returns from the back stack.
 */
package com.jy.logistics.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jy.logistics.R;
import com.jy.logistics.util.myutil.MyLoadingUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Parent of the app's fragments. onCreateView inflates getLayout() into mRootView and attaches the
 * presenter (created once); onViewCreated wires refreshLayout when the layout has one and runs
 * init. Requests started for a view end when that view is destroyed.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements BaseView {

    protected P mPresenter;
    protected View mRootView;
    protected SmartRefreshLayout refreshLayout;

    private final MyLoadingUtils loading = new MyLoadingUtils();
    /**
     * Not final, and replaced in onCreateView, because a BehaviorSubject that has already emitted
     * would end new chains at once; a recreated view needs an unfired one.
     */
    private BehaviorSubject<Boolean> viewDestroyed = BehaviorSubject.create();

    protected abstract int getLayout();

    protected abstract P initPresenter();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void loadMore();

    /**
     * Pull-to-refresh. Newer fragments override this one, older ones refreData.
     */
    protected void refreshData() {
    }

    protected void refreData() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayout(), container, false);
        viewDestroyed = BehaviorSubject.create();
        if (mPresenter == null) {
            mPresenter = initPresenter();
        }
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(layout -> {
                refreshData();
                refreData();
            });
            refreshLayout.setOnLoadMoreListener(layout -> loadMore());
        }
        // init runs after refreshLayout is wired, so code in init can rely on refreshLayout being
        // set, or being null when the layout has none.
        init(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        viewDestroyed.onNext(true);
        loading.dismiss();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void showLoading() {
        loading.show(getActivity());
    }

    @Override
    public void hideLoading() {
        loading.dismiss();
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public <T> ObservableConverter<T, Observable<T>> bindAutoDispose() {
        // The current subject is read now, so a chain started for one view ends with that view and
        // is not kept alive by the subject of a later view.
        Observable<Boolean> end = viewDestroyed;
        return upstream -> upstream.takeUntil(end);
    }
}
