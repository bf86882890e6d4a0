/*
 * Declares the vehicle-list screen's split. The presenter fetches a filtered page, a per-user list
 * and a manual lifting-rod check, and the view receives each result through its matching callback.
 * Model declares nothing.
 */
package com.jy.logistics.contract.puhuo_menwei;

import com.jy.logistics.bean.puhuo_menwei.CheLiangLieBiaoListBean;
import com.jy.logistics.bean.puhuo_menwei.CheLiangLieBiaoMenJinListBean;

import java.util.List;
import java.util.Map;

public interface CheLiangLieBiaoActivityContract {

    interface Model {

    }

    interface View {
        void setList(CheLiangLieBiaoListBean info);
        void setListByUser(List<CheLiangLieBiaoMenJinListBean> list);
        void liftCheckSuccess(String info);
    }

    interface Presenter {
        void getList(int currentPage, String baseOrganize, String archivesRailing, String archivesCarName);

        void getListByUser();

        void artificialLiftingRodCheck(Map<String,Object> map);

    }
}
