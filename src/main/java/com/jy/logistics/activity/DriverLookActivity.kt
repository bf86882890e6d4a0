/*
 * Shows one driver's details as a read-only list of titled rows and lets the user open the modify
 * screen unless the review state forbids it. init builds twenty row beans from the parallel
 * itemTitle and itemType arrays, attaches the adapter and asks the presenter for the driver named
 * by the "driverId" extra. setInfo, the view callback that receives the loaded bean, fills each
 * row by fixed index, keeps the bean for the modify screen and refreshes the list. A
 * RefreshDriverInfo event on RxBus repeats the same fetch behind a progress dialog.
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
import com.jy.logistics.contract.DriverLookActivityContract
import com.jy.logistics.msg.RefreshDriverInfo
import com.jy.logistics.presenter.DriverLookActivityPresenter
import com.jy.logistics.util.toast.EToastUtils
import com.vondear.rxtool.RxActivityTool

import kotlinx.android.synthetic.main.activity_recognize_driver.*

class DriverLookActivity : BaseMvpActivity<DriverLookActivityPresenter>(), DriverLookActivityContract.View {
    // Last loaded driver, handed to the modify screen; it stays null until setInfo first runs.
    private var infoBean: DriverInfoBean? = null
    override fun initPresenter(): DriverLookActivityPresenter {
        return DriverLookActivityPresenter()
    }

    override fun loadMore() {
    }

    override fun refreData() {
    }

    override fun init(savedInstanceState: Bundle?) {
        right_tv.text = "修改"
        // Opens the modify screen with the held bean and isCarrier set to true, the same bundle
        // the tv_modify handler builds.
        right_tv.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                val bundle = Bundle()
                bundle.putString("title", "修改司机")
                bundle.putSerializable("info", infoBean)
                bundle.putBoolean("isCarrier", true)
                RxActivityTool.skipActivity(this@DriverLookActivity, ModifyDriverActivity::class.java, bundle)
            }
        })
        // itemType and itemTitle both have twenty entries, and row i here is the row setInfo
        // writes as itemList[i], so reordering or resizing either array shifts every field setInfo
        // assigns.
        for (i in itemType.indices) {
            val bean = RecognizeDriverBean()
            bean.backType = itemType[i]
            bean.title = itemTitle[i]
            itemList.add(bean)
        }

        // The adapter is built once and shares itemList, so setInfo only has to change row values
        // and notify it.
        if (mAdapter == null) {
            mAdapter = DriverRecognizeAdapter(R.layout.item_recognize_driver, itemList)
            val manager = LinearLayoutManager(this)
            rv_driver.layoutManager = manager
            rv_driver.adapter = mAdapter
            rv_driver.setHasFixedSize(true)
            rv_driver.isNestedScrollingEnabled = false
        }

        // The intent must carry extras or the !! throws.
        mPresenter!!.getInfo(intent.extras!!.getString("driverId"))

        // Reload the driver details whenever a driver change is broadcast
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<RefreshDriverInfo>() {
            // The event's content is not read; the same driverId is fetched again, and setInfo or
            // onError closes the dialog opened here.
            override fun onEvent(t: RefreshDriverInfo) {
                showProgressDialog()
                mPresenter!!.getInfo(intent.extras!!.getString("driverId"))
            }
        })
    }

    override fun setInfo(value: DriverInfoBean?) {
        infoBean = value!!
        tv_status.text = value.examineMessage
        // Each flag code maps 1 to the first label and any other value, including 0, to the
        // second.
        itemList[0].value = if (value.driverType == 1) "外部配送" else "外部自提"
        itemList[1].value = if (value.taxRegistrationNeed == 1) "是" else "否"
        itemList[2].value = value.mobile
        itemList[3].value = value.driverName
        itemList[4].value = value.identityNo
        itemList[5].value = if (value.gender == 1) "男" else "女"

        // Validity periods are stored as "start,end"
        itemList[6].value = if (value.identityNoValidity == "") "" else value.identityNoValidity.split(",")[0]
        itemList[7].value = if (value.endless == 1) "是" else "否"
        // When endless is 1, row 8 is not assigned here and keeps whatever value it already held;
        // a non-empty string must contain a comma, since index 1 is read.
        if (value.endless != 1) {
            itemList[8].value = if (value.identityNoValidity == "") "" else value.identityNoValidity.split(",")[1]
        }
        itemList[9].value = value.address
        itemList[10].value = value.licenseNo
        itemList[11].value =value.licenseNoDate
        itemList[12].value = value.licenseType
        // effectiveDate follows the same "start,end" form, split into rows 13 and 14.
        itemList[13].value = if (value.effectiveDate == "") "" else value.effectiveDate.split(",")[0]
        itemList[14].value = if (value.effectiveDate == "") "" else value.effectiveDate.split(",")[1]
        itemList[15].value = value.approveOrganization
        itemList[16].value = value.bankAccount
        itemList[17].value = value.bankName
        itemList[18].value = value.regionName
        itemList[19].value = value.qualificationCertificateEndDate

        mAdapter!!.notifyDataSetChanged()

        // Only examineCode 2 locks editing: grey button, no click listener attached here, right_tv
        // hidden and tv_nomodify shown; null or any other code enables both edit entry points.
        if (value.examineCode == null || value.examineCode != 2) {
            tv_modify.background = resources.getDrawable(R.drawable.bg_button_blue_10)
            tv_modify.setTextColor(Color.parseColor("#FFFFFF"))
            right_tv.visibility = View.VISIBLE
            tv_modify.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    val bundle = Bundle()
                    bundle.putString("title", "修改司机")
                    bundle.putSerializable("info", infoBean)
                    bundle.putBoolean("isCarrier", true)
                    RxActivityTool.skipActivity(this@DriverLookActivity, ModifyDriverActivity::class.java, bundle)
                }
            })
        } else {
            tv_nomodify.visibility = View.VISIBLE
            tv_modify.background = resources.getDrawable(R.drawable.bg_button_gray_10)
            tv_modify.setTextColor(Color.parseColor("#000000"))
            right_tv.visibility = View.GONE
        }

        // Closes the dialog shown by the refresh handler.
        hideProgressDialog()
    }

    private var itemList: MutableList<RecognizeDriverBean> = mutableListOf()

    private var mAdapter: DriverRecognizeAdapter? = null

    private val itemTitle = arrayOf("类型", "是否为个体户司机", "司机手机",
            "司机姓名", "身份证号", "性别",
            "身份证有效期开始日期", "身份证是否永久有效", "身份证有效期结束日期", "家庭住址",
            "驾驶证号", "首次驾照签发日期", "驾驶证类型", "驾驶证有效开始时间", "驾驶证有效结束时间",
            "驾驶证发证机关", "司机银行账号", "开户行名称", "省行政区划", "从业证有效期")

    private val itemType = arrayOf(1, 3, 3, 3, 3, 3, 3, 3, 3, 2, 1, 3, 3, 3, 3, 2, 1, 2, 1, 2)


    override fun getLayout(): Int {
        return R.layout.activity_recognize_driver
    }

    override fun getTitleStr(): String {
        return "查看司机"
    }

    // Closes any open progress dialog and shows the error message, or the fixed fallback text when
    // the message is null.
    override fun onError(throwable: Throwable) {
        hideProgressDialog()
        EToastUtils.show(throwable.message ?: "加载失败")
    }
}
