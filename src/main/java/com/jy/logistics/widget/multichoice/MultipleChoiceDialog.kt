package com.jy.logistics.widget.multichoice

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R

/**
 * isSelect is edited in place on the caller's totalList, so selections stay in that list after the
 * dialog closes.
 */
class MultipleChoiceDialog(
    context: Context,
    private var title: String,
    private var isSingleChoice: Boolean,
    private val totalList: ArrayList<MultipleChoiceBean>,
    private var onSureClickListener: OnSureClickListener
) : Dialog(context) {

    private lateinit var multipleChoiceAdapter: MultipleChoiceAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val contentView = View.inflate(context, R.layout.dialog_multiple_choice, null)

        val tvTitle = contentView.findViewById<TextView>(com.jy.hypt.R.id.tv_title)
        val rvChoice = contentView.findViewById<RecyclerView>(R.id.rv_choice)
        val tvCancel = contentView.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)
        val tvSure = contentView.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
        tvTitle.text = title

        rvChoice.layoutManager = LinearLayoutManager(context)
        multipleChoiceAdapter = MultipleChoiceAdapter(totalList)
        rvChoice.adapter = multipleChoiceAdapter
        rvChoice.setHasFixedSize(true)
        rvChoice.isNestedScrollingEnabled = false
        multipleChoiceAdapter.setOnItemClickListener { _, _, i ->

            if (isSingleChoice) {
                // Single choice clears every item first, so exactly one stays selected. Tapping
                // the selected item keeps it selected.
                for (item in totalList) {
                    item.isSelect = false
                }
                totalList[i].isSelect = true

                // A full refresh is needed because the previously selected row may be anywhere in
                // the list.
                multipleChoiceAdapter.notifyDataSetChanged()
            } else {
                totalList[i].isSelect = !totalList[i].isSelect

                // In multi-select only the tapped row changes, so only that item is redrawn.
                multipleChoiceAdapter.notifyItemChanged(i)
            }

        }

        tvCancel.setOnClickListener { dismiss() }
        tvSure.setOnClickListener {
            // Both lists come from the same filter in the same order, so contentList[k] and
            // codeList[k] belong to one item. With nothing selected, both lists are empty.
            onSureClickListener.sureClick(
                totalList.filter { it.isSelect }.map { it.showStr }.toMutableList(),
                totalList.filter { it.isSelect }.map { it.code }.toMutableList()
            )
            dismiss()
        }

        setContentView(contentView)
    }

    interface OnSureClickListener {
        fun sureClick(contentList: List<String>, codeList: List<String>)
    }

}
