/*
 * Shows a vertical list of three personal fields, each starred and editable with no jump or unit.
 * It uses the same fragment_driver_recognize1 layout and list setup as CarRecognizeFragment1, but
 * has no photo grid.
 */
package com.jy.logistics.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jy.logistics.R
import com.jy.logistics.adapter.ModifyDriverListAdapter
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.ModifyDriverListBean
import com.jy.logistics.contract.CarRecognizeFragment2Contract
import com.jy.logistics.presenter.CarRecognizeFragment2Presenter
import kotlinx.android.synthetic.main.fragment_driver_recognize1.view.*

class CarRecognizeFragment2 : BaseMvpFragment<CarRecognizeFragment2Presenter>(),
    CarRecognizeFragment2Contract.View {

    private var mListAdapter: ModifyDriverListAdapter? = null

    private val itemTitle = arrayOf(
        "姓名",
        "手机号",
        "身份证号"
    )

    // Parallel to itemTitle by index; every array here must keep three entries to match the three
    // titles.
    private val itemStar = arrayOf(true, true, true,)
    private val itemJump = arrayOf(false, false, false,)
    private val itemEdit = arrayOf(true, true, true,)
    private val itemUnit = arrayOf(false, false, false,)

    private var itemList: MutableList<ModifyDriverListBean> = mutableListOf()


    override fun initPresenter(): CarRecognizeFragment2Presenter {

        return CarRecognizeFragment2Presenter()
    }

    override fun getLayout(): Int {

        return R.layout.fragment_driver_recognize1
    }

    // Builds one bean per title, then attaches the adapter only if none exists yet; views come
    // from mRootView, so the !! throws if it is null.
    override fun init(savedInstanceState: Bundle?) {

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
            // A single-column vertical list, so rows keep their order from itemTitle.
            mRootView!!.rv_driver_modify1.layoutManager = linearLayoutManager
            mRootView!!.rv_driver_modify1.adapter = mListAdapter
            mRootView!!.rv_driver_modify1.setHasFixedSize(true)
            mRootView!!.rv_driver_modify1.isNestedScrollingEnabled = false
        }
    }

    // Both overrides are empty, so calling either leaves the list unchanged.
    override fun refreshData() {

    }

    override fun loadMore() {

    }
}
