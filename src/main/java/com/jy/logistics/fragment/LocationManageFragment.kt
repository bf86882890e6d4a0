/*
 * Shows a paged list of locations of one kind, chosen by the "type" argument, and lets the user
 * either overwrite a location's coordinates with the device's current GPS fix or start navigation
 * to it. init reads type, builds the adapter once over mData and asks the presenter for page 1.
 * loadMore and refreshData move currentPage and fetch again. The presenter answers through setData
 * and setSuccess, and currentPage decides whether setData replaces or appends. Type 1 uses the
 * overside calls and the autonavi fields, and type 2 uses the public calls and the facility
 * fields.
 */
package com.jy.logistics.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.jy.logistics.R
import com.jy.logistics.activity.LocationManageActivity
import com.jy.logistics.activity.TestNaviActivity
import com.jy.logistics.adapter.LocationManageAdapter
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.ParkListBean
import com.jy.logistics.contract.LocationManageFragmentContract
import com.jy.logistics.presenter.LocationManageFragmentPresenter
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.OnClickButton
import com.jy.logistics.widget.dialog.SureCancelDialog
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool

/**
 * Both click actions cast the host activity to LocationManageActivity to read getGps, so this
 * fragment must be hosted there.
 */
class LocationManageFragment : BaseMvpFragment<LocationManageFragmentPresenter>(), LocationManageFragmentContract.View {
  override fun initPresenter(): LocationManageFragmentPresenter {
    return LocationManageFragmentPresenter()
  }

  private var mAdapter: LocationManageAdapter? = null
  /**
   * Set from arguments in init. Values other than 1 and 2 skip fetching and updating.
   */
  var type = 0

