/*
 * Builds a fixed five-row form for carrier details and shows it in a RecyclerView through
 * ModifyDriverListAdapter. The five parallel arrays describe the rows by index. init combines them
 * into ModifyDriverListBean entries and then hands the list to the adapter. The paging hooks are
 * empty because the rows are built locally rather than loaded page by page.
 */
package com.jy.logistics.fragment

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jy.logistics.R
import com.jy.logistics.adapter.ModifyDriverListAdapter
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.ModifyDriverListBean
import com.jy.logistics.contract.CarrierRecognizeFragment1Contract
import com.jy.logistics.presenter.CarrierRecognizeFragment1Presenter

import java.util.ArrayList

class CarrierRecognizeFragment1 : BaseMvpFragment<CarrierRecognizeFragment1Presenter>(), CarrierRecognizeFragment1Contract.View{

    override fun getLayout(): Int {
        return R.layout.fragment_driver_recognize1
    }

    override fun initPresenter(): CarrierRecognizeFragment1Presenter {
        return CarrierRecognizeFragment1Presenter()
    }


    private var mListAdapter: ModifyDriverListAdapter? = null
    /**
     * The title, star, jump, edit and unit arrays are read at the same index, so they must keep
     * the same length and order. Adding a row means extending every array and the loop range in
     * init.
     */
    private val itemTitle = arrayOf("承运商编码", "承运商", "对应供应商", "业务范围", "组织")
    private val itemStar = arrayOf(true, true, false, false, true)
    private val itemJump = arrayOf(false, false, true, false, true)
    private val itemEdit = arrayOf(true, true, false, true, false)
    private val itemUnit = arrayOf(false, false, false, false, false)
    private var itemList: MutableList<ModifyDriverListBean> = ArrayList<ModifyDriverListBean>()

    /**
     * 页面数据
     */
    override fun init(savedInstanceState: Bundle?) {
        // The inclusive range 0..4 covers exactly the five entries in each array; a larger bound
        // would go past the ends of the arrays.
        for (i in 0..4) {
            val bean = ModifyDriverListBean()
            bean.title = itemTitle[i]
            bean.haveStar = itemStar[i]
            bean.canJump = itemJump[i]
            bean.edit = itemEdit[i]
            bean.haveUnit = itemUnit[i]
            itemList.add(bean)
        }
        // The adapter shows itemList itself, so rows added to that list later appear once the
        // adapter is notified.
        if (mListAdapter == null) {
            mListAdapter = ModifyDriverListAdapter(R.layout.item_modify_driver, itemList)
            val manager = LinearLayoutManager(activity)
            mRootView.findViewById<RecyclerView>(R.id.rv_driver_modify1).setLayoutManager(manager)
            mRootView.findViewById<RecyclerView>(R.id.rv_driver_modify1).setAdapter(mListAdapter)
            mRootView.findViewById<RecyclerView>(R.id.rv_driver_modify1).setHasFixedSize(true)
            mRootView.findViewById<RecyclerView>(R.id.rv_driver_modify1).setNestedScrollingEnabled(false)
        }
    }

    /**
     * Neither hook loads anything, since the form's rows come only from the arrays above.
     */
    override fun loadMore() {}
    override fun refreshData() {}


}
