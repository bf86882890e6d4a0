/*
 * Declares three View callbacks with Model and Presenter empty. This View does not extend
 * BaseView, so implementers get none of BaseView's members through it.
 */
package com.jy.logistics.contract;

import com.jy.logistics.bean.HuPingDetailBean;
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean;

import java.util.List;

public interface HuPingActivityContract {

    interface Model {

    }

    interface View  {
        void getDetailSuccess(HuPingDetailBean detailBean);
        void setPingJia_WeiDuList(List<WuLiaoBean> list);
        void setPingJia_Success();
    }

    interface Presenter {

    }

}
