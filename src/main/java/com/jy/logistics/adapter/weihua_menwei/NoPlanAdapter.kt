/*
 * Shows each picture slot either as a placeholder or as a rounded image loaded through
 * MyGlideUtils. A caption from showText is shown in both cases.
 */
package com.jy.logistics.adapter.weihua_menwei

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.jy.logistics.R
import com.jy.logistics.base.Api
import com.jy.logistics.bean.weihua_menwei.NoPlanPicBean
import com.jy.logistics.util.myutil.MyGlideUtils

class NoPlanAdapter(data: MutableList<NoPlanPicBean>?) :
    BaseQuickAdapter<NoPlanPicBean, BaseViewHolder>(
        R.layout.item_menwei_pic_wuzheng_and_baogao,
        data
    ) {
    override fun convert(helper: BaseViewHolder, item: NoPlanPicBean) {
        val imgPic = helper.getView<ImageView>(R.id.img_pic)
        val llPicPlaceholder = helper.getView<ShapeLinearLayout>(R.id.ll_pic_placeholder)

        // showText, not showPicUrl, decides which view is shown, so an empty caption always gives
        // the placeholder.
        if (TextUtils.isEmpty(item.showText)){
            llPicPlaceholder.setVisibility(View.VISIBLE)
            imgPic.setVisibility(View.GONE)
        }else {
            llPicPlaceholder.setVisibility(View.GONE)
            imgPic.setVisibility(View.VISIBLE)

            // The URL is baseUrl joined to showPicUrl, with every "//api" collapsed to "/api".
            // E.g. a baseUrl ending in "/" joined to "/api/f.png" ends up with a single slash
            // before api.
            MyGlideUtils.loadRoundImg(
                imgPic.context, (Api.baseUrl + item.showPicUrl).replace("//api", "/api"), 15, imgPic
            );
        }

        helper.setText(R.id.tv_text, item.showText)

    }
}
