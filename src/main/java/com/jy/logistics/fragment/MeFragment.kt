/*
 * Builds the "me" screen for the logged-in user: it shows the saved phone, fills a RecyclerView
 * menu whose entries depend on the role string saved under "encode" in shared preferences, and
 * routes taps either to activities or to presenter calls. The click handler works by list
 * position, so its branches must stay in step with the order in which init fills itemList for each
 * role. Results come back through the MeFragmentContract.View callbacks. A driver-check result
 * opens the matching certification screen, and logout or delete success posts a LogOutMsg on
 * RxBus. One instance is cached in the companion object until onDestroy clears it.
 */
package com.jy.logistics.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.activity.AboutActivity
import com.jy.logistics.activity.CarRecognizeManageActivity
import com.jy.logistics.activity.DriverRecognizeActivity
import com.jy.logistics.activity.LocationManageActivity
import com.jy.logistics.activity.ModifyDriverActivity
import com.jy.logistics.activity.ModifyMobileActivity
import com.jy.logistics.activity.SuggestActivity
import com.jy.logistics.adapter.MeAdapter
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.CheckDriverBean
import com.jy.logistics.bean.MeFragmentItemBean
import com.jy.logistics.contract.MeFragmentContract
import com.jy.logistics.msg.LogOutMsg
import com.jy.logistics.presenter.MeFragmentPresenter
import com.jy.logistics.toast.EToastUtils
import com.jy.logistics.widget.dialog.OnClickButton
import com.jy.logistics.widget.dialog.SureCancelDialog
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxPermissionsTool
import com.vondear.rxtool.RxSPTool
import kotlinx.android.synthetic.main.fragment_me.view.*

class MeFragment : BaseMvpFragment<MeFragmentPresenter>(), MeFragmentContract.View {

    // Kept across view recreation so the item click listener is attached only once; init binds it
    // to each new RecyclerView.
    private var mAdapter: MeAdapter? = null
    // Backing list shared with mAdapter; init clears and refills it in place, so the adapter keeps
    // the same reference.
    private val itemList = mutableListOf<MeFragmentItemBean>()
    // itemTitle and itemPic are parallel arrays, so index i of one pairs with index i of the
    // other, and init relies on both having six entries.
    private val itemTitle = arrayOf("司机认证", "车辆认证", "修改手机号", "建议与投诉", "关于软件", "删除账号")
    private val itemPic = arrayOf(
        R.mipmap.icon_me_driver,
        R.mipmap.icon_me_car,
        R.mipmap.icon_me_phone_carrier,
        R.mipmap.icon_me_suggest,
        R.mipmap.icon_me_about,
        R.mipmap.icon_me_delete
    )

    companion object {
        private var meFragment: MeFragment? = null
        // Returns the cached instance, creating it on the first call or after onDestroy has reset
        // it.
        fun newInstance(): MeFragment {
            if (meFragment == null) {
                meFragment = MeFragment()
            }
            return meFragment!!
        }
    }

    override fun loadMore() {
    }

    override fun refreData() {
    }

    override fun initPresenter(): MeFragmentPresenter {
        return MeFragmentPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_me
    }

