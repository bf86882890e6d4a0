/*
 * Treats each string in the list as an image URL and loads it with Glide into one ImageView per
 * row.
 */
package com.jy.logistics.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.base.MyApplication

class NoticeDetailAdapter(data: List<String>) : BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_notice_detail, data ){
    override fun convert(helper: BaseViewHolder, imgUrl: String) {
        val mIgNoticeDetail: ImageView = helper.getView(R.id.img_notice_detail)
        // Glide is bound to the application instance rather than an activity. The launcher icon
        // serves both as the placeholder while loading and as the fallback on error.
        Glide.with(MyApplication.getInstance()).load(imgUrl).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(mIgNoticeDetail)


    }
}
