/*
 * Shows a centered popup that pages through a product list fetched from the server, lets the user
 * search by keyword, pick one entry and confirm. The init block finds the views, builds the
 * adapter in setRv, loads page 1, then wires pull-to-refresh and load-more. currentPage, keyWord
 * and totalList are shared between the click handlers and the network callbacks. A page-1 response
 * replaces totalList, later pages append to it, and every response hands that same totalList to
 * the adapter.
 */
package com.jy.logistics.widget.popup.select_tihuo_chanpin

import android.content.Context
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.CollectionUtils
import com.jy.logistics.R
import com.jy.logistics.base.BaseBean
import com.jy.logistics.bean.SelectChanPinDaLeiQiTiBean
import com.jy.logistics.net.RetrofitManager
import com.jy.logistics.net.RxScheduler
import com.jy.logistics.util.GsonBinder
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import razerdp.basepopup.BasePopupWindow

class SelectTiHuoChanPinListPopup(context: Context, private val onSureClickListener: OnSureClickListener) :
    BasePopupWindow(context) {

    private lateinit var etSearch: EditText
    private lateinit var tvSearch: TextView
    private lateinit var srlList: SmartRefreshLayout
    private lateinit var rvList: RecyclerView
    private lateinit var tvCancel: TextView
    private lateinit var tvSure: TextView

    /**
     * 1-based page index: search and refresh reset it to 1, load-more increments it, and a failed
     * later-page request steps it back.
     */
    private var currentPage: Int = 1
    private var keyWord: String = ""
    /**
     * Holds the rows from every loaded page in server order, so its positions match the adapter's
     * positions.
     */
    private val totalList = mutableListOf<SelectChanPinDaLeiQiTiBean.ListBean>()

    private lateinit var multipleChoiceAdapter: SelectTiHuoChanPinListAdapter

    init {
        setContentView(R.layout.popup_select_tihuo_chanpin)
        setPopupGravity(Gravity.CENTER)

        etSearch = findViewById(com.jy.hypt.R.id.et_search)
        tvSearch = findViewById(com.jy.hypt.R.id.tv_search)
        srlList = findViewById(com.jy.hypt.R.id.srl_list)
        rvList = findViewById(com.jy.hypt.R.id.rv_list)
        tvCancel = findViewById(com.jy.hypt.R.id.tv_cancel)
        tvSure = findViewById(com.jy.hypt.R.id.tv_sure)

        // setRv must run first, because the item-click listener below and getList's response both
        // use the lateinit adapter.
        setRv()
        getList(currentPage, keyWord)
        initSRLRefresh()

        tvSearch.setOnClickListener {
            currentPage = 1
            keyWord = etSearch.text.toString().trim()
            getList(currentPage, keyWord)
        }

        // Clearing every flag before setting the tapped one leaves at most one row selected; for
        // example, tapping row 3 after row 1 leaves only row 3 selected.
        multipleChoiceAdapter.setOnItemClickListener { _, _, position ->
            for (bean in totalList) {
                bean.isSelect = false
            }
            totalList[position].isSelect = true
            multipleChoiceAdapter.notifyDataSetChanged()
        }

        tvCancel.setOnClickListener { dismiss() }

        tvSure.setOnClickListener {
            val selectedList = mutableListOf<Int>()
            totalList.forEach {
                if (it.isSelect) {
                    selectedList.add(totalList.indexOf(it))
                }
            }
            // The whole totalList is passed, so the chosen entry is identified only by its
            // isSelect flag.
            onSureClickListener.sureClick(totalList)
            dismiss()
        }
    }

    private fun setRv() {
        multipleChoiceAdapter = SelectTiHuoChanPinListAdapter()
        rvList.layoutManager = LinearLayoutManager(context)
        rvList.adapter = multipleChoiceAdapter
        multipleChoiceAdapter.setEmptyView(R.layout.layout_empty, rvList)
    }

    private fun initSRLRefresh() {
        srlList.setOnRefreshListener {
            currentPage = 1
            // Refresh clears the search box, so it reloads page 1 without a keyword filter.
            etSearch.setText("")
            keyWord = etSearch.text.toString().trim()
            getList(currentPage, keyWord)
        }
        srlList.setOnLoadMoreListener {
            // Load-more reads the box as it is now, so text typed but not yet searched filters the
            // next page.
            currentPage++
            keyWord = etSearch.text.toString().trim()
            getList(currentPage, keyWord)
        }
    }

    /**
     * The currentPage parameter shadows the field, so the callbacks below see the page this
     * request asked for.
     */
    private fun getList(currentPage: Int, keyword: String) {
        val map = HashMap<String, Any>()
        map["currentPage"] = currentPage
        map["pageSize"] = 50
        map["keyword"] = keyword

        RetrofitManager.getApiService()
            .getTiHuoChanPinListForSelectCheLiang(
                "api/basearchives/Material/list",
                GsonBinder.toJsonStr(map).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            )
            .compose(RxScheduler.Obs_io_main())
            .subscribe(object : Observer<BaseBean<SelectChanPinDaLeiQiTiBean>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(bean: BaseBean<SelectChanPinDaLeiQiTiBean>) {
                    // Both indicators are stopped, whichever gesture started the request.
                    srlList.finishRefresh()
                    srlList.finishLoadMore()
                    val noEmpty = CollectionUtils.isNotEmpty(bean.data.list)
                    if (noEmpty) {
                        if (currentPage == 1) {
                            totalList.clear()
                            totalList.addAll(bean.data.list)
                            multipleChoiceAdapter.setNewData(totalList)
                        } else {
                            totalList.addAll(bean.data.list)
                            multipleChoiceAdapter.setNewData(totalList)
                        }
                    } else {
                        // An empty page 1 empties the list, which shows the empty view; an empty
                        // later page keeps the rows already loaded.
                        if (currentPage == 1) {
                            totalList.clear()
                        }
                        multipleChoiceAdapter.setNewData(totalList)
                    }
                }

                override fun onError(e: Throwable) {
                    srlList.finishRefresh()
                    srlList.finishLoadMore()
                    // This undoes load-more's increment so a retry asks for the same page: a
                    // failed page 3 sets the field back to 2, and the next load-more requests 3
                    // again.
                    if (currentPage > 1) {
                        this@SelectTiHuoChanPinListPopup.currentPage = currentPage - 1
                    }
                }

                override fun onComplete() {}
            })
    }

    interface OnSureClickListener {
        fun sureClick(totalList: MutableList<SelectChanPinDaLeiQiTiBean.ListBean>)
    }
}
