/*
 * Searches park facilities page by page and opens navigation to a chosen one. The caller supplies
 * a "points" list whose first entry is used as the reference position for every presenter request.
 * Each request also carries the trimmed search text, the current page and the saved organizeId.
 * setData replaces the list for page 1 and appends for later pages. Tapping an item's child view
 * adds that facility's coordinates to points and opens TestNaviActivity with the list.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jy.logistics.R
import com.jy.logistics.adapter.ParkNaviSearchAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.ParkListBean
import com.jy.logistics.contract.ParkNaviSearchActivityContract
import com.jy.logistics.presenter.ParkNaviSearchActivityPresenter
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool

class ParkNaviSearchActivity : BaseMvpActivity<ParkNaviSearchActivityPresenter>(), ParkNaviSearchActivityContract.View {
    override fun getTitleStr(): String {
        return "公共设施"
    }

    override fun initPresenter(): ParkNaviSearchActivityPresenter {
        return ParkNaviSearchActivityPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.activity_park_navi_search
    }

    private val mData: MutableList<ParkListBean.ListBean> = ArrayList()
    private var mAdapter: ParkNaviSearchAdapter? = null
    /**
     * currentPage decides whether setData replaces or appends; it is reset to 1 by a search or a
     * refresh and raised by loadMore.
     */
    private var currentPage = 1
    override fun init(savedInstanceState: Bundle?) {
        var list = intent.getParcelableArrayListExtra<LatLng>("points")
        if (list != null) {
            // Every getData call reads points[0], so the intent must bring at least one point
            // before init issues the first request.
            points.addAll(list)
        }
        // The adapter and its click handler are set up only once, because of the null check.
        if (mAdapter == null) {
            mAdapter = ParkNaviSearchAdapter(R.layout.item_park_search, mData)
            val manager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_search).layoutManager = manager
            findViewById<RecyclerView>(R.id.rv_search).adapter = mAdapter
            findViewById<RecyclerView>(R.id.rv_search).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rv_search).isNestedScrollingEnabled = false

            //空状态视图（无数据时显示）
            mAdapter!!.setEmptyView(R.layout.layout_empty, findViewById<RecyclerView>(R.id.rv_search))
            mAdapter!!.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                points.add(LatLng(mData[position].facilityLat.toDouble(), mData[position].facilityLon.toDouble()))
                val bundle = Bundle()
                bundle.putParcelableArrayList("points", points)
                bundle.putInt("type", 1)
                RxActivityTool.skipActivity(this@ParkNaviSearchActivity, TestNaviActivity::class.java, bundle)
            }
        }

        findViewById<TextView>(R.id.tv_search).setOnClickListener {
            // The search button starts again from page 1, like refreshData.
            currentPage = 1
            mPresenter!!.getData(findViewById<EditText>(R.id.et_search).text.toString().trim(), currentPage, points[0], RxSPTool.getString(this, "organizeId"))
        }
        // The first load uses whatever text the search field holds at start-up, together with page
        // 1.
        mPresenter!!.getData(findViewById<EditText>(R.id.et_search).text.toString().trim(), currentPage, points[0], RxSPTool.getString(this, "organizeId"))
    }

    override fun loadMore() {
        // The page number is raised before the request, so the reply is appended in setData.
        currentPage++
        mPresenter!!.getData(findViewById<EditText>(R.id.et_search).text.toString().trim(), currentPage, points[0], RxSPTool.getString(this, "organizeId"))
    }

    override fun refreshData() {
        currentPage = 1
        mPresenter!!.getData(findViewById<EditText>(R.id.et_search).text.toString().trim(), currentPage, points[0], RxSPTool.getString(this, "organizeId"))
    }

    var points = ArrayList<LatLng>()

    override fun setData(list: MutableList<ParkListBean.ListBean>?) {
        // Both refreshLayout indicators are stopped, since the reply may answer either a refresh
        // or a load-more.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        // For example, a page-2 reply of 10 items after a first page of 10 leaves 20 rows, while
        // any page-1 reply clears the list first.
        if (currentPage == 1) {
            mData.clear()
        }
        mData.addAll(list!!)
        mAdapter!!.notifyDataSetChanged()
    }
}
