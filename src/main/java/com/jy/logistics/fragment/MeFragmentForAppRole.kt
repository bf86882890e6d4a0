/*
 * Builds the "me" screen for a user whose visible entries depend on an app-role menu. init asks
 * the presenter for that menu, shows the saved phone number and wires a logout confirmation; the
 * menu arrives later in setAppRoleListSuccess, which rebuilds itemList and binds it to the
 * RecyclerView. Logout success is passed on only as a LogOutMsg posted on RxBus. A companion keeps
 * one shared instance, so itemList and mAdapter live as long as that instance, across view
 * recreation, until onDestroy clears it.
 */
package com.jy.logistics.fragment

import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.rxbus.RxBus
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jy.logistics.R
import com.jy.logistics.activity.AboutActivity
import com.jy.logistics.activity.LocationManageActivity
import com.jy.logistics.activity.SuggestActivity
import com.jy.logistics.adapter.MeAdapter
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.MeFragmentItemBean
import com.jy.logistics.bean.RelateOrganizeBean
import com.jy.logistics.contract.MeFragmentForAppRoleContract
import com.jy.logistics.msg.LogOutMsg
import com.jy.logistics.presenter.MeFragmentForAppRolePresenter
import com.jy.logistics.util.permission.PermissionInterceptor
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.OnClickButton
import com.jy.logistics.widget.dialog.SureCancelDialog
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool

import java.util.ArrayList

