/*
 * Home screen fragment for a gate role. On init it asks the presenter for the user's gate list and
 * saved default gate, then lets the user photograph a plate, scan a QR code, open history or open
 * the vehicle list. Plate and QR results arrive as RxBus messages and open a dialog where the user
 * picks a gate and entry, exit or empty vehicle. That choice goes to the presenter's getOrder,
 * whose result is shown through setDetail in SaferResultActivity. The default gate's id and name
 * are mirrored into shared preferences, and the dialog reads them back to prefill its gate.
 */
package com.jy.logistics.fragment.approle

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.rxbus.RxBus
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jy.logistics.R
import com.jy.logistics.activity.MainActivity
import com.jy.logistics.activity.QRCodeActivity
import com.jy.logistics.activity.RailHistoryRecordActivity
import com.jy.logistics.activity.SaferResultActivity
import com.jy.logistics.activity.approle.PuHuoMenWeiActivity
import com.jy.logistics.activity.puhuo_menwei.CheLiangLieBiaoListActivity
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.RelateOrganizeBean
import com.jy.logistics.bean.SaferBillBean
import com.jy.logistics.bean.puhuo_menwei.CheLiangLieBiaoMenJinListBean
import com.jy.logistics.contract.HomeFragmentForSaferNewContract
import com.jy.logistics.msg.CarNumMsg
import com.jy.logistics.msg.RemoveSettleMsg
import com.jy.logistics.presenter.HomeFragmentForSaferNewPresenter
import com.jy.logistics.util.PickerViewUtilNew
import com.jy.logistics.util.permission.PermissionInterceptor
import com.jy.logistics.util.toast.EToastUtils
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool

class HomeFragmentForSafer : BaseMvpFragment<HomeFragmentForSaferNewPresenter>(), HomeFragmentForSaferNewContract.View{

    /**
     * Filled only by setListByUser. Until the list request returns, either gate picker opens with
     * an empty list.
     */
    private var listMenJin: ArrayList<OptionsBaseBean> = arrayListOf()

