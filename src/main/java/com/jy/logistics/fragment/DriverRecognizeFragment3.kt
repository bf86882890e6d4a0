/*
 * Builds a fixed six-row form in one RecyclerView, plus a two-column photo grid in a second
 * RecyclerView, and sets the tv_contror text to a submit-for-review label. As in the other
 * recognize fragments, arrays indexed alike supply each row's title and flags, and init copies
 * them into ModifyDriverListBean rows for a ModifyDriverListAdapter. The grid gets one
 * ModifyDriverGridBean per photo slot, typed from itemGridTitle, shown through a
 * ModifyDriverGridAdapter. Both adapters are created lazily, so each RecyclerView is configured
 * once per fragment instance.
 */
package com.jy.logistics.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.adapter.ModifyDriverGridAdapter
import com.jy.logistics.adapter.ModifyDriverListAdapter
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.ModifyDriverGridBean
import com.jy.logistics.bean.ModifyDriverListBean
import com.jy.logistics.contract.DriverRecognizeFragment3Contract
import com.jy.logistics.presenter.DriverRecognizeFragment3Presenter

class DriverRecognizeFragment3 : BaseMvpFragment<DriverRecognizeFragment3Presenter>(), DriverRecognizeFragment3Contract.View {


    private var mListAdapter: ModifyDriverListAdapter? = null

    /** 标题 */
    private val itemTitle = arrayOf(
        "驾驶证号",
        "领证日期",
        "驾驶证有效期开始日期",
        "驾驶证有效期结束日期",
        "发证机构",
        "驾照类型"
        )
    /**
     * No row in this form is starred.
     */
    private val itemStar = arrayOf(
        false,
        false,
        false,
        false,
        false,
        false
        )

    /**
     * init reads indexes 0 to 5. Row 0 is not jumpable; rows 1 to 5 are.
     */
    private val itemJump = arrayOf(
        false,
        true,
        true,
        true,
        true,
        true,
        true
        )

    /**
     * Only rows 0 and 4 are editable.
     */
    private val itemEdit = arrayOf(
        true,
        false,
        false,
        false,
        true,
        false
        )

    private val itemUnit = arrayOf(
            false,
            false,
            false,
            false,
            false,
            false)

    private var itemList: MutableList<ModifyDriverListBean> = ArrayList()

    /**
     * Holds the photo cells shown by mGridAdapter. init fills it before the adapter is built.
     */
    private var gridList: MutableList<ModifyDriverGridBean> = ArrayList()


    private var mGridAdapter: ModifyDriverGridAdapter? = null

    /**
     * Each entry here is meant to become one photo cell. There is currently one, so the grid shows
     * one cell.
     */
    private val itemGridTitle = arrayOf(
            "驾驶证正面")


    override fun initPresenter(): DriverRecognizeFragment3Presenter {
        return DriverRecognizeFragment3Presenter()
    }


    override fun init(savedInstanceState: Bundle?) {
        // The layout must contain tv_contror, or findViewById returns null and setting text
        // throws.
        mRootView!!.findViewById<TextView>(R.id.tv_contror).text = "提交审核"

        // The inclusive 0..5 range reads the first six entries of each array.
        for (x in 0..5) {
            val beanList = ModifyDriverListBean()
            beanList.title = itemTitle[x]
            beanList.setHaveStar(itemStar[x])
            beanList.setCanJump(itemJump[x])
            beanList.setEdit(itemEdit[x])
            beanList.setHaveUnit(itemUnit[x])
            itemList.add(beanList)
        }

        if (mListAdapter == null) {
            mListAdapter = ModifyDriverListAdapter(R.layout.item_modify_driver, itemList)

            val layoutManager = LinearLayoutManager(activity)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_driver_modify1).layoutManager = layoutManager
            mRootView!!.findViewById<RecyclerView>(R.id.rv_driver_modify1).adapter = mListAdapter
            mRootView!!.findViewById<RecyclerView>(R.id.rv_driver_modify1).setHasFixedSize(true)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_driver_modify1).isNestedScrollingEnabled = false
        }

        // Only itemGridTitle[0] is read. To add photo slots, add titles there and one bean per
        // title here.
        val gridBeanList = ModifyDriverGridBean()
        gridBeanList.setType(itemGridTitle[0])
        gridList.add(gridBeanList)

        // Grid setup mirrors the list setup and is skipped once an adapter exists. The cell above
        // is still added on every call.
        if (mGridAdapter == null) {
                mGridAdapter = ModifyDriverGridAdapter(R.layout.item_photo_grid, gridList)
            // A span count of 2 places cells two per row, so the single cell fills the left column
            // of the first row.
            val mgridLayoutManager = GridLayoutManager(activity, 2)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_driver_modify_grid).layoutManager = mgridLayoutManager
            mRootView!!.findViewById<RecyclerView>(R.id.rv_driver_modify_grid).adapter = mGridAdapter
            mRootView!!.findViewById<RecyclerView>(R.id.rv_driver_modify_grid).setHasFixedSize(true)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_driver_modify_grid).isNestedScrollingEnabled = false
        }

    }

    /**
     * This fragment reuses the shared layout, which must hold both rv_driver_modify1 and
     * rv_driver_modify_grid.
     */
    override fun getLayout(): Int {
        return R.layout.fragment_driver_recognize1
    }

    /**
     * Left empty because both lists are built locally in init.
     */
    override fun refreshData() {
    }

    override fun loadMore() {
    }

}
