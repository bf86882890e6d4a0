/*
 * Loads each picture's relative path against Api.baseUrl into a row image, showing a no-load icon
 * on failure.
 */
package com.jy.logistics.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.hypt.R
import com.jy.logistics.base.Api
import com.jy.logistics.bean.PicBean

class PicAdapter(layoutResId: Int, data: MutableList<PicBean>)
    :BaseQuickAdapter<PicBean, BaseViewHolder>(layoutResId, data){
    override fun convert(helper: BaseViewHolder, item: PicBean?) {

        val ivPic: ImageView = helper.getView(R.id.iv_pic)
        Glide.with(mContext)
            .load((Api.baseUrl+item!!.picUrl).replace("//api", "/api"))
            .error(R.mipmap.icon_pic_noload)
            .into(ivPic)

    }

}
