/*
 * Loads one page of records for ZhuangCheJiLuListFragment from one of two endpoints, chosen by the
 * position argument. getZhuangCheJiLuList picks the URL and maps the same caller inputs to the
 * keys that endpoint expects. It then posts them through RetrofitManager and passes the parsed
 * JiaoHaoJiLuListBean to mView.setList, while a failure only shows a toast.
 */
package com.jy.logistics.presenter.chongzhuangyuan;

import android.util.Log;

import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.chongzhuangyuan.JiaoHaoJiLuListBean;
import com.jy.logistics.contract.chongzhuangyuan.ZhuangCheJiLuListFragmentContract;
import com.jy.logistics.fragment.chongzhuangyuan.ZhuangCheJiLuListFragment;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhuangCheJiLuListFragmentPresenter extends BasePresenter<ZhuangCheJiLuListFragment> implements ZhuangCheJiLuListFragmentContract.Presenter {
    @Override
    public void getZhuangCheJiLuList(int position, int currentPage, String pkPartition, List<String> callTimeRange, String licensePlateNo, String businessType) {

        // Only position 0 selects loadingRecord. Every other value, such as 1 or -1, selects
        // DelivbillHRefuseFill/list.
        String url = "";

        if (position == 0) {
            url = "api/transport/ShippingDangerChemical/loadingRecord";
        } else {
            url = "api/transport/DelivbillHRefuseFill/list";
        }

        Map<String, Object> map = new HashMap<>();

        // Both branches send currentPage and businessType under the same keys. The other three
        // inputs are renamed for the second endpoint: pkPartition becomes archivesStoreZone,
        // callTimeRange becomes creatorTimeRange and licensePlateNo becomes archivesCarName.
        if (position == 0) {
            map.put("currentPage", currentPage);
            map.put("pkPartition", pkPartition);
            map.put("callTimeRange", callTimeRange);
            map.put("licensePlateNo", licensePlateNo);
            map.put("businessType", businessType);
        } else {
            map.put("currentPage", currentPage);
            map.put("archivesStoreZone", pkPartition);
            map.put("creatorTimeRange", callTimeRange);
            map.put("archivesCarName", licensePlateNo);
            map.put("businessType", businessType);
        }
        RetrofitManager.getRetrofitManager().postwithjson(mView, ZhuangCheJiLuListFragmentPresenter.this, url, map, new HttpCallBack<JiaoHaoJiLuListBean>() {
            @Override
            public void onSuccess(JiaoHaoJiLuListBean result) {
                Log.e("lyd", "执行成功");
                mView.setList(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR t) {
                EToastUtils.show(t.getMessage());
            }
        });
    }


}
