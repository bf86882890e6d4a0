/*
 * Builds the bottom tabs from the login role stored in shared preferences, creates each tab's
 * fragment on its first selection, and switches tabs by hiding and showing fragments so they keep
 * their state. For roles that get HomeFragmentForDriver, it also runs a waybill track report on
 * the main looper. That report runs while an orderNo is stored, starts at launch and on pickup
 * check-in, and stops on the isLocation "0" broadcast, on an empty orderNo, or in onDestroy.
 * Camera and scanner results go to RoleScanDispatcher, and every role also sends its device token
 * and checks for an app update.
 */
package com.jy.logistics.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.alct.mdp.model.Location
import com.amap.api.location.AMapLocation
import com.azhon.appupdate.listener.OnDownloadListener
import com.blankj.utilcode.util.AppUtils
import com.jy.logistics.R
import com.jy.logistics.activity.approle.RoleScanDispatcher
import com.jy.logistics.base.AppConstant
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.DriverInfoBean
import com.jy.logistics.bean.NoticeBean
import com.jy.logistics.bean.UpdateBean
import com.jy.logistics.contract.MainActivityContract
import com.jy.logistics.fragment.HomeFragmentForAppRole
import com.jy.logistics.fragment.HomeFragmentForCarrier
import com.jy.logistics.fragment.HomeFragmentForDriver
import com.jy.logistics.fragment.MeFragmentForAppRole
import com.jy.logistics.fragment.MeFragmentForCarrier
import com.jy.logistics.fragment.MeFragmentForDriver
import com.jy.logistics.fragment.MeFragmentForYaYunYuan
import com.jy.logistics.fragment.MessageFragmentForDriver
import com.jy.logistics.fragment.OfficeFragmentForCarrier
import com.jy.logistics.fragment.SupplyFragmentForDriver
import com.jy.logistics.fragment.approle.HomeFragmentForChongZhuangYuan
import com.jy.logistics.fragment.approle.HomeFragmentForJiangXiJiaoHao
import com.jy.logistics.fragment.approle.HomeFragmentForPolicyBuyer
import com.jy.logistics.fragment.approle.HomeFragmentForSafer
import com.jy.logistics.fragment.approle.HomeFragmentForShenLengChongZhuang
import com.jy.logistics.fragment.approle.HomeFragmentForWeiHuaMenWei
import com.jy.logistics.fragment.approle.HomeFragmentForXiaoWei
import com.jy.logistics.fragment.approle.HomeFragmentForZhiDingZhuangXieKou
import com.jy.logistics.fragment.approle.NoPickupInfoSubmitFragment
import com.jy.logistics.fragment.approle.OversidePortFragment
import com.jy.logistics.net.HttpCallBack
import com.jy.logistics.net.NetExceptionHandle
import com.jy.logistics.net.RetrofitManager
import com.jy.logistics.presenter.MainActivityPresenter
import com.jy.logistics.util.ALCTTool
import com.jy.logistics.util.myutil.MyUpdateUtils
import com.jy.logistics.util.toast.EToastUtils
import com.vondear.rxtool.RxDeviceTool
import com.vondear.rxtool.RxSPTool

import java.io.File

/**
 * 主页面：按登录角色显示底部标签（appRole、encode、identityType、identity）。
 * Also the host the H5 bridges and the gate fragments call: location, loading, check-in upload,
 * plate photo, and scanner/photo results turned into RxBus messages.
 */
class MainActivity : BaseMvpActivity<MainActivityPresenter>(), MainActivityContract.View {

    companion object {
        /** 运单轨迹上报间隔 */
        private const val GPS_INTERVAL = 60 * 1000L
    }

