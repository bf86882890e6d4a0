/*
 * The Presenter's getRedPoint takes an Android Context and a licensePlateNo string; the View's
 * setRedPointSuccess takes a XiaoWeiRedPointBean.
 */
package com.jy.logistics.contract.approle;

import android.content.Context;

import com.jy.logistics.bean.XiaoWeiRedPointBean;

public interface HomeFragmentForXiaoWeiContract {
    interface Model {

    }

    interface View {
        void setRedPointSuccess(XiaoWeiRedPointBean bean);
    }

    interface Presenter {
        void getRedPoint(Context context, String licensePlateNo);

    }
}
