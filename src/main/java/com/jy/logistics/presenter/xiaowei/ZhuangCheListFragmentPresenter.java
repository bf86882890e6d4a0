/*
 * Serves ZhuangCheListFragment: getList pages through one queue, and four actions start loading,
 * cancel loading, end loading or delete an outbound order. The last three use the same endpoints
 * and flow as XiaoWeiZhuangCheDetailActivityPresenter, so changing how one of those endpoints is
 * called means checking both presenters. Each action forwards the caller's map unchanged via
 * postwithjsonFix and, on success, shows a toast and then calls the matching view method; failures
 * only toast.
 */
package com.jy.logistics.presenter.xiaowei;

import com.jy.logistics.base.BaseBean;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.jiangxi_jiaohao.PaiDuiListBean;
import com.jy.logistics.contract.xiaowei.ZhuangCheListContract;
import com.jy.logistics.fragment.xiaowei.ZhuangCheListFragment;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ZhuangCheListFragmentPresenter extends BasePresenter<ZhuangCheListFragment> implements
        ZhuangCheListContract.Presenter {

    public void getList(int lineUpId, int currentPage, String baseOrganize, String licensePlateNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", currentPage);
        map.put("baseOrganize", baseOrganize);
        map.put("licensePlateNo", licensePlateNo);
        // pageSize is fixed at 5, so the caller chooses only which page to request, not how many
        // rows per page.
        map.put("pageSize", 5);
        // lineUpId goes into the path as an int, so it can never be null there; currentPage,
        // organization and plate travel in the body.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "api/transport/DelivbillBLineupApp/lineUpList/" + lineUpId, map, new HttpCallBack<PaiDuiListBean>() {
            @Override
            public void onSuccess(PaiDuiListBean bean) {
                mView.setList(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
     //开始装车
    public void xiaoWeiStartLoading(HashMap<String, Object> map) {
        // Posts the caller's map to startLoading and, after the success toast, calls startSuccess;
        // the returned BaseBean is not read.
        RetrofitManager.getRetrofitManager().postwithjsonFix(mView, this, "api/transport/DelivbillBLineupApp/startLoading", map, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                EToastUtils.show("开始装车成功");
                mView.startSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Identical to xiaoWeiCancelLoading in the detail presenter apart from the view it notifies.
     */
    public void xiaoWeiCancelLoading(HashMap<String, Object> map) {
        RetrofitManager.getRetrofitManager().postwithjsonFix(mView, this, "api/transport/DelivbillBLineupApp/cancelLoading", map, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                EToastUtils.show("取消装车成功");
                mView.cancelSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Ends loading with the caller's map; the fragment is then notified through endSuccess.
     */
    public void xiaoWeiEndLoading(HashMap<String, Object> map) {
        RetrofitManager.getRetrofitManager().postwithjsonFix(mView, this, "api/transport/DelivbillBLineupApp/endLoading", map, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                EToastUtils.show("结束装车成功");
                mView.endSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Deletes the outbound order named by the caller's map and then calls delSuccess.
     */
    public void xiaoWeiDeleteOutboundOrder(HashMap<String, Object> map) {
        RetrofitManager.getRetrofitManager().postwithjsonFix(mView, this, "api/transport/DelivbillBLineupApp/deleteOutboundOrder", map, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                EToastUtils.show("删除出库成功");
                mView.delSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
