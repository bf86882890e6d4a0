/*
 * Declares an empty presenter for WeiHuaMenWeiActivity; it adds no requests, so the activity gets
 * only what BasePresenter provides.
 */
package com.jy.logistics.presenter.weihua_menwei;

import com.jy.logistics.activity.approle.WeiHuaMenWeiActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.weihua_menwei.WeiHuaMenWeiHomeActivityContract;

public class WeiHuaMenWeiHomeActivityPresenter extends BasePresenter<WeiHuaMenWeiActivity> implements
        WeiHuaMenWeiHomeActivityContract.Presenter {

}
