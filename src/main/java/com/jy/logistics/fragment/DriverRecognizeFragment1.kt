/*
 * Builds a fixed six-row, read-only form in a RecyclerView. Six arrays indexed alike supply each
 * row's title and its star, jump, edit and unit flags. init turns entry x of each array into a
 * ModifyDriverListBean, collects these in itemList, and gives that list to a
 * ModifyDriverListAdapter. Unlike the carrier form, it leaves the tv_contror text as the layout
 * sets it.
 */
package com.jy.logistics.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.adapter.ModifyDriverListAdapter
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.ModifyDriverListBean
import com.jy.logistics.contract.DriverRecognizeFragment1Contract
import com.jy.logistics.presenter.DriverRecognizeFragment1Presenter

class DriverRecognizeFragment1 : BaseMvpFragment<DriverRecognizeFragment1Presenter>(), DriverRecognizeFragment1Contract.View {


    private var mListAdapter: ModifyDriverListAdapter? = null

    /** 标题 */
    private val itemTitle = arrayOf(
        "编码",
        "名称",
        "类型",
        "对应供应商",
        "是否税登",
        "组织"
        )
    /**
     * Rows 0, 1 and 5 are starred.
     */
    private val itemStar = arrayOf(
        true,
        true,
        false,
        false,
        false,
        true
        )

    /**
     * The last four rows have the jump flag set; the first two do not.
     */
    private val itemJump = arrayOf(
        false,
        false,
        true,
        true,
        true,
        true
        )

    /**
     * No row is editable in this form.
     */
    private val itemEdit = arrayOf(
        false,
        false,
        false,
        false,
        false,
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


    override fun initPresenter(): DriverRecognizeFragment1Presenter {
        return DriverRecognizeFragment1Presenter()
    }


    override fun init(savedInstanceState: Bundle?) {
        // 0..5 covers the six entries. Each array must have at least six elements, or indexing
        // throws.
        for (x in 0..5) {
            val beanList = ModifyDriverListBean()
            beanList.title = itemTitle[x]
            beanList.setHaveStar(itemStar[x])
            beanList.setCanJump(itemJump[x])
            beanList.setEdit(itemEdit[x])
            beanList.setHaveUnit(itemUnit[x])
            itemList.add(beanList)
        }

        // The adapter and layout manager are attached only the first time, while itemList grows on
        // every call.
        if (mListAdapter == null) {
            mListAdapter = ModifyDriverListAdapter(R.layout.item_modify_driver, itemList)

            val layoutManager = LinearLayoutManager(activity)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_driver_modify1).layoutManager = layoutManager
            mRootView!!.findViewById<RecyclerView>(R.id.rv_driver_modify1).adapter = mListAdapter
            mRootView!!.findViewById<RecyclerView>(R.id.rv_driver_modify1).setHasFixedSize(true)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_driver_modify1).isNestedScrollingEnabled = false
        }

    }

    /**
     * This layout is shared with the other recognize fragments and must contain rv_driver_modify1.
     */
    override fun getLayout(): Int {
        return R.layout.fragment_driver_recognize1
    }

    override fun refreshData() {
    }

    override fun loadMore() {
    }

}
