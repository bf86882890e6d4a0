/*
 * Binds the editable rows of a new dispatch plan, one per vehicle assignment, each with the chosen
 * driver, vehicle, insurance flag and assigned quantity. The quantity field writes back into the
 * row's bean as the user types, so the beans in the adapter's data carry the entered values. The
 * driver, vehicle, insurance, add and delete views report taps through BaseQuickAdapter's
 * item-child click listener.
 */
package com.jy.logistics.adapter.paiche_jihua

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.jy.logistics.R
import com.jy.logistics.bean.paiche_jihua.PaiCheJiHuaAddBean

class PaiCheJiHuaAddAdapter(data: MutableList<PaiCheJiHuaAddBean>) :
    BaseQuickAdapter<PaiCheJiHuaAddBean, BaseViewHolder>(
        R.layout.item_paiche_add, data
    ) {
    override fun convert(
        holder: BaseViewHolder,
        info: PaiCheJiHuaAddBean
    ) {

        holder.setText(R.id.tv_select_siji, info.driverName)
        holder.setText(R.id.tv_select_cheliang, info.archivesCarName)

        // Insurance flag "1" shows 是 and disables the selector, and "0" shows 否 and enables it.
        // Any other value leaves the text and enabled state the recycled view last had.
        if (info.insuranceMark == "1") {
            holder.setText(R.id.tv_select_baoxian, "是")
            holder.setEnabled(R.id.tv_select_baoxian, false)
        } else if (info.insuranceMark == "0") {
            holder.setText(R.id.tv_select_baoxian, "否")
            holder.setEnabled(R.id.tv_select_baoxian, true)
        }

        val editText: EditText = holder.getView(R.id.et_input_zhipai_shuliang)

        val position = holder.layoutPosition // 获取当前位置

        // 移除之前设置的 TextWatcher
        val existingWatcher = editText.tag
        // The old watcher is detached first, so setText below does not write this value into the
        // bean of the row this view showed before.
        if (existingWatcher is TextWatcher) {
            editText.removeTextChangedListener(existingWatcher)
        }

        // 设置当前的 assignQuantity 值
        editText.setText(info.assignQuantity)

        // 创建新的 TextWatcher
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                info.assignQuantity = s.toString() // 保存输入内容
            }
        }
        // The watcher is added after setText, so loading the stored value is not echoed back. The
        // tag lets the next bind find it and remove it.
        editText.addTextChangedListener(textWatcher)
        editText.tag = textWatcher

        // 设置点击事件
        holder.addOnClickListener(R.id.tv_paiche_del)
        holder.addOnClickListener(R.id.tv_select_siji)
        holder.addOnClickListener(R.id.tv_select_cheliang)
        holder.addOnClickListener(R.id.tv_select_baoxian)
        holder.addOnClickListener(R.id.tv_paiche_add)

        val tv_paiche_add: ShapeTextView = holder.getView(R.id.tv_paiche_add)
        val size = data.size

        Log.e("lyd", "size==" + size)
        Log.e("lyd", "position==" + position)

        // The add button shows only where the layout position equals data.size: with 2 items only
        // layout position 2 shows it, and positions 0 and 1 hide it.
        if (position == size) {
            tv_paiche_add.visibility = View.VISIBLE
        } else {
            tv_paiche_add.visibility = View.GONE
        }


    }


}
