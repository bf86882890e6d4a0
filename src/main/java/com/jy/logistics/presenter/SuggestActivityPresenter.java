/*
 * Backs the suggestion screen. Three independent loaders fetch the hotline dictionary, the
 * organization list used for choosing a pickup location, and the pickup-product dictionary.
 * sendSuggest then posts the filled-in suggestion. Each loader sends its result to its own view
 * setter, and every failure only shows a toast.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.SuggestActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.MsgBean;
import com.jy.logistics.bean.TiHuoDiListBean;
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean;
import com.jy.logistics.contract.SuggestActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuggestActivityPresenter extends BasePresenter<SuggestActivity>
        implements SuggestActivityContract.Presenter {
    public void getHotLineList() {
        // Loads the dictionary entries of type code hotLine and passes the list to setHotLineList
        // as it comes.
        RetrofitManager.getRetrofitManager().get(mView, this,"api/system/DictionaryData/getDataByTypeCode/hotLine", new HttpCallBack<List<WuLiaoBean>>() {
            @Override
            public void onSuccess(List<WuLiaoBean> list) {
                mView.setHotLineList(list);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    public void getTiHuoDiList() {
        // Requests the organization list with enabledMark=1 and hasPage=false, and passes the
        // whole bean to setTiHuoDiList.
        RetrofitManager.getRetrofitManager().get(mView, this,"api/permission/Organize/list?enabledMark=1&hasPage=false", new HttpCallBack<TiHuoDiListBean>() {
            @Override
            public void onSuccess(TiHuoDiListBean bean) {
                mView.setTiHuoDiList(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());

            }
        });
    }

    public void getTiHuoChanPinList() {
        // Loads the dictionary entries of type code suggestPickProduct for the product choice.
        RetrofitManager.getRetrofitManager().get(mView, this,"api/system/DictionaryData/getDataByTypeCode/suggestPickProduct", new HttpCallBack<List<WuLiaoBean>>() {

            @Override
            public void onSuccess(List<WuLiaoBean> list) {
                mView.setTiHuoChanPinList(list);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());

            }
        });
    }

    /**
     * startCodeStore and startNameStore are sent as baseOrganize and baseOrganizeName, and types
     * as pickProduct; all values go out as given. The returned MsgBean is passed whole to setBean.
     */
    public void sendSuggest(String content, String phone, String startCodeStore, String startNameStore,String types) {
        Map<String, Object> body = new HashMap<>();
        body.put("suggestContent", content);
        body.put("contactInfo", phone);
        body.put("baseOrganize", startCodeStore);
        body.put("baseOrganizeName", startNameStore);
        body.put("pickProduct", types);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this,"api/system/SysSuggest", body, new HttpCallBack<MsgBean>() {
            @Override
            public void onSuccess(MsgBean bean) {
                mView.setBean(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());

            }
        });
    }

}
