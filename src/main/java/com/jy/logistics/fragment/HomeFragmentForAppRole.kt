/*
 * Builds a two-column grid of role tiles from the menu tree the presenter returns, and opens the
 * matching screen when a tile is tapped. init asks the presenter for the app roles, and the answer
 * arrives in setAppRoleListSuccess. That method filters the first menu's children by enCode into
 * AppRoleListBean items, attaches them to the RecyclerView through an AppRoleListAdapter, and
 * installs a click listener. The same enCode strings choose both the icon and the target activity,
 * so a code added to the filter without a matching branch in the listener gives a tile that does
 * nothing. Each launch passes the tile's title in a Bundle under the key "title".
 */
package com.jy.logistics.fragment

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jy.logistics.R
import com.jy.logistics.activity.approle.BaoXianGouMaiActivity
import com.jy.logistics.activity.approle.JiangXiJiaoHaoActivity
import com.jy.logistics.activity.approle.LanKeJiaoHaoActivity
import com.jy.logistics.activity.approle.NoPickupInfoSubmitActivity
import com.jy.logistics.activity.approle.PuHuoMenWeiActivity
import com.jy.logistics.activity.approle.WeiHuaMenWeiActivity
import com.jy.logistics.activity.approle.XiaoWeiMainActivity
import com.jy.logistics.activity.approle.XinXiangWeiHuaChongZhuangActivity
import com.jy.logistics.activity.approle.XinXiangWeiHuaJiaoHaoActivity
import com.jy.logistics.activity.approle.ZhiDingZhuangXieKouActivity
import com.jy.logistics.adapter.AppRoleListAdapter
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.AppMenu
import com.jy.logistics.bean.AppRoleListBean
import com.jy.logistics.bean.RelateOrganizeBean
import com.jy.logistics.contract.HomeFragmentForAppRoleContract
import com.jy.logistics.presenter.HomeFragmentForAppRolePresenter
import com.vondear.rxtool.RxActivityTool

/**
 *@Description:角色管理
 */
