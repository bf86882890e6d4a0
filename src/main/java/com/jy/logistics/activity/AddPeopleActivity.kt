/*
 * Grants permissions to a new person, identified by phone number and name, by letting the user
 * pick entries from a list. The presenter's getRole result is passed to setData, which replaces
 * the list contents. Tapping a row toggles its isSelect flag and resyncs the select-all control
 * through checkAllTrue. Tapping a row's child view shows a popup describing that permission,
 * chosen by fullName. Saving is debounced and requires both fields, then sends the whole list to
 * addPeople. On success, addSuccess posts RefreshPeopleMsg and closes the screen.
 */
package com.jy.logistics.activity

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.adapter.PowerManagePermissionAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.Children2
import com.jy.logistics.bean.RefreshPeopleMsg
import com.jy.logistics.contract.AddPeopleActivityContract
import com.jy.logistics.presenter.AddPeopleActivityPresenter
import com.jy.logistics.util.MyUtilJava
import com.jy.logistics.util.myutil.MyDebounceUtils
import com.jy.logistics.util.toast.EToastUtils
import kotlinx.android.synthetic.main.activity_add_people.*
import kotlinx.android.synthetic.main.layout_popup.view.*

/**
 * 权限管理-新增授权
 */

class AddPeopleActivity : BaseMvpActivity<AddPeopleActivityPresenter?>(),
    AddPeopleActivityContract.View {
    private var mAdapter : PowerManagePermissionAdapter? = null
    private val mData = ArrayList<Children2>()

    override fun getLayout(): Int {
        return R.layout.activity_add_people
    }

    override fun initPresenter(): AddPeopleActivityPresenter? {
        return AddPeopleActivityPresenter()
    }

    override fun getTitleStr(): String {
        return "新增授权"
    }

    override fun refreshData() {

    }

    override fun loadMore() {
    }

    override fun init(savedInstanceState: Bundle?) {
        if (mAdapter==null){
            mAdapter = PowerManagePermissionAdapter(R.layout.item_manage_permission,mData)
            val manager = LinearLayoutManager(this)
            rv_permission.layoutManager = manager
            rv_permission.adapter = mAdapter
            rv_permission.setHasFixedSize(true)
            rv_permission.isNestedScrollingEnabled = false
            mAdapter!!.setEmptyView(R.layout.layout_empty,rv_permission)
            mAdapter!!.setOnItemClickListener { _, _, i ->
                mData[i].isSelect = !mData[i].isSelect
                mAdapter!!.notifyDataSetChanged()
                // This keeps the select-all control consistent after a single toggle: it is
                // selected only when every row is selected.
                ll_all.isSelected = checkAllTrue()
            }
            // Only the seven fullName values listed here show a popup; a row with any other name
            // does nothing on a child click.
            mAdapter!!.setOnItemChildClickListener { _, view, i ->
                when (mData[i].fullName) {
                    "运单管理" -> {showPup(view, "查看运单、并进行派单。")}
                    "货源大厅" -> {showPup(view, "查看货源运单、并进行报价抢单。")}
                    "结算管理" -> {showPup(view, "查看、操作结算未结算的运单及查看已完成的结算单。")}
                    "车辆管理" -> {showPup(view, "查看、解绑已绑定的车辆，并绑定新的车辆。")}
                    "司机管理" -> {showPup(view, "查看、解绑已绑定的司机，并绑定新的司机。")}
                    "授权管理" -> {showPup(view, "查看、删除、修改权限已授权的用户及添加新的用户并分配权限。")}
                    "承运商认证" -> {showPup(view, "查看、解除认证已认证的组织及认证新的组织。")}
                }
            }
        }

        // The select-all control flips its own state and forces every row to match it, then
        // redraws the list once.
        ll_all.setOnClickListener {
            if (ll_all.isSelected){
                ll_all.isSelected = false
                for(d in mData){
                    d.isSelect = false
                }
            }else{
                ll_all.isSelected = true
                for(d in mData){
                    d.isSelect = true
                }
            }
            mAdapter!!.notifyDataSetChanged()
        }

        tv_save.setOnClickListener {
            // When MyDebounceUtils.isFastClick() reports true, the tap is ignored before any
            // validation or request happens.
            if (MyDebounceUtils.isFastClick()){
                return@setOnClickListener
            }
            // The phone number is checked before the name, so if both are blank only the phone
            // message appears.
            if (et_phone.text.toString().trim()==""){
                EToastUtils.show("请填写手机号")
                return@setOnClickListener
            }
            if (et_name.text.toString().trim()==""){
                EToastUtils.show("请填写姓名")
                return@setOnClickListener
            }
            // The full list is sent rather than a filtered one; which permissions are granted is
            // carried by each entry's isSelect flag.
            mPresenter!!.addPeople(et_phone.text.toString().trim(),et_name.text.toString().trim(),mData)
        }

        mPresenter!!.getRole()

    }

    override fun addSuccess() {
        EToastUtils.show("新增成功")
        RxBus.getDefault().post(RefreshPeopleMsg())
        finish()
    }

    override fun setData(list: MutableList<Children2>?) {
        mData.clear()
        // The list is replaced rather than appended to, so repeated results do not create
        // duplicates; a null list throws here.
        mData.addAll(list!!)
        mAdapter!!.notifyDataSetChanged()
    }

    // An empty list returns true, because no entry fails the check.
    fun checkAllTrue(): Boolean{
        for(i in mData){
            if(!i.isSelect){
                return false
            }
        }
        return true
    }

    private fun showPup(v:View,txt:String){
        val window  = PopupWindow(mContext)
        val view : View = LayoutInflater.from(mContext).inflate(R.layout.layout_popup,null,false)
        view.tv_zhiding.text = txt
        window.contentView = view
        window.width = ViewGroup.LayoutParams.WRAP_CONTENT
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.isTouchable = true
        // Setting a background drawable together with isOutsideTouchable lets a tap outside the
        // popup dismiss it.
        window.setBackgroundDrawable(ColorDrawable(0x00000000))
        window.isOutsideTouchable = true

        val popPos: IntArray?= MyUtilJava.calculatePopWindowPos(v,view)

        val location = IntArray(2)
        v.getLocationOnScreen(location)
        // The popup's x position is the anchor's left edge on screen, and its y position is the
        // second value returned by calculatePopWindowPos.
        window.showAtLocation(v,Gravity.NO_GRAVITY,location[0],popPos!![1])
    }
}
