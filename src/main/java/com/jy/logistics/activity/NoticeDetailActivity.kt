/*
 * Loads one notice by the "id" intent extra and shows it as a header above a list of its cover
 * images. When the presenter returns the detail, setDetail posts a read-refresh message on the
 * default RxBus and builds the image URLs. It then attaches a new adapter and header. Tapping an
 * image opens a full-screen browser over the same URL list.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.adapter.NoticeDetailAdapter
import com.jy.logistics.base.Api
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.NoticeDetailBean
import com.jy.logistics.contract.NoticeDetailActivityContract
import com.jy.logistics.msg.NoticeReadRefreshMsg
import com.jy.logistics.presenter.NoticeDetailActivityPresenter
import com.jy.logistics.util.MyTimeUtil
import com.jy.logistics.widget.imagebrower.GlideImageEngine
import com.maning.imagebrowserlibrary.MNImageBrowser
import kotlinx.android.synthetic.main.activity_notice_detail.*

class NoticeDetailActivity : BaseMvpActivity<NoticeDetailActivityPresenter>(), NoticeDetailActivityContract.View {

    // These are assigned only in setDetail from the inflated header, so reading them earlier
    // throws.
    private lateinit var tv_notice_details_content: TextView
    private lateinit var tv_notice_details_time: TextView
    private lateinit var tv_notice_details_title: TextView
    override fun initPresenter() = NoticeDetailActivityPresenter()
    override fun init(savedInstanceState: Bundle?) {
        // The extras bundle must be present; without it the !! throws before any request.
        mPresenter.getDetail(intent.extras!!.getString("id"))
    }

    override fun setDetail(value: NoticeDetailBean?) {
        RxBus.getDefault().post(NoticeReadRefreshMsg())
        val list = ArrayList<String>()
        if (!TextUtils.isEmpty(value!!.coverPicture)) {
            // Several paths are separated by commas and each gets Api.baseUrl prepended. Any
            // "//api" in the joined string becomes "/api", so a base ending in a slash followed by
            // a path starting with "/api" keeps a single slash.
            if (value.coverPicture.contains(',')) {
                value.coverPicture.split(",").forEach {
                    list.add(("${Api.baseUrl}$it").replace("//api", "/api"))
                }
            } else {
                list.add(("${Api.baseUrl}${value.coverPicture}").replace("//api", "/api"))
            }
        }
        Log.e("lyd", "list== $list")
        val adapter = NoticeDetailAdapter(list)

        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = adapter
        adapter.setOnItemClickListener { _, view, position ->
            val imageEngine = GlideImageEngine()
            // The browser opens at the tapped position over the same list the adapter shows.
            MNImageBrowser.with(this)
                .setCurrentPosition(position) //当前需要显示的位置
                .setImageEngine(imageEngine) //图片加载引擎
                .setImageList(list) //设置集合
                .show(view) //显示图片
        }
        val headerView = View.inflate(this, R.layout.header_notice_detail, null)
        tv_notice_details_content = headerView.findViewById(R.id.tv_notice_details_content)
        tv_notice_details_time = headerView.findViewById(R.id.tv_notice_details_time)
        tv_notice_details_title = headerView.findViewById(R.id.tv_notice_details_title)
        // The text is set after the header is added; the views belong to the header, so it still
        // shows.
        adapter.addHeaderView(headerView)
        tv_notice_details_title.text = value.title
        // The timestamp is turned into a string and formatted by MyTimeUtil.stampToDate.
        tv_notice_details_time.text = MyTimeUtil.stampToDate(value.lastModifyTime.toString())
        tv_notice_details_content.text = "　　${value.bodyText}"
    }

    override fun refreshData() {
    }

    override fun loadMore() {
    }

    override fun getLayout() = R.layout.activity_notice_detail

    override fun getTitleStr() = "消息详情"
}
