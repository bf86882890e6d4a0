/*
 * Shows one picture slot per ModifyDriverGridBean, loading picPath with Glide and hiding the image
 * when the path is empty. Taps on iv_close go to the adapter's child-click listener.
 */
package com.jy.logistics.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.hypt.R
import com.jy.logistics.base.Api
import com.jy.logistics.bean.ModifyDriverGridBean

class HuizhiGridAdapter(layoutResId: Int, data: List<ModifyDriverGridBean>) : BaseQuickAdapter<ModifyDriverGridBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: ModifyDriverGridBean?) {
        val iv_pic = helper.getView<ImageView>(R.id.iv_pic)
        if (item!!.picPath != "") {
            if (item.picPath.contains("/api")){
                // Paths containing /api get Api.baseUrl in front, and a doubled slash is
                // collapsed: a base ending in / plus /api/a.jpg gives //api/a.jpg, which becomes
                // /api/a.jpg.
                Glide.with(mContext).load((Api.baseUrl+item.picPath).replace("//api","/api")).into(iv_pic)
            }else{
                Glide.with(mContext).load((item.picPath)).into(iv_pic)
            }
            helper.setGone(R.id.iv_pic, true)
        } else {
            helper.setGone(R.id.iv_pic, false)
        }
        helper.addOnClickListener(R.id.iv_close)
    }

}
