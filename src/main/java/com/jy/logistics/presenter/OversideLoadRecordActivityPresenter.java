/*
 * Requests one page of loading records, 20 per page, filtered by organisation, partition and a
 * loading-end date range. The result goes to setRecord, and errors are toasted.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.OversideLoadRecordActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.OversideLoadRecordBean;
import com.jy.logistics.contract.OversideLoadRecordActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

public class OversideLoadRecordActivityPresenter extends BasePresenter<OversideLoadRecordActivity> implements OversideLoadRecordActivityContract.Presenter {
    public void getRecordList(int pageNo, String time, String area, String baseOrganize) {
        Map<String, Object> map = new HashMap<>();
        map.put("baseOrganize", baseOrganize);
        map.put("pkPartition", area);
        map.put("currentPage", pageNo);
        map.put("pageSize", 20);
        // time must hold two non-empty comma-separated parts; String.split drops trailing empty
        // strings, so text ending in a comma yields one element.
        String[] split = time.split(",");
        // A part that still contains the placeholder 起始时间 or 截止时间 becomes an empty bound, and any
        // other part is widened to the whole day. For example, "D1,D2" becomes ["D1 00:00:00", "D2
        // 23:59:59"] and "D1,截止时间" becomes ["D1 00:00:00", ""].
        String start = split[0].contains("起始时间") ? "" : split[0] + " 00:00:00";
        String end = split[1].contains("截止时间") ? "" : split[1] + " 23:59:59";
        split[0] = start;
        split[1] = end;
        // The split array itself is reused as the two-element range sent in the body.
        map.put("endLoadingTimeRange", split);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/DelivbillBLineup/queryLoadingRecord", map, new HttpCallBack<OversideLoadRecordBean>() {

            @Override
            public void onSuccess(OversideLoadRecordBean data) {
                mView.setRecord(data);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
