/*
 * Builds a profile screen that shows the stored phone number, wires each row either to a presenter
 * request or to a direct screen jump, and reacts to the presenter's callbacks. init starts the
 * organization fetch, whose result fills orgItem for the exam picker later on. The three
 * certification and exam rows all ask the presenter for the same submission check and pass a type
 * key, which getHaveSubmitYaYunYuan switches on when the answer comes back. The exam flow then
 * runs through a selection dialog, two pickers and toSkipExamPage, which builds a web page URL.
 * Update checks compare version numbers and open a download dialog whose button label doubles as
 * its state.
 */
package com.jy.logistics.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.azhon.appupdate.listener.OnDownloadListener
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.AppUtils
import com.jy.logistics.R
import com.jy.logistics.activity.AboutActivity
import com.jy.logistics.activity.ModifyMobileActivity
import com.jy.logistics.activity.SuggestActivity
import com.jy.logistics.activity.WebViewWithTitleActivity
import com.jy.logistics.activity.info_for_driver.ModifyDriverActivity
import com.jy.logistics.base.AppConstant
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.CheckSuperCarGoBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.SafeExamOrganizeBean
import com.jy.logistics.bean.UpdateBean
import com.jy.logistics.contract.MeFragmentForYaYunYuanContract
import com.jy.logistics.msg.LogOutMsg
import com.jy.logistics.presenter.MeFragmentForYaYunYuanPresenter
import com.jy.logistics.util.PickerViewUtil
import com.jy.logistics.util.myutil.MyUpdateUtils
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.OnClickButton
import com.jy.logistics.widget.dialog.SafeExamSelectDialog
import com.jy.logistics.widget.dialog.SafeExamSelectOnClickButton
import com.jy.logistics.widget.dialog.SureCancelDialog
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxDeviceTool
import com.vondear.rxtool.RxSPTool
import java.io.File

class MeFragmentForYaYunYuan : BaseMvpFragment<MeFragmentForYaYunYuanPresenter>(), MeFragmentForYaYunYuanContract.View {

    /**
     * Holds the file from the last finished download so the "安装" branch can install it; it stays
     * null until done has run.
     */
    var updateApk: File? = null

    /**
     * Picker entries built from the organization list; selectZuZhiPosition is an index into this
     * list, and -1 means nothing has been picked yet.
     */
    private val orgItem: MutableList<OptionsBaseBean> = mutableListOf()
    private var selectZuZhiPosition = -1

    companion object {
        /**
         * newInstance hands back this one cached fragment until onDestroy clears it, so repeated
         * calls share the same instance and its fields.
         */
        private var meFragmentForDriver: MeFragmentForYaYunYuan? = null
        fun newInstance(): MeFragmentForYaYunYuan {
            if (meFragmentForDriver == null) {
                meFragmentForDriver = MeFragmentForYaYunYuan()
            }
            return meFragmentForDriver!!
        }
    }


    override fun initPresenter(): MeFragmentForYaYunYuanPresenter {
        return MeFragmentForYaYunYuanPresenter()
    }

    override fun loadMore() {

    }

    override fun refreshData() {
    }

    override fun getLayout(): Int {
        return R.layout.fragment_me_yayunyuan
    }