  override fun init(savedInstanceState: Bundle?) {
    type = requireArguments().getInt("type")
    // If init runs again, the existing adapter and listener are kept, but the fetch at the end
    // still runs each time.
    if (mAdapter == null) {
      mAdapter = LocationManageAdapter(R.layout.item_location_manage, mData, type)
      val layoutManager = LinearLayoutManager(activity)
      mRootView!!.findViewById<RecyclerView>(R.id.rv_location).layoutManager = layoutManager
      mRootView!!.findViewById<RecyclerView>(R.id.rv_location).adapter = mAdapter
      mRootView!!.findViewById<RecyclerView>(R.id.rv_location).setHasFixedSize(true)
      mRootView!!.findViewById<RecyclerView>(R.id.rv_location).isNestedScrollingEnabled = false
      mAdapter!!.setEmptyView(R.layout.layout_empty, mRootView!!.findViewById<RecyclerView>(R.id.rv_location))
      mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
        when (view.id) {
          com.jy.hypt.R.id.tv_update -> {
            val gps = (activity as LocationManageActivity).getGps()
            // A GPS string shorter than 2 characters counts as no fix yet, so the action stops
            // with a toast.
            if (gps.length < 2) {
              EToastUtils.show("未定位成功，无法更新")
              return@setOnItemChildClickListener
            }
            SureCancelDialog(requireActivity(), "是否更新定位信息", object : OnClickButton {
              override fun onSure(dialog: SureCancelDialog) {
                dialog.dismiss()
                when (type) {
                  1 -> {
                    // position goes to the presenter so it can hand it back to setSuccess, which
                    // patches that row.
                    mPresenter!!.updateOverside(mData!![position].id, gps, position)
                  }
                  2 -> {
                    mPresenter!!.updatePublic(mData!![position].id, gps, position)
                  }
                }
              }

              override fun onCancel(dialog: SureCancelDialog) {
                dialog.dismiss()
              }
            }).show()
          }
          R.id.tv_go -> {
            val latLngList = ArrayList<LatLng>()
            // gps holds "latitude-longitude"
            val gps = (activity as LocationManageActivity).getGps()
            if (gps.length < 2) {
              EToastUtils.show("未定位成功")
              return@setOnItemChildClickListener
            }
            // Splits the "latitude-longitude" string, so "30.5-114.3" gives a latitude of 30.5 and
            // a longitude of 114.3.
            val lat1 = gps.split("-")[0].toDouble()
            val lon1 = gps.split("-")[1].toDouble()
            // The current position goes in first and the chosen location second, so the points run
            // from start to destination.
            latLngList.add(LatLng(lat1, lon1))
            when (type) {
              1 -> {
                latLngList.add(LatLng(mData!![position].autonaviLatitude.toDouble(), mData!![position].autonaviLongitude.toDouble()))
              }
              2 -> {
                latLngList.add(LatLng(mData!![position].facilityLat.toDouble(), mData!![position].facilityLon.toDouble()))
              }
            }
            val bundle = Bundle()
            bundle.putParcelableArrayList("points", latLngList)
            bundle.putInt("type", 1)
            if (type == 1) {
              // Strips "号" and "在线" from the dock name, so "3号在线" is sent as portNum "3".
              var portNum = mData!![position].dockName.toString().replace("号", "")
              if (portNum.contains("在线")) {
                portNum = portNum.replace("在线", "")
              }
              bundle.putString("portNum", portNum)
            }
            // The list kind travels as placeType, because the "type" key is always set to 1 here.
            bundle.putInt("placeType", type)
            RxActivityTool.skipActivity(activity, TestNaviActivity::class.java, bundle)
          }
        }
      }
    }
    when (type) {
      1 -> {
        mPresenter!!.getOverside(RxSPTool.getString(activity, "organizeId"), currentPage, pageSize)
      }
      2 -> {
        mPresenter!!.getPublic(RxSPTool.getString(activity, "organizeId"), currentPage, pageSize)
      }
    }

  }

  /**
   * Pages are counted from 1. A page-1 response makes setData clear the list before adding rows.
   */
  private var currentPage = 1
  private var pageSize = 20
  override fun loadMore() {
    // Incremented before the request, so the first loadMore after the initial load asks for page
    // 2.
    currentPage++
    when (type) {
      1 -> {
        mPresenter!!.getOverside(RxSPTool.getString(activity, "organizeId"), currentPage, pageSize)
      }
      2 -> {
        mPresenter!!.getPublic(RxSPTool.getString(activity, "organizeId"), currentPage, pageSize)
      }
    }

  }

  override fun refreshData() {
    currentPage = 1
    when (type) {
      1 -> {
        mPresenter!!.getOverside(RxSPTool.getString(activity, "organizeId"), currentPage, pageSize)
      }
      2 -> {
        mPresenter!!.getPublic(RxSPTool.getString(activity, "organizeId"), currentPage, pageSize)
      }
    }

  }

  /**
   * This same list object is handed to the adapter in init, so changes here show after the adapter
   * is notified.
   */
  var mData: MutableList<ParkListBean.ListBean> = ArrayList()
  override fun getLayout(): Int {
    return R.layout.fragment_location_manage
  }

  /**
   * Writes the returned coordinates into the fields that match type, then redraws only that row.
   */
  override fun setSuccess(position: Int, autonaviLatitude: String, autonaviLongitude: String) {
    EToastUtils.show("更新成功")
    val bean = mData?.get(position)
    when (type) {
      1 -> {
        bean?.autonaviLatitude = autonaviLatitude
        bean?.autonaviLongitude = autonaviLongitude
      }
      2 -> {
        bean?.facilityLat = autonaviLatitude
        bean?.facilityLon = autonaviLongitude
      }
    }
    mAdapter!!.setData(position, bean!!)
  }

  /**
   * Page 1 replaces the rows and later pages append to them, after which the whole list is
   * redrawn.
   */
  override fun setData(list: List<ParkListBean.ListBean>?) {
    if (currentPage == 1) {
      mData?.clear()
    }
    mData?.addAll(list!!)
    mAdapter!!.notifyDataSetChanged()
  }

  companion object {
    /**
     * init reads type through requireArguments, which throws if no arguments were set, so creating
     * the fragment through this method supplies them.
     */
    fun newInstance(type: Int): LocationManageFragment = LocationManageFragment().apply {
      val bundle = Bundle()
      bundle.putInt("type", type)
      arguments = bundle
    }
  }
}
