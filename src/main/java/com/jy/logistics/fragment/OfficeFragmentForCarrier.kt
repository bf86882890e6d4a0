/*
 * Builds a carrier's office screen: a two-column grid of function entries taken from the first
 * menu group in AppConstant.organizeBean, plus an image banner. Each entry's icon and background
 * are picked by its menu name, and a tap on an entry opens an activity chosen by the same name, so
 * both lookups must name the same entries. After the grid is built, init asks the presenter for
 * banner data, which comes back through setLunBoTuData. That callback fills two parallel lists:
 * banner models for display and plain URLs for the full-screen image browser. A cached instance in
 * the companion object is reused until onDestroy clears it.
 */
package com.jy.logistics.fragment

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jy.logistics.R
import com.jy.logistics.activity.CarrierBillRunActivity
import com.jy.logistics.activity.CarrierInfoActivity
import com.jy.logistics.activity.CarrierSettlementActivity
import com.jy.logistics.activity.PowerManageActivity
import com.jy.logistics.activity.SupplyForCarrierActivity
import com.jy.logistics.activity.WebViewWithTitleActivity
import com.jy.logistics.activity.info_for_car.CarManageForCarrierActivity
import com.jy.logistics.activity.info_for_driver.DriverManageForCarrierActivity
import com.jy.logistics.activity.paiche_jihua.PaiCheJiHuaHomeActivity
import com.jy.logistics.adapter.OfficeAdapter
import com.jy.logistics.base.Api
import com.jy.logistics.base.AppConstant
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.BannerBean
import com.jy.logistics.bean.NoticeBean
import com.jy.logistics.bean.PermissionBean
import com.jy.logistics.contract.OfficeFragmentForCarrierContract
import com.jy.logistics.presenter.OfficeFragmentForCarrierPresenter
import com.jy.logistics.widget.imagebrower.GlideImageEngine
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.stx.xhb.androidx.XBanner
import com.vondear.rxtool.RxActivityTool

class OfficeFragmentForCarrier : BaseMvpFragment<OfficeFragmentForCarrierPresenter?>(), OfficeFragmentForCarrierContract.View {
    private var adapter: OfficeAdapter? = null
    /**
     * Kept in step with sourceImageList, one entry per non-empty cover in the same order, so a
     * banner position indexes both lists.
     */
    private var mImageData: MutableList<BannerBean> = ArrayList()
    private val sourceImageList: ArrayList<String> = ArrayList()
    /**
     * itemIcon and itemBg are parallel arrays; init uses one index per menu name to pick the
     * matching icon and background.
     */
    private val itemIcon  = arrayOf(R.mipmap.icon_office_run,R.mipmap.icon_office_goods,R.mipmap.icon_office_car,R.mipmap.icon_office_driver,
        R.mipmap.icon_office_suan,R.mipmap.icon_office_power,R.mipmap.icon_me_carrier,R.mipmap.icon_office_fenxi,R.mipmap.icon_office_paiche_jihua)
    private val itemBg  = arrayOf(R.mipmap.bg_office_run,R.mipmap.bg_office_goods,R.mipmap.bg_office_car,R.mipmap.bg_office_driver,
        R.mipmap.bg_office_suan,R.mipmap.bg_office_power,R.mipmap.bg_office_carrier,R.mipmap.bg_office_fenxi,R.mipmap.bg_office_paiche_jihua)

    /**
     * This same list object is given to the adapter and read by the click listener, so clearing
     * and refilling it in init changes what the grid shows once notifyDataSetChanged runs.
     */
    private var data: MutableList<PermissionBean.ListBean> = ArrayList()
     override fun initPresenter(): OfficeFragmentForCarrierPresenter? {
        return OfficeFragmentForCarrierPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the cached instance so the next newInstance call creates a new fragment instead
        // of returning this destroyed one.
        officeFragment = null
    }