class HomeFragmentForAppRole : BaseMvpFragment<HomeFragmentForAppRolePresenter>(),
    HomeFragmentForAppRoleContract.View {

    /**
     * Returns a new presenter instance on each call; init later reaches the presenter through
     * mPresenter, which must be non-null by then or the !! throws.
     */
    override fun initPresenter(): HomeFragmentForAppRolePresenter {
        return HomeFragmentForAppRolePresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        // Only starts the request; no tiles exist until the result comes back through
        // setAppRoleListSuccess.
        mPresenter!!.getAppRole()
    }

    override fun setAppRoleListSuccess(value: RelateOrganizeBean?) {
        // Tiles follow the order of the children, not the order of the checks below, and codes not
        // listed are dropped. For example, children coded [policyBuyer, other, askari_ph] give two
        // tiles, policyBuyer first; a code that appears twice gives two identical tiles.
        val appRoleList = ArrayList<AppRoleListBean>()
        // Only the first top-level menu is read, and its children become the tiles. A null value
        // or a first element that is not an AppMenu throws here. An empty appMenuList gives no tiles.
        for (data in (value!!.appMenuList.firstOrNull() as AppMenu?)?.children.orEmpty()) {
            // Matching is exact and case-sensitive. The checks are separate ifs, but each one
            // compares against a different literal, so a child adds at most one tile.
            if (data.enCode == "askari_ph") {
                val appRoleListBean = AppRoleListBean()
                appRoleListBean.enCode = data.enCode
                appRoleListBean.title = data.fullName
                appRoleListBean.imgUrl = R.mipmap.icon_app_role_menwei
                appRoleList.add(appRoleListBean)
            }
            if (data.enCode == "LKDock") {
                val appRoleListBean = AppRoleListBean()
                appRoleListBean.enCode = data.enCode
                appRoleListBean.title = data.fullName
                appRoleListBean.imgUrl = R.mipmap.icon_app_role_lanke_jiaohao
                appRoleList.add(appRoleListBean)
            }
            if (data.enCode == "JXDock") {//江西铺货交号
                val appRoleListBean = AppRoleListBean()
                appRoleListBean.enCode = data.enCode
                appRoleListBean.title = data.fullName
                appRoleListBean.imgUrl = R.mipmap.icon_app_role_jiangxi_jiaohao
                appRoleList.add(appRoleListBean)
            }
            if (data.enCode == "pickupCheck") {//无提货信息登记
                val appRoleListBean = AppRoleListBean()
                appRoleListBean.enCode = data.enCode
                appRoleListBean.title = data.fullName
                appRoleListBean.imgUrl = R.mipmap.icon_app_role_wutihuo_xinxi_dengji
                appRoleList.add(appRoleListBean)
            }
            // Uses the same gatehouse icon as askari_ph, so these two tiles differ only by title.
            if (data.enCode == "askari_wh") {//维华门卫
                val appRoleListBean = AppRoleListBean()
                appRoleListBean.enCode = data.enCode
                appRoleListBean.title = data.fullName
                appRoleListBean.imgUrl = R.mipmap.icon_app_role_menwei
                appRoleList.add(appRoleListBean)
            }
            if (data.enCode == "XXWHDock") {//新乡卫华铲装
                val appRoleListBean = AppRoleListBean()
                appRoleListBean.enCode = data.enCode
                appRoleListBean.title = data.fullName
                appRoleListBean.imgUrl = R.mipmap.icon_app_weihua_chongzhuang
                appRoleList.add(appRoleListBean)
            }
            if (data.enCode == "policyBuyer") {//保险购买
                val appRoleListBean = AppRoleListBean()
                appRoleListBean.enCode = data.enCode
                appRoleListBean.title = data.fullName
                appRoleListBean.imgUrl = R.mipmap.icon_app_role_baoxian_goumai
                appRoleList.add(appRoleListBean)
            }
            // Reuses the JXDock icon.
            if (data.enCode == "Loading") {//新乡小微
                val appRoleListBean = AppRoleListBean()
                appRoleListBean.enCode = data.enCode
                appRoleListBean.title = data.fullName
                appRoleListBean.imgUrl = R.mipmap.icon_app_role_jiangxi_jiaohao
                appRoleList.add(appRoleListBean)
            }
            // SLDock and appointLoadingDock both reuse the XXWHDock icon.
            if (data.enCode == "SLDock") {//四零卫华莱芜衢州
                val appRoleListBean = AppRoleListBean()
                appRoleListBean.enCode = data.enCode
                appRoleListBean.title = data.fullName
                appRoleListBean.imgUrl = R.mipmap.icon_app_weihua_chongzhuang
                appRoleList.add(appRoleListBean)
            }
            if (data.enCode == "appointLoadingDock") {//指定装卸口
                val appRoleListBean = AppRoleListBean()
                appRoleListBean.enCode = data.enCode
                appRoleListBean.title = data.fullName
                appRoleListBean.imgUrl = R.mipmap.icon_app_weihua_chongzhuang
                appRoleList.add(appRoleListBean)
            }
        }

        // The adapter and the click listener share appRoleList, and click positions index straight
        // into it, so the list must not change after this point.
        val adapter = AppRoleListAdapter(appRoleList)
        // Span count 2 fills rows left to right. For example, 5 tiles give three rows, and the
        // last row holds one tile.
        val manager = GridLayoutManager(context, 2)
        // view!! throws if the result arrives after the fragment's view is gone. The layout must
        // contain rv_app_role.
        view!!.findViewById<RecyclerView>(R.id.rv_app_role).layoutManager = manager
        view!!.findViewById<RecyclerView>(R.id.rv_app_role).adapter = adapter

        // The lambda's adapter and view parameters shadow the outer names. Every code kept by the
        // filter above has a branch here, and any other code would fall through without action.
        adapter.setOnItemClickListener { adapter, view, position ->
            when (appRoleList[position].enCode) {
                "askari_ph" -> {
                    val bundle = Bundle()
                    bundle.putString("title", appRoleList[position].title)
                    // The title placed in the bundle is the fullName the server sent for that menu
                    // entry.
                    RxActivityTool.skipActivity(activity, PuHuoMenWeiActivity::class.java, bundle)
                }
                "LKDock" -> {
                    val bundle = Bundle()
                    bundle.putString("title", appRoleList[position].title)
                    RxActivityTool.skipActivity(
                        activity,
                        LanKeJiaoHaoActivity::class.java,
                        bundle
                    )
                }
                "JXDock" -> {//江西铺货交号
                    val bundle = Bundle()
                    bundle.putString("title", appRoleList[position].title)
                    RxActivityTool.skipActivity(
                        activity,
                        JiangXiJiaoHaoActivity::class.java,
                        bundle
                    )
                }
                "pickupCheck" -> {//无提货信息登记
                    val bundle = Bundle()
                    bundle.putString("title", appRoleList[position].title)
                    RxActivityTool.skipActivity(
                        activity,
                        NoPickupInfoSubmitActivity::class.java,
                        bundle
                    )
                }
                "askari_wh" -> {//维华门卫
                    val bundle = Bundle()
                    bundle.putString("title", appRoleList[position].title)
                    RxActivityTool.skipActivity(activity, WeiHuaMenWeiActivity::class.java, bundle)
                }
                "XXWHDock" -> {//新乡卫华铲装
                    val bundle = Bundle()
                    bundle.putString("title", appRoleList[position].title)
                    // XXWHDock opens XinXiangWeiHuaJiaoHaoActivity, while SLDock below opens
                    // XinXiangWeiHuaChongZhuangActivity.
                    RxActivityTool.skipActivity(
                        activity,
                        XinXiangWeiHuaJiaoHaoActivity::class.java,
                        bundle
                    )
                }
                "policyBuyer" -> {//保险购买
                    val bundle = Bundle()
                    bundle.putString("title", appRoleList[position].title)
                    RxActivityTool.skipActivity(activity, BaoXianGouMaiActivity::class.java, bundle)
                }
                "Loading" -> {//新乡小微
                    val bundle = Bundle()
                    bundle.putString("title", appRoleList[position].title)
                    RxActivityTool.skipActivity(activity, XiaoWeiMainActivity::class.java, bundle)
                }
                "SLDock" -> {//四零卫华莱芜衢州
                    val bundle = Bundle()
                    bundle.putString("title", appRoleList[position].title)
                    // SLDock shares this screen with no other code; only the icon is shared with
                    // XXWHDock.
                    RxActivityTool.skipActivity(
                        activity,
                        XinXiangWeiHuaChongZhuangActivity::class.java,
                        bundle
                    )
                }
                "appointLoadingDock" -> {//指定装卸口
                    val bundle = Bundle()
                    bundle.putString("title", appRoleList[position].title)
                    RxActivityTool.skipActivity(
                        activity,
                        ZhiDingZhuangXieKouActivity::class.java,
                        bundle
                    )
                }

            }
        }
    }

    /**
     * setAppRoleListSuccess looks up rv_app_role in this layout.
     */
    override fun getLayout(): Int {
        return R.layout.fragment_home_fragment_for_app_role
    }

    /**
     * Empty override: the grid does not page, and a new list appears only when
     * setAppRoleListSuccess runs again.
     */
    override fun loadMore() {

    }

    /**
     * Empty override: pulling to refresh does not request the roles again; only init does.
     */
    override fun refreshData() {

    }

    companion object {
        private var homeFragmentForAppRole: HomeFragmentForAppRole? =
            null

        /**
         * Every call returns a new HomeFragmentForAppRole, so callers never share an instance
         * through this method.
         */
        fun newInstance(): HomeFragmentForAppRole {
            if (homeFragmentForAppRole == null) homeFragmentForAppRole =
                HomeFragmentForAppRole()
            return HomeFragmentForAppRole()
        }
    }
}
