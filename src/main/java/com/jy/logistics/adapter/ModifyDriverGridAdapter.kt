/*
 * Shows a grid of picture slots for ModifyDriverGridBean items, loading picPath with Glide and
 * labelling each slot with its type. A slot with a picture shows the close icon and stays enabled
 * only when isCanDel is true. A slot without a picture is enabled, with both the picture and the
 * close icon hidden.
 */
package com.jy.logistics.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.hypt.R
import com.jy.logistics.base.Api
import com.jy.logistics.bean.ModifyDriverGridBean

class ModifyDriverGridAdapter(layoutResId: Int, data: List<ModifyDriverGridBean>) : BaseQuickAdapter<ModifyDriverGridBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: ModifyDriverGridBean) {
        val iv_pic = helper.getView<ImageView>(R.id.iv_pic)
        if (!TextUtils.isEmpty(item.picPath)) {
            // Paths containing /api are joined to Api.baseUrl, and a //api left by the join
            // becomes /api. Other paths, such as full URLs, load unchanged.
            if (item.picPath.contains("/api")){
                Glide.with(mContext).load((Api.baseUrl+item.picPath).replace("//api","/api")).into(iv_pic)
            }else{
                Glide.with(mContext).load((item.picPath)).into(iv_pic)
            }
            helper.setGone(R.id.iv_pic, true)
            if (item.isCanDel) {// 可删除
                helper.setGone(R.id.iv_close, true)
                // The enabled state is set in every branch because holders are reused, so a slot
                // never keeps the state of an earlier item.
                helper.itemView.setEnabled(true)
            } else {// 不可删除
                helper.setGone(R.id.iv_close, false)
                helper.itemView.setEnabled(false)
            }
        } else {
            helper.itemView.setEnabled(true)
            helper.setGone(R.id.iv_pic, false)
            helper.setGone(R.id.iv_close, false)
        }
        helper.setText(R.id.tv_type, item.type)
        // iv_close is registered on every bind, but taps reach the child-click listener only while
        // the icon is visible.
        helper.addOnClickListener(R.id.iv_close)
    }

}
