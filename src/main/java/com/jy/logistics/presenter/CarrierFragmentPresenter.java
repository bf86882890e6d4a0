/*
 * Drives the carrier home fragment by fetching recent goods supply, drivers and cars for dispatch,
 * assigning a driver and car to an order, and loading settlement totals, notices and a
 * pre-quotation check, passing each response to HomeFragmentForCarrier. Two call chains share
 * static state in AppConstant: getIsOpen sets isOpenOrganize from a system parameter, then
 * getOrganize stores the current user's organize bean, then getGoods runs. The ForPermission pair
 * does the same but ends in the view's setPermission. Because getGoods starts the first chain
 * whenever organizeBean is null, its first call loads the organization before any goods. Every
 * failure here shows a toast and ends the chain.
 */
package com.jy.logistics.presenter;

import android.app.Dialog;
import android.widget.TextView;

import com.jy.logistics.base.AppConstant;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.CarrierCarInfoBean;
import com.jy.logistics.bean.CarrierDriverInfoBean;
import com.jy.logistics.bean.CheckPriceResultBean;
import com.jy.logistics.bean.GoodsSupplyBean;
import com.jy.logistics.bean.HomeOrderBean;
import com.jy.logistics.bean.HomeTotalBean;
import com.jy.logistics.bean.NoticeBean;
import com.jy.logistics.bean.RelateOrganizeBean;
import com.jy.logistics.contract.CarrierFragmentContract;
import com.jy.logistics.fragment.HomeFragmentForCarrier;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.myutil.MyNewTimeUtils;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CarrierFragmentPresenter extends BasePresenter<HomeFragmentForCarrier> implements CarrierFragmentContract.Presenter {

    @Override
    public void getGoods() {
        // Organization not loaded yet: load it first, then come back here
        if (AppConstant.organizeBean == null) {
            // The chain is getIsOpen, then getOrganize, then back to getGoods. Any failure along
            // the way shows a toast, and goods do not load.
            getIsOpen();
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // Only page 1 with 5 records is asked for, filtered to deleteMark 0 and enabledMark 1.
        map.put("currentPage", 1);
        map.put("pageSize", "5");
        map.put("deleteMark", 0);
        map.put("enabledMark", 1);
        String end = "";
        // The start bound is the date from MyNewTimeUtils two months back with " 00:00:00"
        // appended, giving a full date-time string; the end bound stays an empty string.
        String start = MyNewTimeUtils.Companion.getTwoMonthsAgoFormatted() + " 00:00:00" ;
        String[] range = {start, end};  // Time range
        map.put("takeGoodstimeRange", range);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/supplyhall/RobData/list", map, new HttpCallBack<GoodsSupplyBean>() {
            @Override
            public void onSuccess(GoodsSupplyBean bean) {
                mView.setGoods(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void getDriver(TextView tvDriver, String id, String key, boolean isSearch) {
        Map<String, Object> map = new HashMap<>();
        // Driver and car lookups both fix page 1 of 20 and onWayMark "0" and scope the list by the
        // organization id; the TextView, id and isSearch flag are only passed through to the view
        // callback.
        map.put("currentPage", 1);
        map.put("pageSize", "20");
        map.put("onWayMark", "0");
        map.put("baseOrganize", id);
        // An empty key leaves keyword out of the map; a null key fails this check, so keyword is
        // put in as null.
        if (!"".equals(key)) {
            map.put("keyword", key);
        }
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/appDriver/listByCarrierId", map, new HttpCallBack<CarrierDriverInfoBean>() {
            @Override
            public void onSuccess(CarrierDriverInfoBean bean) {
                mView.setDriver(bean, tvDriver, id, isSearch);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void getCar(TextView tvCar, String id, String key, boolean isSearch) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", 1);
        map.put("pageSize", "20");
        map.put("onWayMark", "0");
        map.put("baseOrganize", id);
        if (!"".equals(key)) {
            map.put("keyword", key);
        }
        // Same request shape and keyword rule as getDriver, sent to the car endpoint and parsed as
        // CarrierCarInfoBean.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/CarApp/listByCarrierId", map, new HttpCallBack<CarrierCarInfoBean>() {
            @Override
            public void onSuccess(CarrierCarInfoBean bean) {
                mView.setCar(bean, tvCar, id, isSearch);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void appoint(HomeOrderBean.ListBean bean, CarrierDriverInfoBean.ListBean driver, CarrierCarInfoBean.ListBean car, Dialog dialog,String info) {
        Map<String, Object> map = new HashMap<>();
        // The order id goes with the chosen car and driver ids, and checkTime is the order bean's
        // lastModifyTime.
        map.put("id", bean.getId());
        map.put("archivesCar", car.getId());
        map.put("archivesDriver", driver.getId());
        map.put("checkTime", bean.getLastModifyTime());
        // insuranceMark is 1 only when info equals "是" (yes) exactly; any other text gives 0.
        map.put("insuranceMark", info.equals("是")? 1:0);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/ShippingApp/assignDriverAndVehicle", map, new HttpCallBack<CarrierCarInfoBean>() {
            @Override
            public void onSuccess(CarrierCarInfoBean bean) {
                mView.setAppointSuccess(dialog);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void getTotal() {
        // Plain GET with no parameters; the whole HomeTotalBean goes to setTotal.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/transport/ShippingApp/selectSettlementSum", new HttpCallBack<HomeTotalBean>() {
            @Override
            public void onSuccess(HomeTotalBean bean) {
                mView.setTotal(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void getIsOpen() {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/SystemParam/queryAppFilterOrganValue", new HttpCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                // The flag is true whenever the returned text contains the character "1" anywhere,
                // so "1" gives true and "0" gives false; it is stored before getOrganize runs so
                // later code reads the new value.
                AppConstant.isOpenOrganize = bean.contains("1") ? true : false;
                getOrganize();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Same flag fetch as getIsOpen, but the chain ends in setPermission instead of loading goods.
     * Any failure shows a toast.
     */
    @Override
    public void getIsOpenForPermission() {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/basearchives/SystemParam/queryAppFilterOrganValue", new HttpCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                AppConstant.isOpenOrganize = bean.contains("1") ? true : false;
                getOrganizeForPermission();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void getOrganizeForPermission() {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/oauth/CurrentUser", new HttpCallBack<RelateOrganizeBean>() {
            @Override
            public void onSuccess(RelateOrganizeBean bean) {
                // The bean is stored before setPermission, so the view can read
                // AppConstant.organizeBean inside that callback.
                AppConstant.organizeBean = bean;
                mView.setPermission();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void getOrganize() {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/oauth/CurrentUser", new HttpCallBack<RelateOrganizeBean>() {
            @Override
            public void onSuccess(RelateOrganizeBean bean) {
                // organizeBean is set before calling getGoods, so the null check there passes and
                // the goods request runs instead of starting the chain again.
                AppConstant.organizeBean = bean;
                getGoods();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void getNoticeList(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", page);
        // Unlike the other list calls no pageSize is sent; isContainNotice is a fixed 1.
        map.put("isContainNotice", 1);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/message/ExpireMessageList", map, new HttpCallBack<NoticeBean>() {
            @Override
            public void onSuccess(NoticeBean bean) {
                mView.setNoticeData(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void checkPrice(GoodsSupplyBean.ListBean bean) {
        // The goods id is appended to the path, and the callback keeps the original list item so
        // setCheckPrice gets both it and the check result, which is why the response is named
        // bean2.
        RetrofitManager.getRetrofitManager().get(mView, this, "api/supplyhall/driverrob/verificationBeforeQuotation/" + bean.getId(), new HttpCallBack<CheckPriceResultBean>() {
            @Override
            public void onSuccess(CheckPriceResultBean bean2) {
                mView.setCheckPrice(bean2, bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
