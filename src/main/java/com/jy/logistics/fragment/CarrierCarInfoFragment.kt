/*
 * Shows a paged list of vehicles for the fragment's "type" argument. Pages are loaded through the
 * presenter, using the search string from the host CarManageForCarrierActivity. Row buttons do one
 * of three things: open a detail screen, confirm and then call unbind, or ask the presenter for
 * bind candidates. Those candidates come back through setChooseCar and are offered in a picker
 * whose selection calls bindCar. currentPage is shared state: refreshes and RefreshCarList events
 * reset it to 1, loadMore increments it, and setInfo uses it to decide between replacing and
 * appending mData.
 */
package com.jy.logistics.fragment

import android.os.Bundle
import android.util.Log
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.activity.info_for_car.CarDetailActivity
import com.jy.logistics.activity.info_for_car.CarManageForCarrierActivity
import com.jy.logistics.adapter.CarrierCarInfoAdapter
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.CarrierCarInfoBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.contract.CarrierCarInfoFragmentContract
import com.jy.logistics.msg.RefreshCarList
import com.jy.logistics.presenter.CarrierCarInfoFragmentPresenter
import com.jy.logistics.util.myutil.MyDebounceUtils
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.OnClickButton
import com.jy.logistics.widget.dialog.SureCancelDialog
import com.vondear.rxtool.RxActivityTool

import java.util.ArrayList

class CarrierCarInfoFragment : BaseMvpFragment<CarrierCarInfoFragmentPresenter>(), CarrierCarInfoFragmentContract.View {

    /**
     * Category read from the arguments in init; it is sent with every list request and also
     * decides the argument order in showOptionsSelect.
     */
    private var type = 0
    private var mAdapter: CarrierCarInfoAdapter? = null
    /**
     * 1-based index of the most recently requested page; setInfo clears mData only when it is 1.
     */
    private var currentPage = 1
    /**
     * Backing list handed to the adapter; click positions index into it, so it is changed in place
     * and then notified rather than replaced.
     */
    val mData: MutableList<CarrierCarInfoBean.ListBean> = ArrayList()

    override fun getLayout(): Int {
        return R.layout.fragment_carrier_car_info
    }

