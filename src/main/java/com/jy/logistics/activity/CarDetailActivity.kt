/*
 * Shows one vehicle's details and lets the user edit it when allowed. `init` reads the serialized
 * "car" extra and asks the presenter for fresh details by its id. It asks again whenever a
 * `RefreshCarList` event arrives on RxBus. The presenter answers through `setDetail`, which
 * rebuilds the rows, attaches the list adapter on first use and sets the edit controls from
 * `examineCode`. Both edit entry points open `AddOrModifyCarActivity` with a title, the car and
 * the caller's `isCarrier` flag.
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
import com.jy.logistics.bean.CarManageListBean
import com.jy.logistics.bean.RecognizeDriverBean
import com.jy.logistics.contract.CarDetailActivityContract
import com.jy.logistics.msg.RefreshCarList
import com.jy.logistics.presenter.CarDetailActivityPresenter
import com.vondear.rxtool.RxActivityTool
import kotlinx.android.synthetic.main.activity_detail_car.*

class CarDetailActivity : BaseMvpActivity<CarDetailActivityPresenter>(), CarDetailActivityContract.View {
    override fun loadMore() {
    }

    override fun refreData() {
    }

    override fun getLayout(): Int {
        return R.layout.activity_detail_car
    }

    override fun initPresenter(): CarDetailActivityPresenter {
        return CarDetailActivityPresenter()
    }

    override fun getTitleStr(): String {
        return "车辆详情"
    }

    override fun onError(throwable: Throwable) {
    }

    private var mAdapter: DriverRecognizeAdapter? = null
    private var car: CarManageListBean.ListBean? = null
    private val itemList: MutableList<RecognizeDriverBean> = ArrayList()
    // Row labels, parallel to `itemType`: index i of both arrays describes row i, and `setDetail`
    // fills values by fixed index 0 to 17, so all three must keep the same order and length.
    private val itemTitle = arrayOf(
        "车牌号",
        "所有人",
        "车辆归属",
        "皮重",
        "载重",
        "车长",
        "车辆类型",
        "排放标准",
        "使用性质",
        "车辆型号",
        "备注",
        "姓名",
        "手机号",
        "身份证号",
        "车架号",
        "发动机号",
        "道路运输证号",
        "道路运输证有效期"
    )
    // Per-row `backType` handed to `DriverRecognizeAdapter`, which decides how each value is
    // drawn.
    private val itemType = arrayOf(1, 3, 3, 3, 3,3,3,3,3,3,3,1,3,3,1,3,3,3)
    override fun init(savedInstanceState: Bundle?) {
        right_tv.text = "修改"
        right_tv.visibility = View.VISIBLE
        // The cast throws if the extras or the "car" entry are missing.
        car = intent.extras!!.getSerializable("car") as CarManageListBean.ListBean
        right_tv.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "修改车辆")
            bundle.putSerializable("car", car)
            bundle.putBoolean("isCarrier", intent.extras!!.getBoolean("isCarrier"))
            RxActivityTool.skipActivity(this, AddOrModifyCarActivity::class.java, bundle)
        }
        // Initial fetch by id; the result comes back through `setDetail`.
        mPresenter!!.getDetail(car!!.id);
        // Subscribed with this activity as the subscriber key; each event refetches using `car`,
        // which `setDetail` may already have replaced with the latest detail.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<RefreshCarList>() {
            override fun onEvent(t: RefreshCarList) {
                mPresenter!!.getDetail(car!!.id);
            }
        })
    }

    // `detail` must be non-null, since it is dereferenced with `!!` right away.
    override fun setDetail(detail: CarManageListBean.ListBean?) {
        this.car=detail
        tv_status.text= detail!!.examineMessage
        // Clearing first keeps exactly 18 rows on every refresh instead of appending a second set.
        itemList.clear()
        for(i in itemType.indices){
            val bean = RecognizeDriverBean()
            bean.backType = itemType[i]
            bean.title = itemTitle[i]
            itemList.add(bean)
        }
        itemList[0].value=detail.licensePlateNo
        itemList[1].value=detail.owner
        // Only ownership 2 gets the first label; any other value gets the second.
        itemList[2].value=if(detail.ownership==2)"外部配送" else "外部自提"
        itemList[3].value=detail.tareWeight.toString()
        itemList[4].value=detail.loadWeight.toString()
        itemList[5].value=detail.carLength
        itemList[6].value=detail.archivesCarTypeName
        itemList[7].value=detail.archivesCarEmissionName
        itemList[8].value=detail.natureType
        itemList[9].value=detail.carModel
        itemList[10].value=detail.remark
        itemList[11].value=detail.contactName
        itemList[12].value=detail.contactMobile
        itemList[13].value=detail.contactIdentityNo
        itemList[14].value=detail.carIdentityCode
        itemList[15].value=detail.engineNumber
        itemList[16].value=detail.transportLicenseNo
        itemList[17].value=detail.transportLicenseExpireDate

        // Built only on the first call; later calls reuse it because `itemList` is the same list
        // instance, refreshed by the notify at the end.
        if(mAdapter==null){
            mAdapter = DriverRecognizeAdapter(R.layout.item_recognize_driver, itemList)
            val manager = LinearLayoutManager(this)
            rv_driver.layoutManager = manager
            rv_driver.adapter = mAdapter
            rv_driver.setHasFixedSize(true)
            rv_driver.isNestedScrollingEnabled = false
        }

        // Editing stays enabled unless `examineCode` is exactly 2; a null code counts as editable.
        if (detail.examineCode == null || detail.examineCode!=2){
            tv_modify.background=resources.getDrawable(R.drawable.bg_button_blue_10)
            tv_modify.setTextColor(Color.parseColor("#FFFFFF"))
            tv_nomodify.visibility=View.GONE
            tv_modify.setOnClickListener{
                val bundle = Bundle()
                bundle.putString("title", "修改车辆")
                // Passes the freshly loaded detail rather than the bean originally received
                // through the intent.
                bundle.putSerializable("car", detail)
                bundle.putBoolean("isCarrier", intent.extras!!.getBoolean("isCarrier"))
                RxActivityTool.skipActivity(this, AddOrModifyCarActivity::class.java, bundle)
            }
        }else{
            tv_nomodify.visibility=View.VISIBLE
            tv_modify.background=resources.getDrawable(R.drawable.bg_button_gray_10)
            tv_modify.setTextColor(Color.parseColor("#000000"))
            // With code 2 the title-bar edit action is hidden as well, leaving no way to edit from
            // this screen.
            right_tv.visibility = View.GONE
        }

        mAdapter!!.notifyDataSetChanged()
    }
}
