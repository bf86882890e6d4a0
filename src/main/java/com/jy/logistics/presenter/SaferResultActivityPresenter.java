/*
 * Submits a manual barrier-lift request for one access control record and reports the outcome to
 * the view. Success calls setSuccess. Failure calls setFailed first and then shows the error
 * message as a toast.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.SaferResultActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.SaferDoorBean;
import com.jy.logistics.contract.SaferResutlActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

public class SaferResultActivityPresenter extends BasePresenter<SaferResultActivity>
        implements SaferResutlActivityContract.Presenter {
    /**
     * Parameter names differ from the body keys: carId is sent as licensePlateNo and type as
     * liftingType. All six values are put into the body as given, with no checks for empty values.
     */
    public void submit(String accessId, String baseOrganize, String logisticsDelivbillH, String carId, String type, String reason) {

        Map<String, Object> body = new HashMap<>();
        body.put("accessId", accessId);
        body.put("baseOrganize", baseOrganize);
        body.put("logisticsDelivbillH", logisticsDelivbillH);
        body.put("licensePlateNo", carId);
        body.put("liftingType", type);
        body.put("reason", reason);

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/AccessControl/artificialLiftingRod", body, new HttpCallBack<SaferDoorBean>() {
            @Override
            public void onSuccess(SaferDoorBean bean) {
                // The SaferDoorBean content is not read; only the fact of success reaches the
                // view.
                mView.setSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                mView.setFailed();
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
