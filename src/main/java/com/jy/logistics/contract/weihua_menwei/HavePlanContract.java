/*
 * Declares the planned-entry screen's contract. Six presenter requests cover a supercargo search,
 * a delivery-bill check, a certification update, a trailer lookup, transportable media and
 * emission lists, and six view setters receive those results. Model declares nothing.
 */
package com.jy.logistics.contract.weihua_menwei;

import com.jy.logistics.bean.CarEmissionBean;
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean;
import com.jy.logistics.bean.weihua_menwei.CheckDelivbillBean;
import com.jy.logistics.bean.weihua_menwei.GuaCheListBean;
import com.jy.logistics.bean.weihua_menwei.NoPlanCertifyBean;
import com.jy.logistics.bean.weihua_menwei.SuperCargoListBean;

import java.util.HashMap;
import java.util.List;

public interface HavePlanContract {

    interface Model {

    }

    interface View {
        void setGuaCheList(List<GuaCheListBean> list);

        void setSupercargoList(SuperCargoListBean bean);

        void checkDelivbillSuccess(CheckDelivbillBean info);

        void setCarEmission(List<CarEmissionBean> list);

        void setTransportableMedia(List<WuLiaoBean> list);

        /**
         * Hands back both a message and the certification bean, so the view gets text to show
         * along with the returned record.
         */
        void updateCertifyVerifyVOSuccess(String msg, NoPlanCertifyBean info);
    }

    interface Presenter {
        /**
         * Takes a page number and a keyword, and the answer arrives as one SuperCargoListBean
         * rather than a bare list.
         */
        void getSupercargoList(int currentPage, String keyword, String selfArchivesDriver);

        void checkDelivbill(String shippingNo, String licensePlateNo);

        void updateCertifyVerifyVO(HashMap<String, Object> hashMap, String certifyVerifyMark);

        void getGuaCheListByCarNumber(String licensePlateNo, String trailerLicensePlateNo);

        void getTransportableMedia();

        void getEmission();

    }
}
