/*
 * Fills two RecyclerViews in one fragment: a vertical list of ten vehicle fields and a two-column
 * grid of three photo slots. init turns the parallel flag arrays into ModifyDriverListBean rows by
 * shared index and hands them to ModifyDriverListAdapter. It then turns the photo titles into
 * ModifyDriverGridBean items for ModifyDriverGridAdapter. Each adapter is built only while its
 * field is still null, and every view access goes through mRootView.
 */
package com.jy.logistics.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jy.logistics.R
import com.jy.logistics.adapter.ModifyDriverGridAdapter
import com.jy.logistics.adapter.ModifyDriverListAdapter
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.ModifyDriverGridBean
import com.jy.logistics.bean.ModifyDriverListBean
import com.jy.logistics.contract.CarRecognizeFragment1Contract
import com.jy.logistics.presenter.CarRecognizeFragment1Presenter
import kotlinx.android.synthetic.main.fragment_driver_recognize1.view.*

class CarRecognizeFragment1 : BaseMvpFragment<CarRecognizeFragment1Presenter>(),
    CarRecognizeFragment1Contract.View {

    private var mListAdapter: ModifyDriverListAdapter? = null
    private var mGridAdapter: ModifyDriverGridAdapter? = null

    // Row labels; each index here lines up with the same index in itemStar, itemJump, itemEdit and
    // itemUnit, so all of them must hold ten entries.
    private val itemTitle = arrayOf(
        "车牌号",
        "所有人",
        "车辆归属",
        "皮重",
        "载重",
        "车辆类型",
        "排放标准",
        "使用性质",
        "车辆型号",
        "备注"
    )

    // Per-row flags copied into haveStar, canJump, edit and haveUnit; for example, index 1 gets a
    // star and is editable but cannot jump.
    private val itemStar = arrayOf(true, true, false, true, true, false, false, true, false, false,)
    private val itemJump = arrayOf(true, false, true, false, false, true, true, true, true, false,)
    private val itemEdit = arrayOf(false, true, false, true, true, false, false, false, false, true,)
    private val itemUnit = arrayOf(false, false, false, false, false, false, false, false, false, false,)
    private val itemType = arrayOf(1, 3, 3, 3, 3, 3, 3, 3, 3, 2,)

    private var itemList: MutableList<ModifyDriverListBean> = mutableListOf()
    private var gridList: MutableList<ModifyDriverGridBean> = mutableListOf()

    private val itemGridTitle = arrayOf(
        "行驶证正面",
        "行驶证反面",
        "车辆营运证照片"
    )

    override fun initPresenter(): CarRecognizeFragment1Presenter {

        return CarRecognizeFragment1Presenter()
    }

    override fun getLayout(): Int {

        return R.layout.fragment_driver_recognize1
    }

    override fun init(savedInstanceState: Bundle?) {

        // Any flag array shorter than itemTitle makes this loop throw
        // ArrayIndexOutOfBoundsException.
        for (index in itemTitle.indices){
            val b = ModifyDriverListBean()
            b.title = itemTitle[index]
            b.haveStar = itemStar[index]
            b.canJump = itemJump[index]
            b.edit = itemEdit[index]
            b.haveUnit = itemUnit[index]
            itemList.add(b)
        }

        if (mListAdapter == null) {
            mListAdapter = ModifyDriverListAdapter(R.layout.item_modify_driver, itemList)
            val linearLayoutManager = LinearLayoutManager(activity)
            // The !! throws NullPointerException if mRootView has not been set when init runs.
            mRootView!!.rv_driver_modify1.layoutManager = linearLayoutManager
            mRootView!!.rv_driver_modify1.adapter = mListAdapter
            mRootView!!.rv_driver_modify1.setHasFixedSize(true)
            // With nested scrolling off, this list does not take part in nested scrolling with an
            // enclosing scrolling parent.
            mRootView!!.rv_driver_modify1.isNestedScrollingEnabled = false
        }

        for (index in itemGridTitle.indices){
            val b = ModifyDriverGridBean()
            b.type = itemGridTitle[index]
            gridList.add(b)
        }

        if (mGridAdapter == null) {
            mGridAdapter = ModifyDriverGridAdapter(R.layout.item_photo_grid, gridList)
            // Two columns, so the three photo slots fill one full row and leave the third alone on
            // a second row.
            val linearLayoutManager = GridLayoutManager(activity,2)
            mRootView!!.rv_driver_modify_grid.layoutManager = linearLayoutManager
            mRootView!!.rv_driver_modify_grid.adapter = mGridAdapter
            mRootView!!.rv_driver_modify_grid.setHasFixedSize(true)
            mRootView!!.rv_driver_modify_grid.isNestedScrollingEnabled = false
        }
    }

    override fun refreshData() {

    }

    override fun loadMore() {

    }
}
