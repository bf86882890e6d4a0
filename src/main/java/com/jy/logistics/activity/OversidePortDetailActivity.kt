/*
 * Builds a fixed list of fourteen labelled rows and shows them in a RecyclerView through
 * DriverRecognizeAdapter. All rows are created in init from two parallel arrays. Nothing is
 * fetched, so loadMore and refreshData are empty.
 */
package com.jy.logistics.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.adapter.DriverRecognizeAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.RecognizeDriverBean
import com.jy.logistics.contract.OversidePortDetailActivityContract
import com.jy.logistics.presenter.OversidePortDetailActivityPresenter

class OversidePortDetailActivity : BaseMvpActivity<OversidePortDetailActivityPresenter>(), OversidePortDetailActivityContract.View {
    private var mAdapter: DriverRecognizeAdapter? = null
    /**
     * itemTitle and itemType are parallel arrays of fourteen entries each; row i takes its title
     * and backType from index i, so both must keep the same length.
     */
    private val itemList: MutableList<RecognizeDriverBean> = mutableListOf()
    private val itemTitle = arrayOf("司机姓名", "司机号码", "序号前缀", "排队序号", "当前叫号",
            "前边等待", "取号时间", "仓库分区", "装卸口", "物料名称", "运单号", "运单数量", "单位", "备注")
    /**
     * The first row gets type 1, the last gets type 2, and the twelve in between get type 3.
     */
    private val itemType = arrayOf(1, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 2)
    override fun getTitleStr(): String {
        return "配载信息"
    }

    override fun initPresenter(): OversidePortDetailActivityPresenter {
        return OversidePortDetailActivityPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.activity_overside_port_detail
    }

    override fun init(savedInstanceState: Bundle?) {
        // Each value is fixed text ending in its row index, so the first row ends in 0 and the
        // last ends in 13.
        for (index in itemType.indices) {
            val bean = RecognizeDriverBean()
            bean.backType = itemType[index]
            bean.title = itemTitle[index]
            bean.value = "返回数据$index"
            itemList.add(bean)
        }

        // The null check wires the adapter and list only once, even if init runs again; itemList
        // would still grow, though, because it is filled before this check.
        if (mAdapter == null) {
            mAdapter = DriverRecognizeAdapter(R.layout.item_recognize_driver, itemList)
            // 设置RecyclerView布局管理器
            val manager = LinearLayoutManager(this)
            // The RecyclerView is looked up again for each setting; each lookup returns the same
            // view with id rv_override.
            findViewById<RecyclerView>(R.id.rv_override).layoutManager = manager
            findViewById<RecyclerView>(R.id.rv_override).adapter = mAdapter
            findViewById<RecyclerView>(R.id.rv_override).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rv_override).isNestedScrollingEnabled = false
        }
    }

    override fun loadMore() {

    }

    override fun refreshData() {

    }
}
