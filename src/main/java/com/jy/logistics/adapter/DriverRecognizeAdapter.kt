/*
 * Builds the claimable-driver list. Each RecognizeDriverBean fills a CustomTextView with its
 * value, hint, jump flag and picture flag, and its backType picks the row's background drawable
 * and top margin. Types 0 and 1 get a 10dp gap above the row, while types 2 and 3 sit 1dp below
 * the previous row.
 */
package com.jy.logistics.adapter

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.RecognizeDriverBean
import com.jy.logistics.widget.view.CustomTextView
import me.jessyan.autosize.utils.AutoSizeUtils

//待认领司机列表
class DriverRecognizeAdapter(@LayoutRes layoutResId: Int, data: MutableList<RecognizeDriverBean>?) :
    BaseQuickAdapter<RecognizeDriverBean?, BaseViewHolder>(layoutResId, data as MutableList<RecognizeDriverBean?>?) {

    override fun convert(helper: BaseViewHolder, item: RecognizeDriverBean?) {
        val customDriver = helper.getView<CustomTextView>(R.id.ctv_driver)
        // !! throws on a null entry, even though the unchecked cast in the constructor lets the
        // list type hold nulls.
        customDriver.setText(item!!.value)
        customDriver.setHint(item.title)
        customDriver.setCanJump(item.isCanJump)
        customDriver.setIsPic(item.isHavePic)

        //根据背景类型设置上边距和背景
        val params = (helper.itemView.layoutParams as RecyclerView.LayoutParams)
        // The margin is written into the view's existing LayoutParams object. A backType outside 0
        // to 3 changes neither the margin nor the background, so a recycled view keeps the values
        // of its previous item.
        when (item.backType) {
            0 ->{
                params.topMargin = AutoSizeUtils.dp2px(mContext, 10f)
                helper.itemView.setBackgroundResource(R.drawable.bg_me_item_0)

            }

            1 -> {
                params.topMargin = AutoSizeUtils.dp2px(mContext, 10f)
                helper.itemView.setBackgroundResource(R.drawable.bg_me_item_1)

            }

            2 -> {
                params.topMargin = AutoSizeUtils.dp2px(mContext, 1f)
                helper.itemView.setBackgroundResource(R.drawable.bg_me_item_2)
            }

            3 -> {
                params.topMargin = AutoSizeUtils.dp2px(mContext, 1f)
                helper.itemView.setBackgroundResource(R.drawable.bg_me_item_3)

            }

        }


    }
}
