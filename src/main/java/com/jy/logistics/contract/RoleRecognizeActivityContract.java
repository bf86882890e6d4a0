/*
 * Groups the Model, View and Presenter interfaces; only View declares callbacks, which cover
 * organization data, upload success or failure, update and create results, and a WuLiaoBean list.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.CarrierOrganizationBean;
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean;

import java.util.List;

public interface RoleRecognizeActivityContract {
    interface Model {

    }

    interface View extends BaseView {
        void setOrg(CarrierOrganizationBean bean);

        void setUploadSuccess(String url,int type);

        void setUploadFail();

        void setUpdateSuccess(int id);

        void createSuccess();

        void setChengYunChanPinList(List<WuLiaoBean> bean);
    }

    interface Presenter {

    }
}
