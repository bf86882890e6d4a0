/*
 * Shows a two-column grid of office shortcuts and the latest announcement, and sends each tapped
 * shortcut to its screen. The grid is first filled from the local title, icon and background
 * arrays and can later be replaced wholesale by setPermission. Taps are dispatched by the item's
 * fullName: some open activities directly, others first check location permission and GPS, and the
 * two certification tiles ask the presenter, whose answer arrives in setCheckDriver or
 * setCheckDriverForCar. The data list is shared by the adapter and the click handler, so every
 * change to it is followed by notifyDataSetChanged.
 */
package com.jy.logistics.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.activity.CarRecognizeManageActivity
import com.jy.logistics.activity.DriverRecognizeActivity
import com.jy.logistics.activity.GoodsSupplyActivity
import com.jy.logistics.activity.MessageDetailActivity
import com.jy.logistics.activity.ModifyDriverActivity
import com.jy.logistics.activity.ParkNaviActivity
import com.jy.logistics.activity.SettlementActivity
import com.jy.logistics.activity.WebViewWithLocationActivity
import com.jy.logistics.adapter.OfficeAdapter
import com.jy.logistics.base.Api
import com.jy.logistics.base.AppConstant
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.CheckDriverBean
import com.jy.logistics.bean.MessageBean
import com.jy.logistics.bean.PermissionBean
import com.jy.logistics.contract.OfficeFragmentContract
import com.jy.logistics.presenter.OfficeFragmentPresenter
import com.jy.logistics.toast.EToastUtils
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxPermissionsTool
import com.vondear.rxtool.RxSPTool
import com.vondear.rxtool.RxTimeTool

import java.text.SimpleDateFormat

class OfficeFragment : BaseMvpFragment<OfficeFragmentPresenter>(), OfficeFragmentContract.View {

    /**
     * Created once and kept across init calls, so a rebuilt root view reuses the same adapter and
     * click listener.
     */
    private var adapter: OfficeAdapter? = null
    /**
     * Parallel to itemIcon and itemBg: index k of each array describes the same tile, so the three
     * must keep equal length and order or init will pair the wrong images or go out of bounds.
     */
    private val itemTitle = arrayOf("运单执行", "司机认证", "车辆认证", "货源大厅", "查看结算", "园区导航")
    private val itemIcon = arrayOf(R.mipmap.icon_office_run, R.mipmap.icon_office_driver, R.mipmap.icon_office_car,
            R.mipmap.icon_office_goods, R.mipmap.icon_office_suan, R.mipmap.icon_office_navi)
    private val itemBg = arrayOf(R.mipmap.bg_office_run,R.mipmap.bg_office_driver, R.mipmap.bg_office_car,
            R.mipmap.bg_office_goods, R.mipmap.bg_office_suan, R.mipmap.bg_office_navi)

    /**
     * The adapter is built on this same list object, so filling or clearing it and then notifying
     * changes the grid, and the click handler reads the tapped tile's name from it by position.
     */
    private var data = mutableListOf<PermissionBean.ListBean>()

    override fun getLayout(): Int {
        return R.layout.fragment_office
    }

    override fun initPresenter(): OfficeFragmentPresenter {
        return OfficeFragmentPresenter()
    }

    /**
     * Caches one fragment instance; newInstance returns the cached one until onDestroy clears it,
     * after which the next call builds a fresh fragment.
     */
    companion object {
        var officeFragment: OfficeFragment? = null
        fun newInstance(): OfficeFragment? {
            if (officeFragment == null) {
                officeFragment = OfficeFragment()
            }
            return officeFragment
        }
    }


