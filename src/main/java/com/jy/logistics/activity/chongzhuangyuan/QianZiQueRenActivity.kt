/*
 * Android screen that fetches the check items for a delivery bill, lets the user tick items or
 * attach a signature image, and submits every item's value. On start it registers the
 * signature-result launcher, wires the two buttons, and asks the presenter for items using values
 * from the launching intent. The presenter's callbacks bind the list, store an uploaded signature
 * URL, or close the screen after saving. beanList and selectPosition are shared between the item
 * click, the upload callback and the confirm button.
 */
package com.jy.logistics.activity.chongzhuangyuan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jy.logistics.R
import com.jy.logistics.activity.QianMingEditActivity
import com.jy.logistics.adapter.QianZiQueRenListAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.chongzhuangyuan.JianChaXiangListBean
import com.jy.logistics.bean.chongzhuangyuan.PostJianChaXiangBean
import com.jy.logistics.contract.chongzhuangyuan.QianZiQueRenListContract
import com.jy.logistics.presenter.chongzhuangyuan.QianZiQueRenListPresenter
import com.jy.logistics.util.toast.EToastUtils

import java.util.ArrayList
import java.util.HashMap

class QianZiQueRenActivity :
    BaseMvpActivity<QianZiQueRenListPresenter>(),
    QianZiQueRenListContract.View,
    View.OnClickListener,
    QianZiQueRenListAdapter.OnItemClickListener {
    private lateinit var qianZiQueRenAdapter: QianZiQueRenListAdapter
    override fun getLayout(): Int = R.layout.activity_chong_zhuang_yuan_qianzi_queren
    private lateinit var startForResult: ActivityResultLauncher<Intent>
    private lateinit var beanList: MutableList<JianChaXiangListBean.ChildrenBean>
    /**
     * Stays -1 until the first item click; the upload callback writes into the row at this index.
     */
    private var selectPosition = -1
    override fun getTitleStr(): String = "签字确认"

    override fun initPresenter(): QianZiQueRenListPresenter = QianZiQueRenListPresenter()

    override fun init(savedInstanceState: Bundle?) {
        // The launcher must be registered here, during creation, because registerForActivityResult
        // is not allowed once the activity is started.
        initStart()
        initViewClick()
        toGetJianChaXiang()
    }
    private fun initStart() {
        // Uploads the signature image returned by the signing screen
        startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK results are uploaded; a cancelled signing screen changes nothing.
                val realPath = result.data?.getStringExtra("realPath")
                mPresenter.uploadPic(realPath!!)
            }
        }
    }
    private fun toGetJianChaXiang() {
        val map = HashMap<String, Any>()
        // Kotlin's toString() on a null extra gives the text "null", so a missing extra is sent as
        // that text, not left out.
        map["businessType"] = getIntent().getStringExtra("businessType").toString()//业务类型code
        map["logisticsDelivbillH"] = getIntent().getStringExtra("logisticsDelivbillH").toString()
        map["shippingNo"] = getIntent().getStringExtra("shippingNo").toString()
        map["baseOrganize"] = getIntent().getStringExtra("baseOrganize").toString()
        map["archivesMaterialClassification"] = getIntent().getStringExtra("archivesMaterialClassification").toString()

        mPresenter.toCheckJianCha(map)
    }
    private fun initViewClick() {
        findViewById<Button>(R.id.bt_quxiao).setOnClickListener(this)
        findViewById<Button>(R.id.bt_queren).setOnClickListener(this)
    }

    override fun toCheckQianZiQueRenSuccess(qianZiQueRenList: MutableList<JianChaXiangListBean> ?) {
        // The list is bound only when the response holds exactly one group; otherwise beanList
        // stays uninitialized and the confirm button returns without saving.
        if (qianZiQueRenList !=null && qianZiQueRenList.size==1) {
            beanList = qianZiQueRenList[0].children
            qianZiQueRenAdapter = QianZiQueRenListAdapter(beanList,this)
            findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(this.getPageContext())
            findViewById<RecyclerView>(R.id.rv_list).adapter = qianZiQueRenAdapter
        }
    }

    override fun saveSuccess() {
        EToastUtils.show("保存成功")
        finish()
    }

    override fun setUploadSuccess(url: String?) {
        // Puts the returned URL into the value of the row recorded in onContentItemClicked, then
        // redraws the list.
        beanList[selectPosition].insValue=url
        qianZiQueRenAdapter.notifyDataSetChanged()
    }

    override fun refreshData() {

    }

    override fun loadMore() {

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_queren -> {
                // Guards against confirming before the item list has arrived.
                if (!::beanList.isInitialized) return
                val dataList = ArrayList<PostJianChaXiangBean>()
                // Builds one post bean per child, in list order, including rows whose value is
                // still empty.
                for (bean in beanList) {
                    val data = PostJianChaXiangBean()
                    data.id = bean.id
                    data.logisticsDelivbillH = bean.logisticsDelivbillH
                    data.shippingNo = bean.shippingNo
                    data.insPk = bean.insPk
                    data.insName = bean.insName
                    data.insBasClassPk = bean.insBasClassPk
                    data.insBasClassCode = bean.insBasClassCode
                    data.insBasClassName =bean.insBasClassName
                    data.insBasClassParentPk = bean.insBasClassParentPk
                    data.insValue = bean.insValue
                    dataList.add(data)
                }
                // The bill id is read again from the intent rather than taken from the children.
                mPresenter.saveJianCha(getIntent().getStringExtra("logisticsDelivbillH"),dataList)
            }
            R.id.bt_quxiao -> finish()
        }
    }

    override fun onContentItemClicked(position: Int, type: Int, item: JianChaXiangListBean.ChildrenBean) {
        // The position is stored before branching so that a signature chosen later is applied to
        // this row.
        selectPosition = position
        // Type 1 toggles the value, for example empty to "1" and "1" back to empty, and flips
        // isSelect separately; every other type opens the signing screen.
        if (1==type){
            // Toggle the check item between "1" and empty
            val bean = beanList[position]
            if (TextUtils.isEmpty(bean.insValue)){
                bean.insValue="1"
            }else{
                bean.insValue=""
            }
            bean.isSelect = !bean.isSelect
            qianZiQueRenAdapter.notifyDataSetChanged()
        }else {
            val intent =Intent(getPageContext(),QianMingEditActivity::class.java)
            startForResult.launch(intent)
        }
    }
}
