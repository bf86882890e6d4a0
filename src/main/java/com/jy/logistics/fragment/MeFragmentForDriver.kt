/*
 * Builds the driver's "me" screen, where most buttons ask the presenter for a status check first,
 * and the presenter's reply through the contract View methods decides which page, dialog or toast
 * comes next. The init method wires every click handler, and each set, get or Success override is
 * the second half of one of those round trips. The fields orgItem and selectZuZhiPosition carry
 * the chosen exam organization from the picker callback to the exam URL builder. The field
 * updateApk carries the downloaded file from the download listener to the install tap. A static
 * cache in the companion lets newInstance hand out one instance until onDestroy clears it.
 */
package com.jy.logistics.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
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
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jy.logistics.R
import com.jy.logistics.activity.AboutActivity
import com.jy.logistics.activity.ModifyMobileActivity
import com.jy.logistics.activity.ParkNaviActivity
import com.jy.logistics.activity.SettlementActivity
import com.jy.logistics.activity.SuggestActivity
import com.jy.logistics.activity.WebViewWithTitleActivity
import com.jy.logistics.activity.YaYunYuanRenZhengActivity
import com.jy.logistics.activity.info_for_car.CarManageForDriverActivity
import com.jy.logistics.activity.info_for_driver.DriverDetailActivity
import com.jy.logistics.activity.info_for_driver.ModifyDriverActivity
import com.jy.logistics.base.AppConstant
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.CheckDriverBean
import com.jy.logistics.bean.CheckSuperCarGoBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.SafeExamOrganizeBean
import com.jy.logistics.bean.UpdateBean
import com.jy.logistics.bean.YaYunYuanDetailModel
import com.jy.logistics.contract.MeFragmentForDriverContract
import com.jy.logistics.msg.LogOutMsg
import com.jy.logistics.msg.RefreshDriverInfo
import com.jy.logistics.presenter.MeFragmentForDriverPresenter
import com.jy.logistics.util.PickerViewUtil
import com.jy.logistics.util.myutil.MyUpdateUtils
import com.jy.logistics.util.permission.PermissionInterceptor
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.ChangeShenFenDialog
import com.jy.logistics.widget.dialog.ChangeShenFenOnClickButton
import com.jy.logistics.widget.dialog.OnClickButton
import com.jy.logistics.widget.dialog.SafeExamSelectDialog
import com.jy.logistics.widget.dialog.SafeExamSelectOnClickButton
import com.jy.logistics.widget.dialog.SelectShenFenDialog
import com.jy.logistics.widget.dialog.SelectShenFenOnClickButton
import com.jy.logistics.widget.dialog.SureCancelDialog
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxDeviceTool
import com.vondear.rxtool.RxSPTool

import java.io.File

/**
 * 司机端我的页面
 */
class MeFragmentForDriver : BaseMvpFragment<MeFragmentForDriverPresenter>(),MeFragmentForDriverContract.View {

    /**
     * Null until the download listener's done callback stores the finished file; a later tap on
     * the "安装" label passes it to AppUtils.installApp.
     */
    var updateApk:File?=null
    /**
     * Organization options for the exam picker, filled by getExamOrganizeSuccess in the order
     * received, so a picker position is also an index into this list.
     */
    private var orgItem:MutableList<OptionsBaseBean> = ArrayList()
    /**
     * Index into orgItem of the organization picked in the exam dialog; -1 until the picker
     * callback sets it.
     */
    private var selectZuZhiPosition = -1


    /**
     * Fixed identity choices with ids "1" to "3", handed as-is to ChangeShenFenDialog.
     */
    private val shenFenList: ArrayList<OptionsBaseBean> = arrayListOf(OptionsBaseBean().apply {
        id = "1"
        item = "化工"
    }, OptionsBaseBean().apply {
        id = "2"
        item = "化肥"
    }, OptionsBaseBean().apply {
        id = "3"
        item = "气体"
    })

