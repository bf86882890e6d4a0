/*
 * Backs the QianZiQueRenActivity view. toCheckJianCha fetches the check items under the fixed
 * class path ending in 06, saveJianCha posts the filled results for one record id, and uploadPic
 * sends a local image file. Every call goes through the shared RetrofitManager with mView and this
 * presenter. Success is forwarded to a dedicated mView method, and failure only shows the error
 * message as a toast.
 */
package com.jy.logistics.presenter.chongzhuangyuan;

import com.jy.logistics.activity.chongzhuangyuan.QianZiQueRenActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.UploadBean;
import com.jy.logistics.bean.chongzhuangyuan.JianChaXiangListBean;
import com.jy.logistics.bean.chongzhuangyuan.JiaoHaoJiLuListBean;
import com.jy.logistics.bean.chongzhuangyuan.PostJianChaXiangBean;
import com.jy.logistics.contract.chongzhuangyuan.QianZiQueRenListContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QianZiQueRenListPresenter extends BasePresenter<QianZiQueRenActivity> implements QianZiQueRenListContract.Presenter {

    @Override
    public void toCheckJianCha(HashMap<String, Object> map) {
        // Unlike JianChaXiangListPresenter.toCheckJianCha, no argument chooses the class path
        // here, and the caller's map is posted exactly as given.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/ShippingDangerChemical/queryInsItemsByInsClassCode/06", map, new HttpCallBack<List<JianChaXiangListBean>>() {
            @Override
            public void onSuccess(List<JianChaXiangListBean> result) {
                mView.toCheckQianZiQueRenSuccess(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR t) {
                EToastUtils.show(t.getMessage());
            }
        });
    }

    @Override
    public void saveJianCha(String id, ArrayList<PostJianChaXiangBean> list) {
        // Uses the same save endpoint as JianChaXiangListPresenter.saveJianCha. id is concatenated
        // into the path, and the parsed body is ignored apart from signalling success.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/ShippingDangerChemical/saveInspectionResult/" + id, list, new HttpCallBack<JiaoHaoJiLuListBean>() {
            @Override
            public void onSuccess(JiaoHaoJiLuListBean result) {
                mView.saveSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR t) {
                EToastUtils.show(t.getMessage());
            }
        });
    }

    @Override
    public void uploadPic(String mCurrentPath) {
        // new File throws NullPointerException for a null path before any request is made. On
        // success, only the URL read from UploadBean is passed on, through mView.setUploadSuccess.
        RetrofitManager.getRetrofitManager().uploadPic(mView, this, "api/file/Uploader/annexpic", new File(mCurrentPath), new HttpCallBack<UploadBean>() {
            @Override
            public void onSuccess(UploadBean result) {
                mView.setUploadSuccess(result.getUrl());
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR t) {
                EToastUtils.show(t.getMessage());
            }
        });
    }
}