    override fun init(savedInstanceState: Bundle?) {
        // Requested at start so orgItem is normally filled before the exam dialog opens; until the
        // reply arrives, the organization picker has an empty list.
        mPresenter!!.getExamOrganize()

        val phone = RxSPTool.getString(activity, "phone")
        mRootView.findViewById<TextView>(R.id.me_driver_phone).text = phone
        mRootView.findViewById<RelativeLayout>(R.id.rl_yayunyuan_renzheng).setOnClickListener {
            // Each key string must match a branch in getHaveSubmitYaYunYuan; the same check is
            // reused, and only the key decides what happens with the answer.
            mPresenter!!.getHaveSubmitYaYunYuan("yayunyuan_renzheng")
        }
        mRootView.findViewById<RelativeLayout>(R.id.rl_anquan_kaoshi).setOnClickListener {
            mPresenter!!.getHaveSubmitYaYunYuan("kaoshi")
        }

        mRootView.findViewById<RelativeLayout>(R.id.rl_siji_renzheng).setOnClickListener {

            mPresenter!!.getHaveSubmitYaYunYuan("siji_renzheng")


        }
        mRootView.findViewById<RelativeLayout>(R.id.rl_customer_service).setOnClickListener {
            RxActivityTool.skipActivity(activity, SuggestActivity::class.java)
        }
        mRootView.findViewById<TextView>(R.id.me_driver_check_update).setOnClickListener {
            mPresenter!!.getUpdate()
        }
        mRootView.findViewById<TextView>(R.id.me_driver_modify_phone).setOnClickListener {

            val bundle = Bundle()
            // The flag tells the phone-change screen which role it is editing for.
            bundle.putBoolean("isYaYunYuan", true)
            RxActivityTool.skipActivity(activity, ModifyMobileActivity::class.java, bundle)
        }
        mRootView.findViewById<TextView>(R.id.me_driver_about).setOnClickListener {
            RxActivityTool.skipActivity(activity, AboutActivity::class.java)
        }
        mRootView.findViewById<TextView>(R.id.me_driver_delete).setOnClickListener {
            SureCancelDialog(requireActivity(), "是否确定注销账号", object : OnClickButton {
                override fun onSure(dialog: SureCancelDialog) {
                    dialog.dismiss()
                    // The account is deleted only after the user confirms; the success path
                    // returns through setDeleteSucess.
                    mPresenter!!.deleteSelf()
                }

                override fun onCancel(dialog: SureCancelDialog) {
                    dialog.dismiss()
                }
            }).show()
        }
        mRootView.findViewById<TextView>(R.id.me_driver_logout).setOnClickListener {
            SureCancelDialog(requireActivity(), "是否退出登录", object : OnClickButton {
                override fun onSure(dialog: SureCancelDialog) {
                    dialog.dismiss()
                    // Logout runs only on confirm; success comes back through setLogoutSucess.
                    mPresenter!!.logout()
                }

                override fun onCancel(dialog: SureCancelDialog) {
                    dialog.dismiss()
                }
            }).show()
        }
    }

    private fun toShowSelectYeWuLeiXing(tvYeWuLeiXing: TextView) {
        // Offers two business types; the chosen label text itself is what toSkipExamPage later
        // compares against "提货".
        val list = arrayListOf<String>()
        list.add("提货")
        list.add("送货")
        PickerViewUtil(requireActivity()).showOptionPickerView("选择业务类型", list, true
        ) { item, position -> tvYeWuLeiXing.text = item }

    }

    //显示选择答题类型的弹窗
    private fun showSelectExamDialog() {
        SafeExamSelectDialog(requireActivity(), "yayunyuan", object : SafeExamSelectOnClickButton {
            override fun onSelectZuZHi(tvZuZhi: TextView) {
                // Opens the organization picker over the current orgItem contents, which also
                // records the chosen index.
                toShowSelectZuZHi("选择组织", orgItem, tvZuZhi)
            }

            override fun onSelectShenFen(tvShenFen: TextView, llSelectYeWuLeiXing: LinearLayout) {
            }

            override fun onSelectYeWuLeiXing(tvYeWuLeiXing: TextView) {
                toShowSelectYeWuLeiXing(tvYeWuLeiXing)
            }

            override fun onSure(
                dialog: SafeExamSelectDialog, tvZuZhi: TextView, tvShenFen: TextView, tvYeWuLeiXing: TextView
            ) {
                // Only the organization and business-type views feed the exam page; the identity
                // view is not passed on.
                toSkipExamPage(dialog, tvZuZhi, tvYeWuLeiXing)
            }

            override fun onCancel(dialog: SafeExamSelectDialog) {
                dialog.dismiss()
            }
        }).show()
    }