class MeFragmentForAppRole :
    BaseMvpFragment<MeFragmentForAppRolePresenter>(), MeFragmentForAppRoleContract.View {

    /**
     * Created on the first menu result. Later results refill the same itemList object and call
     * notifyDataSetChanged instead of building a new adapter.
     */
    private var mAdapter: MeAdapter? = null
    private var itemList: MutableList<MeFragmentItemBean> = ArrayList()
    /**
     * itemTitle and itemPic are parallel: index j of each forms one row, so both arrays must keep
     * the same length and order.
     */
    private val itemTitle =
        arrayOf("建议与投诉", "关于软件")
    private val itemPic =
        arrayOf(
            R.mipmap.icon_me_suggest,
            R.mipmap.icon_me_about
        )

    //单例
    companion object {
        // Returned by newInstance while set; onDestroy resets it so the next call builds a new
        // fragment.
        private var meFragment: MeFragmentForAppRole? = null
        fun newInstance(): MeFragmentForAppRole {
            if (meFragment == null) {
                meFragment = MeFragmentForAppRole()
            }
            return meFragment!!
        }
    }


    override fun getLayout(): Int = R.layout.fragment_me_chongzhuangyuan

    override fun initPresenter(): MeFragmentForAppRolePresenter = MeFragmentForAppRolePresenter()

    /**
     * The list stays empty until the presenter answers getAppRole through setAppRoleListSuccess.
     */
    override fun init(savedInstanceState: Bundle?) {
        //获取角色列表权限
        mPresenter!!.getAppRole()
        // Reads the string stored under the "phone" key in shared preferences via RxSPTool.
        mRootView!!.findViewById<TextView>(R.id.tv_login_status).text =
            RxSPTool.getString(activity, "phone")
        //退出登录按钮监听
        mRootView!!.findViewById<TextView>(R.id.tv_control).setOnClickListener {
            SureCancelDialog(
                requireActivity(), "是否退出登录",
                object : OnClickButton {
                    override fun onSure(dialog: SureCancelDialog) {
                        dialog.dismiss()
                        // Logout starts only after confirmation; the presenter reports success
                        // through setLogoutSuccess.
                        mPresenter!!.logout()
                    }

                    override fun onCancel(dialog: SureCancelDialog) {
                        dialog.dismiss()
                    }
                }
            ).show()
        }
    }

    /**
     * The fragment does no navigation itself; it only posts the message for RxBus subscribers.
     */
    override fun setLogoutSuccess() {
        //通过RxBus发送退出登录消息
        RxBus.getDefault().post(LogOutMsg("退出成功，请重新登录"))
    }

    /**
     * Expects a non-null value, or the !! throws. An empty appMenuList gives only the fixed entries.
     */
    override fun setAppRoleListSuccess(value: RelateOrganizeBean?) {
        // Cleared first so that a repeated menu result does not append duplicate rows.
        itemList.clear()
        //如果有位置权限，添加位置数据
        for (i in value!!.appMenuList.firstOrNull()?.children.orEmpty()) {
            if (i.enCode == "askari_ph" || i.enCode == "askari_wh") {
                val meFragmentItemBean = MeFragmentItemBean()
                meFragmentItemBean.title = "位置管理"
                meFragmentItemBean.pic = R.mipmap.icon_office_navi
                itemList.add(meFragmentItemBean)
            }
        }
        //两种位置权限都有时只保留一条位置管理
        if (2 == itemList.size) itemList.removeAt(0)
        //获取item数据
        for (j in itemTitle.indices) {
            val meFragmentItemBean = MeFragmentItemBean()
            meFragmentItemBean.title = itemTitle[j]
            meFragmentItemBean.pic = itemPic[j]
            itemList.add(meFragmentItemBean)
        }

        // The adapter and listener are set up only once; each new root view gets its own list
        // setup, and later calls only refresh the shared itemList.
        if (mAdapter == null) {
            mAdapter = MeAdapter(
                R.layout.item_me,
                itemList
            )
            //设置item点击事件监听
            mAdapter!!.setOnItemClickListener { _, _, position ->
                when (itemList[position].title) {
                    "位置管理" -> {
                        // Coarse and fine location are requested through PermissionInterceptor
                        // before LocationManageActivity opens; a denial only shows a toast.
                        XXPermissions.with(this)
                            .permission(Permission.ACCESS_COARSE_LOCATION) //获取大概的位置，也就是基站定位或 wifi 定位
                            .permission(Permission.ACCESS_FINE_LOCATION) //精确定位
                            .interceptor(PermissionInterceptor())
                            .request(object : OnPermissionCallback {
                                override fun onGranted(
                                    permissions: MutableList<String>,
                                    allGranted: Boolean
                                ) {
                                    RxActivityTool.skipActivity(
                                        activity, LocationManageActivity::class.java
                                    )
                                }

                                override fun onDenied(
                                    permissions: MutableList<String>,
                                    doNotAskAgain: Boolean
                                ) {
                                    EToastUtils.show("请开启定位服务")
                                }
                            })
                    }
                    "建议与投诉" -> RxActivityTool.skipActivity(
                        activity,
                        SuggestActivity::class.java
                    )
                    "关于软件" -> RxActivityTool.skipActivity(activity, AboutActivity::class.java)
                }
            }
        }
        // Binding runs on every result, so a recreated view gets the existing adapter attached
        // again.
        val linearLayoutManager = LinearLayoutManager(activity)
        mRootView!!.findViewById<RecyclerView>(R.id.rv_me).layoutManager = linearLayoutManager
        mRootView!!.findViewById<RecyclerView>(R.id.rv_me).adapter = mAdapter
        // Fixed size lets RecyclerView skip re-measuring itself when the item content changes.
        mRootView!!.findViewById<RecyclerView>(R.id.rv_me).setHasFixedSize(true)
        mRootView!!.findViewById<RecyclerView>(R.id.rv_me).isNestedScrollingEnabled = false
        // Needed because itemList was changed in place after the adapter was given it.
        mAdapter!!.notifyDataSetChanged()
    }


    /**
     * Nothing is paged or refreshed on this screen, so both hooks stay empty.
     */
    override fun refreshData() {
    }

    override fun loadMore() {
    }

    /**
     * Resetting the static field keeps newInstance from handing out a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        meFragment = null
    }
}
