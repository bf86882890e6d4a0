/*
 * Shows a paged list of vehicles and sends each row action to the presenter. init wires the
 * title-bar add button, the RecyclerView adapter built over mData and its click handlers, then
 * requests page one and subscribes to RefreshCarList events. The presenter answers through the
 * contract's View callbacks: setCarList fills mData and notifies the adapter, and setChooseCar
 * opens a picker whose selection calls bindCar. currentPage is shared by loading, paging and
 * refreshing, and decides whether a result replaces or extends mData.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.rxbus.RxBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jy.logistics.R
import com.jy.logistics.adapter.CarRecognizeManageAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.CarManageListBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.contract.CarRecognizeManageActivityContract
import com.jy.logistics.msg.RefreshCarList
import com.jy.logistics.presenter.CarRecognizeManageActivityPresenter
import com.jy.logistics.widget.dialog.OnClickButton
import com.jy.logistics.widget.dialog.SureCancelDialog
import com.vondear.rxtool.RxActivityTool

class CarRecognizeManageActivity : BaseMvpActivity<CarRecognizeManageActivityPresenter>(), CarRecognizeManageActivityContract.View {
    private var mAdapter: CarRecognizeManageAdapter? = null
    /**
     * Rows on screen; positions from the adapter's click callbacks index straight into this list,
     * so it must change only together with an adapter notification.
     */
    var mData: MutableList<CarManageListBean.ListBean> = ArrayList<CarManageListBean.ListBean>()
    /**
     * Page index starting at 1; when it is 1 the next result replaces mData, otherwise the result
     * is appended.
     */
    private var currentPage = 1
    override fun initPresenter(): CarRecognizeManageActivityPresenter {
        return CarRecognizeManageActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        right_tv.setText("添加车辆")
        right_tv.setVisibility(View.VISIBLE)
        right_tv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val bundle: Bundle = Bundle()
                bundle.putString("title", "新增车辆")
                RxActivityTool.skipActivity(this@CarRecognizeManageActivity, AddOrModifyCarActivity::class.java, bundle)
            }
        })
        // The null check keeps the adapter and its listeners from being created and attached a
        // second time if init runs again.
        if (mAdapter == null) {
            mAdapter = CarRecognizeManageAdapter(R.layout.item_car_manage, mData, this@CarRecognizeManageActivity)
            var manager: LinearLayoutManager = LinearLayoutManager(this@CarRecognizeManageActivity)
            findViewById<RecyclerView>(R.id.rv_car_manage).setLayoutManager(manager)
            findViewById<RecyclerView>(R.id.rv_car_manage).setAdapter(mAdapter)
            findViewById<RecyclerView>(R.id.rv_car_manage).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rv_car_manage).setNestedScrollingEnabled(false)
            mAdapter!!.setEmptyView(R.layout.layout_empty, findViewById<RecyclerView>(R.id.rv_car_manage))
            mAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {

                    var bundle: Bundle = Bundle()
                    // The whole row is serialized under "car" for the detail screen.
                    bundle.putSerializable("car", mData.get(i))
                    RxActivityTool.skipActivity(this@CarRecognizeManageActivity, CarDetailActivity::class.java, bundle)
                }
            })
            mAdapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                    when (view!!.getId()) {
                        R.id.ll_gua -> {
                            var bean = CarManageListBean.ListBean()
                            // Only a non-null, non-empty trailer key opens a detail screen; the
                            // new bean carries just that id, and all its other fields keep their
                            // defaults.
                            if (mData.get(i).getTrailerPk() != null && mData.get(i).getTrailerPk() != "") {

                                var bundle: Bundle = Bundle()
                                bean.setId(mData.get(i).getTrailerPk())
                                bundle.putSerializable("car", bean)
                                RxActivityTool.skipActivity(this@CarRecognizeManageActivity, CarDetailActivity::class.java, bundle)
                            }
                        }
                        R.id.tv_bind_car -> {
                            // The button text decides between binding (tractor or trailer) and unbinding
                            var t = ((view as TextView)).getText().toString()
                            // Bind text containing "牵引车" calls getqianyin, any other bind text
                            // calls getgua; both pass this row's id.
                            if (t.trim().contains("绑定")) {
                                if (t.trim().contains("牵引车")) {
                                    mPresenter!!.getqianyin(mData.get(i).getId())
                                } else {
                                    mPresenter!!.getgua(mData.get(i).getId())
                                }

                            } else {
                                // Any text without "绑定" is treated as unbind and asks for
                                // confirmation first.
                                var dialog: SureCancelDialog = SureCancelDialog(this@CarRecognizeManageActivity, "是否解绑该车", object : OnClickButton {
                                    override fun onSure(dialog: SureCancelDialog) {

                                        var id = mData.get(i).getId()
                                        // Unbinding sends both this row's id and its trailerVO's
                                        // id, so trailerVO must be present for this branch.
                                        var trailerVO: CarManageListBean.ListBean = mData.get(i).getTrailerVO()
                                        mPresenter!!.unbindCar(id, trailerVO.getId())

                                        dialog.dismiss()
                                    }

                                    override fun onCancel(dialog: SureCancelDialog) {
                                        dialog.dismiss()
                                    }
                                })
                                dialog.show()

                            }
                        }

                        R.id.tv_bind_driver -> {
                            var t = ((view as TextView)).getText().toString()

                            // Here the trimmed text must equal "绑定该车" exactly, unlike tv_bind_car
                            // above, which only checks that the text contains a word.
                            if (t.trim().equals("绑定该车")) {
                                mPresenter!!.bindDriver(mData.get(i).getId())
                            } else {
                                var dialog: SureCancelDialog = SureCancelDialog(this@CarRecognizeManageActivity, "是否解绑该车", object : OnClickButton {
                                    override fun onSure(dialog: SureCancelDialog) {
                                        mPresenter!!.unbindDriver(mData.get(i).getId())
                                        dialog.dismiss()
                                    }

                                    override fun onCancel(dialog: SureCancelDialog) {
                                        dialog.dismiss()
                                    }
                                })
                                dialog.show()

                            }

                        }

                    }

                }
            })
        }
        // Pull-to-refresh and load-more gestures are turned off, so this first request and the
        // RxBus events below are what load the list.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        mPresenter!!.getList(currentPage)
        // The subscription is tied to this activity; each RefreshCarList event reloads whatever
        // page currentPage holds.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<RefreshCarList>() {
            override fun onEvent(t: RefreshCarList) {

                mPresenter!!.getList(currentPage)
            }
        })
    }

    override fun getLayout(): Int {
        return R.layout.activity_car_manage
    }

    override fun getTitleStr(): String {
        return "车辆认证管理"
    }


    /**
     * Only the row's id reaches the presenter; checked is not passed on.
     */
    fun changeSwich(checked: Boolean, layoutPosition: Int) {
        mPresenter!!.isuseCar(mData.get(layoutPosition).getId())
    }

    override fun setCarList(value: CarManageListBean?) {
        // Example: with currentPage 1 the list is cleared and then filled; after loadMore sets it
        // to 2, the new rows are added after the existing ones.
        if (currentPage == 1) {
            mData.clear()
        }

        // value!! throws if the presenter delivers null.
        mData.addAll(value!!.getList())
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * s is kept as the fixed id for bindCar; each row's licence plate becomes a picker label and
     * its id the option's id.
     */
    override fun setChooseCar(s: String?, value: CarManageListBean?, type: Int) {

        var data: MutableList<OptionsBaseBean> = ArrayList<OptionsBaseBean>()
        for (bean: CarManageListBean.ListBean in value!!.getList()) {
            var bean1 = OptionsBaseBean()
            bean1.setItem(bean.getLicensePlateNo())
            bean1.id = bean.getId()
            data.add(bean1)
        }
        showOptionsSelect(s!!, "选择绑定车辆", data, type)
    }

    override fun onError(throwable: Throwable) {
    }

    // type 1: the chosen option is the first argument of bindCar, otherwise the second
    private fun showOptionsSelect(id: String, title: String, data: List<OptionsBaseBean>, type: Int) {
        var pvTime: OptionsPickerView<OptionsBaseBean> = OptionsPickerBuilder(this@CarRecognizeManageActivity, object : OnOptionsSelectListener {
            override fun onOptionsSelect(option1: Int, option2: Int, option3: Int, v: View?) {

                // With no options there is nothing to index into, so the selection is ignored.
                // Example: type 1 with option1 0 calls bindCar(data[0].id, id); any other type
                // calls bindCar(id, data[0].id).
                if (data.size > 0) {
                    if (type == 1) {
                        mPresenter!!.bindCar(data.get(option1).getId(), id)
                    } else {
                        mPresenter!!.bindCar(id, data.get(option1).getId())
                    }
                }
            }
        })
                .setTitleText(title)
                .build()
        // The options have to be set before show so the picker opens with them.
        pvTime.setPicker(data)
        pvTime.show()
    }

    override fun loadMore() {
        // The page is advanced before the request, so the result is appended as the next page.
        currentPage++
        mPresenter!!.getList(currentPage)
    }

    override fun refreData() {
        // Resetting to 1 makes setCarList clear mData before adding the result.
        currentPage = 1
        mPresenter!!.getList(currentPage)
    }

    override fun setRefresh() {
        // Reloads the page currentPage points to without resetting it; setCarList clears mData
        // only if that page is 1.
        mPresenter!!.getList(currentPage)
    }
}
