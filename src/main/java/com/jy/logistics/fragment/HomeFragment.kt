/*
 * Runs the home screen of a logistics app through an MVP contract. Each resume asks the presenter
 * for queue entries, goods listings, the current order, totals and notices, and the presenter
 * answers through the set* callbacks, which fill the views. init wires click handlers that open
 * other activities, several of them only after location permission and GPS checks. mData backs the
 * goods list and lineupData backs the queue banner and its shortcut. breathAnimators holds every
 * endless blink animator so setLineUp and onDestroy can stop them, and a companion field caches a
 * single fragment instance until onDestroy clears it.
 */
package com.jy.logistics.fragment

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.activity.AnnouncementListActivity
import com.jy.logistics.activity.GoodsDetailActivity
import com.jy.logistics.activity.GoodsSupplyActivity
import com.jy.logistics.activity.LineUPActivity
import com.jy.logistics.activity.OfferPriceActivity
import com.jy.logistics.activity.OversidePortActivity
import com.jy.logistics.activity.SettlementActivity
import com.jy.logistics.activity.WebViewWithLocationActivity
import com.jy.logistics.adapter.GoodsSupplyAdapter
import com.jy.logistics.base.AppConstant
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.BannerBean
import com.jy.logistics.bean.CheckPriceResultBean
import com.jy.logistics.bean.GoodsSupplyBean
import com.jy.logistics.bean.HomeOrderBean
import com.jy.logistics.bean.HomeTotalBean
import com.jy.logistics.bean.LineUpBean
import com.jy.logistics.bean.NoticeBean
import com.jy.logistics.contract.HomeFragmentContract
import com.jy.logistics.msg.RefreshGoods
import com.jy.logistics.net.Interceptor.BraetheInterpolator
import com.jy.logistics.presenter.HomeFragmentPresenter
import com.jy.logistics.toast.EToastUtils
import com.jy.logistics.util.MyTimeUtil
import com.jy.logistics.widget.dialog.OnClickButton
import com.jy.logistics.widget.dialog.SureCancelDialog
import com.jy.logistics.widget.view.MyTextView
import com.king.zxing.util.CodeUtils
import com.stx.xhb.androidx.XBanner
import com.stx.xhb.androidx.transformers.Transformer
import com.tencent.smtt.sdk.QbSdk
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxPermissionsTool

/**
 * View half of HomeFragmentContract, with HomeFragmentPresenter made by initPresenter as the data
 * source.
 */
class HomeFragment : BaseMvpFragment<HomeFragmentPresenter>(), HomeFragmentContract.View {


    /**
     * Built only when null, so the list setup and the three settlement listeners inside that block
     * run only on the first init of an instance.
     */
    private var mAdapter: GoodsSupplyAdapter? = null
    private var bannerData: MutableList<BannerBean> = ArrayList()
    /**
     * The same list object is handed to the adapter, so setData refills it in place instead of
     * replacing it, and item handlers index into it by adapter position.
     */
    private var mData: MutableList<GoodsSupplyBean.ListBean> = ArrayList()
    /**
     * Copy of the latest list from setLineUp; the ll_line_up shortcut opens only its first entry.
     */
    private var lineupData: MutableList<LineUpBean> = ArrayList()
    /**
     * Every endless alpha animator started for a called queue entry is kept here so it can be
     * cancelled when the banner is rebuilt or the fragment is destroyed.
     */
    private val breathAnimators: MutableList<ObjectAnimator> = ArrayList()

    companion object {
        private var homeFragment: HomeFragment? = null

        // Returns the cached instance, creating it on first use; once onDestroy has nulled the
        // field, the next call builds a fresh fragment.
        fun newInstance(): HomeFragment? {
            if (homeFragment == null) {
                homeFragment = HomeFragment()
            }
            return homeFragment
        }
    }

    /**
     * Five independent requests; results come back separately through setLineUp, setData,
     * setHomeOrderBean, setTotal and setNoticeData, and notices are always asked for page 1.
     */
    override fun refreData() {
        mPresenter!!.getLineUp()
        mPresenter!!.getList()
        mPresenter!!.getOrder()
        mPresenter!!.getTotal()
        mPresenter!!.getNoticeList(1)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_home
    }

