/*
 * Splits the ID-card change screen into requests and callbacks. getOrderDetail answers through
 * getOrderDetailSuccess, and updateIdCard, which sends the id, new identity number and
 * lastModifyTime, answers through setChangeSuccess.
 */
package com.jy.logistics.contract.weihua_menwei;

import com.jy.logistics.bean.weihua_menwei.ChangeIdCardOrderDetailBean;

public interface ChangeIdCardActivityContract {

    interface Model {

    }

    interface View {
        void getOrderDetailSuccess(ChangeIdCardOrderDetailBean bean);

        void setChangeSuccess();
    }

    interface Presenter {
        void getOrderDetail(String id);

        void updateIdCard(String id, String takeCardIdentityNo, String lastModifyTime);

    }
}