    /**
     * tabTitles, tabFactories and tabFragments are parallel lists indexed by tab position; addTab
     * appends to all three, so they always have the same size, and each initTabs branch adds two
     * to four tabs to match the four tab views.
     */
    private val tabTitles: MutableList<Int> = ArrayList()
    /** Each tab's fragment is made on first selection; null means not ready yet (carrier office). */
    private val tabFactories: MutableList<() -> Fragment?> = ArrayList()
    /**
     * Holds the fragment already added to fl_main_content for each tab, or null until that tab has
     * been selected with a non-null factory result.
     */
    private val tabFragments: MutableList<Fragment?> = ArrayList()
    /**
     * Only the first tabTitles.size views are made visible and clickable in init; the rest stay as
     * the layout declares them.
     */
    private lateinit var tabViews: List<TextView>

    /**
     * Set only for identity types 1, 22, 5 and 23. Being non-null marks the driver-only work
     * (driver info, track report) and supplies location to the bridge methods.
     */
    private var homeFragmentForDriver: HomeFragmentForDriver? = null
    /**
     * Index of the message tab, or -1 when the role has none. It is read before the tab is added,
     * so after home and supply it is 2.
     */
    private var messageTabIndex = -1

    /** 扫码/车牌照片结果转成 RxBus 消息（维华门卫用其专用消息） */
    private val scanDispatcher by lazy { RoleScanDispatcher(this, "askari_wh" == RxSPTool.getString(this, "appRole")) }
    /**
     * Set by the download listener's done() and installed when the update button reads "安装".
     */
    private var updateApk: File? = null

    /**
     * Uses the main looper, so gpsTask runs on the UI thread, and removeCallbacks from the
     * UI-thread callers cancels a pending run.
     */
    private val gpsHandler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every GPS_INTERVAL, so callers should remove before posting, or two chains
     * report at once.
     */
    private val gpsTask = object : Runnable {
        override fun run() {
            // 运单在途（orderNo 非空）时上报位置，卸货后 orderNo 清空即停止
            val orderNo = RxSPTool.getString(this@MainActivity, "orderNo")
            // Returning without reposting ends the chain. Only a later post from init or
            // upload(roleId 3) starts it again.
            if (orderNo.isNullOrEmpty()) return
            // If no location is available, this round sends nothing but still reschedules.
            val location = ALCTTool.getLocation(this@MainActivity)
            if (location != null) {
                mPresenter.sendGps(location.baiduLatitude, location.baiduLongitude, orderNo)
            }
            gpsHandler.postDelayed(this, GPS_INTERVAL)
        }
    }

    /** 卸货/签收成功后 H5 桥发送 "com.jy.logistics"（isLocation = "0"）停止上报 */
    private val locationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Any other value, or a missing extra, leaves the report running.
            if ("0" == intent?.getStringExtra("isLocation")) {
                gpsHandler.removeCallbacks(gpsTask)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_main
    }

    override fun getTitleStr(): String {
        return ""
    }

    override fun initPresenter(): MainActivityPresenter {
        return MainActivityPresenter()
    }

    override fun loadMore() {

    }

    override fun refreshData() {

    }

    /**
     * initTabs must run before the loop below, because the loop shows only as many tab views as
     * initTabs registered.
     */
    override fun init(savedInstanceState: Bundle?) {
        tabViews = listOf(
            findViewById(R.id.tv_main_tab1),
            findViewById(R.id.tv_main_tab2),
            findViewById(R.id.tv_main_tab3),
            findViewById(R.id.tv_main_tab4)
        )
        initTabs()
        tabViews.forEachIndexed { index, textView ->
            if (index < tabTitles.size) {
                textView.visibility = View.VISIBLE
                textView.setText(tabTitles[index])
                textView.setOnClickListener { selectTab(index) }
            }
        }
        // Selects the home tab at once, creating its fragment. If no role branch matched, there
        // are no tabs and the content area stays empty.
        if (tabTitles.isNotEmpty()) selectTab(0)

        val filter = IntentFilter("com.jy.logistics")
        // RECEIVER_NOT_EXPORTED exists from API 33 and keeps other apps from delivering this
        // action. Older versions register without that flag.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(locationReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(locationReceiver, filter)
        }

