/*
 * Serves the driver profile fragment: each method makes one RetrofitManager request and sends the
 * parsed result to its own MeFragmentForDriver callback. Four methods call the same checkDriver
 * path with no parameters and differ only in which view method receives the CheckDriverBean, so
 * the view can tell which action started the check. Other methods cover logout, account
 * cancellation, the prod update check, the exam organization list, the supercargo check and a
 * detail lookup by id. Methods share only mView and need no call order; every failure except
 * getUpdate's shows the error message as a toast.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.base.MyApplication;
import com.jy.logistics.bean.CheckDriverBean;
import com.jy.logistics.bean.CheckSuperCarGoBean;
import com.jy.logistics.bean.SafeExamOrganizeBean;
import com.jy.logistics.bean.UpdateBean;
import com.jy.logistics.bean.YaYunYuanDetailModel;
import com.jy.logistics.contract.MeFragmentForDriverContract;
import com.jy.logistics.fragment.MeFragmentForDriver;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;
import com.vondear.rxtool.RxDeviceTool;

import java.util.HashMap;
import java.util.List;

/**
 * 司机
 * Presenter
 */
public class MeFragmentForDriverPresenter extends BasePresenter<MeFragmentForDriver> implements MeFragmentForDriverContract.Presenter{


    /**
     * 获取司机信息是否识别过
     * */
    public void getHaveRecognize(){

        // This call and the three after it are told apart only by the callback each one installs.
        // Changing which view method a callback calls changes which screen flow continues with the
        // result.
        RetrofitManager.getRetrofitManager().get(mView, this,
                "api/basearchives/appDriver/checkDriver", new HttpCallBack<CheckDriverBean>() {
                    @Override
                    public void onSuccess(CheckDriverBean s) {
                        mView.setCheckDriver(s);
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });


    }

    /**
     * 获取车辆信息是否识别过
     * */
    public void getHaveRecognizeForCar(){

        RetrofitManager.getRetrofitManager().get(mView, this,
                "api/basearchives/appDriver/checkDriver", new HttpCallBack<CheckDriverBean>() {
                    @Override
                    public void onSuccess(CheckDriverBean s) {
                        // This callback is the only thing that separates the car check from the
                        // other three identical requests.
                        mView.setCheckDriverForCar(s);
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });


    }


    /**
     * 获取司机信息是否识别过
     * */
    public void getHaveRecognizeForDriver(){

        RetrofitManager.getRetrofitManager().get(mView, this,
                "api/basearchives/appDriver/checkDriver", new HttpCallBack<CheckDriverBean>() {
                    @Override
                    public void onSuccess(CheckDriverBean s) {
                        mView.setCheckDriverForDriver(s);
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });


    }



    /**
     * 考试前获取司机信息是否识别过
     * */
    public void getHaveRecognizeForExam(){

        RetrofitManager.getRetrofitManager().get(mView, this,
                "api/basearchives/appDriver/checkDriver", new HttpCallBack<CheckDriverBean>() {
                    @Override
                    public void onSuccess(CheckDriverBean s) {
                        mView.setCheckDriverForExam(s);
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });


    }



    /**
     * 退出登录
     * */
    public void logout(){

        RetrofitManager.getRetrofitManager().get(mView, this,
                "api/oauth/Logout", new HttpCallBack<CheckDriverBean>() {
                    @Override
                    public void onSuccess(CheckDriverBean s) {
                        mView.setLogoutSucess();
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });


    }


    /**
     * 删除自己
     * */
    public void deleteSelf(){

        // This goes through RetrofitManager.delete rather than get, and this method passes no id
        // or body.
        RetrofitManager.getRetrofitManager().delete(mView, this,
                "api/permission/Users/cancellation", new HttpCallBack<CheckDriverBean>() {
                    @Override
                    public void onSuccess(CheckDriverBean s) {
                        mView.setDeleteSucess();
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });

    }



    public void getUpdate() {

        // The version query is built the same way as in the other presenters: the app's version
        // number is appended after versionNumber= on the fixed prod path. On failure setUpdate is
        // simply not called and no message appears.
        RetrofitManager.getRetrofitManager().get(mView, this,
                "api/basearchives/Version/getByEnvironment/prod?" +
                        "versionNumber="+ RxDeviceTool.getAppVersionNo(MyApplication.getInstance()), new HttpCallBack<UpdateBean>() {
            @Override
            public void onSuccess(UpdateBean o) {
                mView.setUpdate(o);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR code) {

            }
        });

    }


    /**
     * 获取考试机构
     * */
    public void getExamOrganize(){

        // An empty parameter map is given to postwithjson. The response is parsed as a List of
        // SafeExamOrganizeBean and handed whole to getExamOrganizeSuccess.
        HashMap<String, Object> paramsMap= new HashMap<>();

        RetrofitManager.getRetrofitManager().postwithjson(mView, this,
                "api/permission/Organize/examOrganize", paramsMap, new HttpCallBack<List<SafeExamOrganizeBean>>() {
                    @Override
                    public void onSuccess(List<SafeExamOrganizeBean> companyBeanList) {
                        mView.getExamOrganizeSuccess(companyBeanList);
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });

    }


    /**
     * 获取人员资质
     * */
    public void getHaveSubmitYaYunYuan(){

        // The result goes to the view's getHaveSubmitYaYunYuan with no extra tag, unlike the
        // YaYunYuan presenter's version, which passes a type string along.
        RetrofitManager.getRetrofitManager().get(mView, this,
                "api/basearchives/appSupercargo/checkSupercargo", new HttpCallBack<CheckSuperCarGoBean>() {
                    @Override
                    public void onSuccess(CheckSuperCarGoBean companyBeanList) {
                        mView.getHaveSubmitYaYunYuan(companyBeanList);
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });

    }

    /**
     * 获取押运员详情
     * */
    public void getYaYunYuanDetail(String supercargoId){

        // The id becomes the last path segment, so "42" requests api/basearchives/Supercargo/42.
        // String concatenation turns a null id into the text "null", and an empty id leaves the
        // path ending in a slash.
        RetrofitManager.getRetrofitManager().get(mView, this,
                "api/basearchives/Supercargo/" + supercargoId, new HttpCallBack<YaYunYuanDetailModel>() {
                    @Override
                    public void onSuccess(YaYunYuanDetailModel companyBeanList) {
                        mView.getYaYunYuanDetailSuccess(companyBeanList);
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });

    }
}
