/*
 * Sets the bottom button label, then builds a vertical list of vehicle identification fields and a
 * two-column grid with a single photo slot. Rows come from itemTitle, paired by index with flag
 * arrays that are one entry shorter, so row building stops after the third title. Each adapter is
 * created only while its field is null. Both lists are attached through mRootView, which must be
 * set before init.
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
import com.jy.logistics.contract.CarRecognizeFragment3Contract
import com.jy.logistics.presenter.CarRecognizeFragment3Presenter
import kotlinx.android.synthetic.main.fragment_driver_recognize1.view.*

class CarRecognizeFragment3 : BaseMvpFragment<CarRecognizeFragment3Presenter>(),
    CarRecognizeFragment3Contract.View {

    private var mListAdapter: ModifyDriverListAdapter? = null
    private var mGridAdapter: ModifyDriverGridAdapter? = null

    // Four labels, but the label at index 3 never reaches the adapter, so the list shows three
    // rows.
    private val itemTitle = arrayOf(
        "车架号",
        "发动机号",
        "车辆营运证号",
        "行驶证主页"
    )

    // Index 0 is the only starred row; all three rows are editable, and none can jump or carry a
    // unit.
    private val itemStar = arrayOf(true, false, false,)
    private val itemJump = arrayOf(false, false, false,)
    private val itemEdit = arrayOf(true, true, true,)
    private val itemUnit = arrayOf(false, false, false,)

    private var itemList: MutableList<ModifyDriverListBean> = mutableListOf()
    private var gridList: MutableList<ModifyDriverGridBean> = mutableListOf()

    private val itemGridTitle = arrayOf(
        "车辆营运证照片"
    )


    override fun initPresenter(): CarRecognizeFragment3Presenter {

        return CarRecognizeFragment3Presenter()
    }

    override fun getLayout(): Int {

        return R.layout.fragment_driver_recognize1
    }

    override fun init(savedInstanceState: Bundle?) {

        // Sets the label on tv_contror, which comes from the shared layout, before the lists are
        // built.
        mRootView!!.tv_contror.text = "提交审核"
        mRootView!!.tv_contror.setOnClickListener {
        }

        // Only the first three titles have flag entries
        for (index in 0 until 3){
            val b = ModifyDriverListBean()
            b.title = itemTitle[index]
            // Reading itemStar at index 3 would throw ArrayIndexOutOfBoundsException, which is why
            // the loop bound is three rather than itemTitle.size.
            b.haveStar = itemStar[index]
            b.canJump = itemJump[index]
            b.edit = itemEdit[index]
            b.haveUnit = itemUnit[index]
            itemList.add(b)
        }

        if (mListAdapter == null) {
            mListAdapter = ModifyDriverListAdapter(R.layout.item_modify_driver, itemList)
            val linearLayoutManager = LinearLayoutManager(activity)
            mRootView!!.rv_driver_modify1.layoutManager = linearLayoutManager
            mRootView!!.rv_driver_modify1.adapter = mListAdapter
            mRootView!!.rv_driver_modify1.setHasFixedSize(true)
            mRootView!!.rv_driver_modify1.isNestedScrollingEnabled = false
        }

        for (index in itemGridTitle.indices){
            val b = ModifyDriverGridBean()
            b.type = itemGridTitle[index]
            gridList.add(b)
        }

        if (mGridAdapter == null) {
            mGridAdapter = ModifyDriverGridAdapter(R.layout.item_photo_grid, gridList)
            // With one photo slot and two columns, the grid shows a single cell in its first row
            // and leaves the second column empty.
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