    override fun init(savedInstanceState: Bundle?) {

        // The adapter and click listener are set up only on the first init; each new root view
        // gets its own grid and decoration and reuses the existing adapter.
        val firstInit = adapter == null
        if (firstInit) adapter = OfficeAdapter(R.layout.item_office, data)
        val manager = GridLayoutManager(this.context, 2)
        mRootView.findViewById<RecyclerView>(R.id.rv_office).layoutManager = manager
        // A new decoration is added for each root view; adding one to a RecyclerView that already
        // had it would stack the offsets.
        mRootView.findViewById<RecyclerView>(R.id.rv_office).addItemDecoration(SpaceItemDecoration(20))
        mRootView.findViewById<RecyclerView>(R.id.rv_office).adapter = adapter
        mRootView.findViewById<RecyclerView>(R.id.rv_office).setHasFixedSize(true)
        mRootView.findViewById<RecyclerView>(R.id.rv_office).isNestedScrollingEnabled = false

        if (firstInit){
            adapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                    // Tiles are matched by their displayed name rather than position, so tiles
                    // that setPermission loads from the server still route correctly when their
                    // fullName matches one of these labels.
                    when (data[i].fullName) {
                        "运单执行" -> {
                            RxPermissionsTool.with(activity)
                                    .addPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                                    .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                                    .initPermission()
                            // If GPS is off, the system location settings open and the tap ends
                            // there; the user has to tap the tile again after turning it on.
                            val lm = activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                            val gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                            if (!gps) {
                                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                startActivityForResult(intent, 0)
                                Toast.makeText(activity, "请开启定位服务", Toast.LENGTH_SHORT).show()
                                return
                            }
                            val bundle = Bundle()
                            // Collapses a doubled slash before the path, e.g. a base ending in a
                            // slash followed by //transport/x becomes /transport/x.
                            bundle.putString("url",AppConstant.h5Url.replace("//transport", "/transport"))
                            RxActivityTool.skipActivity(activity, WebViewWithLocationActivity::class.java, bundle)
                        }
                        "司机认证" -> {
                            // The presenter's answer comes back through setCheckDriver, which
                            // picks the next screen.
                            mPresenter!!.getHaveRecognize()
                        }
                        "车辆认证" -> {
                            mPresenter!!.getHaveRecognizeForCar()
                        }
                        "园区导航" -> {//地图
                            // Unlike the waybill tile, this tile uses the returned list: any entry
                            // left in it stops navigation with a toast before GPS is checked.
                            val permissions = RxPermissionsTool.with(activity)
                                    .addPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                                    .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                                    .initPermission()
                            if (permissions.size > 0) {
                                Toast.makeText(activity, "请给予定位权限", Toast.LENGTH_SHORT).show()
                                return
                            }
                            val lm = activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                            val gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                            if (!gps) {
                                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                startActivityForResult(intent, 0)
                                Toast.makeText(activity, "请开启定位服务", Toast.LENGTH_SHORT).show()
                                return
                            }
                            RxActivityTool.skipActivity(activity, ParkNaviActivity::class.java)
                        }
                        "货源大厅" -> {
                            RxActivityTool.skipActivity(activity, GoodsSupplyActivity::class.java)
                        }
                        "查看结算" -> {
                            val bundle = Bundle()
                            bundle.putInt("index", 0)
                            RxActivityTool.skipActivity(activity, SettlementActivity::class.java, bundle)
                        }
                        "排队登记" -> {
                        }
                    }
                }
            })
        }


        // Seeds the six default tiles only once; without the guard each re-init would append
        // another copy of every tile.
        if (firstInit) for (index in itemTitle.indices) {
            val bean = PermissionBean.ListBean()
            bean.fullName = itemTitle[index]
            bean.iconRes = itemIcon[index]
            bean.bgRes = itemBg[index]
            data.add(bean)
        }
        adapter!!.notifyDataSetChanged()
        // Requested on every init so the announcement area is refilled whenever the view is
        // rebuilt.
        mPresenter!!.getGonggao()
    }

    /**
     * Replaces all tiles with the server list; the value is dereferenced without a null check, so
     * a null response throws.
     */
    override fun setPermission(value: PermissionBean?) {
        data.clear()
        data.addAll(value!!.list)
        adapter!!.notifyDataSetChanged()
    }

    override fun setCheckDriver(value: CheckDriverBean?) {
        // Shows the existing certification when there is one; otherwise it opens the add-driver
        // form with the title and the phone number saved in preferences.
        if (value!!.isCheckDriver) {//有认证信息，跳转到认证展示界面
            RxActivityTool.skipActivity(activity, DriverRecognizeActivity::class.java)
        }
        else {//没有认证信息，跳转到新增司机界面
            val bundle = Bundle()
            bundle.putString("title","新增司机")
            bundle.putString("phone",RxSPTool.getString(activity,"phone"))
            RxActivityTool.skipActivity(activity, ModifyDriverActivity::class.java, bundle)
        }
    }

    override fun refreData() {

    }

    override fun loadMore() {

    }

    /**
     * Only the first announcement is shown. coverPicture is a comma-separated pair, e.g.
     * "a.jpg,b.jpg": the first part is joined to Api.baseUrl and loaded into the image, and the
     * second is passed to the detail screen on tap. When there is only one part, a tap does
     * nothing.
     */
    override fun setMessage(value: MessageBean?) {
        if (value!!.list.size>0) {
            var pics: List<String>
            if (value.list[0].coverPicture!=""){
                pics = value.list[0].coverPicture.split(",")
                mRootView.findViewById<ImageView>(R.id.iv_message).visibility= View.VISIBLE
                // Removes the doubled slash that forms when baseUrl ends with a slash and the
                // picture path also contains //api.
                Glide.with(activity!!).load((Api.baseUrl+pics[0]).replace("//api", "/api")).into(mRootView.findViewById<ImageView>(R.id.iv_message))
                mRootView.findViewById<ImageView>(R.id.iv_message).setOnClickListener(object :View.OnClickListener{override fun onClick(v: View?) {
                    if (pics.size>1) {
                        val bundle = Bundle()
                        bundle.putString("picurl", pics[1])
                        RxActivityTool.skipActivity(activity, MessageDetailActivity::class.java, bundle)
                    }
                } })
            }else{
                mRootView.findViewById<ImageView>(R.id.iv_message).visibility= View.GONE
            }
            // The leading spaces indent the title text; the time below is turned from epoch
            // milliseconds into a year-month-day string.
            mRootView.findViewById<TextView>(R.id.tv_message).text = "        "+value.list[0].title
            mRootView.findViewById<TextView>(R.id.tv_message_time).text =RxTimeTool.milliseconds2String(value.list[0].lastModifyTime,SimpleDateFormat("yyyy-MM-dd"))
        }else{
            mRootView.findViewById<TextView>(R.id.tv_message).text ="暂无最新公告"
            mRootView.findViewById<TextView>(R.id.tv_message_time).text ="暂无最新时间"
        }
    }

    /**
     * Managing vehicles needs a certified driver first, so without certification it shows a toast
     * instead of navigating.
     */
    override fun setCheckDriverForCar(value: CheckDriverBean?) {
        if (value!!.isCheckDriver) {//有认证信息，跳转到车辆管理界面
            RxActivityTool.skipActivity(activity, CarRecognizeManageActivity::class.java)
        }
        else {//未进行司机认证，提示先认证
            EToastUtils.show("请先进行司机认证")
        }
    }


    override fun onError(throwable: Throwable) {

    }

    /**
     * Sets only the left gap: even layout positions get 0 and odd ones get space, e.g. with space
     * 20 position 3 gets 20 px. In a two-column grid this leaves a gap only between the columns.
     */
    class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = space
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.left = 0
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the cached instance so newInstance does not hand back a destroyed fragment.
        officeFragment = null
    }
}
