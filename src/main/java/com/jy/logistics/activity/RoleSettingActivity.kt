/*
 * Lets the user choose which permissions a person gets, edit the person's name, and save. Input
 * comes from the intent extras roleId, userName and phone. The presenter's getPower fills mData
 * through setData, which pre-selects entries whose id occurs in roleId. Selection lives in each
 * Children2.isSelect, which is shared by reference with the adapter, and the ll_all select-all
 * state is kept in step through checkAllTrue. Saving sends the whole list with its flags; on
 * success it posts RefreshPeopleMsg and closes the screen.
 */
package com.jy.logistics.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.adapter.PowerManagePermissionAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.Children2
import com.jy.logistics.bean.RefreshPeopleMsg
import com.jy.logistics.contract.RoleSettingActivityContract
import com.jy.logistics.presenter.RoleSettingActivityPresenter
import com.jy.logistics.util.MyUtilJava
import com.jy.logistics.util.myutil.MyDebounceUtils
import com.jy.logistics.util.toast.EToastUtils

class RoleSettingActivity : BaseMvpActivity<RoleSettingActivityPresenter>(),
    RoleSettingActivityContract.View {

    private var mData: MutableList<Children2> = mutableListOf()
    private var mAdapter: PowerManagePermissionAdapter? = null
    /**
     * Holds the already granted ids as one string; setData matches against it by substring, not by
     * splitting it.
     */
    var roleId=""
    override fun loadMore() {

    }

    override fun refreshData() {
    }

    override fun getLayout(): Int {
        return R.layout.activity_role_setting
    }

    override fun initPresenter(): RoleSettingActivityPresenter {
        return RoleSettingActivityPresenter()
    }

    override fun getTitleStr(): String {
        return "分配权限"
    }

    override fun init(savedInstanceState: Bundle?) {

        // toString() turns a missing extra into the text "null" rather than failing.
        roleId = intent.getStringExtra("roleId").toString()
        this.findViewById<EditText>(R.id.et_name).setText(intent.getStringExtra("userName"))
        // Places the cursor at the end of the prefilled name.
        this.findViewById<EditText>(R.id.et_name)
            .setSelection(intent.getStringExtra("userName").toString().length)




        if (mAdapter == null) {
            mAdapter = PowerManagePermissionAdapter(R.layout.item_manage_permission, mData)
            val manager =
                LinearLayoutManager(this)
            this.findViewById<RecyclerView>(R.id.rv_permission).layoutManager = manager
            this.findViewById<RecyclerView>(R.id.rv_permission).adapter = mAdapter
            this.findViewById<RecyclerView>(R.id.rv_permission).setHasFixedSize(true)
            this.findViewById<RecyclerView>(R.id.rv_permission).isNestedScrollingEnabled = false
            mAdapter!!.setEmptyView(
                R.layout.layout_empty,
                this.findViewById<RecyclerView>(R.id.rv_permission)
            )
            // A row tap flips one permission and recomputes select-all. Unchecking any row clears
            // ll_all, and checking the last unchecked row sets it.
            mAdapter!!.setOnItemClickListener { adapter, view, position ->
                mData[position].isSelect = !mData[position].isSelect
                mAdapter!!.notifyDataSetChanged()
                this.findViewById<LinearLayout>(R.id.ll_all).isSelected = checkAllTrue()
            }

            // The info icon shows a popup whose text is chosen by the row's fullName; a name not
            // listed here shows nothing.
            mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                when (mData[position].fullName) {
                    "司机管理" -> {
                        showPup(view, "查看、解绑已绑定的司机，并绑定新的司机。")
                    }
                    "结算管理" -> {
                        showPup(view, "查看、操作结算未结算的运单及查看已完成的结算单。")
                    }
                    "运单管理" -> {
                        showPup(view, "查看运单、并进行派单。")

                    }
                    "货源大厅" -> {
                        showPup(view, "查看货源运单、并进行报价抢单。")

                    }
                    "车辆管理" -> {
                        showPup(view, "查看、解绑已绑定的车辆，并绑定新的车辆。")

                    }
                    "授权管理" -> {
                        showPup(view, "查看、删除、修改权限已授权的用户及添加新的用户并分配权限。")

                    }
                    "承运商认证" -> {
                        showPup(view, "查看、解除认证已认证的组织及认证新的组织。")

                    }
                }

            }
        }


        // Select-all toggles from its own current state and forces every row to match. For
        // example, with rows [on, off] and ll_all off, one tap turns both rows on.
        this.findViewById<LinearLayout>(R.id.ll_all).setOnClickListener {
            if (this.findViewById<LinearLayout>(R.id.ll_all).isSelected) {
                this.findViewById<LinearLayout>(R.id.ll_all).isSelected = false
                for (children in mData) {
                    children.isSelect = false
                }

            } else {
                this.findViewById<LinearLayout>(R.id.ll_all).isSelected = true
                for (children in mData) {
                    children.isSelect = true
                }

            }
            mAdapter!!.notifyDataSetChanged()
        }

        this.findViewById<TextView>(R.id.tv_save).setOnClickListener {
            // Drops rapid repeated taps so the save request is not sent twice.
            if (MyDebounceUtils.isFastClick()) {
                return@setOnClickListener
            }
            // Sends the phone extra, the trimmed name and the full list, each entry carrying its
            // isSelect flag, not only the selected rows.
            mPresenter.saveRole(
                intent.getStringExtra("phone"),
                this.findViewById<EditText>(R.id.et_name).text.toString().trim(),
                mData
            )
        }
        mPresenter.getPower()

    }

    /**
     * Posts RefreshPeopleMsg before finishing, so any RxBus subscriber to that message is
     * notified.
     */
    override fun updateSuccess() {
        EToastUtils.show("设置成功")
        RxBus.getDefault().post(RefreshPeopleMsg())
        finish()
    }

    /**
     * Replaces the list in place and pre-selects each entry whose id appears inside roleId. For
     * example, roleId "3,7" with ids "3", "5" and "7" selects 3 and 7.
     */
    override fun setData(list: List<Children2>) {

        mData.clear()
        mData.addAll(list)
        for (children in mData) {

            if (roleId.contains(children.id)){
                children.isSelect=true
            }
        }

        // This only ever sets ll_all, never clears it; checkAllTrue returns true on an empty list,
        // so an empty result also shows it selected.
        if (checkAllTrue()) {
            this.findViewById<LinearLayout>(R.id.ll_all).isSelected = true
        }

        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * Returns false at the first unselected entry; an empty mData yields true.
     */
    fun checkAllTrue(): Boolean {
        for (children in mData) {
            if (!children.isSelect) {
                return false
            }
        }
        return true
    }


    /**
     * Builds a fresh PopupWindow on each tap, with the given text, wrap-content size and dismissal
     * on an outside touch.
     */
    private fun showPup(view: View, content: String) {
        val window = PopupWindow(mContext)
        val view2 = LayoutInflater.from(mContext)
            .inflate(R.layout.layout_popup, null, false)
        view2.findViewById<TextView>(R.id.tv_zhiding).text = content
        //设置PopupWindow布局内容
        window.setContentView(view2)

        //设置PopupWindow宽度和高度，可以是具体数值或者是系统提供的两个值（ViewGroup.LayoutParams.MATCH_PARENT,
        //ViewGroup.LayoutParams.WRAP_CONTENT），推荐使用后者
        window.width = ViewGroup.LayoutParams.WRAP_CONTENT
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT
        //设置PopupWindow焦点，即包含PopupWindow的view及其内部控件可以出发点击事件等
        window.isTouchable = true
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //点击外部时popupwindow会消失
        window.setOutsideTouchable(true)


        //显示或隐藏PopupWindow
        val vv: IntArray = MyUtilJava.calculatePopWindowPos(view, view2);
        // The x position comes from the tapped view's screen location, while the y position is the
        // second value that MyUtilJava.calculatePopWindowPos returns for the view and the popup
        // content.
        val location = IntArray(2)
        //获取在整个屏幕内的绝对坐标
        view.getLocationOnScreen(location)
        window.showAtLocation(view, Gravity.NO_GRAVITY, location[0], vv[1])
    }


}