    /**
     * Wires every tap target and the queue banner binder; data is not loaded here but in onResume
     * through refreData.
     */
    @SuppressLint("SetTextI18n")
    override fun init(savedInstanceState: Bundle?) {

        // Only the first page of goods is ever shown, and loadMore is empty, so pull-up loading
        // stays off.
        refreshLayout.setEnableLoadMore(false)
        mRootView!!.findViewById<RelativeLayout>(R.id.home_fragment_notice_arrow)
            .setOnClickListener {
                RxActivityTool.skipActivity(
                    activity,
                    AnnouncementListActivity::class.java
                )
            }

        //初始化排队信息
        mRootView!!.findViewById<XBanner>(R.id.xbanner_line)
            .setPageTransformer(Transformer.Scale)
        // Binds each queue page: iscall equal to 1 shows a blinking red dot, any other value stops
        // and hides it; an empty unlplaceName means no place is assigned yet, so waiting texts are
        // shown instead of the place name.
        mRootView!!.findViewById<XBanner>(R.id.xbanner_line)
            .loadImage(object : XBanner.XBannerAdapter {
                override fun loadBanner(
                    banner: XBanner?,
                    item: Any?,
                    view: View,
                    position: Int
                ) {
                    val viewRed = view.findViewById<View>(R.id.view_red)
                    val tvUpplace = view.findViewById<TextView>(R.id.tv_upplace)
                    val tvLineUpTip = view.findViewById<TextView>(R.id.tv_line_up_tip)
                    val tvLineupNo = view.findViewById<TextView>(com.jy.hypt.R.id.tv_lineupNo)

                    val bean = item as LineUpBean

                    // Page views can be rebound, so the animator stored in the dot's tag is
                    // restarted or cancelled on every bind rather than created once.
                    if (1 == bean.iscall) {
                        viewRed.visibility = View.VISIBLE
                        startAlphaBreathAnimation(viewRed)
                    } else {
                        (viewRed.getTag(R.id.view_red) as? ObjectAnimator)?.cancel()
                        viewRed.visibility = View.GONE
                    }
                    // Only the exact empty string selects the waiting texts; any other name,
                    // including whitespace, is shown as the place.
                    tvUpplace.text = if ("" == bean.unlplaceName) "正在排队" else bean.unlplaceName
                    tvLineUpTip.text =
                        if ("" == bean.unlplaceName) "请耐心等待叫号" else "已叫号请尽快进厂提货"
                    tvLineupNo.text = bean.lineupNo

                }
            })

        // A tap requests both location permissions and stops with a toast if initPermission
        // returns a non-empty list; with GPS off it opens the system location settings and stops;
        // only then does LineUPActivity open with the tapped entry's id.
        mRootView!!.findViewById<XBanner>(R.id.xbanner_line)
            .setOnItemClickListener(XBanner.OnItemClickListener { banner, item, view, position ->
                val list = RxPermissionsTool.with(activity)
                    .addPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .initPermission()
                if (list.size > 0) {
                    Toast.makeText(activity, "请给予定位权限", Toast.LENGTH_SHORT).show()
                    return@OnItemClickListener
                };
                val systemService =
                    activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                if (!systemService.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    val i = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivityForResult(i, 0) // 此为设置完成后返回到获取界面

                    Toast.makeText(activity, "请开启定位服务", Toast.LENGTH_SHORT).show()
                    return@OnItemClickListener
                }
                val bundle = Bundle()
                bundle.putString("id", (item as LineUpBean).id)
                RxActivityTool.skipActivity(activity, LineUPActivity::class.java, bundle)
            })
        // One-time setup per instance: adapter, layout manager and empty view for the goods list,
        // plus its click handlers.
        if (mAdapter == null) {
            mAdapter = GoodsSupplyAdapter(R.layout.item_goods_supply, mData, 0)
            val serviceManager = LinearLayoutManager(activity)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_home_goods).layoutManager = serviceManager
            mRootView!!.findViewById<RecyclerView>(R.id.rv_home_goods).adapter = mAdapter
            mRootView!!.findViewById<RecyclerView>(R.id.rv_home_goods).setHasFixedSize(true)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_home_goods).isNestedScrollingEnabled = false
            mAdapter!!.setEmptyView(
                R.layout.layout_empty,
                mRootView!!.findViewById<RecyclerView>(R.id.rv_home_goods)
            )
            // Sends the whole bean as a Serializable under "detail"; showSecond is true for any
            // baseOrganize other than the one fixed organize id, null included.
            mAdapter!!.setOnItemClickListener { adapter, view, position ->
                val bundle = Bundle()
                bundle.putSerializable("detail", mData[position])
                if (mData[position].baseOrganize != "0001AK10000000004ZFM") {
                    bundle.putBoolean("showSecond", true)
                } else {
                    bundle.putBoolean("showSecond", false)
                }
                RxActivityTool.skipActivity(activity, GoodsDetailActivity::class.java, bundle)
            }
            // The control button asks the presenter to check the price; the answer returns through
            // setCheckPrice together with the same bean.
            mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    com.jy.hypt.R.id.tv_control -> {

                        mPresenter!!.checkPrice(mData[position])

                    }
                }

            }
            // The three summary blocks all open SettlementActivity, passing index 0, 1 and 2
            // respectively.
            mRootView!!.findViewById<LinearLayout>(R.id.ll_total).setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("index", 0)
                RxActivityTool.skipActivity(activity, SettlementActivity::class.java, bundle)
            }
            mRootView!!.findViewById<LinearLayout>(R.id.ll_settlement).setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("index", 1)
                RxActivityTool.skipActivity(activity, SettlementActivity::class.java, bundle)
            }
            mRootView!!.findViewById<LinearLayout>(R.id.ll_nosettle).setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("index", 2)
                RxActivityTool.skipActivity(activity, SettlementActivity::class.java, bundle)
            }
        }
        // Opens the goods list with an empty bundle, the same target as ll_supply.
        mRootView!!.findViewById<LinearLayout>(R.id.ll_search).setOnClickListener {
            val bundle = Bundle()
            RxActivityTool.skipActivity(activity, GoodsSupplyActivity::class.java, bundle)
        }
        // Requests location permissions but does not look at the result; only the GPS check can
        // stop the tap.
        mRootView!!.findViewById<LinearLayout>(R.id.ll_run).setOnClickListener {
            RxPermissionsTool.with(activity)
                .addPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .initPermission()
            val systemService =
                activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (!systemService.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                val i = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivityForResult(i, 0) // 此为设置完成后返回到获取界面

                Toast.makeText(activity, "请开启定位服务", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val bundle = Bundle()
            // replace rewrites every "//transport" as "/transport", so a base ending in "/" joined
            // to "/transport" becomes a single slash.
            bundle.putString("url", AppConstant.h5Url.replace("//transport", "/transport"))
            RxActivityTool.skipActivity(activity, WebViewWithLocationActivity::class.java, bundle)
        }
        mRootView!!.findViewById<LinearLayout>(R.id.ll_supply).setOnClickListener {
            RxActivityTool.skipActivity(
                activity,
                GoodsSupplyActivity::class.java
            )
        }
        // Same permission and GPS gates as a banner tap, but with no queue data it only shows a
        // toast.
        mRootView!!.findViewById<LinearLayout>(R.id.ll_line_up).setOnClickListener {
            if (lineupData.size > 0) {
                val list = RxPermissionsTool.with(activity)
                    .addPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .initPermission()
                if (list.size > 0) {
                    Toast.makeText(activity, "请给予定位权限", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                };
                val systemService =
                    activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                if (!systemService.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    val i = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivityForResult(i, 0) // 此为设置完成后返回到获取界面

                    Toast.makeText(activity, "请开启定位服务", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                val bundle = Bundle()
                bundle.putString("id", lineupData[0].id)
                RxActivityTool.skipActivity(activity, LineUPActivity::class.java, bundle);
            } else {
                EToastUtils.show("暂无排队信息")
            }

        }
        mRootView!!.findViewById<LinearLayout>(R.id.ll_overrideport).setOnClickListener {
            RxActivityTool.skipActivity(
                activity,
                OversidePortActivity::class.java
            )
        }

        // Spins the icon once and reloads only the queue list, not the other home sections.
        mRootView!!.findViewById<ImageView>(R.id.iv_refresh).setOnClickListener {
            startRotationAnimation(mRootView!!.findViewById<ImageView>(R.id.iv_refresh))
            mPresenter!!.getLineUp()

        }
        // Passes loader options to the Tencent X5 WebView SDK each time init runs, before any web
        // page activity is opened from here.
        val map: MutableMap<String, Any?> = HashMap()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
        // Subscribes with the activity as subscriber key; every RefreshGoods event reloads the
        // goods list only.
        RxBus.getDefault().subscribe(activity, object : RxBus.Callback<RefreshGoods?>() {
            override fun onEvent(t: RefreshGoods?) {
                mPresenter!!.getList()
            }
        })

    }


    override fun initPresenter(): HomeFragmentPresenter {
        return HomeFragmentPresenter()
    }

    override fun onError(throwable: Throwable) {

    }

    /**
     * Stops all blink animators and drops the cached instance so newInstance will not hand back a
     * destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        breathAnimators.forEach { it.cancel() }
        breathAnimators.clear()
        homeFragment = null
    }

    /**
     * promptStatus 1 only shows the message, 2 asks for confirmation before opening
     * OfferPriceActivity with the bean, 3 opens it at once, and any other value does nothing; a
     * null value throws at the first check.
     */
    override fun setCheckPrice(value: CheckPriceResultBean?, bean: GoodsSupplyBean.ListBean?) {
        when {
            value!!.promptStatus == 1 -> {
                EToastUtils.show(value.message)
            }
            value.promptStatus == 2 -> {
                SureCancelDialog(
                    activity!!,
                    value.message,
                    object : OnClickButton {
                        override fun onSure(dialog: SureCancelDialog) {
                            dialog.dismiss()
                            val bundle = Bundle()
                            bundle.putSerializable("detail", bean)
                            RxActivityTool.skipActivity(
                                activity,
                                OfferPriceActivity::class.java,
                                bundle
                            )
                        }

                        override fun onCancel(dialog: SureCancelDialog) {
                            dialog.dismiss()
                        }
                    }).show()
            }
            value.promptStatus == 3 -> {
                val bundle = Bundle()
                bundle.putSerializable("detail", bean)
                RxActivityTool.skipActivity(activity, OfferPriceActivity::class.java, bundle)
            }

        }

    }

    /**
     * Cancels every blink animator first, because the banner pages are rebuilt and the old
     * animators would otherwise keep running on detached views.
     */
    override fun setLineUp(value: MutableList<LineUpBean>?) {
        breathAnimators.forEach { it.cancel() }
        breathAnimators.clear()
        mRootView!!.findViewById<XBanner>(R.id.xbanner_line).removeAllViews()
        lineupData.clear()
        // A null list throws here, after the old data and views are already cleared.
        lineupData.addAll(value!!)
        // A non-empty list shows the banner and hides the no-queue image; an empty list does the
        // reverse.
        if (value.size != 0) {
            mRootView!!.findViewById<XBanner>(R.id.xbanner_line).visibility = View.VISIBLE
            mRootView!!.findViewById<View>(R.id.iv_nolineup).visibility = View.GONE
            // The transformer is set again along with the new data, since the pages were just
            // removed.
            mRootView!!.findViewById<XBanner>(R.id.xbanner_line)
                .setBannerData(R.layout.item_home_line, value)
            mRootView!!.findViewById<XBanner>(R.id.xbanner_line)
                .setPageTransformer(Transformer.Scale)
        } else {
            mRootView!!.findViewById<XBanner>(R.id.xbanner_line).visibility = View.GONE
            mRootView!!.findViewById<View>(R.id.iv_nolineup).visibility = View.VISIBLE
        }
    }

    /**
     * Shows only the first order; the click listeners are replaced on every call, so they always
     * act on the latest bean.
     */
    override fun setHomeOrderBean(value: HomeOrderBean?) {
        if (value!!.list.size > 0) {
            mRootView!!.findViewById<LinearLayout>(R.id.ll_run_order).visibility = View.VISIBLE
            val bean = value.list[0]
            mRootView!!.findViewById<TextView>(R.id.flowNodeName).text = bean.flowNodeName
            // stepState 0 to 3 map to fixed labels; any other value leaves the previous text in
            // place.
            when (bean.stepState) {
                0 -> mRootView!!.findViewById<TextView>(R.id.stepState).text = "外部自提"
                1 -> mRootView!!.findViewById<TextView>(R.id.stepState).text = "待执行"
                2 -> mRootView!!.findViewById<TextView>(R.id.stepState).text = "执行中"
                3 -> mRootView!!.findViewById<TextView>(R.id.stepState).text = "已完成"
            }
            mRootView!!.findViewById<TextView>(R.id.archivesDriverName)
                .text = bean.archivesDriverName
            mRootView!!.findViewById<TextView>(R.id.archivesCarName)
                .text = bean.archivesCarName
            mRootView!!.findViewById<RelativeLayout>(R.id.ll_qrcode).setOnClickListener {
                showQrcodeDialog(bean.shippingNo)
            }
            mRootView!!.findViewById<Button>(R.id.btn_look_order).setOnClickListener {
                // As with ll_run, the permission result is ignored and only the GPS check gates
                // the page.
                RxPermissionsTool.with(activity)
                    .addPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .initPermission()

                val systemService =
                    activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                if (!systemService.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    val i = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivityForResult(i, 0) // 此为设置完成后返回到获取界面

                    Toast.makeText(activity, "请开启定位服务", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                val bundle = Bundle()
                // A flow node name containing 接单 opens the base page; any other opens it with
                // "/#/?current=true" appended, after the same "//transport" rewrite.
                if (bean.flowNodeName.contains("接单")) {
                    bundle.putString("url", AppConstant.h5Url.replace("//transport", "/transport"))
                } else {
                    bundle.putString("url", (AppConstant.h5Url + "/#/?current=true").replace("//transport", "/transport"))
                }

                RxActivityTool.skipActivity(
                    activity,
                    WebViewWithLocationActivity::class.java,
                    bundle
                )
            }
        } else {
            // 隐藏调度界面
            mRootView!!.findViewById<LinearLayout>(R.id.ll_run_order).visibility = View.GONE
        }

    }

    /**
     * Builds a dialog that shows the shipping number and a QR code encoding it, drawn 600 pixels
     * in size, with a close icon that dismisses it.
     */
    private fun showQrcodeDialog(shippingNo: String?) {
        val mBaseDialog =
            BaseDialog(activity)
        val root =
            LayoutInflater.from(activity).inflate(R.layout.dialog_look_qrcode, null)
        val tvName = root.findViewById<TextView>(R.id.tv_shipno)
        val ivLook = root.findViewById<ImageView>(R.id.iv_look)
        val ivClose = root.findViewById<ImageView>(com.jy.hypt.R.id.iv_close)
        tvName.text = "运单号: $shippingNo"
        ivClose.setOnClickListener { mBaseDialog.dismiss() }
        ivLook.setImageBitmap(
            CodeUtils.createQRCode(
                shippingNo,
                600
            )
        )
        mBaseDialog.setContentView(root)
        mBaseDialog.show()

    }

    /**
     * Refills the shared list in place and redraws every row; a null value throws before the
     * adapter is notified, leaving the list empty.
     */
    override fun setData(value: GoodsSupplyBean?) {
        mData.clear()
        mData.addAll(value!!.list)
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * Does nothing for a null value; the second and third views take labelCode3 and labelCode2
     * respectively.
     */
    @SuppressLint("SetTextI18n")
    override fun setTotal(value: HomeTotalBean?) {
        if (value != null) {
            //货值统计
            mRootView!!.findViewById<TextView>(R.id.labelCode1).text = "${value.labelCode1}"
            //待结算
            mRootView!!.findViewById<TextView>(R.id.labelCode2).text = "${value.labelCode3}"
            //未结算
            mRootView!!.findViewById<TextView>(R.id.labelCode3).text = "${value.labelCode2}"
        }

    }

    /**
     * Empty because load more is turned off in init.
     */
    override fun loadMore() {

    }

    /**
     * Shows the first notice's title followed by its formatted modify time; an empty list keeps
     * the previous text, and a null value throws.
     */
    @SuppressLint("SetTextI18n")
    override fun setNoticeData(value: NoticeBean?) {
        if (value!!.list.size > 0) {
            val title = value.list[0].title
            val s = MyTimeUtil.stampToDate("${value.list[0].lastModifyTime}")
            mRootView!!.findViewById<MyTextView>(R.id.home_fragment_notice_content).setText("$title  $s")
        }


    }

    /**
     * Cancels and removes any animator already tagged on the view, so rebinding the same page
     * never runs two loops; the tag keyed by view_red lets the banner binder find and stop it
     * later.
     */
    private fun startAlphaBreathAnimation(targetView: View) {
        (targetView.getTag(R.id.view_red) as? ObjectAnimator)?.let { it.cancel(); breathAnimators.remove(it) }
        // 使用 ObjectAnimator 实现透明度动画
        val animator = ObjectAnimator.ofFloat(targetView, "alpha", 0f, 1f)
        targetView.setTag(R.id.view_red, animator)
        breathAnimators.add(animator)
        // One cycle fades from 0 to 1 over 3000 ms, shaped by BraetheInterpolator, and repeats
        // until cancelled.
        animator.duration = 3000 // 设置动画持续时间，3秒
        animator.interpolator = BraetheInterpolator() // 使用自定义插值器实现缓慢的呼吸效果
        animator.repeatCount = ObjectAnimator.INFINITE // 设置无限重复
        animator.start() // 启动动画
    }

    /**
     * One turn through 180 to 360 degrees over 1500 ms; it ends by itself, so it is not tracked in
     * breathAnimators.
     */
    private fun startRotationAnimation(targetView: View) {
        // 使用 ObjectAnimator 实现旋转动画
        val animator =
            ObjectAnimator.ofFloat(targetView, "rotation", 0f, 180f, 360f)
        animator.duration = 1500 // 设置动画持续时间，1.5秒
        animator.start() // 启动动画
    }


    /**
     * Reloads every home section each time the fragment resumes, including the return from the
     * location settings screen.
     */
    override fun onResume() {
        refreData()
        super.onResume()
    }
}
