/*
 * Declares the calls for a screen showing totals, goods supply, notices, price checks and the
 * choice of a driver and a car. Every Presenter method returns void, so results have to come back
 * through View setters such as setTotal, setGoods and setNoticeData. Model is empty.
 */
package com.jy.logistics.contract;

import android.app.Dialog;
import android.widget.TextView;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.CarrierCarInfoBean;
import com.jy.logistics.bean.CarrierDriverInfoBean;
import com.jy.logistics.bean.CheckPriceResultBean;
import com.jy.logistics.bean.GoodsSupplyBean;
import com.jy.logistics.bean.HomeOrderBean;
import com.jy.logistics.bean.HomeTotalBean;
import com.jy.logistics.bean.NoticeBean;

public interface CarrierFragmentContract {
    interface View extends BaseView {
        void setPermission();

        void setTotal(HomeTotalBean data);

        void setGoods(GoodsSupplyBean data);

        void setNoticeData(NoticeBean data);

        /**
         * Unlike the setters in CarrierBillRunFragmentContract, setDriver and setCar here carry no
         * position argument.
         */
        void setDriver(CarrierDriverInfoBean bean, TextView source, String sourceName, boolean isDriverInfo);

        void setCar(CarrierCarInfoBean bean, TextView source, String licensePlateNo, boolean isCarrierCarInfo);

        void setCheckSuccess(HomeOrderBean.ListBean data, CarrierDriverInfoBean.ListBean driverInfo, CarrierCarInfoBean.ListBean carInfo, Dialog dialog, String memo);

        void setCheckFail(String info);

        void setAppointSuccess(Dialog dialog);

        /**
         * Receives the CheckPriceResultBean together with a GoodsSupplyBean row, the same type
         * that checkPrice takes.
         */
        void setCheckPrice(CheckPriceResultBean data, GoodsSupplyBean.ListBean dataBean);
    }

    interface Presenter {
        void getGoods();

        void getDriver(TextView tvDriver, String id, String key, boolean isSearch);

        void getCar(TextView tvCar, String id, String key, boolean isSearch);

        void appoint(HomeOrderBean.ListBean bean, CarrierDriverInfoBean.ListBean driver, CarrierCarInfoBean.ListBean car, Dialog dialog,String info);

        void getTotal();

        /**
         * getIsOpen and getOrganize each have a ForPermission variant, and all four take no
         * arguments.
         */
        void getIsOpen();

        void getIsOpenForPermission();

        void getOrganizeForPermission();

        void getOrganize();

        void getNoticeList(int page);

        void checkPrice(GoodsSupplyBean.ListBean bean);

    }

    interface Model {

    }
}
