/*
 * Shows one driver's stored record as a read-only list of titled rows and links to an edit screen
 * for it. init asks the presenter for the record by the driverId extra, and asks again each time a
 * RefreshDriverInfo event comes in on RxBus; the presenter hands the result to setInfo. setInfo
 * picks one of four title/type table pairs by capacity (and, for capacity 3, by driverType). It
 * rebuilds the shared itemList from that pair, fills each row's value by fixed index and refreshes
 * the adapter. Last, it uses the record's examineCode and the first escort entry's examineCode to
 * turn both edit entries on or off.
 */
package com.jy.logistics.activity.info_for_driver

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
import com.jy.logistics.bean.a_enum.SiJiLeiXingEnum
import com.jy.logistics.contract.DriverLookActivityContract
import com.jy.logistics.msg.RefreshDriverInfo
import com.jy.logistics.presenter.DriverLookActivityPresenter
import com.vondear.rxtool.RxActivityTool
import kotlinx.android.synthetic.main.activity_driver_detail.*

class DriverDetailActivity : BaseMvpActivity<DriverLookActivityPresenter>(),
        DriverLookActivityContract.View {

    // Read from the launching intent on first use, so null if the extra is absent; it is only
    // passed on to the edit screen.
    private val role by lazy { intent.getStringExtra("role") }
    // Used both for every getInfo request and for the edit screen's bundle, so reloads always
    // target the same driver.
    private val driverId by lazy { intent.getStringExtra("driverId") }

    // Created on the first setInfo call and reused after that; later calls only notify it, which
    // works because itemList is filled in place rather than reassigned.
    private var mAdapter: DriverRecognizeAdapter? = null
    // The single list instance handed to the adapter; setInfo clears and refills it, so replacing
    // it with a new list would leave the adapter showing stale rows.
    private var itemList: ArrayList<RecognizeDriverBean> = ArrayList()

    // Row titles for capacity 1, matched by position to itemTypeHuaGong (25 entries each); setInfo
    // writes values by hard-coded index, so inserting or removing a title shifts every later row.
    private val itemTitleHuaGong = arrayOf("身份", "类型", "司机手机", "司机姓名",
            "身份证号", "性别", "身份证有效期开始日期", "身份证是否永久有效", "身份证有效期结束日期",
            "家庭住址", "驾驶证号", "首次驾照签发日期", "驾驶证类型", "驾驶证是否永久有效",
            "驾驶证有效开始时间", "驾驶证有效结束时间", "驾驶证发证机关", "从业资格类别", "危驶证号",
            "准驾车型", "危驶证有效期开始日期", "危驶证有效期结束日期", "押运员证号",
            "从业资格类别", "证件到期日期")
    // Row count for capacity 1 comes from this array, since setInfo loops over its indices and
    // reads the title at the same index; each value becomes the row's backType in the adapter.
    private val itemTypeHuaGong = arrayOf(1, 3, 3, 3, 3, 3, 3, 3, 3, 3,
            1, 3, 3, 3, 3, 3, 3, 1, 3, 3, 3, 3, 1, 3, 3)


    // Titles for capacity 2, 23 entries; the extra row at index 2 moves every following index one
    // place past the capacity 1 layout.
    private val itemTitleHuaFei = arrayOf("身份", "类型", "是否为个体户司机", "司机手机", "司机姓名", "身份证号",
            "性别", "身份证有效期开始日期", "身份证是否永久有效", "身份证有效期结束日期",
            "家庭住址", "驾驶证号", "首次驾照签发日期", "驾驶证类型", "驾驶证是否永久有效",
            "驾驶证有效开始时间", "驾驶证有效结束时间", "驾驶证发证机关", "司机银行账号", "开户行名称",
            "省行政区划",
            "从业证有效期", "区域优势")
    // Must stay the same length as itemTitleHuaFei, because its length drives the row loop and
    // setInfo writes up to index 22.
    private val itemTypeHuaFei = arrayOf(1, 3, 3, 3, 3, 3, 3, 3, 3, 3,
            3, 1, 3, 3, 3, 3, 3, 3, 1, 3, 1, 3, 1)


    // Titles for capacity 3 with driverType 2, 24 entries; the qualification rows replace the
    // capacity 1 dangerous-goods and issuing-authority rows.
    private val itemTitleQiTiZiTi = arrayOf("身份", "类型", "司机手机", "司机姓名",
            "身份证号", "性别", "身份证有效期开始日期", "身份证是否永久有效", "身份证有效期结束日期",
            "家庭住址", "驾驶证号", "首次驾照签发日期", "驾驶证类型", "驾驶证是否永久有效",
            "驾驶证有效开始时间", "驾驶证有效结束时间", "从业资格类别", "资格证号", "准驾车型",
            "资格证有效期开始日期", "资格证有效期结束日期", "押运员证号",
            "从业资格类别", "证件到期日期")
    // Paired with itemTitleQiTiZiTi and 24 long, matching the highest index, 23, that setInfo
    // writes for this layout.
    private val itemTypeQiTiZiTi = arrayOf(1, 3, 3, 3, 3, 3, 3, 3, 3, 3,
            1, 3, 3, 3, 3, 3, 1, 3, 3, 3, 3, 1, 3, 3)

    // Titles for capacity 3 with driverType 0 or 1, 29 entries; four employee rows after the
    // address push the license rows to start at index 15.
    private val itemTitleQiTiElse = arrayOf("身份", "类型", "司机手机", "司机姓名",
            "身份证号", "性别", "身份证有效期开始日期", "身份证是否永久有效", "身份证有效期结束日期",
            "家庭住址", "员工编码", "是否车长", "餐卡号",
            "入职时间", "转正时间", "驾驶证号", "首次驾照签发日期", "驾驶证类型", "驾驶证是否永久有效",
            "驾驶证有效开始时间", "驾驶证有效结束时间", "从业资格类别", "资格证号", "准驾车型",
            "资格证有效期开始日期", "资格证有效期结束日期", "押运员证号",
            "从业资格类别", "证件到期日期")
    // Paired with itemTitleQiTiElse, 29 entries, matching the highest index, 28, that setInfo
    // writes here.
    private val itemTypeQiTiElse = arrayOf(1, 3, 3, 3, 3, 3, 3, 3, 3, 3,
            3, 3, 3, 3, 3, 1, 3, 3, 3, 3,
            3, 1, 3, 3, 3, 3, 1, 3, 3)

    // Reset to -1 at the start of each setInfo call and set only when supercargoEntities has an
    // entry. A refresh that returns no escort record leaves it at -1.
    private var yaYunYuanExamineCode = -1

    override fun initPresenter(): DriverLookActivityPresenter {
        return DriverLookActivityPresenter()
    }

    // Makes right_tv an edit entry, loads the record once, then subscribes so that later events
    // reload the same driverId.
    override fun init(savedInstanceState: Bundle?) {
        right_tv.text = "修改"
        right_tv.setOnClickListener { toSkipNextPage() }
        mPresenter!!.getInfo(driverId)

        // Registered with this activity as subscriber; every RefreshDriverInfo event, whatever its
        // content, triggers a full getInfo and therefore a new setInfo pass.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<RefreshDriverInfo>() {
            override fun onEvent(t: RefreshDriverInfo?) {
                mPresenter!!.getInfo(driverId)
            }
        })
    }

    // Opens ModifyDriverActivity in "update" mode with the same role and driverId and an empty
    // selectedShenFen. Both right_tv and tv_modify lead here, and setInfo can hide or detach them.
    private fun toSkipNextPage() {
        val bundle = Bundle()
        bundle.putString("role", role)
        bundle.putString("selectedShenFen", "")
        bundle.putString("operateType", "update")
        bundle.putString("driverId", driverId)
        bundle.putString("title", "司机认证")
        RxActivityTool.skipActivity(this, ModifyDriverActivity::class.java, bundle)
    }

    // Rebuilds the whole row list from one record; value!! throws at once if the presenter passes
    // null.
    override fun setInfo(value: DriverInfoBean?) {
        value!!
        yaYunYuanExamineCode = -1
        // A capacity other than 1, 2 or 3 matches no branch, so itemList keeps its previous rows
        // (or stays empty on the first load), the adapter is still refreshed and tv_status is
        // hidden.
        when (value.capacity) {
            1 -> {
                // Fresh beans for every row, so a value that is not assigned below keeps whatever
                // a new RecognizeDriverBean starts with rather than a value from an earlier load.
                itemList.clear()
                for (i in itemTypeHuaGong.indices) {
                    val b = RecognizeDriverBean()
                    b.backType = itemTypeHuaGong[i]
                    b.title = itemTitleHuaGong[i]
                    itemList.add(b)
                }

                // The first row is a fixed label per branch rather than a field of the record.
                itemList[0].value = "化工"
                itemList[1].value = SiJiLeiXingEnum.getNameFromType(value.driverType)
                itemList[2].value = value.mobile
                itemList[3].value = value.driverName
                itemList[4].value = value.identityNo
                // Any gender other than 1, including 0 or an unset value, shows the second label.
                itemList[5].value = if (value.gender == 1) "男" else "女"
                // identityNoValidity holds "start,end"; for "2015-01-01,2035-01-01" row 6 gets
                // "2015-01-01" and row 8 gets "2035-01-01", while "" gives an empty start.
                itemList[6].value = if (value.identityNoValidity == "") "" else
                    value.identityNoValidity.split(",")[0]
                itemList[7].value = if (value.endless == 1) "是" else "否"
                // When endless is 1 the end-date row is skipped, so the second part of
                // identityNoValidity is never read for a permanent ID.
                if (value.endless != 1)
                    itemList[8].value =
                            if (value.identityNoValidity == "") "" else
                                value.identityNoValidity.split(",")[1]

                itemList[9].value = value.address
                itemList[10].value = value.licenseNo
                itemList[11].value = value.licenseNoDate
                itemList[12].value = value.licenseType
                itemList[13].value = if (value.licenseNoEndless == 1) "是" else "否"
                // effectiveDate uses the same "start,end" format for the license, and
                // licenseNoEndless decides whether row 15 is filled.
                itemList[14].value = if (value.effectiveDate == "") "" else
                    value.effectiveDate.split(",")[0]
                if (value.licenseNoEndless != 1)
                    itemList[15].value = if (value.effectiveDate == "") "" else
                        value.effectiveDate.split(",")[1]
                itemList[16].value = value.approveOrganization
                itemList[17].value = value.qualificationCategory
                itemList[18].value = value.dangerDriverPermitNo
                itemList[19].value = value.approveDriverModel
                // Both permit dates are set only when the list has exactly two entries; with any
                // other size rows 20 and 21 keep their defaults.
                if (value.dangerDriverPermitValiditys != null &&
                        value.dangerDriverPermitValiditys.size == 2) {
                    itemList[20].value = value.dangerDriverPermitValiditys[0]
                    itemList[21].value = value.dangerDriverPermitValiditys[1]
                }

                // Only the first escort entry is shown, and its examineCode feeds the edit-lock
                // check at the end of setInfo.
                if (value.supercargoEntities != null && value.supercargoEntities.isNotEmpty()) {
                    itemList[22].value = value.supercargoEntities[0].supercargoNumber
                    itemList[23].value = value.supercargoEntities[0].requirements
                    itemList[24].value = value.supercargoEntities[0].supercargoValidity
                    yaYunYuanExamineCode = value.supercargoEntities[0].examineCode
                }
            }
            // Same pattern as capacity 1, with every row after the tax-registration row at index 2
            // one index further on.
            2 -> {
                itemList.clear()
                for (i in itemTypeHuaFei.indices) {
                    val b = RecognizeDriverBean()
                    b.backType = itemTypeHuaFei[i]
                    b.title = itemTitleHuaFei[i]
                    itemList.add(b)
                }

                itemList[0].value = "化肥"
                itemList[1].value = SiJiLeiXingEnum.getNameFromType(value.driverType)
                // Like gender, any value other than 1 shows the "no" label.
                itemList[2].value = if (value.taxRegistrationNeed == 1) "是" else "否"
                itemList[3].value = value.mobile
                itemList[4].value = value.driverName
                itemList[5].value = value.identityNo
                itemList[6].value = if (value.gender == 1) "男" else "女"
                itemList[7].value = if (value.identityNoValidity == "") "" else
                    value.identityNoValidity.split(",")[0]
                itemList[8].value = if (value.endless == 1) "是" else "否"
                if (value.endless != 1)
                    itemList[9].value =
                            if (value.identityNoValidity == "") "" else
                                value.identityNoValidity.split(",")[1]

                itemList[10].value = value.address
                itemList[11].value = value.licenseNo
                itemList[12].value = value.licenseNoDate
                itemList[13].value = value.licenseType
                itemList[14].value = if (value.licenseNoEndless == 1) "是" else "否"
                itemList[15].value = if (value.effectiveDate == "") "" else
                    value.effectiveDate.split(",")[0]
                if (value.licenseNoEndless != 1)
                    itemList[16].value = if (value.effectiveDate == "") "" else
                        value.effectiveDate.split(",")[1]
                itemList[17].value = value.approveOrganization
                itemList[18].value = value.bankAccount
                itemList[19].value = value.bankName
                itemList[20].value = value.regionName
                itemList[21].value = value.qualificationCertificateEndDate
                itemList[22].value = value.advantageArea

                // No escort rows exist in this layout, but the escort examineCode is still taken,
                // so the edit lock works the same way as for capacity 1.
                if (value.supercargoEntities != null && value.supercargoEntities.isNotEmpty())
                    yaYunYuanExamineCode = value.supercargoEntities[0].examineCode
            }
            3 -> {
                // Capacity 3 has two layouts, chosen by driverType: 0 or 1 gets the longer table
                // with employee rows, 2 gets the shorter one. Any other driverType rebuilds
                // nothing, so the previous rows stay.
                when (value.driverType) {
                    0, 1 -> { //其他
                        itemList.clear()
                        for (i in itemTypeQiTiElse.indices) {
                            val b = RecognizeDriverBean()
                            b.backType = itemTypeQiTiElse[i]
                            b.title = itemTitleQiTiElse[i]
                            itemList.add(b)
                        }

                        itemList[0].value = "气体"
                        itemList[1].value = SiJiLeiXingEnum.getNameFromType(value.driverType)
                        itemList[2].value = value.mobile
                        itemList[3].value = value.driverName
                        itemList[4].value = value.identityNo
                        itemList[5].value = if (value.gender == 1) "男" else "女"
                        itemList[6].value = if (value.identityNoValidity == "") "" else
                            value.identityNoValidity.split(",")[0]
                        itemList[7].value = if (value.endless == 1) "是" else "否"
                        if (value.endless != 1)
                            itemList[8].value =
                                    if (value.identityNoValidity == "") "" else
                                        value.identityNoValidity.split(",")[1]

                        itemList[9].value = value.address
                        itemList[10].value = value.employeeCode
                        // isCarManager is checked for null first; null and any value other than 1
                        // both show "no".
                        itemList[11].value = if (value.isCarManager != null &&
                                value.isCarManager == 1) "是" else "否"
                        itemList[12].value = value.mealCardNumber
                        itemList[13].value = value.employDate
                        itemList[14].value = value.confirmDate

                        // License rows start at 15 here because of the four employee rows at 10 to
                        // 14.
                        itemList[15].value = value.licenseNo
                        itemList[16].value = value.licenseNoDate
                        itemList[17].value = value.licenseType
                        itemList[18].value = if (value.licenseNoEndless == 1) "是" else "否"
                        itemList[19].value = if (value.effectiveDate == "") "" else
                            value.effectiveDate.split(",")[0]
                        if (value.licenseNoEndless != 1)
                            itemList[20].value = if (value.effectiveDate == "") "" else
                                value.effectiveDate.split(",")[1]

                        itemList[21].value = value.qualificationCategory
                        itemList[22].value = value.qualificationCertificateNo
                        itemList[23].value = value.approveDriverModel
                        itemList[24].value = value.qualificationCertificateStartDate
                        itemList[25].value = value.qualificationCertificateEndDate

                        // Escort rows sit at 26 to 28 in this layout, in the same order as the 22
                        // to 24 of capacity 1.
                        if (value.supercargoEntities != null &&
                                value.supercargoEntities.isNotEmpty()) {
                            itemList[26].value = value.supercargoEntities[0].supercargoNumber
                            itemList[27].value = value.supercargoEntities[0].requirements
                            itemList[28].value = value.supercargoEntities[0].supercargoValidity
                            yaYunYuanExamineCode = value.supercargoEntities[0].examineCode
                        }
                    }
                    2 -> {
                        itemList.clear()
                        for (i in itemTypeQiTiZiTi.indices) {
                            val b = RecognizeDriverBean()
                            b.backType = itemTypeQiTiZiTi[i]
                            b.title = itemTitleQiTiZiTi[i]
                            itemList.add(b)
                        }

                        itemList[0].value = "气体"
                        itemList[1].value = SiJiLeiXingEnum.getNameFromType(value.driverType)
                        itemList[2].value = value.mobile
                        itemList[3].value = value.driverName
                        itemList[4].value = value.identityNo
                        itemList[5].value = if (value.gender == 1) "男" else "女"
                        itemList[6].value = if (value.identityNoValidity == "") "" else
                            value.identityNoValidity.split(",")[0]
                        itemList[7].value = if (value.endless == 1) "是" else "否"
                        if (value.endless != 1)
                            itemList[8].value =
                                    if (value.identityNoValidity == "") "" else
                                        value.identityNoValidity.split(",")[1]

                        itemList[9].value = value.address
                        itemList[10].value = value.licenseNo
                        itemList[11].value = value.licenseNoDate
                        itemList[12].value = value.licenseType
                        itemList[13].value = if (value.licenseNoEndless == 1) "是" else "否"
                        itemList[14].value = if (value.effectiveDate == "") "" else
                            value.effectiveDate.split(",")[0]
                        if (value.licenseNoEndless != 1)
                            itemList[15].value = if (value.effectiveDate == "") "" else
                                value.effectiveDate.split(",")[1]

                        // From here on the indices differ from the driverType 0/1 layout by five,
                        // because that layout has the extra employee rows.
                        itemList[16].value = value.qualificationCategory
                        itemList[17].value = value.qualificationCertificateNo
                        itemList[18].value = value.approveDriverModel
                        itemList[19].value = value.qualificationCertificateStartDate
                        itemList[20].value = value.qualificationCertificateEndDate

                        if (value.supercargoEntities != null &&
                                value.supercargoEntities.isNotEmpty()) {
                            itemList[21].value = value.supercargoEntities[0].supercargoNumber
                            itemList[22].value = value.supercargoEntities[0].requirements
                            itemList[23].value = value.supercargoEntities[0].supercargoValidity
                            yaYunYuanExamineCode = value.supercargoEntities[0].examineCode
                        }
                    }
                }
            }
        }

        // Layout manager and adapter are attached only once; later calls go straight to the notify
        // below.
        if (mAdapter == null) {
            mAdapter = DriverRecognizeAdapter(R.layout.item_recognize_driver, itemList)
            val manager = LinearLayoutManager(this)
            rv_driver.layoutManager = manager
            rv_driver.adapter = mAdapter
            // Item changes do not resize the RecyclerView itself, and nested scrolling is turned
            // off for it.
            rv_driver.setHasFixedSize(true)
            rv_driver.isNestedScrollingEnabled = false
        }
        // A full data-set notify is used because the list is cleared and refilled, so every
        // position may have changed.
        mAdapter!!.notifyDataSetChanged()

        // The status line is shown only for capacity 1 and 2; its text is set below in every case.
        when (value.capacity) {
            1, 2 -> tv_status.visibility = View.VISIBLE
            3 -> tv_status.visibility = View.GONE
            else -> tv_status.visibility = View.GONE
        }
        tv_status.text = value.examineMessage
        // Editing is locked only when both codes are 2. A record with code 2 but no escort entry
        // keeps yaYunYuanExamineCode at -1 and stays editable, and so does a record whose escort
        // entry has code 2 while its own code is 1.
        if (value.examineCode == 2 && yaYunYuanExamineCode == 2) {
            tv_nomodify.visibility = View.VISIBLE
            // The locked state removes the tv_modify listener, grays the button and hides
            // right_tv, so neither entry reaches toSkipNextPage.
            tv_modify.setOnClickListener(null)
            tv_modify.background = resources.getDrawable(R.drawable.bg_button_gray_10)
            tv_modify.setTextColor(Color.parseColor("#000000"))
            right_tv.visibility = View.GONE
        } else {
            tv_nomodify.visibility = View.GONE
            tv_modify.background = resources.getDrawable(R.drawable.bg_button_blue_10)
            tv_modify.setTextColor(Color.parseColor("#FFFFFF"))
            right_tv.visibility = View.VISIBLE
            // The listener is set again on each unlocked load, because an earlier locked load may
            // have cleared it.
            tv_modify.setOnClickListener { toSkipNextPage() }
        }
    }

    override fun getLayout() = R.layout.activity_driver_detail

    override fun getTitleStr() = "查看司机"

    override fun loadMore() {
    }

    override fun refreshData() {
    }
}