    // Runs each time a root view is created: it shows the saved phone, binds the list, wires the
    // logout button, then rebuilds the menu for the current role.
    override fun init(savedInstanceState: Bundle?) {
        mRootView!!.tv_login_status.text = RxSPTool.getString(activity, "phone")
        // Each new root view gets its own list setup; the adapter and listener are made once.
        val firstInit = mAdapter == null
        if (firstInit) mAdapter = MeAdapter(R.layout.item_me, itemList)
        val manager = LinearLayoutManager(activity)

        mRootView!!.rv_me.layoutManager = manager
        mRootView!!.rv_me.adapter = mAdapter
        mRootView!!.rv_me.setHasFixedSize(true)
        mRootView!!.rv_me.isNestedScrollingEnabled = false
        if (firstInit) {
            // A position means a different entry per role. For an "askari" role the list is
            // location management, suggestions, about, so position 0 starts the location flow, 1
            // opens SuggestActivity and 2 opens AboutActivity. For "dock" or "policyBuyer" the
            // list is suggestions, about. Any other role gets all six titles in array order.
            mAdapter?.setOnItemClickListener { _, _, position ->
                when (position) {
                    0 -> {
                        // "dock" and "policyBuyer" are tested before "askari", so an encode
                        // containing both kinds of value follows this first branch.
                        if (RxSPTool.getString(activity, "encode").contains("dock") || RxSPTool.getString(
                                activity, "encode"
                            ).contains("policyBuyer")
                        ) {
                            RxActivityTool.skipActivity(activity, SuggestActivity::class.java)
                        } else if (RxSPTool.getString(activity, "encode").contains("askari")) {
                            // A non-empty list from initPermission is treated as location
                            // permissions still missing; the tap is dropped and the user must tap
                            // again.
                            if (RxPermissionsTool.with(activity)
                                    .addPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                                    .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                                    .initPermission().size > 0
                            ) {
                                Toast.makeText(activity, "请给予定位权限", Toast.LENGTH_SHORT).show()
                                return@setOnItemClickListener
                            }
                            val service =
                                activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                            // 判断GPS是否开启，没有开启给出对应的提示
                            val ok = service.isProviderEnabled(LocationManager.GPS_PROVIDER)
                            // With GPS off the user is sent to the system location settings and
                            // this handler returns, so another tap is needed after coming back.
                            if (!ok) {
                                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                startActivityForResult(intent, 0)
                                Toast.makeText(activity, "请开启定位服务", Toast.LENGTH_SHORT).show()
                                return@setOnItemClickListener
                            }
                            RxActivityTool.skipActivity(activity, LocationManageActivity::class.java)
                        } else {
                            // setCheckDriver is the view callback that acts on the CheckDriverBean
                            // this check produces.
                            mPresenter.getHaveRecognize()
                        }
                    }
                    1 -> {
                        if (RxSPTool.getString(activity, "encode").contains("dock") || RxSPTool.getString(
                                activity, "encode"
                            ).contains("policyBuyer")
                        ) {
                            RxActivityTool.skipActivity(activity, AboutActivity::class.java)
                        } else if (RxSPTool.getString(activity, "encode").contains("askari")) {
                            RxActivityTool.skipActivity(activity, SuggestActivity::class.java)
                        } else {
                            // setCheckDriverForCar is the view callback that acts on the result of
                            // this car check.
                            mPresenter.getHaveRecognizeForCar()
                        }
                    }
                    2 -> {
                        if (RxSPTool.getString(activity, "encode").contains("askari")) {
                            RxActivityTool.skipActivity(activity, AboutActivity::class.java)
                        } else {
                            val bundle = Bundle()
                            bundle.putBoolean("isDriver", true)
                            RxActivityTool.skipActivity(activity, ModifyMobileActivity::class.java, bundle)
                        }
                    }
                    3 -> {
                        RxActivityTool.skipActivity(activity, SuggestActivity::class.java)
                    }
                    4 -> {
                        RxActivityTool.skipActivity(activity, AboutActivity::class.java)
                    }
                    5 -> {
                        showSureDialog()
                    }
                }
            }
        }

        // Set again on every init because each root view is new; logout runs only after the user
        // confirms in SureCancelDialog.
        mRootView!!.tv_control.setOnClickListener {
            val dialog = SureCancelDialog(activity!!, "是否退出登录", object : OnClickButton {
                override fun onSure(dialog: SureCancelDialog) {
                    dialog.dismiss()
                    mPresenter.logout()
                }

                override fun onCancel(dialog: SureCancelDialog) {
                    dialog.dismiss()
                }
            })
            dialog.show()
        }

        // Cleared first so that repeated init calls do not append duplicate entries.
        itemList.clear()
        if (RxSPTool.getString(activity, "encode")
                .contains("dock") || RxSPTool.getString(activity, "encode")
                .contains("askari") || RxSPTool.getString(activity, "encode").contains("policyBuyer")
        ) {
            if (RxSPTool.getString(activity, "encode").contains("askari")) {
                val bean = MeFragmentItemBean()
                bean.title = "位置管理"
                bean.pic = R.mipmap.icon_office_navi
                itemList.add(bean)
            }
            // 3 until size - 1 is 3 until 5, which gives indices 3 and 4 (suggestions and about).
            // The first three entries and index 5, delete account, are left out for these roles.
            for (i in 3 until itemTitle.size - 1) {
                val bean = MeFragmentItemBean()
                bean.title = itemTitle[i]
                bean.pic = itemPic[i]
                itemList.add(bean)
            }
        } else {
            for (i in itemTitle.indices) {
                val bean = MeFragmentItemBean()
                bean.title = itemTitle[i]
                bean.pic = itemPic[i]
                itemList.add(bean)
            }
        }
        // Needed because itemList was changed in place after the adapter was bound.
        mAdapter?.notifyDataSetChanged()

    }

    // A certified driver goes to DriverRecognizeActivity; otherwise ModifyDriverActivity opens in
    // add-driver mode, prefilled with the saved phone.
    override fun setCheckDriver(value: CheckDriverBean) {
        if (value.isCheckDriver) {
            RxActivityTool.skipActivity(activity, DriverRecognizeActivity::class.java)
        } else {
            val bundle = Bundle()
            bundle.putString("title", "新增司机")
            bundle.putString("phone", RxSPTool.getString(activity, "phone"))
            RxActivityTool.skipActivity(activity, ModifyDriverActivity::class.java, bundle)
        }
    }

    // Both success callbacks only post a LogOutMsg with the re-login text; the RxBus subscribers
    // for that type carry out the sign-out.
    override fun setDeleteSucess() {
        RxBus.getDefault().post(LogOutMsg("删除成功，请重新登录"))
    }

    override fun setLogoutSucess() {
        RxBus.getDefault().post(LogOutMsg("退出成功，请重新登录"))
    }

    override fun onError(throwable: Throwable) {

    }

    // Car certification opens only when isCheckDriver is true; otherwise a toast asks the user to
    // finish driver certification first.
    override fun setCheckDriverForCar(value: CheckDriverBean?) {
        if (value!!.isCheckDriver) {
            RxActivityTool.skipActivity(activity, CarRecognizeManageActivity::class.java)
        } else {
            EToastUtils.show("请先进行司机认证")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the cache makes the next newInstance build a fresh fragment rather than return
        // this destroyed one.
        meFragment = null
    }

    // Account deletion takes a confirmation step. Only the sure button calls
    // mPresenter.deleteSelf(), and both buttons dismiss the dialog first.
    private fun showSureDialog() {
        val dialog = BaseDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_sure_delete, null)
        val tv_cancel = view.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)
        val tv_sure = view.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
        tv_cancel.setOnClickListener {
            dialog.dismiss()
        }
        tv_sure.setOnClickListener {
            dialog.dismiss()
            mPresenter.deleteSelf()
        }
        dialog.setContentView(view)
        dialog.show()
    }
}
