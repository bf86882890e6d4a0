/*
 * Shows a driver's notice list and a banner carousel, both filled by presenter callbacks. init
 * builds the list adapter once, then requests page 1 of notices and the carousel data, and
 * subscribes to read-refresh events on the bus. Paging state lives in curPage: refreshData, the
 * bus event and loadMore set it, and setNoticeData reads it to decide whether to replace or
 * append. setLunBoTuData fills two parallel lists, banner models and plain URLs, so a tapped
 * banner position opens the same image in the browser.
 */
package com.jy.logistics.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.rxbus.RxBus
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jy.logistics.R
import com.jy.logistics.activity.NoticeDetailActivity
import com.jy.logistics.adapter.NoticeAdapter
import com.jy.logistics.base.Api
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.BannerBean
import com.jy.logistics.bean.NoticeBean
import com.jy.logistics.contract.MessageFragmentForDriverContract
import com.jy.logistics.msg.NoticeReadRefreshMsg
import com.jy.logistics.presenter.MessageFragmentForDriverPresenter
import com.jy.logistics.widget.imagebrower.GlideImageEngine
import com.maning.imagebrowserlibrary.ImageEngine
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.stx.xhb.androidx.XBanner
import com.vondear.rxtool.RxActivityTool

class MessageFragmentForDriver : BaseMvpFragment<MessageFragmentForDriverPresenter>(),
    MessageFragmentForDriverContract.View {

    companion object {
        /**
         * Holds the single instance handed out by newInstance; onDestroy clears it so the next
         * call builds a fresh fragment.
         */
        private var messageFragmentForDriver: MessageFragmentForDriver? = null

        fun newInstance(): MessageFragmentForDriver {
            if (messageFragmentForDriver == null) {
                messageFragmentForDriver = MessageFragmentForDriver()
            }
            return messageFragmentForDriver!!
        }
    }

    private var mAdapter: NoticeAdapter? = null

    /**
     * One-based page number of the last notice request; 1 means the list is being reloaded from
     * the start.
     */
    private var curPage: Int = 1
    private var mData: MutableList<NoticeBean.ListBean> = mutableListOf()
    private var mImageData: MutableList<BannerBean> = mutableListOf()

    override fun getLayout(): Int {
        return R.layout.fragment_message_driver
    }

    override fun initPresenter(): MessageFragmentForDriverPresenter {
        return MessageFragmentForDriverPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        // The adapter is created only once, so running init again on the cached instance doesn't
        // rebind the list, though the loads below still run each time.
        if (mAdapter == null) {
            mAdapter = NoticeAdapter(mData)
            var manager = LinearLayoutManager(activity)
            mRootView.findViewById<RecyclerView>(R.id.notice_list).layoutManager = manager
            mRootView.findViewById<RecyclerView>(R.id.notice_list).adapter = mAdapter
            mRootView.findViewById<RecyclerView>(R.id.notice_list).setHasFixedSize(true)
            mRootView.findViewById<RecyclerView>(R.id.notice_list).isNestedScrollingEnabled = false
            mAdapter!!.setEmptyView(
                R.layout.layout_empty,
                mRootView.findViewById<RecyclerView>(R.id.notice_list) as ViewGroup
            )
            // i indexes mData directly, which lines up with the rows because the adapter was built
            // on this same list.
            mAdapter!!.setOnItemClickListener { adapter, view, i ->
                var bundle = Bundle()
                bundle.putString("id", mData[i].id)
                RxActivityTool.skipActivity(activity, NoticeDetailActivity::class.java, bundle)
            }
        }
        mPresenter.getNoticeList(1)
        mPresenter.getSiJiLunBo()

        initRxBus()
    }

    private fun initRxBus() {

        RxBus.getDefault()
            .subscribe(this, object : RxBus.Callback<NoticeReadRefreshMsg>() {
                public override fun onEvent(t: NoticeReadRefreshMsg) {
                    // Resetting to page 1 makes setNoticeData clear the list before adding, so a
                    // read notice reloads the list instead of appending a duplicate page.
                    curPage = 1
                    mPresenter.getNoticeList(curPage)
                }
            })
    }

    override fun loadMore() {
        // The page is raised before the request is sent, so setNoticeData sees the new value when
        // the response arrives.
        curPage++
        mPresenter.getNoticeList(curPage)
    }

    override fun refreshData() {
        curPage = 1
        mPresenter.getNoticeList(curPage)
    }

    override fun setNoticeData(value: NoticeBean?) {
        // Both the refresh and the load-more indicators are stopped, whichever one started the
        // request.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        // Example: after loadMore moves curPage to 3, the response is appended; after refreshData
        // sets it to 1, the old items are removed first.
        if (curPage == 1) {
            mData!!.clear()
        }
        mData!!.addAll(value!!.list)
        mAdapter!!.notifyDataSetChanged()
    }

    override fun setLunBoTuData(value: NoticeBean?) {
        // An empty response returns early, so the banner keeps its previous images.
        if (value!!.list.size == 0) return
        mImageData!!.clear()
        sourceImageList!!.clear()
        for (bean in value.list) {
            // Notices without a cover picture are skipped, so banner positions count only notices
            // that have one.
            if (!TextUtils.isEmpty(bean.coverPicture)) {
                var model = BannerBean()
                // The base URL is joined to the cover path, and a doubled slash before api is
                // reduced to one.
                model.url = (Api.baseUrl + bean.coverPicture).replace("//api", "/api")
                mImageData!!.add(model)
                // sourceImageList gets the same URL in the same order as mImageData, so the banner
                // position passed to the browser points at the tapped image.
                sourceImageList!!.add((Api.baseUrl + bean.coverPicture).replace("//api", "/api"))
            }
        }
        mRootView.findViewById<XBanner>(R.id.xBanner).setBannerData(
            R.layout.item_driver_message_image, mImageData
        );
        mRootView.findViewById<XBanner>(R.id.xBanner).loadImage { banner, model, view, position ->
            var image = view.findViewById<ImageView>(R.id.carousel_image)
            Glide.with(requireActivity()).load((model as BannerBean).url)
                .transform(RoundedCorners(20)) //图片四角圆角
                .placeholder(R.mipmap.ic_launcher) //加载中显示的图片
                .error(R.mipmap.ic_launcher) //加载错误显示的图片
                .into(image)
        }

        mRootView.findViewById<XBanner>(R.id.xBanner).setOnItemClickListener { banner, model, view, position ->
            val imageEngine: ImageEngine = GlideImageEngine()

            MNImageBrowser.with(requireActivity())
                .setCurrentPosition(position)   //默认要显示的图片，默认为0
                .setImageEngine(imageEngine)    //加载引擎的实现
                .setImageList(sourceImageList)                     //传入数据源
                .show(view)
        }
        // Autoplay is off when exactly one image is present and on otherwise.
        if (mImageData!!.size == 1) {
            mRootView.findViewById<XBanner>(R.id.xBanner).setAutoPlayAble(false);
        } else {
            mRootView.findViewById<XBanner>(R.id.xBanner).setAutoPlayAble(true);
        }

    }

    /**
     * Declared after its use in setLunBoTuData, but it is initialised with the instance, before
     * any presenter callback can run.
     */
    private val sourceImageList = ArrayList<String>()

    override fun onDestroy() {
        super.onDestroy()
        // Drops the cached instance so newInstance doesn't return a destroyed fragment.
        messageFragmentForDriver = null
    }
}
