/*
 * Builds a fixed five-row form in a RecyclerView and sets the tv_contror text to a
 * submit-for-review label. Five arrays indexed alike give each row its title and its star, jump,
 * edit and unit flags. init copies entry x of each array into one ModifyDriverListBean, appends it
 * to itemList, and hands that list to a ModifyDriverListAdapter. initPresenter and getLayout
 * override BaseMvpFragment hooks that supply the presenter and the layout.
 */
package com.jy.logistics.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.adapter.ModifyDriverListAdapter
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.ModifyDriverListBean
import com.jy.logistics.contract.CarrierRecognizeFragment2Contract
import com.jy.logistics.presenter.CarrierRecognizeFragment2Presenter

class CarrierRecognizeFragment2 : BaseMvpFragment<CarrierRecognizeFragment2Presenter>(), CarrierRecognizeFragment2Contract.View {


    /**
     * Null until init runs. After that it is kept, so the RecyclerView is wired up only once per
     * fragment instance.
     */
    private var mListAdapter: ModifyDriverListAdapter? = null

    /** 标题 */
    private val itemTitle = arrayOf(
        "联系人",
        "联系电话",
        "固定电话",
        "传真",
        "联系地址"
    )
    /**
     * Entry x belongs to row x, just as in itemTitle. Here only the first two rows are starred.
     */
    private val itemStar = arrayOf(
        true,
        true,
        false,
        false,
        false
    )

    private val itemJump = arrayOf(
        false,
        false,
        false,
        false,
        false
    )

    /**
     * Every row in this form is editable.
     */
    private val itemEdit = arrayOf(
        true,
        true,
        true,
        true,
        true
    )

    private val itemUnit = arrayOf(
        false,
        false,
        false,
        false,
        false
    )

    /**
     * init fills this list and passes it to the adapter as its data.
     */
    private var itemList: MutableList<ModifyDriverListBean> = ArrayList()


    override fun initPresenter(): CarrierRecognizeFragment2Presenter {
        return CarrierRecognizeFragment2Presenter()
    }


    override fun init(savedInstanceState: Bundle?) {
        mRootView!!.findViewById<TextView>(R.id.tv_contror).text = "提交审核"
        // 0..4 is inclusive, so it covers exactly the five array entries. To add a row, extend
        // every array and this bound together; otherwise itemTitle[x] or a flag array throws
        // ArrayIndexOutOfBoundsException.
        for (x in 0..4) {
            val beanList = ModifyDriverListBean()
            beanList.title = itemTitle[x]
            beanList.setHaveStar(itemStar[x])
            beanList.setCanJump(itemJump[x])
            beanList.setEdit(itemEdit[x])
            beanList.setHaveUnit(itemUnit[x])
            itemList.add(beanList)
        }

        // Skips list setup when an adapter already exists. The rows above are still appended on
        // every call.
        if (mListAdapter == null) {
            mListAdapter = ModifyDriverListAdapter(R.layout.item_modify_driver, itemList)

            val layoutManager = LinearLayoutManager(activity)
            // mRootView must already be inflated here, or the !! throws a NullPointerException.
            // Each line looks up the same view by id again.
            mRootView!!.findViewById<RecyclerView>(R.id.rv_driver_modify1).layoutManager = layoutManager
            mRootView!!.findViewById<RecyclerView>(R.id.rv_driver_modify1).adapter = mListAdapter
            mRootView!!.findViewById<RecyclerView>(R.id.rv_driver_modify1).setHasFixedSize(true)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_driver_modify1).isNestedScrollingEnabled = false
        }



    }

    override fun getLayout(): Int {
        return R.layout.fragment_driver_recognize1
    }

    /**
     * Left empty because the rows are built locally and nothing is fetched or paged.
     */
    override fun refreshData() {
    }

    override fun loadMore() {
    }


}
