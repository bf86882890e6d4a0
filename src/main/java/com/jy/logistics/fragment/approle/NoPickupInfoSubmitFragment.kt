/*
 * Builds a form for registering a vehicle plate with an optional driver name and phone, checks it,
 * and hands the fields to the presenter as a map. The fragment is created through newInstance, and
 * the type argument decides in setLeftBack whether the back control is shown. init wires the click
 * handler and writes the current time into the registration-time view. The save path reads every
 * field from mRootView when it runs rather than keeping copies in fields. When the presenter
 * reports success through addSuccess, the form is cleared, the time is renewed and the list screen
 * opens.
 */
package com.jy.logistics.fragment.approle

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.jy.logistics.R
import com.jy.logistics.activity.NoPickupInfoListActivity
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.contract.NoPickupInfoSubmitFragmentContract
import com.jy.logistics.presenter.NoPickupInfoSubmitFragmentPresenter
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.PlateNumDialog
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.regex.Pattern

class NoPickupInfoSubmitFragment : BaseMvpFragment<NoPickupInfoSubmitFragmentPresenter>(),
    NoPickupInfoSubmitFragmentContract.View, View.OnClickListener {

    companion object {
        /**
         * Stores the type in the arguments bundle so it survives fragment recreation; setLeftBack
         * reads it back with requireArguments, which throws if the fragment was built without
         * arguments.
         */
        fun newInstance(type: String): NoPickupInfoSubmitFragment {
            val bundle = Bundle()
            bundle.putString("type", type)
            val fragment = NoPickupInfoSubmitFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initPresenter(): NoPickupInfoSubmitFragmentPresenter {
        return NoPickupInfoSubmitFragmentPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        setLeftBack()
        initViewClick()
        initDengJiShiJian()
    }

    private fun setLeftBack() {
        // Only the exact string "activity" shows the back control; any other value, including a
        // missing one, hides it.
        if ("activity" == requireArguments().getString("type")) {
            mRootView.findViewById<LinearLayout>(R.id.left_ll).visibility = View.VISIBLE
        } else {
            mRootView.findViewById<LinearLayout>(R.id.left_ll).visibility = View.GONE
        }
    }

    private fun initViewClick() {

        mRootView.findViewById<LinearLayout>(R.id.left_ll).setOnClickListener(this)
        mRootView.findViewById<TextView>(R.id.right_tv).setOnClickListener(this)
        mRootView.findViewById<TextView>(R.id.tv_select_chepaihao).setOnClickListener(this)
        mRootView.findViewById<Button>(R.id.bt_save).setOnClickListener(this)
    }

    private fun initDengJiShiJian() {
        // Runs in init and again in addSuccess, so each registration carries a fresh registDate.
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = Date(System.currentTimeMillis())
        mRootView.findViewById<TextView>(R.id.tv_dengji_shijian).text = dateFormat.format(date)
    }

    override fun onClick(v: View) {
        when (v.id) {
            com.jy.hypt.R.id.left_ll -> requireActivity().finish()
            com.jy.hypt.R.id.right_tv -> RxActivityTool.skipActivity(
                context,
                NoPickupInfoListActivity::class.java
            )
            com.jy.hypt.R.id.tv_select_chepaihao -> showSelectChePaiHao()
            com.jy.hypt.R.id.bt_save -> toCheckSubmit()
        }
    }

    private fun toCheckSubmit() {
        // The plate is the only required field; the phone is checked only when non-empty, so a
        // blank phone passes.
        val s = mRootView.findViewById<TextView>(R.id.tv_select_chepaihao).text.toString().trim()
        val dianhua = mRootView.findViewById<EditText>(R.id.et_siji_dianhua).text.toString().trim()
        if (TextUtils.isEmpty(s)) {
            EToastUtils.show("请选择车牌号")
        } else if (!TextUtils.isEmpty(dianhua) && !Pattern.matches("^1(3|4|5|6|7|8|9)\\d{9}$", dianhua)) {
            EToastUtils.show("请选择合法手机号")
        } else {
            // Keys are the field names handed to the presenter; baseOrganize comes from the
            // organizeId value saved in shared preferences, not from this form.
            val jsObject = HashMap<String, Any>()
            Log.e("lyd'", "baseOrganize==" + RxSPTool.getString(context, "organizeId"))
            jsObject["baseOrganize"] = RxSPTool.getString(context, "organizeId")
            jsObject["driverMoble"] = mRootView.findViewById<EditText>(R.id.et_siji_dianhua).text.toString().trim()
            jsObject["licensePlateNo"] = s
            jsObject["archivesDriverName"] = mRootView.findViewById<EditText>(R.id.et_siji_xingming).text.toString().trim()
            // The time sent is whatever initDengJiShiJian last wrote, that is, when the form
            // opened or was last cleared, not the moment of saving.
            jsObject["registDate"] = mRootView.findViewById<TextView>(R.id.tv_dengji_shijian).text
            mPresenter.addNoPickUpInfo(jsObject)
        }
    }

    private fun showSelectChePaiHao() {
        // The dialog starts with an empty preset; confirming writes the chosen plate into the
        // selector view that toCheckSubmit later reads, and cancelling leaves that view as it was.
        object : PlateNumDialog(activity, "") {
            override fun onDone(pai: StringBuilder?) {
                mRootView.findViewById<TextView>(R.id.tv_select_chepaihao).text = pai.toString()
            }

            override fun onCancle() {}
        }.builder().show()
    }

    override fun refreshData() {}

    override fun loadMore() {}

    /**
     * Clears plate, name and phone and renews the time so the next entry starts afresh, then opens
     * the list screen.
     */
    override fun addSuccess() {
        mRootView.findViewById<TextView>(R.id.tv_select_chepaihao).hint = "请选择车牌号"
        mRootView.findViewById<TextView>(R.id.tv_select_chepaihao).text = ""
        mRootView.findViewById<EditText>(R.id.et_siji_xingming).setText("")
        mRootView.findViewById<EditText>(R.id.et_siji_dianhua).setText("")
        initDengJiShiJian()
        RxActivityTool.skipActivity(context, NoPickupInfoListActivity::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_wutihuo_xinxi_dengji
    }
}
