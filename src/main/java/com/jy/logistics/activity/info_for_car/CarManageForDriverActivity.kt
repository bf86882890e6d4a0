/*
 * Shows the driver's cars in a RecyclerView and lets the driver open a car's details, bind or
 * unbind themselves or a linked vehicle, and start adding a car. The presenter's getList results
 * arrive in setCarList, which refills the shared mData list that the adapter displays. The same
 * reload runs on startup, on each RxBus RefreshCarList event and on the refresh and load-more
 * callbacks. Row buttons choose a presenter call based on their displayed text, and every unbind
 * first asks for confirmation in a SureCancelDialog. Adding a car goes through an identity dialog
 * and, for most identities, a car-type dialog before opening an edit activity in add mode.
 */
package com.jy.logistics.activity.info_for_car

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.activity.info_for_car_for_shenleng.ModifyCarForShenLengActivity
import com.jy.logistics.activity.info_for_car_for_shenleng.ShenLengCarInfoBean
import com.jy.logistics.adapter.CarRecognizeManageAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.CarManageListBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.contract.CarRecognizeManageActivityContract
import com.jy.logistics.msg.RefreshCarList
import com.jy.logistics.presenter.CarRecognizeManageActivityPresenter
import com.jy.logistics.util.myutil.MyDebounceUtils
import com.jy.logistics.widget.dialog.OnClickButton
import com.jy.logistics.widget.dialog.SelectCarTypeDialog
import com.jy.logistics.widget.dialog.SelectCarTypeOnClickButton
import com.jy.logistics.widget.dialog.SelectShenFenDialogForAddCheLiang
import com.jy.logistics.widget.dialog.SelectShenFenForAddCheLiangOnClickButton
import com.jy.logistics.widget.dialog.SureCancelDialog
import com.vondear.rxtool.RxActivityTool

/**
 * 车辆认证管理
 */