        // Driver-home roles only: fetch driver info (setInfo then logs in to ALCT) and resume
        // reporting. gpsTask returns at once if no orderNo is stored.
        if (homeFragmentForDriver != null) {
            mPresenter.getInfo()
            // 重启时有在途运单则继续上报
            gpsHandler.post(gpsTask)
        }
        // Runs for every role, including one that matched no tab branch.
        mPresenter.updateDeviceToken(RxSPTool.getString(this, "userId"), RxSPTool.getString(this, "devicetoken"))
        mPresenter.getUpdate()
    }

    /**
     * The first matching branch wins, in this order: appRole, then encode substrings, then
     * identityType. For example, a non-empty appRole ignores identityType 1. No match leaves the
     * tab lists empty.
     */
    private fun initTabs() {
        val appRole = RxSPTool.getString(this, "appRole")
        val encode = RxSPTool.getString(this, "encode")
        val identityType = RxSPTool.getInt(this, "identityType")
        val identity = RxSPTool.getString(this, "identity")
        when {
            !appRole.isNullOrEmpty() -> {
                addTab(R.string.main_tab_home) { appRoleHome(appRole) }
                addTab(R.string.main_tab_me) { MeFragmentForAppRole.newInstance() }
            }
            // These are substring tests checked in the same order as the inner when, so an encode
            // containing both "dock" and "askari" gets OversidePortFragment.
            encode.contains("dock") || encode.contains("askari") || encode.contains("policyBuyer") -> {
                addTab(R.string.main_tab_home) {
                    when {
                        encode.contains("dock") -> OversidePortFragment.newInstance("main")
                        encode.contains("askari") -> HomeFragmentForSafer.newInstance("main")
                        else -> HomeFragmentForPolicyBuyer.newInstance("main")
                    }
                }
                addTab(R.string.main_tab_me) { MeFragmentForAppRole.newInstance() }
            }
            // The driver home is created eagerly rather than in its factory, so startLocation and
            // getLocation can reach it. The factory just returns this same instance.
            identityType == 1 || identityType == 22 -> {
                homeFragmentForDriver = HomeFragmentForDriver.newInstance(identityType.toString())
                addTab(R.string.main_tab_home) { homeFragmentForDriver }
                addTab(R.string.main_tab_supply) { SupplyFragmentForDriver.newInstance() }
                messageTabIndex = tabTitles.size
                addTab(R.string.main_tab_message) { MessageFragmentForDriver.newInstance() }
                addTab(R.string.main_tab_me) { MeFragmentForDriver.newInstance() }
            }
            identityType == 5 || identityType == 23 -> {
                homeFragmentForDriver = HomeFragmentForDriver.newInstance(identityType.toString())
                addTab(R.string.main_tab_home) { homeFragmentForDriver }
                addTab(R.string.main_tab_me) { MeFragmentForYaYunYuan.newInstance() }
            }
            // identityType 4 counts as carrier only with a non-empty identity; type 4 with an
            // empty identity matches no branch.
            identityType == 2 || (identityType == 4 && !identity.isNullOrEmpty()) -> {
                addTab(R.string.main_tab_home) { HomeFragmentForCarrier.newInstance() }
                // 工作台入口来自首页加载的 CurrentUser 菜单，加载完成前不创建
                addTab(R.string.main_tab_office) {
                    // Returning null makes selectTab show a toast and keep the current tab. The
                    // factory is asked again on every press until organizeBean is set.
                    if (AppConstant.organizeBean == null) null else OfficeFragmentForCarrier.newInstance()
                }
                addTab(R.string.main_tab_me) { MeFragmentForCarrier.newInstance() }
            }
        }
    }

    /** 单一角色直接显示该角色首页；"multi" 显示角色入口列表 */
    private fun appRoleHome(appRole: String): Fragment {
        return when (appRole) {
            "askari_ph" -> HomeFragmentForSafer.newInstance("main")
            "LKDock" -> OversidePortFragment.newInstance("main")
            "JXDock" -> HomeFragmentForJiangXiJiaoHao.newInstance("main")
            "pickupCheck" -> NoPickupInfoSubmitFragment.newInstance("main")
            "askari_wh" -> HomeFragmentForWeiHuaMenWei.newInstance("main")
            "XXWHDock" -> HomeFragmentForChongZhuangYuan.newInstance("main")
            "SLDock" -> HomeFragmentForShenLengChongZhuang.newInstance("main")
            "policyBuyer" -> HomeFragmentForPolicyBuyer.newInstance("main")
            "Loading" -> HomeFragmentForXiaoWei.newInstance("main")
            "appointLoadingDock" -> HomeFragmentForZhiDingZhuangXieKou.newInstance("main")
            else -> HomeFragmentForAppRole.newInstance()
        }
    }

    /**
     * A tab's index is its call order, which is what messageTabIndex relies on.
     */
    private fun addTab(title: Int, factory: () -> Fragment?) {
        tabTitles.add(title)
        tabFactories.add(factory)
        tabFragments.add(null)
    }

    /**
     * Reuses the cached fragment, or else asks the factory. For example, the first press on the
     * driver supply tab creates SupplyFragmentForDriver, adds it, hides the home fragment and
     * shows the new one, all in one transaction.
     */
    private fun selectTab(index: Int) {
        val fragment = tabFragments[index] ?: tabFactories[index].invoke()
        if (fragment == null) {
            EToastUtils.show("数据加载中，请稍后")
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        // The fragment is stored only after a successful factory call, so a null factory result is
        // retried later instead of being cached.
        if (tabFragments[index] == null) {
            tabFragments[index] = fragment
            transaction.add(R.id.fl_main_content, fragment)
        }
        // Hides every other fragment created so far; fragments not yet created have nothing to
        // hide.
        tabFragments.forEach { if (it != null && it !== fragment) transaction.hide(it) }
        transaction.show(fragment).commit()
        tabViews.forEachIndexed { i, textView ->
            textView.setTextColor(ContextCompat.getColor(this, if (i == index) R.color.text_blue else R.color.gray_text))
        }
    }

    /**
     * Refreshes the unread badge each time the screen returns, but only for roles with a message
     * tab.
     */
    override fun onResume() {
        super.onResume()
        if (messageTabIndex >= 0) mPresenter.getNoticeList()
    }

    /** JS isOpenGps：重新定位（司机首页持有定位） */
    fun startLocation() {
        // Does nothing for roles without the driver home.
        homeFragmentForDriver?.startLocation()
    }

    /** JS isInner / isInnerExam：最近一次定位 */
    fun getLocation(): AMapLocation? {
        // Returns null for roles without the driver home, or when that fragment has no fix yet.
        return homeFragmentForDriver?.nowLocation
    }

    // JS 线程调用
    fun showLoadingOnUI() {
        // The JS bridge calls these off the UI thread, so dialog work is posted to it.
        runOnUiThread { showProgressDialog() }
    }

    fun hideLoadingOnUI() {
        runOnUiThread { hideProgressDialog() }
    }

    /**
     * 提货（roleId 3）/卸货签收（roleId 4）打卡。提货后开始上报运单轨迹。
     */
    override fun upload(shippingNo: String?, location: Location?, roleId: Int) {
        // Pickup restarts the report chain; removing first leaves a single chain after repeated
        // pickups. This happens before the null-location return, so reporting starts even without
        // a location, provided an orderNo is stored.
        if (roleId == 3) {
            gpsHandler.removeCallbacks(gpsTask)
            gpsHandler.post(gpsTask)
        }
        if (location == null) return
        val map: MutableMap<String, String?> = HashMap()
        // The "" + concatenation sends the double coordinates as strings; shippingNo may be null.
        map["longitude"] = "" + location.baiduLongitude
        map["latitude"] = "" + location.baiduLatitude
        map["shippingNo"] = shippingNo
        // roleId becomes the last path segment, e.g. roleId 4 posts to complete/4. Success is
        // ignored and failure only shows a toast.
        RetrofitManager.postwithjson(this, mPresenter, "api/transport/ShippingApp/complete/$roleId", map, object : HttpCallBack<Any>() {
            override fun onSuccess(data: Any?) {

            }

            override fun onFail(error: NetExceptionHandle.ERROR?) {
                EToastUtils.show("打卡上传失败，请重试")
            }
        })
    }

    /**
     * 拍车牌照片，结果在 onActivityResult 中识别车牌（888 首页按钮，8889 维华门卫弹框）。
     */
    fun openCapture(requestCode: Int) {
        scanDispatcher.openCapture(requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes the dispatcher does not know are ignored there.
        scanDispatcher.onActivityResult(requestCode, resultCode, data)
    }

    override fun setInfo(driverInfoBean: DriverInfoBean?) {
        // Stored globally before the ALCT login is started.
        AppConstant.DRIVER_INFO = driverInfoBean
        ALCTTool.loginLACT(this)
    }

    override fun setUpdate(driverInfoBean: UpdateBean?) {
        // A missing or non-numeric version returns without a dialog. For example, server "105"
        // against an installed version code 104 shows the dialog.
        val versionNumber = driverInfoBean?.versionNumber?.toIntOrNull() ?: return
        if (RxDeviceTool.getAppVersionNo(this) < versionNumber) {
            showUpdateDialog(driverInfoBean)
        }
    }

    /** 未读消息数显示在消息标签上 */
    override fun setNoticeData(item: NoticeBean?) {
        if (messageTabIndex < 0) return
        // A null notice or list counts as 0 unread. For example, three items with isRead 0 put 3
        // into the unread label format.
        val unread = item?.list?.count { it.isRead == 0 } ?: 0
        tabViews[messageTabIndex].text = if (unread > 0) {
            getString(R.string.main_tab_message_unread, unread)
        } else {
            getString(R.string.main_tab_message)
        }
    }

    @SuppressLint("InflateParams")
    private fun showUpdateDialog(updateBean: UpdateBean) {
        // The dialog cannot be cancelled, so the user must update in the app or use the browser
        // link.
        val dialog: Dialog = BaseDialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_update, null)
        val tvUpdate = view.findViewById<TextView>(R.id.tv_update)
        val pbAd = view.findViewById<ProgressBar>(R.id.pb_ad)
        view.findViewById<TextView>(R.id.tv_version_name).text = updateBean.versionName
        view.findViewById<TextView>(R.id.tv_content).text = updateBean.updateDescription
        // The button label holds the state. "立即更新" or "下载重试" starts a download and "安装" installs
        // the saved APK. While the label shows a percentage, taps match no case and do nothing.
        tvUpdate.setOnClickListener {
            when (tvUpdate.text.toString().trim()) {
                "立即更新", "下载重试" -> MyUpdateUtils.downloadAndInstall(this, updateBean.downloadAddress, object : OnDownloadListener {
                    override fun start() {

                    }

                    override fun downloading(max: Int, progress: Int) {
                        // For example, progress 512 of max 2048 gives 0.25 × 100 = 25, so the
                        // label reads "25%".
                        val curr = (progress.toDouble() / max.toDouble() * 100.0).toInt()
                        tvUpdate.text = "$curr%"
                        pbAd.visibility = View.VISIBLE
                        pbAd.progress = curr
                    }

                    override fun done(apk: File) {
                        tvUpdate.text = "安装"
                        updateApk = apk
                    }

                    override fun cancel() {
                        tvUpdate.text = "下载重试"
                    }

                    override fun error(e: Exception?) {
                        tvUpdate.text = "下载重试"
                    }
                })
                "安装" -> AppUtils.installApp(updateApk)
            }
        }
        // Opens the download address with any app that handles ACTION_VIEW, outside this dialog's
        // download flow.
        view.findViewById<TextView>(R.id.tv_jump_browser).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(updateBean.downloadAddress)
            startActivity(intent)
        }
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * The receiver was registered unconditionally in init, so it is unregistered unconditionally.
     * The pending track report is cancelled before the activity goes away.
     */
    override fun onDestroy() {
        gpsHandler.removeCallbacks(gpsTask)
        unregisterReceiver(locationReceiver)
        // RxBus.getDefault().unregister(this) is done by BaseActivity.onDestroy (fragments subscribe with this activity)
        super.onDestroy()
    }
}
