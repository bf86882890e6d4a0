/*
 * Renders a list of ShenLengCarContentListBean rows in a RecyclerView as title, select or input
 * rows, chosen by each bean's type. Select rows pass taps on their value to the supplied
 * OnItemClickListener. Input rows write typed text straight back into the bean's showContentValue,
 * so the caller's list objects hold the current edits. Holders are recycled, so each bind resets
 * visibility, text and listeners from its bean.
 */
package com.jy.logistics.activity.info_for_car_for_shenleng

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jy.logistics.R

class ShenLengCarContentListAdapter(
    private val items: List<ShenLengCarContentListBean>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The bean's type doubles as the view type, so it must be TYPE_TITLE, TYPE_SELECT or
     * TYPE_INPUT; any other value reaches the else branch in onCreateViewHolder and throws.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ShenLengCarContentListBean.TYPE_TITLE -> {
                val view = inflater.inflate(R.layout.a_item_car_title, parent, false)
                TitleViewHolder(view)
            }

            ShenLengCarContentListBean.TYPE_SELECT -> {
                val view = inflater.inflate(R.layout.a_item_car_select, parent, false)
                SelectViewHolder(view)
            }

            ShenLengCarContentListBean.TYPE_INPUT -> {
                val view = inflater.inflate(R.layout.a_item_car_input, parent, false)
                InputViewHolder(view)
            }

            else -> throw IllegalArgumentException("Unsupported view type")
        }
    }

    /**
     * Dispatches on the holder's class; onCreateViewHolder pairs each view type with exactly one
     * holder class, so the two always agree.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> holder.bind(items[position], position)
            is SelectViewHolder -> holder.bind(items[position], position)
            is InputViewHolder -> holder.bind(items[position], position)
        }
    }

    override fun getItemCount() = items.size

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvTitle: TextView = itemView.findViewById(com.jy.hypt.R.id.tv_title)
        
        fun bind(item: ShenLengCarContentListBean, position: Int) {
            tvTitle.text = item.contentName
        }
    }

    inner class SelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvRedPoint: TextView = itemView.findViewById(R.id.tv_text_red_point)
        private val tvTextName: TextView = itemView.findViewById(R.id.tv_text_name)
        private val tvValue: TextView = itemView.findViewById(R.id.tv_text_value)
        private val imgRightArrow: ImageView = itemView.findViewById(R.id.img_right_arrow)
        
        fun bind(item: ShenLengCarContentListBean, position: Int) {
            // INVISIBLE rather than GONE keeps the red dot's space, so names stay aligned whether
            // or not the row is marked required.
            tvRedPoint.visibility = if (item.isShowRedPoint) View.VISIBLE else View.INVISIBLE
            tvTextName.text = item.contentName
            tvValue.setText(item.showContentValue)
            
            // Only a shown value of exactly "气体" hides the arrow; any other value, including null,
            // shows it. Both branches set the visibility because a reused holder may carry the
            // previous row's state.
            if ("气体" == item.showContentValue) {
                imgRightArrow.visibility = View.INVISIBLE
            } else {
                imgRightArrow.visibility = View.VISIBLE
            }
            
            // The lambda captures this bind's position and item; each bind replaces the listener,
            // so a reused holder reports only its current row.
            tvValue.setOnClickListener {
                listener.onContentItemClicked(position, item)
            }
        }
    }

    inner class InputViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvRedPoint: TextView = itemView.findViewById(R.id.tv_input_red_point)
        private val tvInputName: TextView = itemView.findViewById(R.id.tv_input_name)
        private val etValue: EditText = itemView.findViewById(R.id.et_input_value)
        
        fun bind(item: ShenLengCarContentListBean, position: Int) {
            tvRedPoint.visibility = if (item.isShowRedPoint) View.VISIBLE else View.INVISIBLE
            tvInputName.text = item.contentName
            
            // 移除旧的TextWatcher避免重复添加
            if (etValue.tag is TextWatcher) {
                // Without this, a recycled holder would keep its old watcher and copy edits into
                // the item it showed before as well as the new one.
                etValue.removeTextChangedListener(etValue.tag as TextWatcher)
            }
            
            // The text is set before the new watcher is attached, so loading the value does not
            // write back into the item; only later edits reach afterTextChanged.
            etValue.setText(item.showContentValue)
            
            // 添加新的TextWatcher
            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                
                override fun afterTextChanged(s: Editable) {
                    // Only showContentValue is updated here; postContentValue is left unchanged.
                    item.showContentValue = s.toString()
                }
            }
            
            etValue.addTextChangedListener(textWatcher)
            // Stored in the tag so the next bind of this holder can find and remove it.
            etValue.tag = textWatcher
        }
    }

    /**
     * Only select rows call this; title and input rows never do.
     */
    interface OnItemClickListener {
        fun onContentItemClicked(position: Int, item: ShenLengCarContentListBean)
    }
}
