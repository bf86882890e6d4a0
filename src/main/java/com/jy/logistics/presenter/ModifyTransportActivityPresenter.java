/*
 * Edits a vehicle record. modifyuploadPic uploads a local image file and hands the returned URL to
 * the view. carrierModify and modify each send the full vehicle record as JSON, with a given
 * string as affiliationAgreementUrl. Both submit methods copy the same fields from a
 * ShenLengCarInfoBean and report through setSubmitSuccess; they differ in endpoint, HTTP verb and
 * one extra flag. Failures are shown as toasts.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.ModifyTransportActivity;
import com.jy.logistics.activity.info_for_car_for_shenleng.ShenLengCarInfoBean;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.LoginBean;
import com.jy.logistics.bean.UploadBean;
import com.jy.logistics.contract.ModifyTransportActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ModifyTransportActivityPresenter extends BasePresenter<ModifyTransportActivity> implements ModifyTransportActivityContract.Presenter {
    /**
     * item is a filesystem path wrapped in a File; nothing here checks that the file exists, so a
     * missing file shows up only through onFail.
     */
    public void modifyuploadPic(String item) {
        RetrofitManager.getRetrofitManager().uploadPic(mView, this, "api/file/Uploader/annexpic", new File(item), new HttpCallBack<UploadBean>() {
            @Override
            public void onSuccess(UploadBean data) {
                mView.setModifyUploadSuccess(data.getUrl());
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                // The error text is matched by substring: when it mentions
                // java.io.FileNotFoundException, a fixed message asking the user to re-upload the
                // transport agreement image replaces the raw text, and any other error shows its
                // own message.
                if (error.getMessage().contains("java.io.FileNotFoundException")) {
                    EToastUtils.show("运输框架协议图片有误，请重新上传");
                } else
                    EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Sends the record with PUT to CarrierApp/updateCar. s becomes affiliationAgreementUrl, and
     * every other value, including id and lastModifyTime, is read unchanged from item's getters,
     * so item must be non-null. The key set must stay in step with modify, which sends the same
     * fields.
     */
    public void carrierModify(String s, ShenLengCarInfoBean item) {
        Map<String, Object> map = new HashMap<>();
        map.put("vehicleLicenseMain", item.getVehicleLicenseMain());
        map.put("vehicleLicenseFront", item.getVehicleLicenseFront());
        map.put("vehicleLicenseBack", item.getVehicleLicenseBack());
        map.put("transportLicenseImg", item.getTransportLicenseImg());
        map.put("affiliationAgreementUrl", s);
        map.put("licensePlateNo", item.getLicensePlateNo());
        map.put("owner", item.getOwner());
        map.put("ownership", item.getOwnership());
        map.put("tareWeight", item.getTareWeight());
        map.put("loadWeight", item.getLoadWeight());
        map.put("carLength", item.getCarLength());
        map.put("archivesCarType", item.getArchivesCarType());
        map.put("archivesCarEmission", item.getArchivesCarEmission());
        map.put("natureType", item.getNatureType());
        map.put("carModel", item.getCarModel());
        map.put("brand", item.getBrand());
        map.put("remark", item.getRemark());
        map.put("contactName", item.getContactName());
        map.put("contactMobile", item.getContactMobile());
        map.put("contactIdentityNo", item.getContactIdentityNo());
        map.put("carIdentityCode", item.getCarIdentityCode());
        map.put("engineNumber", item.getEngineNumber());
        map.put("transportLicenseNo", item.getTransportLicenseNo());
        map.put("transportLicenseExpireDate", item.getTransportLicenseExpireDate());
        map.put("vehicleRegistrationCertificateNo", item.getVehicleRegistrationCertificateNo());
        map.put("id", item.getId());
        map.put("lastModifyTime", item.getLastModifyTime());
        map.put("isTaxRegistered", item.isTaxRegistered());
        // The response is typed as LoginBean but never read; only success or failure reaches the
        // view.
        RetrofitManager.getRetrofitManager().putwithjson(mView, this, "api/basearchives/CarrierApp/updateCar", map, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean data) {
                mView.setSubmitSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Builds the same body as carrierModify plus onlyUpdateEntity, but sends it with POST to
     * CarApp/update. Both methods end in setSubmitSuccess, so the view cannot tell which one ran.
     */
    public void modify(String s, ShenLengCarInfoBean item) {
        Map<String, Object> map = new HashMap<>();
        map.put("vehicleLicenseMain", item.getVehicleLicenseMain());
        map.put("vehicleLicenseFront", item.getVehicleLicenseFront());
        map.put("vehicleLicenseBack", item.getVehicleLicenseBack());
        map.put("transportLicenseImg", item.getTransportLicenseImg());
        map.put("affiliationAgreementUrl", s);
        map.put("licensePlateNo", item.getLicensePlateNo());
        map.put("owner", item.getOwner());
        map.put("ownership", item.getOwnership());
        map.put("tareWeight", item.getTareWeight());
        map.put("loadWeight", item.getLoadWeight());
        map.put("carLength", item.getCarLength());
        map.put("archivesCarType", item.getArchivesCarType());
        map.put("archivesCarEmission", item.getArchivesCarEmission());
        map.put("natureType", item.getNatureType());
        map.put("carModel", item.getCarModel());
        map.put("brand", item.getBrand());
        map.put("remark", item.getRemark());
        map.put("contactName", item.getContactName());
        map.put("contactMobile", item.getContactMobile());
        map.put("contactIdentityNo", item.getContactIdentityNo());
        map.put("carIdentityCode", item.getCarIdentityCode());
        map.put("engineNumber", item.getEngineNumber());
        map.put("transportLicenseNo", item.getTransportLicenseNo());
        map.put("transportLicenseExpireDate", item.getTransportLicenseExpireDate());
        map.put("vehicleRegistrationCertificateNo", item.getVehicleRegistrationCertificateNo());
        map.put("id", item.getId());
        map.put("lastModifyTime", item.getLastModifyTime());
        map.put("isTaxRegistered", item.isTaxRegistered());
        // This is the only key that carrierModify does not send; it is stored as the Integer 1.
        map.put("onlyUpdateEntity", 1);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/basearchives/CarApp/update", map, new HttpCallBack<LoginBean>() {

            @Override
            public void onSuccess(LoginBean data) {
                mView.setSubmitSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
