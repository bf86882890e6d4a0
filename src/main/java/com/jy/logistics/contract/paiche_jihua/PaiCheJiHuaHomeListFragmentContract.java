/*
 * Gives a PaiCheJiHuaHome list fragment its page bean and a list of CarrierBidderBean; Model and
 * Presenter are empty.
 */
package com.jy.logistics.contract.paiche_jihua;

import com.jy.logistics.bean.CarrierBidderBean;
import com.jy.logistics.bean.paiche_jihua.PaiCheJiHuaHomeListBean;

import java.util.List;

public interface PaiCheJiHuaHomeListFragmentContract {
    interface View {
        void setList(PaiCheJiHuaHomeListBean bean);

        void setCarrierData(List<CarrierBidderBean> list);
    }

    interface Model {
    }

    interface Presenter {
    }
}