class CarManageForDriverActivity :
    BaseMvpActivity<CarRecognizeManageActivityPresenter?>(),
    CarRecognizeManageActivityContract.View {
    /**
     * Built only once, in init. It holds a reference to mData rather than a copy of it.
     */
    private var mAdapter: CarRecognizeManageAdapter? = null
    /**
     * The adapter keeps a reference to this list, so setCarList must change it in place and never
     * assign a new list.
     */
    var mData: MutableList<ShenLengCarInfoBean> = ArrayList<ShenLengCarInfoBean>()

    /**
     * Read from the launching intent on first use. It is -1 when the extra is absent, and it is
     * only passed on to the identity dialog.
     */
    private val capacity:Int by lazy {
        intent.getIntExtra("capacity",-1)
    }
    override fun initPresenter(): CarRecognizeManageActivityPresenter {
        return CarRecognizeManageActivityPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.activity_car_manage_for_driver
    }

    override fun getTitleStr(): String {
        return "车辆认证管理"
    }

    override fun init(savedInstanceState: Bundle?) {
        right_tv.text = "添加车辆"
        right_tv.visibility = View.VISIBLE
        right_tv.setOnClickListener(View.OnClickListener {
            showSelectCheLiangShenFenDialog()
        })
        // The null check keeps a repeated init call from building a second adapter and listener
        // set on the same RecyclerView.
        if (mAdapter == null) {
            mAdapter = CarRecognizeManageAdapter(mData, this)
            val manager: RecyclerView.LayoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_car_manage).layoutManager = manager
            findViewById<RecyclerView>(R.id.rv_car_manage).adapter = mAdapter
            findViewById<RecyclerView>(R.id.rv_car_manage).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rv_car_manage).isNestedScrollingEnabled = false
            mAdapter!!.setEmptyView(
                R.layout.layout_empty,
                findViewById<RecyclerView>(R.id.rv_car_manage)
            )
            // Tapping a row opens that car's details. The row's id must be non-null here, or the
            // !! throws.
            mAdapter!!.setOnItemClickListener({ adapter, view, i ->
                val id = mData[i].id

                skipCarDetailActivity(id!!)
            })
            mAdapter!!.setOnItemChildClickListener({ adapter, view, i ->

                when (view.id) {
                    // This button compares its text exactly. Only the text 绑定该车 binds the driver
                    // directly, and any other text means unbind after confirmation.
                    R.id.tv_bangding_or_jiebang_gaiche -> {
                        if ((view as TextView).text.toString().trim() == "绑定该车") {
                            mPresenter!!.bindDriver(mData[i].id)
                        } else {
                            SureCancelDialog(
                                this,
                                "是否解绑该车",
                                object : OnClickButton {
                                    override fun onSure(dialog: SureCancelDialog) {
                                        mPresenter!!.unbindDriver(mData[i].id)
                                        dialog.dismiss()
                                    }

                                    override fun onCancel(dialog: SureCancelDialog) {
                                        dialog.dismiss()
                                    }

                                }).show()
                        }

                    }


                    R.id.tv_bind_car -> {
                        // Taps that arrive too soon after the previous one are dropped, so a
                        // double tap cannot start two presenter requests.
                        if (MyDebounceUtils.isFastClick()) {
                            return@setOnItemChildClickListener
                        }
                        Log.e("lyd", "绑定车辆")
                        val str = (view as TextView).text.toString().trim()

                        // Unlike the button above, this one uses substring checks. Text containing
                        // 绑定 means bind, and 牵引车 in the text then selects getqianyin over getgua,
                        // both called with the row's id.
                        if (str.contains("绑定")) {
                            if (str.contains("牵引车")) {
                                mPresenter!!.getqianyin(
                                    mData.get(
                                        i
                                    ).id
                                )
                            } else
                                mPresenter!!.getgua(
                                    mData.get(
                                        i
                                    ).id
                                )
                        } else {
                            SureCancelDialog(
                                this,
                                "是否解绑该车",
                                object : OnClickButton {
                                    override fun onSure(dialog: SureCancelDialog) {
                                        // Unbinding sends the row id together with the linked
                                        // trailerVO's id, so trailerVO must be non-null whenever
                                        // this button offers unbind.
                                        mPresenter!!.unbindCar(
                                            mData[i].id,
                                            mData.get(i).trailerVO!!.id
                                        )
                                        dialog.dismiss()
                                    }

                                    override fun onCancel(dialog: SureCancelDialog) {
                                        dialog.dismiss()
                                    }

                                }).show()
                        }
                    }

                    R.id.ll_gua -> {
                        // A null or empty trailerPk means there is no linked vehicle to open, so
                        // the tap is ignored.
                        if (mData[i].trailerPk == null || mData[i].trailerPk == "") {
                            return@setOnItemChildClickListener
                        }
                        mData[i].trailerPk?.let { it1 -> skipCarDetailActivity(it1) }
                    }
                }
            })
        }

        // The first load happens on every init. Later reloads come from the RxBus subscription and
        // the refresh callbacks.
        mPresenter!!.getList()

        // The subscription is keyed to this activity. Each RefreshCarList event reloads the whole
        // list.
        RxBus.getDefault().subscribe(
            this,
            object : RxBus.Callback<RefreshCarList?>() {
                override fun onEvent(t: RefreshCarList?) {
                    mPresenter!!.getList()
                }
            })
    }

    /**
     * Shared by row taps and the ll_gua link. Both open CarDetailActivity with role siji and the
     * id as a Serializable extra.
     */
    private fun skipCarDetailActivity(carId: String) {
        val bundle = Bundle()
        bundle.putString("role", "siji")
        bundle.putSerializable("carId", carId)
        RxActivityTool.skipActivity(
            this@CarManageForDriverActivity,
            CarDetailActivity::class.java,
            bundle
        )
    }

    // 身份选择弹窗
    private fun showSelectCheLiangShenFenDialog() {
        // The capacity value read from the intent is handed to the identity dialog here.
        SelectShenFenDialogForAddCheLiang(
            this,capacity,
            object : SelectShenFenForAddCheLiangOnClickButton {
                override fun onSure(dialog: SelectShenFenDialogForAddCheLiang, shenFen: String) {
                    dialog.dismiss()
                    //化肥直接进入新增车辆页面，其他身份先选择车辆类型
                    if ("化肥" == shenFen) {
                        //跳转到新增化肥车
                        val bundle = Bundle()
                        // The same extras as in the car-type flow, except that selectedCarType is
                        // left empty because no type was chosen.
                        bundle.putString("role", "siji")
                        bundle.putString("selectedShenFen", shenFen)
                        bundle.putString("selectedCarType", "")
                        bundle.putString("operateType", "add")
                        bundle.putString("carId", "")
                        RxActivityTool.skipActivity(
                            pageContext,
                            ModifyCarActivity::class.java, bundle
                        )
                    } else {
                        //选择车辆类型
                        showSelectCheLiangLeiXingDialog(shenFen)
                    }
                }

                override fun onCancel(dialog: SelectShenFenDialogForAddCheLiang) {
                    dialog.dismiss()
                }

            }).show()
    }

    // 车辆类型选择弹窗
    private fun showSelectCheLiangLeiXingDialog(shenFen: String) {
        SelectCarTypeDialog(
            this,
            shenFen,
            object : SelectCarTypeOnClickButton {
                override fun onSure(dialog: SelectCarTypeDialog, carType: String) {
                    dialog.dismiss()
                    //化工进入普通车辆录入页面，其余进入深冷车辆录入页面
                    val bundle = Bundle()
                    // The bundle is built before the branch, so both target activities receive
                    // identical extras, including an empty carId for add mode.
                    bundle.putString("role", "siji")
                    bundle.putString("selectedShenFen", shenFen)
                    bundle.putString("selectedCarType", carType)
                    bundle.putString("operateType", "add")
                    bundle.putString("carId", "")
                    if ("化工" == shenFen) {
                        RxActivityTool.skipActivity(
                            pageContext,
                            ModifyCarActivity::class.java, bundle
                        )
                    } else {
                        RxActivityTool.skipActivity(
                            pageContext,
                            ModifyCarForShenLengActivity::class.java, bundle
                        )
                    }

                }

                override fun onCancel(dialog: SelectCarTypeDialog) {
                    dialog.dismiss()
                }

            }).show()
    }

    /**
     * Load-more does not page. It fetches the full list again, and setCarList then replaces
     * everything, so the list never grows by appending.
     */
    override fun loadMore() {
        mPresenter!!.getList()
    }

    /**
     * Same full reload as loadMore and setRefresh.
     */
    override fun refreshData() {
        mPresenter!!.getList()
    }

    override fun setRefresh() {
        mPresenter!!.getList()
    }

    /**
     * Replaces the contents in place so the adapter's reference stays valid. The value must be
     * non-null, and an empty list shows the empty view.
     */
    override fun setCarList(value: CarManageListBean?) {
        mData.clear()
        mData.addAll(value!!.list)
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * Turns each car into a picker option that shows its licensePlateNo and carries its id, then
     * opens the picker. The tag must be non-null.
     */
    override fun setChooseCar(tag: String?, value: CarManageListBean?, type: Int) {
        val bases: MutableList<OptionsBaseBean> = mutableListOf()
        for (bean in value!!.list) {
            val base = OptionsBaseBean()
            base.setItem(bean.licensePlateNo)
            base.setId(bean.id)
            bases.add(base)
        }

        showOptionsSelect(tag!!, "选择绑定车辆", bases, type)

    }

    /**
     * Sends the id of the row at layoutPosition to the presenter's isuseCar. The position must be
     * within mData.
     */
    fun changeSwitch(layoutPosition: Int) {
        mPresenter!!.isuseCar(mData.get(layoutPosition).id)

    }

    /**
     * A single-column picker. Only option1 is used, and choosing from an empty list does nothing.
     */
    private fun showOptionsSelect(
        tag: String,
        title: String,
        data: List<OptionsBaseBean>,
        type: Int
    ) {
        //条件选择器
        val view: OptionsPickerView<OptionsBaseBean> = OptionsPickerBuilder(
            this
        ) { option1, option2, option3, v ->
            if (data.size > 0) {

                // type decides the argument order of bindCar. With tag A and a picked id B, type 1
                // sends bindCar(B, A), and any other type sends bindCar(A, B).
                if (type == 1)
                    mPresenter!!.bindCar(
                        data.get(
                            option1
                        ).id, tag
                    )
                else mPresenter!!.bindCar(
                    tag, data.get(
                        option1
                    ).id
                )
            }
        }
            .setTitleText(title)
            .build()

        view.setPicker(data)
        view.show()

    }
}