    companion object {
        // The "type" argument is read with requireArguments in setLeftBack and the capture
        // callback. A fragment built without this factory throws there. Only the value "activity"
        // changes behaviour.
        fun newInstance(type: String): HomeFragmentForSafer {
            val fragment = HomeFragmentForSafer()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override  fun initPresenter(): HomeFragmentForSaferNewPresenter {
        return HomeFragmentForSaferNewPresenter()
    }

    override fun loadMore() {

    }

    override fun refreshData() {

    }

    override fun getLayout(): Int {
        return R.layout.fragment_safer_home
    }

    override fun init(savedInstanceState: Bundle?) {
        // Both requests are fired without waiting. Their answers come back later through
        // setListByUser and getDefaultMenJinSuccess, so the gate list and label fill in after init
        // returns.
        mPresenter!!.getListByUser()
        mPresenter!!.getDefaultMenJin()
        setLeftBack()
        mRootView!!.findViewById<LinearLayout>(R.id.ll_record).setOnClickListener {
            RxActivityTool.skipActivity(activity, RailHistoryRecordActivity::class.java)
        }
        //拍车牌号
        mRootView!!.findViewById<LinearLayout>(R.id.ll_pai_chepaihao).setOnClickListener {
            
            // Camera and both storage permissions are requested together through the interceptor.
            // The denial toast asks the user to enable camera and storage access.
            XXPermissions.with(this)
                    .permission(Manifest.permission.CAMERA)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .interceptor(PermissionInterceptor())
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            // The host cast follows the "type" argument: "activity" means
                            // PuHuoMenWeiActivity, anything else means MainActivity. A host of
                            // another class throws ClassCastException here. Request code 888 is
                            // handed to the host's openCapture.
                            if ("activity" == requireArguments().getString("type")) {
                                (activity as PuHuoMenWeiActivity).openCapture(888)
                            } else {
                                (activity as MainActivity).openCapture(888)
                            }
                        }

                        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                            EToastUtils.show("请开启拍照和存储权限")
                        }
                    })
        }
        //扫二维码
        mRootView!!.findViewById<LinearLayout>(R.id.ll_sao_erweima).setOnClickListener {
            // Starts the scanner for a result with request code 123 on the host activity, so the
            // result is delivered to the activity.
            RxActivityTool.skipActivityForResult(activity, QRCodeActivity::class.java, 123)
        }
        //车辆列表管理
        mRootView!!.findViewById<LinearLayout>(R.id.ll_cheliang_liebiao).setOnClickListener {
            RxActivityTool.skipActivity(
                    activity,
                    CheLiangLieBiaoListActivity::class.java
            )
        }

        //选择默认门禁
        mRootView!!.findViewById<LinearLayout>(R.id.ll_select_default_menjin).setOnClickListener {
            val pvun = PickerViewUtilNew(context)
            // The callback's s is the chosen gate id and s1 its name, matching how setListByUser
            // fills id and item. They are sent with the stored "userId". On success,
            // addDefaultMenJinSuccess updates the label and the preferences.
            pvun.showOptionPickerView("选择门禁", listMenJin, false) { s, s1, i ->
                mPresenter!!.addDefaultMenJin(
                        RxSPTool
                                .getString(
                                        getActivity(),
                                        "userId"
                                ), s, s1
                )
            }
        }

        // Subscriptions are registered with the host activity as subscriber, so they are tied to
        // the activity rather than to this fragment.
        initRxBus()
    }

    private fun initRxBus() {
        RxBus.getDefault().subscribe(activity, object : RxBus.Callback<RemoveSettleMsg>() {
            override fun onEvent(t: RemoveSettleMsg) {
                // Both the empty and the null shipNo are rejected with a toast. Only a non-empty
                // value opens the dialog in QR mode, type 0.
                if (t.shipNo != "" && t.shipNo != null) {
                    showChooseDialog(0, t.shipNo!!)
                } else {
                    EToastUtils.show("无法识别二维码")
                }
            }
        })

        RxBus.getDefault().subscribe(activity, object : RxBus.Callback<CarNumMsg>() {
            override fun onEvent(t: CarNumMsg) {
                // Only the empty string is rejected here. Any other plate opens the dialog in
                // plate mode, type 1.
                if (t.carnum != "") {
                    showChooseDialog(1, t.carnum)
                } else {
                    EToastUtils.show("无法识别车牌号")
                }
            }
        })
    }

    private fun setLeftBack() {
        if ("activity" == requireArguments().getString("type")) {
            mRootView!!.findViewById<LinearLayout>(R.id.left_ll).visibility = View.VISIBLE
        } else {
            mRootView!!.findViewById<LinearLayout>(R.id.left_ll).visibility = View.GONE
        }
        // The listener is attached in both cases, but when the layout is GONE it cannot be
        // clicked, so finishing the host only happens in "activity" mode.
        mRootView!!.findViewById<LinearLayout>(R.id.left_ll).setOnClickListener { requireActivity().finish() }
    }

    /**
     * str is either QR content or a plate. In getOrder the first argument carries a QR value and
     * the third carries a plate, with the unused one passed as "". The second argument is 1 for
     * entry, 2 for exit and 3 for empty vehicle. The gate id is taken from the text view's tag.
     */
    private fun showChooseDialog(type: Int, str: String) { //0-二维码 1-车牌号
        val organizeId = RxSPTool.getString(context, "organizeId")
        val defaultAccessControl = RxSPTool.getString(context, "defaultAccessControl")
        val defaultAccessControlName = RxSPTool.getString(context, "defaultAccessControlName")
        val dialog = BaseDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_type, null)
        val tv_default_menjin = view.findViewById<TextView>(com.jy.hypt.R.id.tv_select_menjin)

        // The prefill comes from the preferences written by the two success callbacks. If no name
        // is stored, the text view keeps its layout text and gets no tag.
        if (!TextUtils.isEmpty(defaultAccessControlName)) {
            tv_default_menjin.text = defaultAccessControlName
            tv_default_menjin.tag = defaultAccessControl
        }

        val layJin =
                (view.findViewById(R.id.rl_jin) as RelativeLayout)
        val layChu =
                (view.findViewById(R.id.rl_chu) as RelativeLayout)
        val layKongChe =
                (view.findViewById(R.id.rl_kongche) as RelativeLayout)

        tv_default_menjin.setOnClickListener {
            val pvun = PickerViewUtilNew(context)
            // A pick here only changes this dialog's gate. It does not call addDefaultMenJin, so
            // the saved default stays as it is.
            pvun.showOptionPickerView("选择门禁", listMenJin, true) { s, s1, i ->
                tv_default_menjin.text = s1
                tv_default_menjin.tag = s
            }
        }

        // Each of the three choices first requires non-blank gate text; otherwise it toasts and
        // leaves the dialog open. Example: QR "X" with entry calls getOrder("X", 1, "", gateId,
        // organizeId). Plate "A123" with exit calls getOrder("", 2, "A123", gateId, organizeId).
        layJin.setOnClickListener {
            //进
            if (TextUtils.isEmpty(tv_default_menjin.text.toString().trim())) {
                EToastUtils.show("请先选择门禁")
                return@setOnClickListener
            }
            if (type == 0) {
                //二维码
                mPresenter!!.getOrder(str, 1, "", tv_default_menjin.tag.toString(), organizeId)
            } else {
                //车牌号
                mPresenter!!.getOrder("", 1, str, tv_default_menjin.tag.toString(), organizeId)
            }
            // Dismissal happens only after the request is issued, so a blocked choice keeps the
            // dialog on screen.
            dialog.dismiss()
        }
        layChu.setOnClickListener {
            //出
            if (TextUtils.isEmpty(tv_default_menjin.text.toString().trim())) {
                EToastUtils.show("请先选择门禁")
                return@setOnClickListener
            }
            if (type == 0) {
                //二维码
                mPresenter!!.getOrder(str, 2, "", tv_default_menjin.tag.toString(), organizeId)
            } else {
                //车牌号
                mPresenter!!.getOrder("", 2, str, tv_default_menjin.tag.toString(), organizeId)
            }
            dialog.dismiss()
        }
        layKongChe.setOnClickListener {
            //空车
            if (TextUtils.isEmpty(tv_default_menjin.text.toString().trim())) {
                EToastUtils.show("请先选择门禁")
                return@setOnClickListener
            }
            if (type == 0) {
                //二维码
                mPresenter!!.getOrder(str, 3, "", tv_default_menjin.tag.toString(), organizeId)
            } else {
                //车牌号
                mPresenter!!.getOrder("", 3, str, tv_default_menjin.tag.toString(), organizeId)
            }
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.show()
    }


    override fun setDetail(value: SaferBillBean?) {
        val bundle = Bundle()
        // A null result throws at value!!. The bean travels to SaferResultActivity as a
        // Serializable under the key "detail".
        bundle.putSerializable("detail", value!!)
        RxActivityTool.skipActivity(activity, SaferResultActivity::class.java, bundle)
    }

    override fun setListByUser(list: List<CheLiangLieBiaoMenJinListBean>) {
        // A new list replaces the old one, so a repeated response does not add duplicate gates to
        // the pickers.
        listMenJin = arrayListOf()
        for (i in list) {
            val bean = OptionsBaseBean()
            // The railing value becomes the picker id and later the dialog tag sent to getOrder.
            // The railingName value is the text that is shown.
            bean.setId(i.railing)
            bean.setItem(i.railingName)
            listMenJin.add(bean)
        }
    }

    override fun addDefaultMenJinSuccess(defaultAccessControl: String, defaultAccessControlName: String) {
        // This needs the fragment's view to still exist. Saving to preferences makes the next
        // dialog prefill the newly chosen gate.
        view!!.findViewById<TextView>(R.id.tv_default_menjin).text =
                "当前默认门禁为: $defaultAccessControlName"
        RxSPTool.putString(activity, "defaultAccessControl", defaultAccessControl)
        RxSPTool.putString(activity, "defaultAccessControlName", defaultAccessControlName)
    }

    override fun getDefaultMenJinSuccess(bean: RelateOrganizeBean?) {
        val id = bean!!.userInfo.defaultAccessControl
        val name = bean.userInfo.defaultAccessControlName
        // When the name is empty, the label and the stored preferences keep their previous values.
        // The id is not checked separately.
        if (!TextUtils.isEmpty(name)) {
            view!!.findViewById<TextView>(R.id.tv_default_menjin).text =
                    "当前默认门禁为: $name"

            RxSPTool.putString(activity, "defaultAccessControl", id)
            RxSPTool.putString(activity, "defaultAccessControlName", name)
        }
    }
}
