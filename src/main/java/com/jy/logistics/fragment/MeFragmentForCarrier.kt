/*
 * Builds the carrier's "me" screen: a fixed list of seven entries, the saved phone number, a
 * logout confirmation and an account-deletion dialog. init creates the adapter once, binds the
 * RecyclerView, then fills itemList from two parallel arrays and notifies the adapter. A row click
 * is dispatched by its position, either to an activity or to the deletion dialog. The presenter's
 * logout and deleteSelf report back through setLogoutSucess and setDeleteSucess, and each of these
 * posts a LogOutMsg on RxBus. A companion keeps one shared instance until onDestroy.
 */
package com.jy.logistics.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.activity.AboutActivity
import com.jy.logistics.activity.CarrierPointDetailActivity
import com.jy.logistics.activity.CarrierStarActivity
import com.jy.logistics.activity.FocusLineActivity
import com.jy.logistics.activity.ModifyMobileActivity
import com.jy.logistics.activity.SuggestActivity
import com.jy.logistics.adapter.MeAdapter
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.MeFragmentItemBean
import com.jy.logistics.contract.MeFragmentForCarrierContract
import com.jy.logistics.msg.LogOutMsg
import com.jy.logistics.presenter.MeFragmentForCarrierPresenter
import com.jy.logistics.widget.dialog.OnClickButton
import com.jy.logistics.widget.dialog.SureCancelDialog
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool

import java.util.ArrayList

class MeFragmentForCarrier :
    BaseMvpFragment<MeFragmentForCarrierPresenter>(), MeFragmentForCarrierContract.View {

    /**
     * Created on the first init only; later init calls reuse it, with the same click listener, for
     * each new view.
     */
    private var mAdapter: MeAdapter? = null
    private var itemList: MutableList<MeFragmentItemBean> = ArrayList()
    /**
     * The click handler maps positions to these titles: 0 points detail, 1 rating, 2 followed
     * lines, 3 mobile change, 4 suggestions, 5 about, 6 account deletion. Reordering or inserting
     * a title means updating both itemPic and the when branches.
     */
    private val itemTitle =
        arrayOf("积分详情", "承运商评级", "关注线路维护", "修改手机号", "建议与投诉", "关于软件", "注销账号")
    private val itemPic =
        arrayOf(
            R.mipmap.icon_me_point_carrier,
            R.mipmap.icon_me_star_carrier,
            R.mipmap.icon_me_focus_line,
            R.mipmap.icon_me_phone_carrier,
            R.mipmap.icon_me_suggest,
            R.mipmap.icon_me_about,
            R.mipmap.icon_me_delete
        )


    //单例
    companion object {
        // Held until onDestroy resets it, so newInstance returns the same fragment until then.
        private var meFragment: MeFragmentForCarrier? = null
        fun newInstance(): MeFragmentForCarrier {
            if (meFragment == null) {
                meFragment = MeFragmentForCarrier()
            }
            return meFragment!!
        }
    }

    override fun getLayout(): Int = R.layout.fragment_me

    override fun initPresenter(): MeFragmentForCarrierPresenter = MeFragmentForCarrierPresenter()


    override fun init(savedInstanceState: Bundle?) {

        // Shows the value saved under the "phone" key by RxSPTool.
        mRootView!!.findViewById<TextView>(R.id.tv_login_status).text =
            RxSPTool.getString(activity, "phone")

        if (mAdapter == null) {
            mAdapter = MeAdapter(
                R.layout.item_me,
                itemList
            )
            //设置item点击事件监听
            mAdapter!!.setOnItemClickListener { _, _, position ->
                when (position) {
                    0 -> RxActivityTool.skipActivity(
                        activity,
                        CarrierPointDetailActivity::class.java
                    )

                    1 -> RxActivityTool.skipActivity(activity, CarrierStarActivity::class.java)

                    2 -> RxActivityTool.skipActivity(activity, FocusLineActivity::class.java)

                    3 -> {
                        val bundle = Bundle()
                        bundle.putBoolean("isDriver", false)
                        RxActivityTool.skipActivity(
                            activity,
                            ModifyMobileActivity::class.java,
                            bundle
                        )
                    }

                    4 -> RxActivityTool.skipActivity(activity, SuggestActivity::class.java)

                    5 -> RxActivityTool.skipActivity(activity, AboutActivity::class.java)

                    6 -> {
                        // Deletion is never requested directly from the row; it goes through a
                        // confirmation dialog first.
                        showSureDialog()
                    }

                }
            }
        }
        // Runs on every init, so a recreated view is attached to the adapter that already exists.
        val linearLayoutManager = LinearLayoutManager(activity)
        mRootView!!.findViewById<RecyclerView>(R.id.rv_me).layoutManager = linearLayoutManager
        mRootView!!.findViewById<RecyclerView>(R.id.rv_me).adapter = mAdapter
        mRootView!!.findViewById<RecyclerView>(R.id.rv_me).setHasFixedSize(true)
        mRootView!!.findViewById<RecyclerView>(R.id.rv_me).isNestedScrollingEnabled = false
        //退出登录按钮监听
        mRootView!!.findViewById<TextView>(R.id.tv_control).setOnClickListener {
            SureCancelDialog(
                requireActivity(), "是否退出登录",
                object : OnClickButton {
                    override fun onSure(dialog: SureCancelDialog) {
                        dialog.dismiss()
                        // The presenter reports success through setLogoutSucess, which posts the
                        // LogOutMsg.
                        mPresenter!!.logout()
                    }

                    override fun onCancel(dialog: SureCancelDialog) {
                        dialog.dismiss()
                    }
                }
            ).show()
        }

        //获取item数据
        itemList.clear()
        // itemList is cleared just above, so a second init rebuilds 7 rows instead of growing to
        // 14.
        for (j in itemTitle.indices) {
            val meFragmentItemBean = MeFragmentItemBean()
            meFragmentItemBean.title = itemTitle[j]
            meFragmentItemBean.pic = itemPic[j]
            itemList.add(meFragmentItemBean)
        }
        // The adapter was given itemList before it was filled, so it must be told the data
        // changed.
        mAdapter!!.notifyDataSetChanged()
    }


    /**
     * No paging or pull-to-refresh here; both hooks stay empty.
     */
    override fun refreshData() {
    }

    override fun loadMore() {
    }

    //删除账号成功
    override fun setDeleteSucess() {
        //通过RxBus发送退出登录消息
        RxBus.getDefault().post(LogOutMsg("删除成功，请重新登录"))
    }

    //退出账号成功
    override fun setLogoutSucess() {
        //通过RxBus发送退出登录消息
        RxBus.getDefault().post(LogOutMsg("退出成功，请重新登录"))
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clearing the static field makes the next newInstance build a fresh fragment.
        meFragment = null
    }


    //注销dialog
    private fun showSureDialog() {
        // A new dialog is built on each request, so no state carries over between deletion
        // attempts.
        val dialog: Dialog = BaseDialog(getActivity())
        val view: View = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_sure_delete, null)
        val cancelButton = view.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)
        val sureButton = view.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
        cancelButton.setOnClickListener { view1: View? -> dialog.dismiss() }
        sureButton.setOnClickListener { view1: View? ->
            dialog.dismiss()
            // The dialog closes before the request is sent; success arrives later through
            // setDeleteSucess.
            mPresenter!!.deleteSelf()
        }
        dialog.setContentView(view)
        dialog.show()
    }
}
