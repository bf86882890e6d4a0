/*
 * Presenter for the hazardous-chemicals safety-check screen. One call loads the checklist items
 * for an organize and a material classification, and the other posts the guard's check result for
 * an entry record. The list load only toasts on failure. The update tells the view about both
 * success and failure, and on success it echoes back the secureCheckMark the caller passed, so the
 * view learns which result was saved without reading the response.
 */
package com.jy.logistics.presenter.weihua_menwei;

import com.jy.logistics.activity.weihua_menwei.AnQuanJianChaActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.weihua_menwei.WeiHuaMenWeiJianChaListBean;
import com.jy.logistics.contract.weihua_menwei.AnQuanJianChaContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 危化-安全检查 (门卫管理)
 */
public class AnQuanJianChaActivityPresenter extends BasePresenter<AnQuanJianChaActivity>
        implements AnQuanJianChaContract.Presenter {

    /**
     * 获取安检列表
     */
    @Override
    public void getJianChaList(String baseOrganize, String archivesMaterialClassification) {
        HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("baseOrganize", baseOrganize);
            map.put("archivesMaterialClassification", archivesMaterialClassification);
            // insClassCode is fixed here, so every list request asks for the same inspection class
            // whatever the caller passes.
            map.put("insClassCode", "01001");

        RetrofitManager.getRetrofitManager().postwithjson(mView, AnQuanJianChaActivityPresenter.this, "api/basearchives/Inspection/InsItemsListByInspection", map, new HttpCallBack<List<WeiHuaMenWeiJianChaListBean>>() {
            @Override
            public void onSuccess(List<WeiHuaMenWeiJianChaListBean> cheesResponse) {
                mView.setJianChaList(cheesResponse);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorStr) {
                EToastUtils.show(errorStr.getMessage());
            }
        });
    }

    /**
     * 危化-修改安全检查
     * @param id
     * @param lastModifyTime
     * @param secureCheckMark
     * @param secureCheckReason
     * @param enterFactorNumber
     * @param businessType
     */
    @Override
    public void updateSecureCheck(String id, String lastModifyTime, String secureCheckMark, String secureCheckReason, String enterFactorNumber, int businessType) {
        HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("id", id);
            map.put("lastModifyTime", lastModifyTime);
            map.put("secureCheckMark", secureCheckMark);
            map.put("secureCheckReason", secureCheckReason);
            map.put("enterFactorNumber", enterFactorNumber);
            // businessType is autoboxed to Integer. The id and lastModifyTime are passed through
            // unchanged from the caller, and no field is checked for null or empty before posting.
            map.put("businessType", businessType);

        RetrofitManager.getRetrofitManager().postwithjson(mView, AnQuanJianChaActivityPresenter.this, "api/transport/AccessCheck/updateSecureCheck", map, new HttpCallBack<List<WeiHuaMenWeiJianChaListBean>>() {
            @Override
            public void onSuccess(List<WeiHuaMenWeiJianChaListBean> cheesResponse) {
               // The response list is not read. The secureCheckMark parameter is captured by the
               // anonymous callback, which Java allows because it is effectively final, and is
               // handed to the view instead.
               mView.updateSecureCheckSuccess(secureCheckMark);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR errorStr) {
                // Unlike getJianChaList, this failure path calls the view before the toast, so the
                // view hears about both outcomes of the update.
                mView.updateSecureCheckFailed();
                EToastUtils.show(errorStr.getMessage());
            }
        });
    }
}
