/*
 * Fetches one page of exam papers filtered by name and hands the records to ExamListActivity,
 * toasting the error message on failure.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.ExamListActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.ExamBean;
import com.jy.logistics.contract.ExamListActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ExamListActivityPresenter extends BasePresenter<ExamListActivity> implements ExamListActivityContract.Presenter {
    @Override
    public void getList(int pageNumber, String name) {
        // All query values are strings, so pageNumber is turned into text: 3 becomes "3".
        Map<String,String> params = new HashMap<>();
        params.put("pageNumber", ""+pageNumber);
        params.put("name", name);
        // paperTest and pageSize are fixed, so each call asks for at most 5 papers with paperTest
        // set to "0".
        params.put("paperTest", "0");
        params.put("pageSize", "5");
        RetrofitManager.getRetrofitManager().get(mView, this, "eduction/eduPaper/waitlist", params, new HttpCallBack<ExamBean>() {
            @Override
            public void onSuccess(ExamBean examBean) {
                mView.setList(examBean.getRecords());
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
