/*
 * Presenter for the hazardous-chemicals entry/exit registration page: submit posts a manual
 * barrier-lift request and tells the view whether it succeeded. It calls the same
 * artificialLiftingRod endpoint as CheLiangLieBiaoActivityPresenter, but it builds the body itself
 * from six named fields and uses postwithjson instead of postwithjsonFix.
 */
package com.jy.logistics.presenter.weihua_menwei;

import com.jy.logistics.activity.weihua_menwei.JinChuChangDengJiActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.SaferDoorBean;
import com.jy.logistics.contract.weihua_menwei.JinChuChangDengJiActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;

//危化进出场登记(门卫管理)
public class JinChuChangDengJiActivityPresenter extends BasePresenter<JinChuChangDengJiActivity>
        implements JinChuChangDengJiActivityContract.Presenter {

    /**
     * 人工抬杆放行
     * @param accessId
     * @param baseOrganize
     * @param logisticsDelivbillH
     * @param licensePlateNo
     * @param liftingType
     * @param reason
     */
    @Override
    public void submit(String accessId, String baseOrganize, String logisticsDelivbillH, String licensePlateNo, String liftingType, String reason) {
        // All six values go in even when null or empty, because nothing is checked here before
        // posting.
        HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("accessId", accessId);
            map.put("baseOrganize", baseOrganize);
            map.put("logisticsDelivbillH", logisticsDelivbillH);
            map.put("licensePlateNo", licensePlateNo);
            map.put("liftingType", liftingType);
            map.put("reason", reason);

        RetrofitManager.getRetrofitManager().postwithjson(mView, JinChuChangDengJiActivityPresenter.this, "api/transport/AccessControl/artificialLiftingRod", map, new HttpCallBack<SaferDoorBean>() {
            @Override
            public void onSuccess(SaferDoorBean cheesResponse) {
                // The SaferDoorBean response is not read, and setSuccess carries no data.
                mView.setSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorStr) {
                // setFailed is called before the toast, so the view is told of the failure as well
                // as the user.
                mView.setFailed();
                EToastUtils.show(errorStr.getMessage());
            }
        });
    }

}
