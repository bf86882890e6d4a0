/*
 * Shows a driver's certification details as a fixed list of labelled rows and lets the user open
 * ModifyDriverActivity to edit them. init builds one RecognizeDriverBean per title, gives it the
 * backType at the same index, hands the list to DriverRecognizeAdapter and asks the presenter for
 * the driver. setInfo then writes values into those rows by position and refreshes the adapter. A
 * RefreshDriverInfo event on RxBus shows a progress dialog and fetches again, and setInfo hides
 * the dialog. The examine code decides whether editing is offered.
 */
package com.jy.logistics.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.adapter.DriverRecognizeAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.DriverInfoBean
import com.jy.logistics.bean.RecognizeDriverBean
import com.jy.logistics.contract.DriverRecognizeActivityContract
import com.jy.logistics.msg.RefreshDriverInfo
import com.jy.logistics.presenter.DriverRecognizeActivityPresenter
import com.vondear.rxtool.RxActivityTool
import kotlinx.android.synthetic.main.activity_recognize_driver.*

/**
 * @Experience: 司机认证
 */
class DriverRecognizeActivity : BaseMvpActivity<DriverRecognizeActivityPresenter>(), DriverRecognizeActivityContract.View {

    private val itemList: MutableList<RecognizeDriverBean> = ArrayList()
    // itemTitle and itemType are parallel arrays of 21 entries each, and setInfo writes rows 0 to
    // 20 by these positions, so adding or reordering a title needs matching changes in itemType
    // and setInfo.
    private val itemTitle=arrayOf("类型","是否为个体户司机","司机手机","司机姓名","身份证号","性别","身份证有效期开始日期","身份证是否永久有效","身份证有效期结束日期"
    ,"家庭住址","驾驶证号","首次驾照签发日期","驾驶证类型","驾驶证有效开始时间","驾驶证有效结束时间","驾驶证发证机关","司机银行账号","开户行名称","省行政区划","从业证有效期"
    ,"优势区域")
    private val itemType= arrayOf(1,3,3,3,3,3,3,3,3,2,1,3,3,3,3,2,1,2,1,3,2)
    private var mAdapter: DriverRecognizeAdapter?=null
    // The last driver passed to setInfo; both edit buttons send it as the "info" extra, so a tap
    // before the first load sends null.
    private var infoBean: DriverInfoBean?=null

    override fun initPresenter(): DriverRecognizeActivityPresenter {
        return DriverRecognizeActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        right_tv.text = "修改"
        right_tv.visibility=View.VISIBLE
        right_tv.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title","修改司机")
            bundle.putSerializable("info",infoBean)
            RxActivityTool.skipActivity(this, ModifyDriverActivity::class.java, bundle)
        }
        // The loop runs over itemType's indices, so itemTitle must be at least as long or this
        // throws.
        for(index in itemType.indices){
            val recognizeDriverBean=RecognizeDriverBean()
            recognizeDriverBean.backType=itemType[index]
            recognizeDriverBean.title=itemTitle[index]
            itemList.add(recognizeDriverBean)
        }
        // The adapter is built only once, so a second init call would append rows without
        // rebinding the list.
        if (mAdapter == null) {
            mAdapter = DriverRecognizeAdapter(R.layout.item_recognize_driver, itemList)
            val mLinearLayoutManager = LinearLayoutManager(this)
            rv_driver.setLayoutManager(mLinearLayoutManager)
            rv_driver.setAdapter(mAdapter)
            rv_driver.setHasFixedSize(true)
            rv_driver.setNestedScrollingEnabled(false)
        }
        mPresenter!!.getInfo()

        /**
         * 修改司机刷新回调
         */
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<RefreshDriverInfo>() {
            override fun onEvent(refreshDriverInfo: RefreshDriverInfo) {
                showProgressDialog()
                mPresenter!!.getInfo()
            }
        })
    }

    override fun setInfo(value: DriverInfoBean?) {
        // A null result throws here, before any row or button is touched.
        infoBean=value!!
        tv_status.text=value.examineMessage
        itemList[0].value=if(value.driverType==1)"外部配送" else "外部自提"
        itemList[1].value=if(value.taxRegistrationNeed==1)"是" else "否"
        itemList[2].value=value.mobile
        itemList[3].value=value.driverName
        itemList[4].value=value.identityNo
        itemList[5].value=if(value.gender==1)"男" else "女"
        // identityNoValidity is stored as "start,end", for example "2015.01.01,2035.01.01" gives
        // row 6 "2015.01.01"; with no comma the whole string becomes the start date.
        itemList[6].value=if(value.identityNoValidity=="") "" else value.identityNoValidity.split(",")[0]
        itemList[7].value=if(value.endless==1) "是" else "否"
        // The end date is shown only when the ID is not endless and the text has a comma;
        // otherwise row 8 stays blank.
        if(value.endless!=1){
            itemList[8].value=if(value.identityNoValidity.contains(",")) value.identityNoValidity.split(",")[1] else ""
        }else{
            itemList[8].value=""
        }
        itemList[9].value=value.address
        itemList[10].value=value.licenseNo
        itemList[11].value=value.licenseNoDate
        itemList[12].value=value.licenseType
        // Unlike the ID dates, a licence period without a comma leaves both the start and end rows
        // blank.
        itemList[13].value=if(value.effectiveDate!="")(if(value.effectiveDate.contains(","))  value.effectiveDate.split(",")[0] else "") else ""
        itemList[14].value=if(value.effectiveDate!="")(if(value.effectiveDate.contains(",")) value.effectiveDate.split(",")[1] else "") else ""
        itemList[15].value=value.approveOrganization
        itemList[16].value=value.bankAccount
        itemList[17].value=value.bankName
        itemList[18].value=value.regionName
        itemList[19].value=value.qualificationCertificateEndDate
        itemList[20].value=value.advantageArea
        mAdapter!!.notifyDataSetChanged()

        //状态为2时不可修改
        if(null == value.examineCode || value.examineCode != 2){
            tv_modify.background=(resources.getDrawable(R.drawable.bg_button_blue_10))
            tv_modify.setTextColor(Color.parseColor("#FFFFFF"))
            tv_nomodify.visibility=View.GONE
            right_tv.visibility=View.VISIBLE //编辑按钮是否显示
            tv_modify.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("title","修改司机")
                bundle.putSerializable("info",infoBean)
                RxActivityTool.skipActivity(this, ModifyDriverActivity::class.java, bundle)
            }
        }
        else{
            tv_nomodify.visibility=View.VISIBLE
            tv_modify.background=(resources.getDrawable(R.drawable.bg_button_gray_10))
            tv_modify.setTextColor(Color.parseColor("#000000"))
            right_tv.visibility=View.GONE
        }
        // This also runs after the first load, when no dialog was opened by this class.
        hideProgressDialog()
    }

    override fun getLayout(): Int {
        return R.layout.activity_recognize_driver
    }

    override fun loadMore() {
    }

    override fun onError(throwable: Throwable) {
    }

    override fun refreData() {
    }

    override fun getTitleStr(): String {
        return "司机认证"
    }

}
