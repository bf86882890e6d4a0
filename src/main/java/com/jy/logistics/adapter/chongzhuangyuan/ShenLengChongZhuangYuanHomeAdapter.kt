/*
 * Fills the tiles of the filling operator's home grid, picking each tile's title, background image
 * and icon by its layout position, so the order of the list decides which tile shows which entry.
 */
package com.jy.logistics.adapter.chongzhuangyuan

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R

class ShenLengChongZhuangYuanHomeAdapter(data: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_chongzhuangyuan_home, data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        // The item string is never read; positions 0, 1 and 2 each select a fixed title and image
        // pair, and other positions get no values.
        val position = helper.getLayoutPosition()
        val tvName: TextView = helper.getView(R.id.tv_name)
        val imgPicBg: ImageView = helper.getView(R.id.img_pic_bg)
        val imgPic: ImageView = helper.getView(R.id.img_pic)
        when (position) {
            0 -> {
                tvName.text = "充装叫号"
                imgPicBg.setImageResource(R.mipmap.czy_chongzhuang_jiaohao_bg)
                imgPic.setImageResource(R.mipmap.czy_chongzhuang_jiaohao)
            }

            1 -> {
                tvName.text = "车辆充装"
                imgPicBg.setImageResource(R.mipmap.czy_cheliang_chongzhuang_bg)
                imgPic.setImageResource(R.mipmap.czy_cheliang_chongzhuang)
            }

            2 -> {
                tvName.text = "提货计划"
                imgPicBg.setImageResource(R.mipmap.czy_jihua_chaxun_bg)
                imgPic.setImageResource(R.mipmap.czy_jihua_chaxun)
            }
        }
    }
}
