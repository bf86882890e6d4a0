/*
 * Binds each picture slot into an item_photo_grid cell. An empty postPicValue hides the image and
 * its close button. Otherwise Glide loads the picture and both views are shown.
 */
package com.jy.logistics.activity.info_for_car_for_shenleng

import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.base.Api

class ShenLengCarPicListAdapter(data: MutableList<ShenLengCarPicListBean>) :
    BaseQuickAdapter<ShenLengCarPicListBean, BaseViewHolder>(R.layout.item_photo_grid, data) {
    override fun convert(helper: BaseViewHolder, item: ShenLengCarPicListBean) {
        val iv_pic: ImageView = helper.getView(com.jy.hypt.R.id.iv_pic)
        // A null or empty value both mean no picture is set yet.
        if (TextUtils.isEmpty(item.postPicValue)) {
            helper.setGone(com.jy.hypt.R.id.iv_pic, false)
            helper.setGone(com.jy.hypt.R.id.iv_close, false)
        } else {
            // Values containing "/api" are server-relative, so Api.baseUrl is put in front. A base
            // ending in a slash plus "/api/a.jpg" gives a doubled slash, and the replace collapses
            // it to one.
            if (item.postPicValue?.contains("/api") == true) {
                Glide.with(mContext).load((Api.baseUrl + item.postPicValue).replace("//api", "/api")).into(iv_pic)
            } else {
                Glide.with(mContext).load(item.postPicValue).into(iv_pic)
            }
            helper.setGone(com.jy.hypt.R.id.iv_pic, true)
            helper.setGone(com.jy.hypt.R.id.iv_close, true)
        }
        helper.setText(com.jy.hypt.R.id.tv_type, item.picName)
        // Close clicks go to the adapter's item-child click listener, which the hosting screen
        // registers.
        helper.addOnClickListener(com.jy.hypt.R.id.iv_close)
    }
}
