/*
 * Renders the home-screen grid, one cell per list element. The String items are never read. Each
 * cell's title, background and icon come only from its layout position, so the list's size decides
 * how many of the eight entries appear, and the strings it holds change nothing.
 */
package com.jy.logistics.adapter.chongzhuangyuan

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R

class ChongZhuangYuanHomeAdapter(data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_chongzhuangyuan_home, data
) {
    override fun convert(helper: BaseViewHolder, item: String) {
        // layoutPosition counts every adapter row, so if a header is added, each data cell moves
        // one position down the mapping.
        val position = helper.layoutPosition
        val tvName = helper.getView<TextView>(R.id.tv_name)
        val ivPicBg = helper.getView<ImageView>(R.id.img_pic_bg)
        val ivPic = helper.getView<ImageView>(R.id.img_pic)
        // Positions 4 and 5 share one pair of images, and so do 6 and 7. Positions 8 and above
        // match no branch and keep the text and images already on the recycled view.
        when (position) {
            0 -> {
                tvName.text = "充装叫号"
                ivPicBg.setImageResource(R.mipmap.czy_chongzhuang_jiaohao_bg)
                ivPic.setImageResource(R.mipmap.czy_chongzhuang_jiaohao)
            }
            1 -> {
                tvName.text = "卸车叫号"
                ivPicBg.setImageResource(R.mipmap.czy_xieche_jiaohao_bg)
                ivPic.setImageResource(R.mipmap.czy_xieche_jiaohao)
            }
            2 -> {
                tvName.text = "车辆充装"
                ivPicBg.setImageResource(R.mipmap.czy_cheliang_chongzhuang_bg)
                ivPic.setImageResource(R.mipmap.czy_cheliang_chongzhuang)
            }
            3 -> {
                tvName.text = "采购卸车"
                ivPicBg.setImageResource(R.mipmap.czy_caigou_xieche_bg)
                ivPic.setImageResource(R.mipmap.czy_caigou_xieche)
            }
            4 -> {
                tvName.text = "提货计划"
                ivPicBg.setImageResource(R.mipmap.czy_jihua_chaxun_bg)
                ivPic.setImageResource(R.mipmap.czy_jihua_chaxun)
            }
            5 -> {
                tvName.text = "卸货计划"
                ivPicBg.setImageResource(R.mipmap.czy_jihua_chaxun_bg)
                ivPic.setImageResource(R.mipmap.czy_jihua_chaxun)
            }
            6 -> {
                tvName.text = "充装报表"
                ivPicBg.setImageResource(R.mipmap.czy_baobiao_chaxun_bg)
                ivPic.setImageResource(R.mipmap.czy_baobiao_chaxun)
            }
            7 -> {
                tvName.text = "采购报表"
                ivPicBg.setImageResource(R.mipmap.czy_baobiao_chaxun_bg)
                ivPic.setImageResource(R.mipmap.czy_baobiao_chaxun)
            }
        }
    }
}
