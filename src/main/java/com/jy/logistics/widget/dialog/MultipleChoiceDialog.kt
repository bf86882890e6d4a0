/*
 * Shows MultipleChoiceBean items in a RecyclerView where tapping a row toggles its isSelect flag.
 * The constructor's list is held by reference, so toggles change the caller's beans. On confirm,
 * the indexes of selected items go to OnSureClickListener.sureClick, then the dialog closes;
 * cancel only closes it.
 */
package com.jy.logistics.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jy.logistics.R
import com.jy.logistics.adapter.MultipleChoiceAdapter
import com.jy.logistics.bean.MultipleChoiceBean

class MultipleChoiceDialog : Dialog {
    private lateinit var mAdapter: MultipleChoiceAdapter
    private var onSureClickListener: OnSureClickListener
    private var data: ArrayList<MultipleChoiceBean> = ArrayList()

    constructor(context: Context, onSureClickListener: OnSureClickListener, data: ArrayList<MultipleChoiceBean>) : super(context) {
        this.onSureClickListener = onSureClickListener
        this.data = data
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(context, R.layout.dialog_multiple_choice, null)
        val rvChoice = view.findViewById<RecyclerView>(R.id.rv_choice)
        val cancel = view.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)
        val sure = view.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)

        rvChoice.layoutManager = LinearLayoutManager(context)
        mAdapter = MultipleChoiceAdapter(R.layout.item_multiple_choice, data);
        rvChoice.adapter = mAdapter
        rvChoice.setHasFixedSize(true)
        rvChoice.isNestedScrollingEnabled = false
        // Flips the bean's isSelect and rebinds only that row, so selection state lives in the
        // beans, not the adapter.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            data[position].isSelect = !data[position].isSelect
            mAdapter.notifyItemChanged(position)
        }

        cancel.setOnClickListener { dismiss() }
        sure.setOnClickListener {
            // Report the positions of all selected items
            val list = ArrayList<Int>()
            // Indexes come out in ascending list order; with nothing selected, sureClick receives
            // an empty list.
            for (bean in data) {
                if (bean.isSelect) {
                    list.add(data.indexOf(bean))
                }
            }
            onSureClickListener.sureClick(list)
            dismiss()
        }
        setContentView(view)
    }

    /**
     * mAdapter is assigned only in onCreate, so calling this before the dialog is first shown
     * throws UninitializedPropertyAccessException; it clears and refills the constructor's list.
     */
    fun setData(data: List<MultipleChoiceBean>) {
        this.data.clear()
        this.data.addAll(data)
        mAdapter.notifyDataSetChanged();
    }
    interface OnSureClickListener {
        fun sureClick(result: List<Int>)
    }

}