    //跳转考试
    private fun toSkipExamPage(
        dialog: SafeExamSelectDialog, tvZuZhi: TextView, tvYeWuLeiXing: TextView
    ) {
        // Validation is done on the displayed text, so a field counts as chosen as soon as a
        // picker has written into it.
        if (TextUtils.isEmpty(tvZuZhi.text.toString().trim())) {
            EToastUtils.show("请选择组织")
            return
        }
        if (TextUtils.isEmpty(tvYeWuLeiXing.text.toString().trim())) {
            EToastUtils.show("请选择业务类型")
            return
        }
        dialog.dismiss()
        // The index comes from the organization picker, which sets it in the same step that fills
        // tvZuZhi, so non-empty text implies a position was chosen.
        val orgId: String = orgItem[selectZuZhiPosition].id
        // For example, "提货" maps to 1, while "送货" or any other text maps to 2.
        val businessType = if ("提货" == tvYeWuLeiXing.text.toString().trim()) {
            1
        } else {
            2
        }

        val bundle = Bundle()


        // Collapses a doubled slash before newtransport, so "host//newtransport/" becomes
        // "host/newtransport/"; every such occurrence is replaced.
        var url = AppConstant.h5NewUrl.replace("//newtransport", "/newtransport")

        Log.e("lyd", "url前==$url")
        // The page path is appended directly with no separator added, followed by the organization
        // id, the business type and the fixed ruleCode and paperType values.
        url = "${url}pages/exam/index?baseOrganize=$orgId&ruleCode=supercargo&paperType=1&businessType=${businessType}"
        Log.e("lyd", "url后==$url")
        bundle.putString("url", url)
        bundle.putString("title", "考试")
        RxActivityTool.skipActivity(activity, WebViewWithTitleActivity::class.java, bundle)

    }

    //获取是否提交过押运员认证
    override fun getHaveSubmitYaYunYuan(value: CheckSuperCarGoBean?, type: String) {
        // All three branches first read isCheckSupercargo, and value is force-unwrapped, so the
        // presenter must pass a non-null bean.
        when (type) {
            "yayunyuan_renzheng" -> {
                // Update mode passes archivesSupercargo as yaYunYuanId so the edit screen can load
                // the existing record; add mode omits that key.
                if (value!!.isCheckSupercargo)//有提交过
                {
                    val bundle = Bundle()
                    bundle.putString("role", "yayunyuan")
                    bundle.putString("selectedShenFen", "化工")
                    bundle.putString("operateType", "update")//更新
                    bundle.putString("driverId", "")
                    bundle.putString("title", "押运员认证")
                    bundle.putString("yaYunYuanId", value.archivesSupercargo)
                    RxActivityTool.skipActivity(activity, ModifyDriverActivity::class.java, bundle)

                } else {
                    val bundle = Bundle()
                    bundle.putString("role", "yayunyuan")
                    bundle.putString("selectedShenFen", "化工")

                    bundle.putString("operateType", "add")//新增
                    bundle.putString("driverId", "")
                    bundle.putString("title", "押运员认证")
                    RxActivityTool.skipActivity(activity, ModifyDriverActivity::class.java, bundle)
                }
            }

            "kaoshi" -> {
                if (value!!.isCheckSupercargo) {
                    // The exam is offered only after certification has been submitted; otherwise a
                    // toast asks for it first.
                    showSelectExamDialog()
                } else {
                    EToastUtils.show("请先进行押运员认证")
                }

            }

            "siji_renzheng" -> {
                if (value!!.isCheckSupercargo) {

                    // Uses the same update bundle as the certification branch with only the title
                    // changed, so the driver form opens on the existing record.
                    val bundle = Bundle()
                    bundle.putString("role", "yayunyuan")
                    bundle.putString("selectedShenFen", "化工")
                    bundle.putString("operateType", "update")//更新
                    bundle.putString("driverId", "")
                    bundle.putString("title", "司机认证")
                    bundle.putString("yaYunYuanId", value.archivesSupercargo)
                    RxActivityTool.skipActivity(context, ModifyDriverActivity::class.java, bundle)

                } else {
                    EToastUtils.show("请先进行押运员认证")
                }
            }
        }
    }

    //退出登陆成功
    override fun setLogoutSucess() {
        // Only posts a LogOutMsg on RxBus; whatever subscribes to that message handles the
        // navigation after logout.
        RxBus.getDefault().post(LogOutMsg("退出成功，请重新登录"))
    }

    //注销账号成功
    override fun setDeleteSucess() {
        // Uses the same message type as logout, with different text, so subscribers handle both
        // the same way.
        RxBus.getDefault().post(LogOutMsg("删除成功，请重新登录"))
    }

    //更新
    override fun setUpdate(value: UpdateBean?) {
        // Compares integer version codes; for example, installed 12 against a server "13" shows
        // the dialog, while "12" or "11" shows the up-to-date toast. A non-numeric versionNumber
        // makes toInt throw.
        val versionCode = RxDeviceTool.getAppVersionNo(activity)
        val apkVersionCode = value!!.versionNumber.toInt()

        if (versionCode < apkVersionCode) {
            showUpdateDialog(value)
        } else
            EToastUtils.show("当前已是最新版本")
    }

