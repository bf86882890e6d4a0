/*
 * Lists HuaYanXiangListBean entries, each with a name and an editable value. Typed text is written
 * straight back into the bean's insValue, so the caller can read every entered value from the data
 * list. Each EditText keeps its current TextWatcher in its tag, which lets a recycled row drop the
 * previous watcher before it is bound again.
 */
package com.jy.logistics.adapter.chongzhuangyuan

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.chongzhuangyuan.HuaYanXiangListBean

class HuaYanXiangListAdapter(data: List<HuaYanXiangListBean>?) :
    BaseQuickAdapter<HuaYanXiangListBean, BaseViewHolder>(
        R.layout.item_chongzhuangyuan_huayan,
        data
    ) {
    override fun convert(helper: BaseViewHolder, item: HuaYanXiangListBean) {
        helper.setText(R.id.tv_name, item.insName)

        val etValue = helper.getView<EditText>(R.id.et_value)

        //重要，防止ET乱入的解决方案
        val position = helper.layoutPosition
        // The old watcher has to go first. If it stayed, the setText below and any later typing
        // would also write into the bean of the row this view showed before.
        var oldWatcher = etValue.tag
        if (oldWatcher != null && oldWatcher is TextWatcher) {
            etValue.removeTextChangedListener(oldWatcher);
        }

        // No watcher is attached while setText runs, so showing the stored insValue does not write
        // anything back.
        etValue.setText(item.insValue)

        val watcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                val bean = getItem(position)
                bean!!.insValue = s.toString()
            }
        }
        etValue.addTextChangedListener(watcher);
        etValue.tag = watcher;
    }
}
