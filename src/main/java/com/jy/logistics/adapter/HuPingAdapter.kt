/*
 * Shows one rating bar per WuLiaoBean entry. In "detail" mode the bar is read-only and shows the
 * item's own rating; otherwise it is editable. Edited scores are kept in hashMap by layout
 * position, not in the items.
 */
package com.jy.logistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean

import per.wsj.library.AndRatingBar

/**
 * 好评中差评 item
 */
class HuPingAdapter(
        var pageType: String, data: List<WuLiaoBean>) : BaseQuickAdapter<WuLiaoBean, BaseViewHolder>(R.layout.item_hu_ping, data) {
    // 获取每个item的分数
    val hashMap = HashMap<Int, Int>()

    init {
        for (i in data.indices) {
            //初始化
            hashMap[i] = 0
        }
    }

    override fun convert(helper: BaseViewHolder, item: WuLiaoBean) {
        helper.setText(R.id.tv_desc, item.value)
        val arb = helper.getView<AndRatingBar>(R.id.arb)
        if ("detail" == pageType) {
            arb.setRating(item.rating.toFloat())
            arb.setEnabled(false)
        } else {
            arb.setEnabled(true)
            // Reading the score back from hashMap on every bind keeps a reused bar from showing
            // another row's score. The listener stores only the whole-number part, so 3.5 is kept
            // as 3.
            arb.setRating((hashMap[helper.layoutPosition] ?: 0).toFloat())
            arb.setOnRatingChangeListener(AndRatingBar.OnRatingChangeListener { ratingBar, rating, fromUser -> hashMap[helper.layoutPosition] = rating.toInt() })
        }
    }
}