     override fun init(savedInstanceState: Bundle?) {
        //根据菜单权限生成功能入口
        data.clear()
        // When there are no menus, data stays empty and the grid shows no entries; only the
        // children of the first menu group are used.
        if (AppConstant.organizeBean != null && AppConstant.organizeBean.appMenuList.isNotEmpty()) {
                  for (children in AppConstant.organizeBean.appMenuList[0].children) {
                      val bean = PermissionBean.ListBean()
                   bean.fullName = children.fullName
                   // A name with no branch here is still added, with iconRes and bgRes left at
                   // their defaults, and tapping it does nothing because the click handler has no
                   // branch for it either.
                   when (children.fullName) {
                       "车辆管理" -> {
                           bean.iconRes=itemIcon[2]
                           bean.bgRes=itemBg[2]
                       }
                       "货源大厅" -> {
                           bean.iconRes=itemIcon[1]
                           bean.bgRes=itemBg[1]
                       }
                       "承运商认证" -> {
                           bean.iconRes=itemIcon[6]
                           bean.bgRes=itemBg[6]
                       }
                       "运单管理" -> {
                           bean.iconRes=itemIcon[0]
                           bean.bgRes=itemBg[0]
                       }
                       "授权管理" -> {
                           bean.iconRes=itemIcon[5]
                           bean.bgRes=itemBg[5]
                       }
                       "结算管理" -> {
                           bean.iconRes=itemIcon[4]
                           bean.bgRes=itemBg[4]
                       }
                       "司机管理" -> {
                           bean.iconRes=itemIcon[3]
                           bean.bgRes=itemBg[3]
                       }
                       "运单分析" -> {
                           bean.iconRes=itemIcon[7]
                           bean.bgRes=itemBg[7]
                       }
                       "派车计划" -> {
                           bean.iconRes=itemIcon[8]
                           bean.bgRes=itemBg[8]
                       }
                   }
                   data.add(bean)
            }
        }

        // The adapter and click listener are set up only on the first init; each new root view
        // gets its own layout manager, decoration and adapter.
        val firstInit = adapter == null
        if (firstInit) adapter = OfficeAdapter(R.layout.item_office, data)
        // Two columns; SpaceItemDecoration assumes this count when it treats even positions as the
        // left column.
        val manager = GridLayoutManager(context, 2)
        mRootView!!.findViewById<RecyclerView>(R.id.rv_office).setLayoutManager(manager)
        mRootView!!.findViewById<RecyclerView>(R.id.rv_office).addItemDecoration(SpaceItemDecoration(20))
        mRootView!!.findViewById<RecyclerView>(R.id.rv_office).adapter = adapter
        mRootView!!.findViewById<RecyclerView>(R.id.rv_office).setHasFixedSize(true)
        mRootView!!.findViewById<RecyclerView>(R.id.rv_office).isNestedScrollingEnabled = false
        if (firstInit){
            // The entry is found by adapter position in data, which works because the adapter
            // shows this same list in the same order.
            adapter!!.setOnItemClickListener { adapter, view, position ->
                when (data.get(position).fullName) {
                    "货源大厅" -> RxActivityTool.skipActivity(activity, SupplyForCarrierActivity::class.java)
                    "车辆管理" -> RxActivityTool.skipActivity(activity, CarManageForCarrierActivity::class.java)
                    "运单管理" -> RxActivityTool.skipActivity(activity, CarrierBillRunActivity::class.java)
                    "司机管理" -> RxActivityTool.skipActivity(activity, DriverManageForCarrierActivity::class.java)
                    "结算管理" -> RxActivityTool.skipActivity(activity, CarrierSettlementActivity::class.java)
                    "授权管理" -> RxActivityTool.skipActivity(activity, PowerManageActivity::class.java)
                    "运单分析" -> {
                        val bundle = Bundle()
                        bundle.putString("url", (AppConstant.h5Url + "/#/pages/orderAnalyse/index").replace("//transport", "/transport"))
                        bundle.putString("title", "运单分析")
                        RxActivityTool.skipActivity(activity, WebViewWithTitleActivity::class.java, bundle)
                    }
                    "派车计划" -> {
                        RxActivityTool.skipActivity(activity, PaiCheJiHuaHomeActivity::class.java)
                    }
                    "承运商认证" -> {
                        RxActivityTool.skipActivity(activity, CarrierInfoActivity::class.java);
                    }
                }
            }
        }

        // Needed even when the adapter is reused, because data was rebuilt above.
        adapter!!.notifyDataSetChanged();

        // The result arrives later through setLunBoTuData; mPresenter must already be set when
        // init runs.
        mPresenter!!.getLunBoTu()
    }