    override fun initPresenter(): CarrierCarInfoFragmentPresenter {
        return CarrierCarInfoFragmentPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment has no arguments, so instances must come from
        // newInstance.
        type = requireArguments().getInt("type")
        // The null check runs the RecyclerView setup and listener registration once, even if init
        // is called again on the same instance.
        if (mAdapter == null) {
            mAdapter = CarrierCarInfoAdapter(R.layout.item_car_info, mData)
            val manager = LinearLayoutManager(activity)
            mRootView.findViewById<RecyclerView>(R.id.rclView).setLayoutManager(manager)
            mRootView.findViewById<RecyclerView>(R.id.rclView).setAdapter(mAdapter)
            mRootView.findViewById<RecyclerView>(R.id.rclView).setHasFixedSize(true)
            mRootView.findViewById<RecyclerView>(R.id.rclView).setNestedScrollingEnabled(false)
            mAdapter?.setEmptyView(R.layout.layout_empty, mRootView.findViewById<RecyclerView>(R.id.rclView))

            mAdapter?.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.tv_bind_car -> {
                        // A tap that comes too soon after the previous one is dropped, so a double
                        // press does not start two requests.
                        if (MyDebounceUtils.isFastClick()) {
                            return@setOnItemChildClickListener
                        }
                        Log.e("lyd", "绑定车辆")
                        val trim = (view as TextView).text.toString().trim()
                        // The button's own label picks the action. Text containing "绑定" starts a
                        // bind flow, and "牵引车" in it chooses getqianyin over getgua. Any other
                        // label leads to the two-id unbind dialog.
                        if (trim.contains("绑定")) {
                            if (trim.contains("牵引车")) {
                                mPresenter!!.getqianyin(mData[position].id)
                            } else {
                                mPresenter!!.getgua(mData[position].id)
                            }
                        } else {
                            val carId = mData[position].id
                            val trailerId = mData[position].trailerVO.id
                            SureCancelDialog(requireActivity(), "是否解绑车辆", object : OnClickButton {
                                override fun onSure(dialog: SureCancelDialog) {
                                    // Both ids are captured at click time, so a reload of mData
                                    // while the dialog is open does not change them.
                                    mPresenter!!.unbindCar(carId, trailerId)
                                    dialog.dismiss()
                                }

                                override fun onCancel(dialog: SureCancelDialog) {
                                    dialog.dismiss()
                                }
                            }).show()
                        }
                    }
                    // Opens the detail screen with a fixed role string and the row's id under
                    // "carId".
                    R.id.tv_look -> {
                        val bundle = Bundle()
                        bundle.putString("role", "chengyunshang")
                        bundle.putString("carId", mData[position].id)
                        RxActivityTool.skipActivity(getActivity(), CarDetailActivity::class.java, bundle)
                    }
                    R.id.tv_unbind -> {
                        val carId = mData[position].id
                        SureCancelDialog(requireActivity(), "是否解绑该车", object : OnClickButton {
                            override fun onSure(dialog: SureCancelDialog) {
                                mPresenter!!.unbind(carId)
                                dialog.dismiss()
                            }

                            override fun onCancel(dialog: SureCancelDialog) {
                                dialog.dismiss()
                            }
                        }).show()
                    }
                }
            }
        }
        // First page load; the non-null cast fails if the fragment is not attached to a
        // CarManageForCarrierActivity.
        mPresenter!!.getList(currentPage, type, (getActivity() as CarManageForCarrierActivity?)!!.getSearchStr())

        // Any RefreshCarList post, including the ones from this fragment's setRefresh and
        // setUnbind, restarts the list at page 1.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<RefreshCarList?>() {
            override fun onEvent(t: RefreshCarList?) {
                currentPage = 1
                mPresenter!!.getList(currentPage, type, (getActivity() as CarManageForCarrierActivity?)!!.getSearchStr())
            }
        })
    }

    override fun loadMore() {
        // The page is incremented before the request, so setInfo sees a page above 1 and appends.
        // Example: with page 1 showing, loadMore requests page 2 and its rows are added after the
        // first page's rows.
        currentPage++
        mPresenter!!.getList(currentPage, type, (getActivity() as CarManageForCarrierActivity?)!!.getSearchStr())
    }

    override fun refreshData() {
        currentPage = 1
        mPresenter!!.getList(currentPage, type, (getActivity() as CarManageForCarrierActivity?)!!.getSearchStr())
    }

    /**
     * Broadcasts instead of reloading directly, so every subscribed list reloads, this one
     * included.
     */
    override fun setRefresh() {
        RxBus.getDefault().post(RefreshCarList())
    }

    override fun setInfo(value: CarrierCarInfoBean?) {
        // Both indicators are stopped because a response can answer either a refresh or a
        // load-more.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        if (currentPage == 1) {
            mData.clear()
        }
        mData.addAll(value!!.list)
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * After a successful unbind, paging is reset and the broadcast makes subscribed lists reload
     * from page 1.
     */
    override fun setUnbind() {
        EToastUtils.show("解绑成功")
        currentPage = 1
        RxBus.getDefault().post(RefreshCarList())
    }

    /**
     * Builds picker options from the candidate list. When i is 1, only entries whose
     * archivesCarTypeName contains "牵引" are kept; otherwise all entries are kept. Each option uses
     * the plate number as its label and the vehicle id as its id. s is passed through to bindCar.
     */
    override fun setChooseCar(s: String?, value: CarrierCarInfoBean?, i: Int) {
        val strings = ArrayList<OptionsBaseBean>()
        for (x in value!!.list) {
            if (i == 1) {
                val name = x.archivesCarTypeName
                if (name.contains("牵引")) {
                    val bean = OptionsBaseBean()
                    bean.item = x.licensePlateNo
                    bean.id = x.id
                    strings.add(bean)
                }
            } else {
                val bean = OptionsBaseBean()
                bean.item = x.licensePlateNo
                bean.id = x.id
                strings.add(bean)
            }
        }
        showOptionsSelect(s!!, "选择绑定车辆", strings, type)
    }


    /**
     * Shows a single-column picker. On confirmation the chosen option's id and s go to bindCar: as
     * (chosen, s) when type is 1, and as (s, chosen) otherwise. An empty list makes the selection
     * do nothing.
     */
    private fun showOptionsSelect(s: String, title: String, data: List<OptionsBaseBean>, type: Int) {
        val assemblyPvOptions = OptionsPickerBuilder(activity, OnOptionsSelectListener { options1, option2, options3, v ->
            if (data.size > 0) {
                if (type == 1) {
                    mPresenter!!.bindCar(data[options1].id, s)
                } else {
                    mPresenter!!.bindCar(s, data[options1].id)
                }
            }
        }).setTitleText(title).build<OptionsBaseBean>()
        assemblyPvOptions.setPicker(data)
        assemblyPvOptions.show()
    }

    companion object {
        /**
         * Stores type in the arguments Bundle, which init reads back with getInt("type").
         */
        fun newInstance(type: Int): CarrierCarInfoFragment {
            val instance = CarrierCarInfoFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            instance.setArguments(bundle)
            return instance
        }
    }
}
