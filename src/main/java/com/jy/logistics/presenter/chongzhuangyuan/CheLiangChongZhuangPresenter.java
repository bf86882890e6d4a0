/*
 * Sends the requests behind the vehicle loading screen and hands each reply to mView. Every method
 * either builds a request map or takes one from the caller, then sends it through the
 * RetrofitManager singleton together with mView and this. Each HttpCallBack's onSuccess calls a
 * matching method on mView, and each onFail only shows the error message as a toast. The presenter
 * has no fields of its own, so it imposes no call order. Results come back through callbacks, not
 * return values.
 */
package com.jy.logistics.presenter.chongzhuangyuan;

import com.jy.logistics.activity.chongzhuangyuan.CheLiangChongZhuangMainActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.OversidePortAreaBean;
import com.jy.logistics.bean.RelateOrganizeBean;
import com.jy.logistics.bean.UploadBean;
import com.jy.logistics.bean.chongzhuangyuan.CheckMaterialBean;
import com.jy.logistics.bean.chongzhuangyuan.HuaYanXiangListBean;
import com.jy.logistics.bean.chongzhuangyuan.JianChaXiangListBean;
import com.jy.logistics.bean.chongzhuangyuan.JiaoHaoOrChongZhuangMainBean;
import com.jy.logistics.bean.chongzhuangyuan.RefuseReasonListBean;
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean;
import com.jy.logistics.contract.chongzhuangyuan.CheLiangChongZhuangContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for CheLiangChongZhuangMainActivity. Every method returns void, and the outcome of
 * each request reaches mView later through the callback.
 */
public class CheLiangChongZhuangPresenter extends BasePresenter<CheLiangChongZhuangMainActivity> implements CheLiangChongZhuangContract.Presenter {

