/*
 * Declares the calls between a screen listing CarrierBillRunBean rows and its presenter. Presenter
 * methods take the row, the chosen driver and car, and often a Dialog. Several View callbacks
 * receive the same objects back, so the View can act on that exact dialog or fill that exact
 * TextView. Model declares nothing.
 */
package com.jy.logistics.contract;

import android.app.Dialog;
import android.widget.TextView;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.CarrierBidderBean;
import com.jy.logistics.bean.CarrierBillRunBean;
import com.jy.logistics.bean.CarrierCarInfoBean;
import com.jy.logistics.bean.CarrierDriverInfoBean;
import com.jy.logistics.bean.SearchData;

import java.util.List;

public interface CarrierBillRunFragmentContract {
    interface View extends BaseView {

        void setCarrierData(List<CarrierBidderBean> bidderBeanList);

        void setAppoint(CarrierBillRunBean bean);

        /**
         * Receives the row, the driver, the car and the Dialog together with a memo String, so one
         * call carries everything needed to confirm.
         */
        void setCheckSuccess(CarrierBillRunBean.ListBean data, CarrierDriverInfoBean.ListBean driverInfo, CarrierCarInfoBean.ListBean carInfo, Dialog dialog, String memo);

        void setCheckFail(String info);

        /**
         * Takes a TextView and a position along with the data, so that the View can tell which
         * field and which row the result belongs to.
         */
        void setDriver(CarrierDriverInfoBean bean, TextView source, String sourceName, boolean isDriverInfo, int position);

        void setCar(CarrierCarInfoBean bean, TextView source, String licensePlateNo, boolean isCarrierCarInfo, int position);

        void setAppointSuccess(Dialog dialog);

        void setCheckCancel(String memo, CarrierBillRunBean.ListBean data);

        void cancelSuccess();

        void greenChannelSuccess(Dialog dialog);
    }

    interface Presenter {
        /**
         * The only list request; it takes a page number, a SearchData filter, an int sendStatus
         * and a mark String.
         */
        void getList(int pageNo, SearchData sd, int sendStatus, String mark);

        void getDriver(TextView tvDriver, String baseOrganize, String keyword, boolean isSearch, int tranType);

        void getCar(TextView tvCar, String baseOrganize, String keyword, boolean isSearch, int tranType);

        void appoint(CarrierBillRunBean.ListBean listBean, CarrierDriverInfoBean.ListBean chooseDriver, CarrierCarInfoBean.ListBean chooseCar, Dialog dialog, String s);

        /**
         * appoint and checkAppoint take the same five arguments; setCheckSuccess receives four of
         * them plus a memo String.
         */
        void checkAppoint(CarrierBillRunBean.ListBean listBean, CarrierDriverInfoBean.ListBean chooseDriver, CarrierCarInfoBean.ListBean chooseCar, Dialog dialog, String s);

        void checkCancel(CarrierBillRunBean.ListBean listBean);

        void cancelAppoint(CarrierBillRunBean.ListBean listBean);

        void greenChannel(CarrierBillRunBean.ListBean listBean, Dialog dialog);

    }

    interface Model {

    }
}
