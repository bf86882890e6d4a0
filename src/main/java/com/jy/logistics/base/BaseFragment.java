package com.jy.logistics.base;

import androidx.fragment.app.Fragment;

import com.blankj.rxbus.RxBus;

/**
 * Common type of the app's fragments, as held in the pager lists.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onDestroyView() {
        // Subscriptions are made in init, once per view, so they end with the view.
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