    companion object {
        // Lint would flag holding a Fragment in a static field, so the warning is suppressed here.
        @SuppressLint("StaticFieldLeak")
        private var meFragmentForDriver: MeFragmentForDriver? = null

        // Returns the cached fragment if one exists, otherwise creates one and caches it, so
        // repeated calls yield the same object until onDestroy resets the cache.
        fun newInstance(): MeFragmentForDriver = meFragmentForDriver ?: MeFragmentForDriver().also { meFragmentForDriver = it }

    }

    override fun initPresenter() = MeFragmentForDriverPresenter()

    override fun refreshData() {
    }

    override fun loadMore() {
    }

    override fun getLayout() = R.layout.fragment_me_driver

    /**
     * Starts two presenter loads at once: the driver check that sets the escort entry's
     * visibility, and the organization list the exam dialog needs. It also subscribes to refresh
     * events, then binds each menu row.
     */
    override fun init(savedInstanceState: Bundle?) {
        // The reply arrives in setCheckDriverForDriver and toggles the escort certification row.
        mPresenter.getHaveRecognizeForDriver()
        initRxBus()
        // Results land in getExamOrganizeSuccess and become the options of the organization
        // picker.
        mPresenter.getExamOrganize()

        // Reads the phone number stored in shared preferences under the key "phone".
        val phone = RxSPTool.getString(activity, "phone")
        mRootView.findViewById<TextView>(R.id.me_driver_phone).text = phone
        //车辆认证
        mRootView.findViewById<TextView>(R.id.me_driver_car_recognize).setOnClickListener {
            // The reply goes to setCheckDriverForCar, which opens car management only for a
            // certified driver.
            mPresenter.getHaveRecognizeForCar()

        }
        //司机认证
        mRootView.findViewById<TextView>(R.id.me_driver_driver_recognize).setOnClickListener {
            // The reply goes to setCheckDriver, which shows either the driver details or the
            // identity selection dialog.
            mPresenter.getHaveRecognize()
        }


        //押运员认证
        mRootView.findViewById<RelativeLayout>(R.id.rl_yayunyuan_renzheng).setOnClickListener {
            // The reply goes to getHaveSubmitYaYunYuan, which decides whether escort details must
            // be loaded first.
            mPresenter.getHaveSubmitYaYunYuan()
        }

        //货款结算
        mRootView.findViewById<TextView>(R.id.me_driver_freight_settlement).setOnClickListener {
            val bundle = Bundle()
            // Index 0 is passed to SettlementActivity under the key "index".
            bundle.putInt("index", 0)
            RxActivityTool.skipActivity(activity, SettlementActivity::class.java, bundle)
        }
        //考试
        mRootView.findViewById<TextView>(R.id.tv_safe_exam).setOnClickListener {
            // The reply goes to setCheckDriverForExam; the exam dialog opens only for a certified
            // driver.
            mPresenter.getHaveRecognizeForExam()
        }
        //联系客服
        mRootView.findViewById<TextView>(R.id.me_driver_customer_service).setOnClickListener {
            RxActivityTool.skipActivity(activity, SuggestActivity::class.java)
        }
        //导航
        mRootView.findViewById<TextView>(R.id.me_driver_navi).setOnClickListener {
            // Asks for coarse and fine location through XXPermissions with PermissionInterceptor
            // attached; a grant opens ParkNaviActivity and a denial shows a toast asking to turn
            // on location.
            XXPermissions.with(this@MeFragmentForDriver)
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .interceptor(PermissionInterceptor())
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                            RxActivityTool.skipActivity(activity, ParkNaviActivity::class.java)
                        }

                        override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                            EToastUtils.show("请开启定位服务")
                        }

                    })

        }
        //问题反馈
        mRootView.findViewById<TextView>(R.id.me_driver_problem).setOnClickListener {
        }
        //检查更新
        mRootView.findViewById<TextView>(R.id.me_driver_check_update).setOnClickListener {
           // The server's version info comes back through setUpdate, which compares version
           // numbers.
           mPresenter.getUpdate()
        }

        //修改电话号码
        mRootView.findViewById<TextView>(R.id.me_driver_modify_phone).setOnClickListener {
            val bundle = Bundle()
            // The isDriver flag tells ModifyMobileActivity the request comes from the driver side.
            bundle.putBoolean("isDriver", true)
            RxActivityTool.skipActivity(activity, ModifyMobileActivity::class.java, bundle)
        }
        //关于我们
        mRootView.findViewById<TextView>(R.id.me_driver_about).setOnClickListener {
            RxActivityTool.skipActivity(activity, AboutActivity::class.java)
        }
        //注销账号
        mRootView.findViewById<TextView>(R.id.me_driver_delete).setOnClickListener {
            // Asks for confirmation first; on success the presenter calls setDeleteSucess.
            SureCancelDialog(requireActivity(), "是否确定注销账号", object: OnClickButton {
                override fun onSure(dialog: SureCancelDialog) {
                    dialog.dismiss()
                    mPresenter.deleteSelf()
                }

                override fun onCancel(dialog: SureCancelDialog) {
                    dialog.dismiss()
                }

            }).show()
        }
        //退出登录
        mRootView.findViewById<TextView>(R.id.me_driver_logout).setOnClickListener {
            // Confirmed logout goes to the presenter, and success returns through setLogoutSucess.
            SureCancelDialog(requireActivity(), "是否退出登录", object: OnClickButton {
                override fun onSure(dialog: SureCancelDialog) {
                    dialog.dismiss()
                    mPresenter.logout()
                }

                override fun onCancel(dialog: SureCancelDialog) {
                    dialog.dismiss()
                }

            }).show()
        }
        //切换身份
        mRootView.findViewById<TextView>(R.id.tv_qiehuan_shenfen).setOnClickListener {
            // Offers the three entries of shenFenList; both buttons close the dialog.
            ChangeShenFenDialog(requireContext(), shenFenList, object : ChangeShenFenOnClickButton {
                    override fun onSure(dialog: ChangeShenFenDialog, shenFen: String) {
                        dialog.dismiss()
                    }

                    override fun onCancel(dialog: ChangeShenFenDialog) {
                        dialog.dismiss()
                    }

                }).show()
        }
    }

    /**
     * Subscribes with this fragment as the key; every RefreshDriverInfo event repeats the driver
     * check, so the escort row follows certification changes made on other pages.
     */
    private fun initRxBus() {
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<RefreshDriverInfo>() {
            override fun onEvent(t: RefreshDriverInfo?) {
                mPresenter.getHaveRecognizeForDriver()
            }
        })
    }
    //选择安监部考试
    private fun showSelectExamDialog() {
        // The dialog gets the role string "driver" and sends its three selector taps to the picker
        // helpers below; sure goes to toSkipExamPage, which dismisses the dialog only when
        // validation passes.
        val safeExamSelectDialog = SafeExamSelectDialog(requireActivity(), "driver",
            object : SafeExamSelectOnClickButton {
                override fun onSelectZuZHi(tvZuZhi: TextView) {
                    toShowSelectZuZHi("选择组织", orgItem, tvZuZhi)
                }

                override fun onSelectShenFen(tvShenFen: TextView, llSelectYeWuLeiXing: LinearLayout) {
                    toShowSelectShenFen(tvShenFen, llSelectYeWuLeiXing)
                }

                override fun onSelectYeWuLeiXing(tvYeWuLeiXing: TextView) {
                    toShowSelectYeWuLeiXing(tvYeWuLeiXing)
                }

                override fun onSure(
                    dialog: SafeExamSelectDialog,
                    tvZuZhi: TextView,
                    tvShenFen: TextView,
                    tvYeWuLeiXing: TextView
                ) {
                    toSkipExamPage(dialog, tvZuZhi, tvShenFen, tvYeWuLeiXing)
                }

                override fun onCancel(dialog: SafeExamSelectDialog) {
                    dialog.dismiss()
                }
            })
        safeExamSelectDialog.show()
    }

    private fun toShowSelectZuZHi(title:String,data: MutableList<OptionsBaseBean>,tvZuZhi: TextView){
        // options1 is the selected index in data, so the label and selectZuZhiPosition always
        // describe the same entry.
        val pickerView = OptionsPickerBuilder(context,OnOptionsSelectListener { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
            tvZuZhi.text = data[options1].item
            // Kept so toSkipExamPage can look up the organization id in orgItem.
            selectZuZhiPosition = options1
        })
            .setTitleText(title)
            .isDialog(true)
            .build<OptionsBaseBean>()

        pickerView.setPicker(data)
        pickerView.show()
    }
    /**
     * Offers only 化工 and 化肥; picking 化工 shows the business type row and picking 化肥 hides it,
     * because only 化工 needs a business type.
     */
    private fun toShowSelectShenFen(tvShenFen: TextView,llSelectYeWuLeiXing:LinearLayout){
        val data = ArrayList<String>()
        data.add("化工")
        data.add("化肥")
        val pickerViewUtil = PickerViewUtil(requireActivity())
        pickerViewUtil.showOptionPickerView("选择认证身份", data, true, object : PickerViewUtil.PositionCallBack {
            override fun execEvent(content: String, position: Int) {
                tvShenFen.text = content
                // Compared by display text, the same string toSkipExamPage later checks.
                if("化工" == content)  llSelectYeWuLeiXing.visibility = View.VISIBLE

                else llSelectYeWuLeiXing.visibility = View.GONE


            }

        })
    }

    /**
     * Writes only the chosen label; toSkipExamPage reads it back from the TextView to derive
     * businessType.
     */
    private fun toShowSelectYeWuLeiXing(tvYeWuLeiXing:TextView){
        val data = ArrayList<String>()
        data.add("提货")
        data.add("送货")
        val pickerViewUtil = PickerViewUtil(requireActivity())
        pickerViewUtil.showOptionPickerView("选择业务类型", data, true) { content, position ->
            tvYeWuLeiXing.text = content
        }
    }

    //跳转安监部考试页面
    private fun toSkipExamPage(dialog: SafeExamSelectDialog,tvZuZhi:TextView,tvShenFen:TextView,tvYeWuLeiXing:TextView) {
        // Checks run in order: organization, then identity, then business type only when identity
        // is 化工. The first missing value shows a toast and leaves the dialog open.
        if(TextUtils.isEmpty(tvZuZhi.text.toString().trim())){
            EToastUtils.show("请选择组织")
        }else if(TextUtils.isEmpty(tvShenFen.text.toString().trim())){
            EToastUtils.show("请选择身份")
        }else if("化工" == tvShenFen.text.toString().trim() && TextUtils.isEmpty(tvYeWuLeiXing.text.toString().trim())){
            EToastUtils.show("请选择业务类型")
        }else{
            // All required choices are present, so the dialog closes before navigating.
            dialog.dismiss()
            // Uses the index stored by the organization picker's callback.
            val organizeId  = orgItem[selectZuZhiPosition].id//组织Id
            // Identity 化工 gives paper type 1; any other identity, here 化肥, gives 2.
            val paperType = if("化工" == tvShenFen.text.toString().trim()) 1 else 2 //试卷类型 1、化工，2、化肥
            // 化肥 always gives 1, whatever the business type label; 化工 with 提货 gives 1; 化工 with 送货
            // gives 2.
            val businessType = if("化肥" == tvShenFen.text.toString().trim() || "提货" == tvYeWuLeiXing.text.toString().trim()) 1 else 2 //业务类型 1、提货 2、送货
            val bundle = Bundle()
            // Every "//newtransport" in the base URL becomes "/newtransport" before the exam path
            // is appended.
            val url = AppConstant.h5NewUrl.replace("//newtransport","/newtransport")

            Log.e("lyd","url前=="+url)
            // With organization id "A", identity 化工 and 送货, the query is
            // baseOrganize=A&ruleCode=driver&paperType=1&businessType=2.
            val webUrl = url+"pages/exam/index?baseOrganize=${organizeId}&ruleCode=driver&paperType=${paperType}&businessType=${businessType}"
            Log.e("lyd","url后=="+webUrl)
            bundle.putString("url", webUrl)
            bundle.putString("title", "考试")
            RxActivityTool.skipActivity(activity, WebViewWithTitleActivity::class.java, bundle)
        }
    }

    /**
     * The reply to the driver certification tap. A certified driver sees DriverDetailActivity with
     * an empty driverId and role siji; otherwise the identity dialog leads to the add form.
     */
    override fun setCheckDriver(value: CheckDriverBean) {
        if (value.isCheckDriver) {
            val bundle = Bundle()
            bundle.putString("driverId","")
            bundle.putString("role", "siji")
            RxActivityTool.skipActivity(requireActivity(), DriverDetailActivity::class.java, bundle)
        } else {
            showSelectSiJiShenFenDialog()
        }
    }

    /**
     * INVISIBLE, unlike GONE, keeps the row's space in the layout while hiding it.
     */
    override fun setCheckDriverForDriver(value: CheckDriverBean) {
        if (value.isCheckDriver) {
            mRootView.findViewById<RelativeLayout>(R.id.rl_yayunyuan_renzheng).visibility = View.VISIBLE
        }else{
            mRootView.findViewById<RelativeLayout>(R.id.rl_yayunyuan_renzheng).visibility = View.INVISIBLE
        }
    }

    /**
     * Passes the capacity value from the check result on to CarManageForDriverActivity.
     */
    override fun setCheckDriverForCar(value: CheckDriverBean) {
        if (value.isCheckDriver) {
            val bundle = Bundle()
            bundle.putInt("capacity",value.capacity)
            RxActivityTool.skipActivity(activity, CarManageForDriverActivity::class.java, bundle)
        }else{
            EToastUtils.show("请先进行司机认证")
        }
    }

    /**
     * The safe exam is open only to certified drivers.
     */
    override fun setCheckDriverForExam(value: CheckDriverBean) {
        if (value.isCheckDriver) {
            showSelectExamDialog()
        }else{
            EToastUtils.show("请先进行司机认证")
        }
    }

    /**
     * Posts a LogOutMsg with a re-login prompt on RxBus; this fragment does no navigation itself
     * and leaves that to whatever subscribes to the message.
     */
    override fun setLogoutSucess() {
        val logOutMsg = LogOutMsg("退出成功，请重新登录")
        RxBus.getDefault().post(logOutMsg)
    }

    /**
     * Same flow as logout, with a deletion message in the posted LogOutMsg.
     */
    override fun setDeleteSucess() {
        val logOutMsg = LogOutMsg("删除成功，请重新登录")
        RxBus.getDefault().post(logOutMsg)
    }

    /**
     * Compares the installed version number with the server's versionNumber string parsed as an
     * Int. For example, installed 12 against "13" opens the update dialog, while 13 or less shows
     * a toast. A non-numeric string makes toInt throw NumberFormatException.
     */
    override fun setUpdate(value: UpdateBean) {
        val versionCode = RxDeviceTool.getAppVersionNo(getActivity())

        if(versionCode < value.versionNumber.toInt()){
            showUpdateDialog(value)
        }else{
            EToastUtils.show("当前已是最新版本")
        }
    }

    /**
     * Each organization is appended to what orgItem already holds, with shortName as the label and
     * id kept for the exam URL.
     */
    override fun getExamOrganizeSuccess(list: MutableList<SafeExamOrganizeBean>) {


        list.forEach {
            orgItem.add(OptionsBaseBean().apply {
                item = it.shortName
                id = it.id
            })
        }
    }

    /**
     * If escort details were already submitted, loads them by archivesSupercargo first; otherwise
     * opens the certification page with examineCode -1 and fromPage siji.
     */
    override fun getHaveSubmitYaYunYuan(value: CheckSuperCarGoBean) {
        if(value.isCheckSupercargo){
            mPresenter.getYaYunYuanDetail(value.archivesSupercargo)
        }else{
            val bundle = Bundle()
            bundle.putInt("examineCode", -1)
            bundle.putString("fromPage","siji")
            RxActivityTool.skipActivity(activity, YaYunYuanRenZhengActivity::class.java, bundle)
        }

    }

    /**
     * Opens the escort certification page with the stored review code and record id, so it shows
     * the existing submission.
     */
    override fun getYaYunYuanDetailSuccess(value: YaYunYuanDetailModel) {
        val bundle = Bundle()
        bundle.putInt("examineCode", value.examineCode)
        bundle.putString("fromPage","siji")
        bundle.putString("yaYunYuanId",value.id)
        RxActivityTool.skipActivity(activity, YaYunYuanRenZhengActivity::class.java, bundle)
    }


    /**
     * The update button's label works as its state: "立即更新" or "下载重试" starts a download, progress
     * rewrites it as a percentage, done sets "安装", and cancel or error sets "下载重试". A tap on "安装"
     * installs updateApk.
     */
    private fun showUpdateDialog(updateBean:UpdateBean){
        val dialog:Dialog = BaseDialog(activity)
        @SuppressLint("InflateParams") val view = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null)
        val versionName = view.findViewById<TextView>(R.id.tv_version_name)
        val content = view.findViewById<TextView>(com.jy.hypt.R.id.tv_content)
        val update = view.findViewById<TextView>(com.jy.hypt.R.id.tv_update)
        val bar = view.findViewById<ProgressBar>(R.id.pb_ad)
        val jumpBrowser = view.findViewById<TextView>(R.id.tv_jump_browser)



        versionName.text = updateBean.versionName
        content.text = updateBean.updateDescription

        //立即更新
        update.setOnClickListener {
            // While a download runs, the label is a percentage such as "40%", which matches no
            // branch, so taps do nothing.
            val string = update.text.toString().trim()
            when(string){
                "立即更新","下载重试" ->{
                    MyUpdateUtils.downloadAndInstall(activity,updateBean.downloadAddress, object :OnDownloadListener{
                        override fun start() {

                        }

                        override fun downloading(max: Int, progress: Int) {
                            // For example, 512 of 2048 gives 25, shown as "25%" and set as the
                            // progress bar value.
                            val curr = (progress.toDouble() /max.toDouble() * 100.0).toInt()
                            update.text = "$curr%"
                            bar.visibility = View.VISIBLE
                            bar.progress = curr

                        }

                        override fun done(apk: File) {
                            update.text = "安装"
                            // Stored on the fragment so the later "安装" tap can reach it.
                            updateApk = apk

                        }

                        override fun cancel() {
                            update.text = "下载重试"
                        }

                        override fun error(e: java.lang.Exception?) {
                            update.text = "下载重试"
                        }

                    })
                }

                "安装" -> AppUtils.installApp(updateApk)
            }

        }
        //点击跳转浏览器下载
        jumpBrowser.setOnClickListener {
            // Hands the download URL to any app that handles ACTION_VIEW, usually a browser, as a
            // second way to get the package.
            val intent =Intent( "android.intent.action.VIEW")
            val url = updateBean.downloadAddress
            intent.data = Uri.parse(url)
            startActivity(intent)
        }

        dialog.setContentView(view)
        // With both flags off, neither the back key nor a touch outside closes the dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static cache so the next newInstance call builds a new fragment.
        meFragmentForDriver = null
    }

    /**
     * Shown to drivers who are not yet certified. Sure opens ModifyDriverActivity in add mode with
     * the chosen identity, an empty driverId and the title 司机认证.
     */
    private fun showSelectSiJiShenFenDialog() {
        SelectShenFenDialog(
            requireContext(),
            object : SelectShenFenOnClickButton {
                override fun onSure(dialog: SelectShenFenDialog, shenFen: String) {
                    dialog.dismiss()
                    val bundle = Bundle()
                    bundle.putString("role", "siji")
                    bundle.putString("selectedShenFen", shenFen)
                    bundle.putString("operateType", "add")
                    bundle.putString("driverId", "")
                    bundle.putString("title", "司机认证")
                    RxActivityTool.skipActivity(
                        activity,
                        ModifyDriverActivity::class.java,
                        bundle
                    )
                }

                override fun onCancel(dialog: SelectShenFenDialog) {
                    dialog.dismiss()
                }
            }
        ).show()
    }
}