    /**
     * Requests one page of the lineup list with hasWeight set to true. pageNo is sent unchanged as
     * currentPage, and the whole reply goes to mView.setList.
     */
    public void getChongZhuangList(int pageNo, String keyword, String pkPartition, String businessType, ArrayList<String> zuZhiListID) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", pageNo);
        map.put("hasWeight", true);
        map.put("keyword", keyword);
        map.put("pkPartition", pkPartition);
        map.put("businessType", businessType);
        // Turns the organization ID list into a String array for the JSON body. An empty list
        // sends an empty array. A null list throws NullPointerException here, before any request
        // is made.
        map.put("baseOrganizeIds", zuZhiListID.toArray(new String[zuZhiListID.size()]));
        RetrofitManager.
                getRetrofitManager()
                .postwithjson(mView, this, "api/transport/ShippingDangerChemical/lineupList", map, new HttpCallBack<JiaoHaoOrChongZhuangMainBean>() {
                    @Override
                    public void onSuccess(JiaoHaoOrChongZhuangMainBean result) {
                        mView.setList(result);
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        // mView gets no failure call, so the view learns of an error only through
                        // this toast. The same holds for every other request in this class.
                        EToastUtils.show(error.getMessage());
                    }
                });
    }

    /**
     * Asks for the check-material data of one record. identityType is fixed at 6 here, whereas in
     * updateEquipment the caller chooses it.
     */
    public void toCheckMaterial(String id, String businessType) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("identityType", 6);
        map.put("businessType", businessType);
        RetrofitManager.
                getRetrofitManager()
                .postwithjson(mView, this, "api/transport/ShippingDangerChemical/checkMaterial", map, new HttpCallBack<CheckMaterialBean>() {
                    @Override
                    public void onSuccess(CheckMaterialBean result) {
                        mView.setCheckMaterial(result);
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });
    }

    /**
     * The record id is sent under logisticsDelivbillH and the picture reference under
     * tankCleaningCertificate. The path keeps its trailing slash and nothing is appended to it.
     */
    public void updateMaterial(String id, String pic, String businessType) {
        Map<String, Object> map = new HashMap<>();
        map.put("logisticsDelivbillH", id);
        map.put("tankCleaningCertificate", pic);
        map.put("businessType", businessType);
        RetrofitManager.
                getRetrofitManager()
                .postwithjson(mView, this, "api/transport/ShippingDangerChemical/updateExtendConfirmStatus/", map, new HttpCallBack<JiaoHaoOrChongZhuangMainBean>() {
                    @Override
                    public void onSuccess(JiaoHaoOrChongZhuangMainBean result) {
                        // The reply body is ignored, and only completion is reported to mView.
                        mView.setUpdateMaterialSuccess();
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });
    }

    /**
     * The record id is sent under the key identity. identityType is appended to the path and also
     * passed back to mView.setUpdateEquipmentSuccess, so the view can tell which confirmation
     * finished. For example, identityType "2" posts to .../confirmUseProtectiveEquipment/2.
     */
    public void updateEquipment(String identityType, String id, String pic, String businessType) {
        Map<String, Object> map = new HashMap<>();
        map.put("identity", id);
        map.put("useProtectiveEquipmentPic", pic);
        map.put("businessType", businessType);
        RetrofitManager.
                getRetrofitManager()
                .postwithjson(mView, this, "api/transport/ShippingDangerChemical/confirmUseProtectiveEquipment/" + identityType, map, new HttpCallBack<JiaoHaoOrChongZhuangMainBean>() {
                    @Override
                    public void onSuccess(JiaoHaoOrChongZhuangMainBean result) {
                        mView.setUpdateEquipmentSuccess(identityType);
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });
    }

    /**
     * The caller-built map is sent as is. On success the fixed toast is shown first, and then
     * mView.setStartLoadingSuccess runs.
     */
    public void startLoading(HashMap<String, Object> map) {
        RetrofitManager.
                getRetrofitManager()
                .postwithjson(mView, this, "api/transport/DelivbillBLineup/startLoading", map, new HttpCallBack<JiaoHaoOrChongZhuangMainBean>() {
                    @Override
                    public void onSuccess(JiaoHaoOrChongZhuangMainBean result) {
                        EToastUtils.show("开始装车成功");
                        mView.setStartLoadingSuccess();
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });
    }

    /**
     * Posts a caller-built body. On success it shows a fixed toast, then calls
     * mView.refuseFillSuccess. The parsed reply is never read.
     */
    public void refuseFill(HashMap<String, Object> map) {
        RetrofitManager.
                getRetrofitManager()
                .postwithjson(mView, this, "api/transport/ShippingDangerChemical/refuseFill", map, new HttpCallBack<JianChaXiangListBean>() {
                    @Override
                    public void onSuccess(JianChaXiangListBean result) {
                        EToastUtils.show("操作成功");
                        mView.refuseFillSuccess();
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });
    }

    /**
     * Same shape as refuseFill: the caller builds the body, and on success a fixed toast is shown
     * before mView.saveQianFengSuccess runs. The reply is not read.
     */
    public void saveQianFeng(HashMap<String, Object> map) {
        RetrofitManager.
                getRetrofitManager()
                .postwithjson(mView, this, "api/transport/ShippingDangerChemical/saveLeadSealNumber", map, new HttpCallBack<JianChaXiangListBean>() {
                    @Override
                    public void onSuccess(JianChaXiangListBean result) {
                        EToastUtils.show("操作成功");
                        mView.saveQianFengSuccess();
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });
    }

    public void toCheckJianCha(HashMap<String, Object> map, String type) {
        // inspection class code is chosen by the type
        String jianChaytpe;
        // "1".equals(type) also handles a null type. Type "1" gives 02, and any other value, null
        // included, gives 04.
        if ("1".equals(type)) {
            jianChaytpe = "02";
        } else {
            jianChaytpe = "04";
        }
        // The chosen code becomes the last path segment. For example, type "1" posts to
        // .../queryInsItemsByInsClassCode/02, and the returned list goes to
        // mView.toCheckJianChaSuccess.
        RetrofitManager.
                getRetrofitManager()
                .postwithjson(mView, this, "api/transport/ShippingDangerChemical/queryInsItemsByInsClassCode/" + jianChaytpe, map, new HttpCallBack<List<JianChaXiangListBean>>() {
                    @Override
                    public void onSuccess(List<JianChaXiangListBean> result) {
                        mView.toCheckJianChaSuccess(result);
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });
    }

    public void toCheckHuaYan(HashMap<String, Object> map, String type) {
        // inspection class code is chosen by the type
        String jianChaytpe;
        // Same selection pattern as toCheckJianCha, but with different codes: type "1" gives 03,
        // and anything else, null included, gives 05.
        if ("1".equals(type)) {
            jianChaytpe = "03";
        } else {
            jianChaytpe = "05";
        }
        // Uses the same query endpoint as toCheckJianCha, but the reply is parsed as a list of
        // HuaYanXiangListBean and goes to mView.toCheckHuaYanSuccess.
        RetrofitManager.
                getRetrofitManager()
                .postwithjson(mView, this, "api/transport/ShippingDangerChemical/queryInsItemsByInsClassCode/" + jianChaytpe, map, new HttpCallBack<List<HuaYanXiangListBean>>() {
                    @Override
                    public void onSuccess(List<HuaYanXiangListBean> result) {
                        mView.toCheckHuaYanSuccess(result);
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });
    }

    /**
     * Uses the same query endpoint with the code fixed at 06, so it takes no type argument. The
     * reply list is parsed like toCheckHuaYan's but goes to mView.toCheckQianZiQueRenSuccess.
     */
    public void toCheckQianZiQueRen(HashMap<String, Object> map) {
        RetrofitManager.
                getRetrofitManager()
                .postwithjson(mView, this, "api/transport/ShippingDangerChemical/queryInsItemsByInsClassCode/06", map, new HttpCallBack<List<HuaYanXiangListBean>>() {
                    @Override
                    public void onSuccess(List<HuaYanXiangListBean> result) {
                        mView.toCheckQianZiQueRenSuccess(result);
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });
    }

    /**
     * imageUrl is used as a local file path for new File. instructionBookPosition is not sent; it
     * is only handed back with the returned URL, so the view can place the result.
     */
    public void uploadPic(String imageUrl, int instructionBookPosition) {
        RetrofitManager
                .getRetrofitManager()
                .uploadPic(mView, this, "api/file/Uploader/annexpic", new File(imageUrl), new HttpCallBack<UploadBean>() {
                    @Override
                    public void onSuccess(UploadBean result) {
                        mView.setUploadSuccess(result.getUrl(), instructionBookPosition);
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });
    }

    /**
     * A GET with no body. The whole RelateOrganizeBean goes to mView.setZuZhiListSuccess.
     */
    public void getZuZhiList() {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/oauth/CurrentUser", new HttpCallBack<RelateOrganizeBean>() {
            @Override
            public void onSuccess(RelateOrganizeBean result) {
                mView.setZuZhiListSuccess(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Fetches zones as one large page: currentPage 1, pageSize "10000" sent as a string,
     * enabledMark 1 and tranType 1. The organization IDs go under the key baseOrganizes, not
     * baseOrganizeIds as in getChongZhuangList.
     */
    public void getFenQuList(ArrayList<String> zuZhiListID) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", 1);
        map.put("pageSize", "10000");
        map.put("enabledMark", 1);
        map.put("baseOrganizes", zuZhiListID.toArray(new String[zuZhiListID.size()]));
        map.put("tranType", 1);
        RetrofitManager.
                getRetrofitManager()
                .postwithjson(mView, this, "api/basearchives/StoreZone/list", map, new HttpCallBack<OversidePortAreaBean>() {
                    @Override
                    public void onSuccess(OversidePortAreaBean result) {
                        mView.setFenQuList(result);
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });
    }

    /**
     * A GET with the dictionary type code fixed in the path. The returned list goes straight to
     * mView.setWuLiaoListSuccess.
     */
    public void getWuLiaoList() {
        RetrofitManager.getRetrofitManager().get(mView, this, "api/system/DictionaryData/getDataByTypeCode/leadSealNumberMaterial", new HttpCallBack<List<WuLiaoBean>>() {
            @Override
            public void onSuccess(List<WuLiaoBean> result) {
                mView.setWuLiaoListSuccess(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * An empty map is posted as the JSON body. The action type 4 is fixed in the path, so this
     * method always asks for the same list.
     */
    public void getRefuseReasonList() {
        Map<String, Object> map = new HashMap<>();
        RetrofitManager.
                getRetrofitManager()
                .postwithjson(mView, this, "api/basearchives/ShippingActionResaon/listByActionType/4", map, new HttpCallBack<List<RefuseReasonListBean>>() {
                    @Override
                    public void onSuccess(List<RefuseReasonListBean> result) {
                        mView.setRefuseReasonSuccess(result);
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });
    }

    /**
     * Success only shows a fixed toast. mView gets no call either way, and the String reply is
     * ignored.
     */
    public void sendMsg(HashMap<String, Object> map) {
        RetrofitManager
                .getRetrofitManager()
                .postwithjson(mView, this, "api/message/sendSms", map, new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        EToastUtils.show("发送成功");
                    }

                    @Override
                    public void onFail(NetExceptionHandle.ERROR error) {
                        EToastUtils.show(error.getMessage());
                    }
                });
    }

}
