/*
 * Lists notices page by page. init builds the adapter once and asks the presenter for page 1, and
 * the presenter answers through setNoticeData. curPage is shared by pull-to-refresh, load-more and
 * an RxBus refresh sent when a notice is read; a reply for page 1 replaces the list and later
 * pages append. Tapping a row opens the detail screen with that notice's id.
 */
package com.jy.logistics.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.adapter.NoticeAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.NoticeBean
import com.jy.logistics.contract.AnnouncementListActivityContract
import com.jy.logistics.msg.NoticeReadRefreshMsg
import com.jy.logistics.presenter.AnnouncementListActivityPresenter
import com.vondear.rxtool.RxActivityTool

/*
*  公告列表页
*/
class AnnouncementListActivity : BaseMvpActivity<AnnouncementListActivityPresenter>(),
    AnnouncementListActivityContract.View {
    private val mData = mutableListOf<NoticeBean.ListBean>()
    private var mAdapter: NoticeAdapter? = null
    private var curPage = 1
    override fun init(savedInstanceState: Bundle?) {
        // The null check keeps the adapter and RecyclerView setup from repeating if init runs
        // again; the data request below runs every time.
        if (mAdapter == null) {
            mAdapter = NoticeAdapter(mData)
            val manager = LinearLayoutManager(this)
            val noticeList = findViewById<RecyclerView>(R.id.notice_list)
            noticeList.layoutManager = manager
            noticeList.adapter = mAdapter
            noticeList.setHasFixedSize(true)
            noticeList.isNestedScrollingEnabled = false
            mAdapter!!.setEmptyView(R.layout.layout_empty, noticeList)
            mAdapter!!.setOnItemClickListener { adapter, view, i ->
                val bundle = Bundle()
                // i indexes mData, the same list the adapter was built on, so the position maps
                // straight to the tapped notice.
                bundle.putString("id", mData[i].id)
                //跳转到公告详情页
                RxActivityTool.skipActivity(this, NoticeDetailActivity::class.java, bundle)
            }
        }
        mPresenter.getNoticeList(curPage)
        //注册广播 有公告已读刷新列表
        initRxBus()

    }

    private fun initRxBus() {
        //公告已读后刷新列表
        RxBus.getDefault()
            .subscribe(this, object : RxBus.Callback<NoticeReadRefreshMsg>() {
                override fun onEvent(t: NoticeReadRefreshMsg) {
                    // A read notice resets to page 1, so the reply clears mData and reloads from
                    // the start.
                    curPage = 1
                    mPresenter.getNoticeList(curPage)
                }
            })
    }

    override fun initPresenter(): AnnouncementListActivityPresenter {
        return AnnouncementListActivityPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.activity_announcement_list

    }

    override fun getTitleStr(): String {
        return "公告列表"
    }

    override fun loadMore() {
        // Example: after page 1 loads, loadMore requests page 2 and its rows are appended after
        // page 1's rows.
        curPage++
        mPresenter.getNoticeList(curPage)
    }

    override fun refreshData() {
        curPage = 1
        mPresenter.getNoticeList(curPage)
    }

    override fun setNoticeData(value: NoticeBean?) {
        // Both finish calls run on every reply, so whichever indicator started the request stops;
        // curPage at reply time decides whether mData is cleared first, and value must be non-null
        // because of !!.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        if (curPage == 1) {
            mData.clear()
        }
        mData.addAll(value!!.list)
        mAdapter!!.notifyDataSetChanged()
    }

}
