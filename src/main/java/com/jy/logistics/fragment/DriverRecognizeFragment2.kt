/*
 * Builds a profile-editing screen with two RecyclerViews: a ten-row field list and a two-column
 * photo grid of three cells. init turns parallel arrays into ModifyDriverListBean rows and turns
 * itemGridTitle into ModifyDriverGridBean cells. It then attaches each adapter only while its
 * field is still null. mRootView must already hold the inflated layout when init runs, or the
 * forced unwraps throw. The presenter is made but not called here, and the error, load-more and
 * refresh callbacks do nothing.
 */
package com.jy.logistics.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.adapter.ModifyDriverGridAdapter
import com.jy.logistics.adapter.ModifyDriverListAdapter
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.ModifyDriverGridBean
import com.jy.logistics.bean.ModifyDriverListBean
import com.jy.logistics.contract.DriverRecognizeFragment2Contract
import com.jy.logistics.presenter.DriverRecognizeFragment2Presenter

/**
 *@description 修改资料Fragment
 */
class DriverRecognizeFragment2 : BaseMvpFragment<DriverRecognizeFragment2Presenter>(),
    DriverRecognizeFragment2Contract.View {


    override fun init(savedInstanceState: Bundle?) {
        // Index i reads the same slot of all six arrays, so each array needs at least ten entries.
        // For example, i = 3 gives "身份证号" with jump false, edit true and backType 3, and i = 0
        // gives "性别" with jump true, edit false and backType 1.
        for( i in 0..9){
            val bean=ModifyDriverListBean()
            bean.title=itemTitle[i]
            bean.haveStar=itemStar[i]
            bean.canJump=itemJump[i]
            bean.edit=itemEdit[i]
            bean.haveUnit=itemUnit[i]
            bean.backType=itemType[i]
            itemList.add(bean)
        }

        // The adapter is made and wired only once. Later calls reuse it together with the list it
        // already holds.
        if (mListAdapter == null) {
            mListAdapter = ModifyDriverListAdapter(
                R.layout.item_modify_driver,
                itemList
            )
            val manager = LinearLayoutManager(activity)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_driver_modify1).layoutManager = manager
            mRootView!!.findViewById<RecyclerView>(R.id.rv_driver_modify1).adapter = mListAdapter
            // Fixed size and disabled nested scrolling let this list sit inside an outer scrolling
            // layout without scrolling on its own.
            mRootView!!.findViewById<RecyclerView>(R.id.rv_driver_modify1).setHasFixedSize(true)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_driver_modify1).isNestedScrollingEnabled = false
            // The click listener is empty, so tapping a row has no effect.
            mListAdapter!!.setOnItemClickListener { _, _, _ -> }
        }

        // Three cells in a two-column grid give two rows, and the second row holds only the bank
        // card cell.
        for( i in 0..2){
            val bean=ModifyDriverGridBean()
            bean.type=itemGridTitle[i]
            gridList.add(bean)
        }

        if (mGridAdapter == null) {

            mGridAdapter = ModifyDriverGridAdapter(R.layout.item_photo_grid,
                gridList)
            val manager = GridLayoutManager(activity,2)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_driver_modify_grid).layoutManager = manager
            mRootView!!.findViewById<RecyclerView>(R.id.rv_driver_modify_grid).adapter = mGridAdapter
            mRootView!!.findViewById<RecyclerView>(R.id.rv_driver_modify_grid).setHasFixedSize(true)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_driver_modify_grid).isNestedScrollingEnabled = false
            mGridAdapter!!.setOnItemClickListener { _, _, _ -> }
        }
    }

    override fun initPresenter(): DriverRecognizeFragment2Presenter {
        return DriverRecognizeFragment2Presenter()
    }


    override fun getLayout(): Int {
        return R.layout.fragment_driver_recognize1
    }



    override fun onError(throwable: Throwable) {
    }

    /**
     * item Adapter
     */
    private var mListAdapter: ModifyDriverListAdapter? = null
    /**
     * These ten titles set the row order. Row i takes its flags from slot i of itemStar, itemJump,
     * itemEdit, itemUnit and itemType.
     */
    private val itemTitle =
        arrayOf("性别", "年龄", "民族", "身份证号", "身份证有效期开始日期","身份证有效期结束日期","手机","开户行","银行账号","家庭住址")
    private val itemStar = arrayOf(false,false,false,false,false,false,false,false,false,false)
    /**
     * itemJump and itemEdit are never both true in the same slot, so each row is either jump or
     * edit.
     */
    private val itemJump = arrayOf(true,false,true,false,true,true,false,false,false,false)
    private val itemEdit =arrayOf(false,true,false,true,false,false,true,true,true,true)
    private val itemUnit = arrayOf(false,false,false,false,false,false,false,false,false,false)
    /**
     * backType is given as a plain number per row: 1 for the first row, 2 for the last, and 3 for
     * the rest.
     */
    private val itemType = arrayOf(1,3,3,3,3,3,3,3,3,2)
    private var itemList: MutableList<ModifyDriverListBean> = mutableListOf<ModifyDriverListBean>()


    /*
    网格
     */
    private var mGridAdapter: ModifyDriverGridAdapter? = null
    private var gridList: MutableList<ModifyDriverGridBean> = mutableListOf<ModifyDriverGridBean>()
    /**
     * Each title becomes the type of one grid cell, in this order.
     */
    private val itemGridTitle =
        arrayOf("身份证人像面", "身份证国徽面", "银行卡")

    override fun loadMore() {

    }

    override fun refreData() {
    }
}
