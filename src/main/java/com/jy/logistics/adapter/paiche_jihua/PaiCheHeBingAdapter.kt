/*
 * Binds the goods-source rows being merged into one dispatch, each with order number,
 * organisation, destination, material summary, tonnage and an input for the quantity to assign.
 * Typed quantities are written straight into each row's bean, so the adapter's data holds the
 * entered values. Add and delete taps go out through BaseQuickAdapter's item-child click listener.
 * Add shows only on the last row, and delete is hidden on the first.
 */
package com.jy.logistics.adapter.paiche_jihua

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.paiche_jihua.PaiCheJiHuaHomeListBean
import com.jy.logistics.util.MaxValueInputFilter

class PaiCheHeBingAdapter(data: MutableList<PaiCheJiHuaHomeListBean.ListBean>) :
    BaseQuickAdapter<PaiCheJiHuaHomeListBean.ListBean, BaseViewHolder>(
        R.layout.item_paiche_hebing, data
    ) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, info: PaiCheJiHuaHomeListBean.ListBean) {

        holder.setText(R.id.tv_huoyuan_danhao, info.largeOrderNo)
        holder.setText(R.id.tv_fahuo_gongsi, info.baseOrganizeName)
        holder.setText(R.id.tv_shouhuo_dizhi, info.archivesRegionName)
        // The material fields are joined with slashes in the order name/code/spec/type.
        holder.setText(
            R.id.tv_wuliao_xinxi,
            info.marName + "/" + info.marCode + "/" + info.marSpec + "/" + info.marType
        )

        holder.setText(R.id.tv_zhengdan_kepai, info.totalAssignableQuantity + "吨")
        holder.setText(R.id.tv_dangqian_kepai, info.currentAssignableQuantity + "吨")

        val position = holder.layoutPosition

        val editText: EditText = holder.getView(R.id.et_input_zhipai_shuliang)

        // 设置输入过滤器
        editText.filters = arrayOf<InputFilter>(MaxValueInputFilter(info.currentAssignableQuantity.toDouble()))

        // The tag holds the watcher from this view's previous bind. Removing it before setText
        // stops this row's value from being written into the earlier row's bean, and stops
        // watchers from piling up on a recycled view.
        val existingWatcher = editText.tag
        if (existingWatcher is TextWatcher) {
            editText.removeTextChangedListener(existingWatcher)
        }
        editText.setText(info.assignQuantity)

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
                info.assignQuantity = s.toString()
            }
        }
        // The watcher is added only after setText, so loading the stored value is not echoed back.
        // Tagging it lets the next bind find it and remove it.
        editText.addTextChangedListener(textWatcher)
        editText.tag = textWatcher

        holder.addOnClickListener(R.id.tv_xinzeng_huoyuan)


        // The add button shows only on the last row: with 3 items, position 2 passes because 2 + 1
        // == 3.
        if (position + 1 == data.size) {
            holder.setGone(R.id.tv_xinzeng_huoyuan, true)
        } else {
            holder.setGone(R.id.tv_xinzeng_huoyuan, false)
        }


        holder.addOnClickListener(R.id.tv_del)


        // Delete is hidden at position 0 and shown on every other row.
        if (position == 0) {
            holder.setGone(R.id.tv_del, false)
        } else {
            holder.setGone(R.id.tv_del, true)
        }

        // The click only logs the position captured when the row was bound.
        holder.itemView.setOnClickListener {

            Log.e("lyd", "当前点击的posi" + position)

        }


    }


}
