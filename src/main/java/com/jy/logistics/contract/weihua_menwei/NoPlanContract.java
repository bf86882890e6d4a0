/*
 * Declares only the view side of the unplanned-entry screen: ten callbacks for the trailer,
 * supercargo, delivery-bill, emission, media, category, certification and driver results, plus
 * fuel type and emission standard found by tractor plate. Presenter and Model declare nothing, so
 * no request method is fixed here.
 */
package com.jy.logistics.contract.weihua_menwei;

import com.jy.logistics.bean.CarEmissionBean;
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean;
import com.jy.logistics.bean.weihua_menwei.ChanPinDaLeiListBean;
import com.jy.logistics.bean.weihua_menwei.CheckDelivbillBean;
import com.jy.logistics.bean.weihua_menwei.DriverListBean;
import com.jy.logistics.bean.weihua_menwei.GetRanYouLeiXingAndPaiFangBiaoZhunFromQianYinCheChePaiHao;
import com.jy.logistics.bean.weihua_menwei.GuaCheListBean;
import com.jy.logistics.bean.weihua_menwei.NoPlanCertifyBean;
import com.jy.logistics.bean.weihua_menwei.SuperCargoListBean;

import java.util.List;

public interface NoPlanContract {

    interface Model {

    }

    interface View {
        void setGuaCheList(List<GuaCheListBean> list);

        /**
         * Unlike the planned-entry contract, this setter also takes a name string alongside the
         * supercargo bean.
         */
        void setSupercargoList(SuperCargoListBean bean,String name);

        void checkDelivbillSuccess(CheckDelivbillBean info);

        void setCarEmission(List<CarEmissionBean> list);

        void setTransportableMedia(List<WuLiaoBean> list);

        void updateCertifyVerifyVOSuccess(String msg, NoPlanCertifyBean info);

        void setChanPinDaLeiList(List<ChanPinDaLeiListBean> list);

        /**
         * Two callbacks deliver a NoPlanCertifyBean: this one delivers the bean alone, and
         * updateCertifyVerifyVOSuccess delivers it paired with a message.
         */
        void setNoPlanCertifySuccess(NoPlanCertifyBean info);

        void setDriverListByCarNumber(List<DriverListBean> list);

        void setRanYouLeiXingAndPaiFangBiaoZhun(GetRanYouLeiXingAndPaiFangBiaoZhunFromQianYinCheChePaiHao bean);
    }

    interface Presenter {

    }
}