    /**
     * orgItem is cleared first, so each call replaces the previous entries with the full list.
     * The list must be non-null, or `!!` throws.
     */
    override fun getExamOrganizeSuccess(list: List<SafeExamOrganizeBean>?) {
        orgItem.clear()
        for (bean in list!!) {
            orgItem.add(OptionsBaseBean().apply {
                this.item = bean.shortName
                this.id = bean.id
            })
        }
    }

    /**
     * The update button's label acts as its state: "立即更新" or "下载重试" starts a download, "安装"
     * installs updateApk, and any other label, such as a percentage shown mid-download, makes taps
     * do nothing.
     */
    private fun showUpdateDialog(updateBean: UpdateBean) {
        val dimDialog = BaseDialog(activity)
        val dialogUpdateView = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null)
        val tvUpdateVersionName = dialogUpdateView.findViewById<TextView>(R.id.tv_version_name)
        val tvContent = dialogUpdateView.findViewById<TextView>(com.jy.hypt.R.id.tv_content)
        val tvUpdate = dialogUpdateView.findViewById<TextView>(com.jy.hypt.R.id.tv_update)
        val pbAd = dialogUpdateView.findViewById<ProgressBar>(R.id.pb_ad)
        val tvJumpBrowser = dialogUpdateView.findViewById<TextView>(R.id.tv_jump_browser)
        tvUpdateVersionName.text = updateBean.versionName
        tvContent.text = updateBean.updateDescription

        tvUpdate.setOnClickListener {
            when (tvUpdate.text.toString().trim()) {
                "立即更新", "下载重试" -> {
                    //下载
                    MyUpdateUtils.downloadAndInstall(activity, updateBean.downloadAddress, object : OnDownloadListener {
                        override fun start() {

                        }

                        override fun downloading(max: Int, progress: Int) {
                            // For example, progress 512 of max 2048 gives 0.25 × 100 = 25, shown
                            // as "25%". With max 0 the double division yields NaN or Infinity,
                            // which toInt turns into 0 or Int.MAX_VALUE.
                            val p = (progress.toDouble() / max * 100.0).toInt()
                            tvUpdate.text = p.toString() + "%"
                            pbAd.visibility = View.VISIBLE
                            pbAd.progress = p
                        }

                        override fun done(apk: File?) {
                            // Switching the label to "安装" routes the next tap to the install
                            // branch.
                            tvUpdate.text = "安装"
                            updateApk = apk
                        }

                        override fun cancel() {
                            // Cancel and error both reset the label to "下载重试", which the click
                            // handler treats the same as the first download request.
                            tvUpdate.text = "下载重试"
                        }

                        override fun error(e: java.lang.Exception?) {
                            tvUpdate.text = "下载重试"

                        }


                    })
                }

                "安装" -> {
                    // Installs the file kept by done.
                    AppUtils.installApp(updateApk)
                }
            }
        }

        tvJumpBrowser.setOnClickListener {
            // Alternative path: hands the download address to any app that handles ACTION_VIEW for
            // that URI, outside the in-app downloader.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(updateBean.downloadAddress)
            startActivity(intent)
        }
        dimDialog.setContentView(dialogUpdateView)
        // Back presses and outside touches do not close the dialog.
        dimDialog.setCancelable(false)
        dimDialog.setCanceledOnTouchOutside(false)
        dimDialog.show()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clearing the cached instance makes the next newInstance call build a fresh fragment.
        meFragmentForDriver = null
    }


    /**
     * 选择组织
     */
    private fun toShowSelectZuZHi(
        title: String,
        data: MutableList<OptionsBaseBean>,
        tvZuZhi: TextView
    ) {
        // Single-level picker: options1 indexes into data (orgItem here) and is stored for
        // toSkipExamPage; options2 and options3 are not read.
        val pvOptions = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, options2, options3, v: View? ->

            tvZuZhi.text = data[options1].item
            selectZuZhiPosition = options1
        })
            .setTitleText(title)
            .isDialog(true)
            .build<OptionsBaseBean>()
        pvOptions!!.setPicker(data)
        pvOptions.show()


    }


}
