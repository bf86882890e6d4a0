/*
 * Pairs the check-list screen's requests with view callbacks. getJianChaList answers through
 * setJianChaList, and updateSecureCheck answers through either updateSecureCheckSuccess with a
 * message or updateSecureCheckFailed.
 */
package com.jy.logistics.contract.weihua_menwei;

import com.jy.logistics.bean.weihua_menwei.WeiHuaMenWeiJianChaListBean;

import java.util.List;

/**
 * Model is empty; Presenter declares the check list request and the check update.
 */
public interface AnQuanJianChaContract {

    interface Model {

    }

    interface View {

        void setJianChaList(List<WeiHuaMenWeiJianChaListBean> list);

        void updateSecureCheckSuccess(String message);

        /**
         * Takes no argument, unlike the success callback, so no failure detail reaches the view
         * through this contract.
         */
        void updateSecureCheckFailed();
    }

    interface Presenter {
        void getJianChaList(String baseOrganize, String archivesMaterialClassification);

        void updateSecureCheck(String id, String lastModifyTime, String secureCheckMark, String secureCheckReason, String enterFactorNumber, int businessType);

    }
}