    override fun loadMore() {

    }

    override fun refreshData() {

    }

    //轮播图数据回调
    override fun setLunBoTuData(value: NoticeBean?) {
        // A null value throws here; an empty list returns early and leaves the banner as it was.
        if (value!!.list.size == 0) {
            return
        }
        mImageData.clear()
        sourceImageList.clear()
        for (bean in value.list) {
            // Entries with an empty cover are skipped in both lists at once, which keeps the two
            // lists aligned.
            if (!TextUtils.isEmpty(bean.coverPicture)) {
                val bean1 = BannerBean()
                bean1.url = ((Api.baseUrl + bean.coverPicture).replace("//api", "/api"))
                mImageData.add(bean1)
                sourceImageList.add(((Api.baseUrl + bean.coverPicture).replace("//api", "/api")))
            }
        }
        mRootView!!.findViewById<XBanner>(R.id.xBanner).setBannerData(R.layout.item_driver_message_image, mImageData)
        // Each page gets its image from the BannerBean url with rounded corners of 20, and
        // ic_launcher is shown while loading and on error.
        mRootView!!.findViewById<XBanner>(R.id.xBanner).loadImage { banner, model, view, position ->
            val imageView: ImageView = view.findViewById(R.id.carousel_image)
            Glide.with(requireActivity())
                .load((model as BannerBean).url)
                .transform(RoundedCorners(20))
                .placeholder(R.mipmap.ic_launcher) //图片加载出来前的占位图
                .error(R.mipmap.ic_launcher) //错误的占位图
                .into(imageView)
        }
        // The tapped banner position opens the browser at the same index in sourceImageList.
        mRootView!!.findViewById<XBanner>(R.id.xBanner).setOnItemClickListener { banner, model, view, position ->
            val engine = GlideImageEngine()
            MNImageBrowser.with(requireActivity())
                .setCurrentPosition(position)
                .setImageEngine(engine) //图片加载引擎
                .setImageList(sourceImageList)
                .show(view)
        }
        // Only exactly one image turns autoplay off; zero images or two or more leave it on.
        if (mImageData.size == 1) {
            mRootView!!.findViewById<XBanner>(R.id.xBanner).setAutoPlayAble(false) //banner只有一个时不自动轮播
        } else {
            mRootView!!.findViewById<XBanner>(R.id.xBanner).setAutoPlayAble(true)
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_office
    }

    /**
     * Adds horizontal space between the two grid columns: only items in the right column get a
     * left offset.
     */
    class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = space
            // With two columns, positions 0, 2 and 4 are in the left column and get no offset,
            // while positions 1 and 3 get space, which is 20 as set in init.
            if ((parent.getChildLayoutPosition(view) % 2 == 0)) {
                outRect.left = 0
            }
        }
    }

    companion object {
        var officeFragment: OfficeFragmentForCarrier? = null
        /**
         * Always returns the cached fragment, creating it on the first call or after onDestroy;
         * the result is never null even though the type allows it.
         */
        fun newInstance(): OfficeFragmentForCarrier? {
            if (officeFragment == null) {
                officeFragment = OfficeFragmentForCarrier()
            }
            return officeFragment
        }
    }
}
