/*
 * Backs the carrier-recognition screen with three network calls: fetching the organization
 * selector list, fetching approval records for a carrier, and binding the carrier to chosen
 * organizations with their capacities. Each call returns its result to the view through a setter,
 * and every failure shows the error message as a toast.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.AddCarrierRecognizeActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.CarrierInfoRecognizeBean;
import com.jy.logistics.bean.CarrierOrganizationBean;
import com.jy.logistics.bean.UploadOrgBean;
import com.jy.logistics.bean.UploadOrgBeanNew;
import com.jy.logistics.contract.AddCarrierRecognizeActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddCarrierRecognizeActivityPresenter extends BasePresenter<AddCarrierRecognizeActivity> implements AddCarrierRecognizeActivityContract.Presenter {

    public void getOrganize() {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/permission/Organize/oraganizeSelectorList",new HttpCallBack<CarrierOrganizationBean>(){

            @Override
            public void onSuccess(CarrierOrganizationBean model) {
                mView.setOrg(model);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Posts the given carrier value as JSON under the key archivesCarrier and passes only the list
     * inside the reply to the view.
     */
    public void getInfo(String s) {
        Map<String,String> map=new HashMap<>();
        map.put("archivesCarrier",s);

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/Carrier/approve/list", map,new HttpCallBack<CarrierInfoRecognizeBean>(){

            @Override
            public void onSuccess(CarrierInfoRecognizeBean model) {
                mView.setInfo(model.getList());
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Builds both the URL path and the request body from the same list: each organization is
     * appended to the path with a trailing comma, and each entry is copied into an
     * UploadOrgBeanNew together with its capacity.
     */
    public void addOrg(List<UploadOrgBean> lists) {
        List<UploadOrgBeanNew> uploadOrgBeans=new ArrayList<>();
        String org="";
        // For organizations A and B the path segment becomes "A,B," with the final comma kept, and
        // an empty list leaves the segment empty.
        for (UploadOrgBean bean:lists){
            org+=(bean.getBaseOrganize()+",");
            uploadOrgBeans.add(new UploadOrgBeanNew(bean.getBaseOrganize(),bean.getCapacity()));
        }
        RetrofitManager.getRetrofitManager().postwithjson(mView, this,  "api/basearchives/Carrier/org/bind/"+org, uploadOrgBeans,new HttpCallBack<CarrierInfoRecognizeBean>(){
            @Override
            public void onSuccess(CarrierInfoRecognizeBean model) {
                mView.setAddSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
