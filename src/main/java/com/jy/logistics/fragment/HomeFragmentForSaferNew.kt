/*
 * Home screen fragment that turns taps and bus messages into order lookups. Taps on the record row
 * and the scan icon open other screens, and the photo icon starts capture on the host activity.
 * RemoveSettleMsg and CarNumMsg events from RxBus open a three-way chooser, and the chosen row
 * makes the presenter fetch an order. The presenter hands the result back through setDetail, which
 * forwards it to the result screen. newInstance shares one instance until onDestroy clears it.
 */
package com.jy.logistics.fragment

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.activity.MainActivity
import com.jy.logistics.activity.QRCodeActivity
import com.jy.logistics.activity.RailHistoryRecordActivity
import com.jy.logistics.activity.SaferResutlActivity
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.SaferBillBean
import com.jy.logistics.contract.HomeFragmentForSaferNewContract
import com.jy.logistics.msg.CarNumMsg
import com.jy.logistics.msg.RemoveSettleMsg
import com.jy.logistics.presenter.HomeFragmentForSaferNewPresenter
import com.jy.logistics.toast.EToastUtils
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxPermissionsTool

class HomeFragmentForSaferNew : BaseMvpFragment<HomeFragmentForSaferNewPresenter>(), HomeFragmentForSaferNewContract.View {

    companion object {
        private var oversidePortFragment: HomeFragmentForSaferNew? = null
        /**
         * Returns the cached instance, and builds a new one only when the field is null: on the
         * first call, or after onDestroy.
         */
        fun newInstance(): HomeFragmentForSaferNew {
            if (null == oversidePortFragment) {
                oversidePortFragment = HomeFragmentForSaferNew()
            }
            return oversidePortFragment!!
        }
    }

    override fun initPresenter(): HomeFragmentForSaferNewPresenter {
        return HomeFragmentForSaferNewPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_safer_home_new
    }

    override fun init(savedInstanceState: Bundle?) {
        mRootView!!.findViewById<LinearLayout>(R.id.ll_record).setOnClickListener { RxActivityTool.skipActivity(activity, RailHistoryRecordActivity::class.java) }
        mRootView!!.findViewById<ImageView>(R.id.iv_photo).setOnClickListener {
            // The camera permission is requested first, then openCapture runs. The cast requires
            // the host activity to be a MainActivity.
            RxPermissionsTool.with(activity)
                    .addPermission(Manifest.permission.CAMERA)
                    .initPermission()
            (activity as MainActivity).openCapture()
        }
        // Starts the scanner for a result with request code 123.
        mRootView!!.findViewById<ImageView>(R.id.iv_scan).setOnClickListener { RxActivityTool.skipActivityForResult(activity, QRCodeActivity::class.java, 123) }

        // Both subscriptions are registered with the activity as subscriber each time init runs.
        RxBus.getDefault().subscribe(activity, object : RxBus.Callback<RemoveSettleMsg>() {
            override fun onEvent(t: RemoveSettleMsg?) {
                // A non-empty, non-null shipNo opens the chooser with type 0. Anything else only
                // shows a toast.
                if (t!!.shipNo != "" && t.shipNo != null) {
                    showChooseDialog(0, t!!.shipNo)
                } else {
                    EToastUtils.show("无法识别二维码")
                }
            }
        })

        RxBus.getDefault().subscribe(activity, object : RxBus.Callback<CarNumMsg>() {
            override fun onEvent(t: CarNumMsg?) {
                // Only the empty string is rejected here. Any other carnum opens the chooser with
                // type 1.
                if (t!!.carnum != "") {
                    showChooseDialog(1, t!!.carnum)
                } else {
                    EToastUtils.show("无法识别车牌号")
                }
            }
        })
    }


    // type 0: str is a ship number, otherwise str is a car number
    private fun showChooseDialog(type: Int, str: String) {
        // A new dialog is built on every call. Each row passes str as the first getOrder argument
        // when type is 0, and as the third otherwise, leaving the other one empty. The middle
        // argument is 1, 2 or 3 by row. For example, type 1 with car "X" and a tap on rl_chu calls
        // getOrder("", 2, "X"). The dialog then closes.
        val dialog = BaseDialog(activity)
        val view: View = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_type, null)
        val jinCangRl = view.findViewById<RelativeLayout>(R.id.rl_jin)
        val chuCangRl = view.findViewById<RelativeLayout>(R.id.rl_chu)
        val kongCheRl = view.findViewById<RelativeLayout>(R.id.rl_kongche)
        jinCangRl.setOnClickListener {
            if (type == 0) {
                mPresenter!!.getOrder(str, 1, "")
            } else {
                mPresenter!!.getOrder("", 1, str)

            }
            dialog.dismiss()
        }

        chuCangRl.setOnClickListener {
            if (type == 0) {
                mPresenter!!.getOrder(str, 2, "")
            } else {
                mPresenter!!.getOrder("", 2, str)

            }
            dialog.dismiss()
        }

        kongCheRl.setOnClickListener {
            if (type == 0) {
                mPresenter!!.getOrder(str, 3, "")
            } else {
                mPresenter!!.getOrder("", 3, str)

            }
            dialog.dismiss()
        }

        dialog.setContentView(view)
        dialog.show()
    }

    override fun setDetail(value: SaferBillBean?) {
        val bundle = Bundle()
        // The value must be non-null. It is stored as Serializable under key "detail" for
        // SaferResutlActivity.
        bundle.putSerializable("detail", value!!)
        RxActivityTool.skipActivity(activity, SaferResutlActivity::class.java, bundle)
    }

    override fun loadMore() {
    }

    override fun refreData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the cached instance so the next newInstance call builds a fresh fragment instead
        // of returning a destroyed one.
        oversidePortFragment = null
    }

    override fun onError(throwable: Throwable) {

    }
}
