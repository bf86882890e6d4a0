/*
 * Lists a carrier's organizations, keeping only entries whose examineStatus is 2.0. init wires the
 * back and detail buttons, builds the adapter once over mData, and asks the presenter for data
 * using the "identity" string from shared preferences. The presenter's reply comes back through
 * setStar, which rebuilds mData in place and notifies the adapter.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.adapter.CarrierStarAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.CarrierStarBean
import com.jy.logistics.contract.CarrierStarActivityNewContract
import com.jy.logistics.presenter.CarrierStarActivityPresenter
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool

class CarrierStarActivity : BaseMvpActivity<CarrierStarActivityPresenter>(), CarrierStarActivityNewContract.View {

    override fun initPresenter(): CarrierStarActivityPresenter {
        return CarrierStarActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.iv_point_detail).setOnClickListener {
            // Opens CarrierPointDetailActivity without passing any extras.
            RxActivityTool.skipActivity(this, CarrierPointDetailActivity::class.java)
        }
        if (mAdapter == null) {
            mAdapter = CarrierStarAdapter(R.layout.item_carrier_star, mData)
            val manager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_point).layoutManager = manager
            findViewById<RecyclerView>(R.id.rv_point).adapter = mAdapter
            findViewById<RecyclerView>(R.id.rv_point).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rv_point).isNestedScrollingEnabled = false
            mAdapter!!.setEmptyView(R.layout.layout_empty, findViewById<RecyclerView>(R.id.rv_point));

        }

        (mPresenter as CarrierStarActivityPresenter).getStar(RxSPTool.getString(this, "identity"))
    }

    override fun refreshData() {

    }

    override fun loadMore() {
    }

    override fun getLayout(): Int {
        return R.layout.activity_carrier_star
    }

    override fun getTitleStr(): String {
        // The title is empty; the layout supplies its own back control, ll_back.
        return "";
    }

    /**
     * Filters by exact Double equality: incoming statuses 1.0, 2.0, 2.0 leave two rows, and an
     * empty or fully filtered list leaves the adapter empty.
     */
    override fun setStar(list: MutableList<CarrierStarBean.CarrierOrganizeEntitiesBean>) {
        mData.clear()
        list.forEach {
            if (it.examineStatus == 2.0) {
                mData.add(it)
            }
        }
        mAdapter!!.notifyDataSetChanged()
    }

    private var mAdapter: CarrierStarAdapter? = null
    /**
     * The same list object is held by the adapter, so it is changed in place and never reassigned.
     */
    private val mData = mutableListOf<CarrierStarBean.CarrierOrganizeEntitiesBean>()

}
