/*
 * Shows a centred popup where the user searches a paged server list and selects one or several
 * rows, then hands the choice back to the caller. Setup in the init block creates the adapter,
 * loads page 1 and wires search, pull-to-refresh and load-more, all of which go through getList.
 * Each server response replaces or extends totalList, which the adapter also displays. Selection
 * is stored on the beans themselves. The confirm button turns the selected rows into indices,
 * passes them to the listener and closes the popup.
 */
package com.jy.logistics.widget.popup

import android.content.Context
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.CollectionUtils
import com.jy.logistics.R
import com.jy.logistics.base.BaseBean
import com.jy.logistics.bean.paiche_jihua.PaiCheJiHuaHomeListBean
import com.jy.logistics.net.RetrofitManager
import com.jy.logistics.net.RxScheduler
import com.jy.logistics.util.GsonBinder
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import razerdp.basepopup.BasePopupWindow

class PaiCheHeBingPopup(
    context: Context,
    private val excludelds: ArrayList<String>,
    private var isSingleChoice: Boolean,
    private var onSureClickListener: OnSureClickListener
) : BasePopupWindow(context) {
    private val etSearch: EditText
    private val tvSearch: TextView
    private val srlList: SmartRefreshLayout
    private val tvCancel: TextView
    private val tvSure: TextView
    private val rvChoice: RecyclerView
    /**
     * Assigned in setRv. It must be set before the click listener is attached below, or the access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var multipleChoiceAdapter: PaiCheHeBingPopupAdapter
    /**
     * The last page requested. Search and refresh reset it to 1, load-more raises it, and a failed
     * later page lowers it again.
     */
    private var currentPage = 1
    private var keyWord = ""
    /**
     * The adapter is given this same list through setNewData, so a clicked row's position indexes
     * it directly.
     */
    private val totalList: MutableList<PaiCheJiHuaHomeListBean.ListBean> = ArrayList()

    /**
     * Receives the indices of the selected rows together with the whole loaded list, so the caller
     * looks the beans up by index.
     */
    fun interface OnSureClickListener {
        fun sureClick(
            listPosition: List<Int>,
            totalList: List<PaiCheJiHuaHomeListBean.ListBean>
        )
    }

    init {
        setContentView(R.layout.dialog_paiche_hebing)
        setPopupGravity(Gravity.CENTER)
        etSearch = findViewById(com.jy.hypt.R.id.et_search)
        tvSearch = findViewById(com.jy.hypt.R.id.tv_search)
        srlList = findViewById(com.jy.hypt.R.id.srl_list)
        rvChoice = findViewById(R.id.rv_choice)
        tvCancel = findViewById(com.jy.hypt.R.id.tv_cancel)
        tvSure = findViewById(com.jy.hypt.R.id.tv_sure)

        // setRv has to run before the adapter is used by getList's callback or by the item-click
        // wiring.
        setRv()
        getList(currentPage, keyWord)
        initSRLRefresh()

        tvSearch.setOnClickListener {
            currentPage = 1
            // The trimmed text is kept in keyWord and sent with page 1.
            keyWord = etSearch.text.toString().trim()
            getList(currentPage, keyWord)
        }

        multipleChoiceAdapter.setOnItemClickListener { _, _, position ->
            if (isSingleChoice) {
                for (goodsBean in totalList) {
                    goodsBean.setSelect(false)
                }
                totalList[position].setSelect(true)
                multipleChoiceAdapter.notifyDataSetChanged()
            } else {
                totalList[position].setSelect(!totalList[position].isSelect)
                multipleChoiceAdapter.notifyItemChanged(position)
            }
        }

        tvCancel.setOnClickListener { dismiss() }

        tvSure.setOnClickListener {
            // For example, with rows 0 and 2 of three selected, the listener gets [0, 2]. With
            // nothing selected it gets an empty list and still dismisses.
            val list: MutableList<Int> = ArrayList<Int>()
            for (goodsBean in totalList) {
                if (goodsBean.isSelect) {
                    list.add(totalList.indexOf(goodsBean))
                }
            }
            onSureClickListener.sureClick(list, totalList)
            dismiss()
        }
    }

    private fun setRv() {
        multipleChoiceAdapter = PaiCheHeBingPopupAdapter()
        rvChoice.layoutManager = LinearLayoutManager(context)
        rvChoice.adapter = multipleChoiceAdapter
    }

    private fun initSRLRefresh() {
        srlList.setOnRefreshListener {
            currentPage = 1
            // Clearing the box makes a refresh reload page 1 without a filter.
            etSearch.setText("")
            keyWord = etSearch.text.toString().trim()
            getList(
                currentPage,
                keyWord
            )
        }
        srlList.setOnLoadMoreListener {
            // Load-more reads whatever is in the box now, which may differ from the last searched
            // keyword.
            currentPage++
            keyWord = etSearch.text.toString().trim()
            getList(currentPage, keyWord)
        }
    }

    /**
     * These parameters shadow the fields, so the callbacks below compare against the page that was
     * requested, not the field's current value.
     */
    private fun getList(currentPage: Int, keyword: String) {
        val map = HashMap<String, Any>()
        map["currentPage"] = currentPage
        map["keyword"] = keyword
        // The list is serialised as a JSON array together with the fixed type and isPopBox flags.
        map["excludeIds"] = excludelds
        map["type"] = 1
        map["isPopBox"] = 1

        RetrofitManager.getApiService()
            .getLargeOrderSupplyAppList(
                "api/transport/LargeOrderSupplyApp/list", GsonBinder.toJsonStr(map).toRequestBody(
                    "application/json; charset=utf-8".toMediaTypeOrNull()
                )
            )
            .compose(RxScheduler.Obs_io_main())
            .subscribe(object : Observer<BaseBean<PaiCheJiHuaHomeListBean?>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(bean: BaseBean<PaiCheJiHuaHomeListBean?>) {
                    // Both calls are made, so whichever indicator (refresh or load-more) is
                    // running stops.
                    srlList.finishRefresh()
                    srlList.finishLoadMore()
                    // An empty later page leaves totalList and the rows unchanged; an empty first
                    // page (a search with no match) empties them.
                    if (!CollectionUtils.isEmpty(bean.data!!.list)) {
                        if (currentPage == 1) {
                            totalList.clear()
                            totalList.addAll(bean.data!!.list)
                            multipleChoiceAdapter.setNewData(totalList)
                        } else {
                            totalList.addAll(bean.data!!.list)
                            // totalList already holds every loaded page; show it as a whole
                            multipleChoiceAdapter.setNewData(totalList)
                        }
                    } else if (currentPage == 1) {
                        totalList.clear()
                        multipleChoiceAdapter.setNewData(totalList)
                    }
                }

                override fun onError(e: Throwable) {
                    srlList.finishRefresh()
                    srlList.finishLoadMore()
                    if (currentPage > 1) {
                        // For example, if page 3 fails the field goes back to 2, so the next
                        // load-more asks for page 3 again. A failed page 1 leaves it at 1.
                        this@PaiCheHeBingPopup.currentPage = currentPage - 1
                    }
                }
                override fun onComplete() {}
            })
    }
}
