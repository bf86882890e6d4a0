package com.jy.logistics.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jy.logistics.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Parent of the app's screens. onCreate shows getLayout(), finds the title bar (left_ll, title_tv,
 * right_tv) and the pull-to-refresh layout (refreshLayout) in it when the layout has them, creates
 * and attaches the presenter, runs init, and then writes getTitleStr() into the title (after init,
 * because some titles depend on extras that init reads).
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {

    protected P mPresenter;
    protected View left_ll;
    protected TextView title_tv;
    protected TextView right_tv;
    protected SmartRefreshLayout refreshLayout;

    private final BehaviorSubject<Boolean> destroyed = BehaviorSubject.create();

    protected abstract int getLayout();

    protected abstract P initPresenter();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void loadMore();

    /**
     * Title bar text; null leaves the layout's own text.
     */
    protected String getTitleStr() {
        return null;
    }

    /**
     * Pull-to-refresh. Newer screens override this one, older ones refreData.
     */
    protected void refreshData() {
    }

    protected void refreData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        left_ll = findViewById(R.id.left_ll);
        title_tv = findViewById(R.id.title_tv);
        right_tv = findViewById(R.id.right_tv);
        refreshLayout = findViewById(R.id.refreshLayout);
        if (left_ll != null) {
            left_ll.setOnClickListener(v -> onBackIv());
        }
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(layout -> {
                refreshData();
                refreData();
            });
            refreshLayout.setOnLoadMoreListener(layout -> loadMore());
        }
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        init(savedInstanceState);
        String title = getTitleStr();
        if (title_tv != null && title != null) {
            title_tv.setText(title);
        }
    }

    @Override
    protected void onDestroy() {
        destroyed.onNext(true);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public <T> ObservableConverter<T, Observable<T>> bindAutoDispose() {
        return upstream -> upstream.takeUntil(destroyed);
    }
}
