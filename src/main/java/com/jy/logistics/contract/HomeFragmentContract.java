/*
 * Declares six callbacks a view implements to receive supply listings, a price check, an order
 * summary, totals, a queue list and notices. Model and Presenter are empty.
 */
package com.jy.logistics.contract;

import com.jy.logistics.bean.CheckPriceResultBean;
import com.jy.logistics.bean.GoodsSupplyBean;
import com.jy.logistics.bean.HomeOrderBean;
import com.jy.logistics.bean.HomeTotalBean;
import com.jy.logistics.bean.LineUpBean;
import com.jy.logistics.bean.NoticeBean;

import java.util.List;

public interface HomeFragmentContract {
    /**
     * Unlike the other contracts, this View does not extend BaseView.
     */
    interface View {
        void setData(GoodsSupplyBean goodsSupplyBean);

        void setCheckPrice(CheckPriceResultBean checkPriceResultBean, GoodsSupplyBean.ListBean listBean);

        void setHomeOrderBean(HomeOrderBean homeOrderBean);

        void setTotal(HomeTotalBean homeTotalBean);
        void setLineUp(List<LineUpBean> list);
        void setNoticeData(NoticeBean noticeBean);
    }

    interface Model {}

    interface Presenter {}
}
