/*
 * Shows a list of check items where each child's insType picks one of three row layouts: 0 for a
 * text input, 1 for a selectable line, 2 for a signature picture. Any other insType throws when
 * the row is created. Input rows copy typed text straight back into their item's insValue through
 * a TextWatcher kept in the view's tag. Select and picture rows change nothing themselves; they
 * report taps through OnItemClickListener with type 1 or 2. The caller reads the edited values
 * from the same beanList items.
 */
package com.jy.logistics.adapter

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.jy.logistics.R
import com.jy.logistics.base.Api
import com.jy.logistics.bean.chongzhuangyuan.JianChaXiangListBean

// 适配器：处理不同类型的项目
class QianZiQueRenListAdapter(
    private val beanList: List<JianChaXiangListBean.ChildrenBean>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * viewType is the insType returned by getItemViewType, so the layout chosen here always
     * matches the holder class that onBindViewHolder later dispatches on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> InputViewHolder(
                inflater.inflate(
                    R.layout.item_chongzhuangyuan_huayan,
                    parent,
                    false
                )
            )

            1 -> SelectViewHolder(
                inflater.inflate(
                    R.layout.item_chongzhuangyuan_jiancha,
                    parent,
                    false
                )
            )

            2 -> PicViewHolder(
                inflater.inflate(
                    R.layout.item_chongzhuangyuan_qianzi_queren,
                    parent,
                    false
                )
            )

            else -> throw IllegalArgumentException("Unsupported view type")
        }
    }

    override fun getItemCount(): Int = beanList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InputViewHolder -> holder.bind(beanList[position], position)
            is SelectViewHolder -> holder.bind(beanList[position], position)
            is PicViewHolder -> holder.bind(beanList[position], position)
        }
    }

    /**
     * Reading insType per position lets one list mix all three row kinds; a value such as 3
     * reaches the else branch in onCreateViewHolder and raises IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int = beanList[position].insType

    inner class InputViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvName: TextView = itemView.findViewById(R.id.tv_name)
        private val etValue: TextView = itemView.findViewById(R.id.et_value)

        /**
         * The holder is recycled across items, so everything tied to the previous item has to be
         * undone before this item is shown.
         */
        fun bind(item: JianChaXiangListBean.ChildrenBean, position: Int) {
            tvName.text = item.insName

            // 先移除之前可能存在的TextWatcher，避免重复绑定
            val oldWatcher = etValue.tag as? TextWatcher
            // This must run before the text is set; otherwise the old watcher, still holding the
            // previous item, would copy this item's value into that item, and watchers would pile
            // up on the view.
            oldWatcher?.let { etValue.removeTextChangedListener(it) }

            // 设置输入框的值
            etValue.text = item.insValue

            // 创建新的TextWatcher用于保存输入内容
            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                // Fires for every later edit, so the item always holds what is on screen without
                // any explicit save step.
                override fun afterTextChanged(s: Editable) {
                    // 当文本变化后，直接更新到item中
                    item.insValue = s.toString()
                }
            }

            // 保存新的TextWatcher并添加到输入框
            etValue?.addTextChangedListener(textWatcher)
            // The tag is the only place the next bind can find this watcher to remove it, so the
            // tag of this view must not be used for anything else.
            etValue.tag = textWatcher
        }
    }

    inner class SelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvName: TextView = itemView.findViewById(R.id.tv_multiple_choice_content)
        private val imgSelect: ImageView = itemView.findViewById(R.id.img_multiple_choice_check)
        private val llSelect: LinearLayout = itemView.findViewById(com.jy.hypt.R.id.ll_select)


        /**
         * isSelect drives the icon; a non-empty saved insValue forces it to true, while an empty
         * value leaves isSelect as it was.
         */
        fun bind(item: JianChaXiangListBean.ChildrenBean, position: Int) {
            tvName.text = item.insName
            //处理已保存的数据
            if (!TextUtils.isEmpty(item.insValue)){
                item.isSelect=true
            }
            // 同步选择状态
            if (item.isSelect){
                imgSelect.setImageResource(R.mipmap.icon_check_circle)
            }else{
                imgSelect.setImageResource(R.mipmap.icon_nocheck_circle)
            }

            // 设置点击事件
            llSelect.setOnClickListener {
                // The adapter does not flip isSelect here; the listener has to change the item and
                // refresh the row for the check icon to change. The position passed is the one
                // captured at bind time.
                listener.onContentItemClicked(position, 1, item)
            }
        }
    }

    inner class PicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvTitle: TextView = itemView.findViewById(com.jy.hypt.R.id.tv_title)
        private val imgQianMing: ImageView = itemView.findViewById(R.id.img_qianming)

        fun bind(item: JianChaXiangListBean.ChildrenBean, position: Int) {
            tvTitle.text = item.insName
            // If baseUrl ends with a slash and insValue starts with "/api", the join contains
            // "//api", and the replace collapses it to a single "/api".
            val imageUrl = (Api.baseUrl + item.insValue).replace("//api", "/api")
            // Glide is given the application context, so the load follows the app's lifecycle
            // rather than that of any single screen.
            Glide.with(Utils.getApp() as Context).load(imageUrl).into(imgQianMing)
            imgQianMing.setOnClickListener { listener.onContentItemClicked(position, 2, item) }
        }
    }

    // 定义接口，用于子列表项行为回调
    interface OnItemClickListener {
        /**
         * type is 1 for a select-row tap and 2 for a signature-picture tap, so one callback can
         * tell the two row kinds apart.
         */
        fun onContentItemClicked(
            position: Int,
            type: Int,
            item: JianChaXiangListBean.ChildrenBean
        )
    }
}
