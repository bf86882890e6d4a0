/*
 * Binds a storage-zone row on the Jiangxi call home list: the zone name as the title and a red
 * badge counting entries not yet called. The count arrives as text and is parsed to an int only to
 * decide how the badge looks; an empty value counts as 0.
 */
package com.jy.logistics.adapter.jiangxi_jiaohao

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.jiangxi_jiaohao.JiangXiJiaoHaoHomeListBean

/**
 * @Deccription 江西交号首页列表
 */
class JiangXiJiaoHaoListAdapter(data: List<JiangXiJiaoHaoHomeListBean.ListBean>) :
    BaseQuickAdapter<JiangXiJiaoHaoHomeListBean.ListBean, BaseViewHolder>(R.layout.item_jiangxi_jiaohao, data) {

    override fun convert(helper: BaseViewHolder, item: JiangXiJiaoHaoHomeListBean.ListBean) {

        helper.setText(com.jy.hypt.R.id.tv_title, item.archivesStoreZoneName)

        val notCallNum = item.notCallNum
        val notNums = if (!TextUtils.isEmpty(notCallNum)) {
            notCallNum.toInt()
        }else{
            0
        }

        // A count of "5" shows 5, "150" shows 99+, and 0 hides the badge with setVisible, which
        // keeps its space in the row.
        if (notNums > 0) {
            helper.setVisible(R.id.tv_red_point,true)
            if (notNums > 99){
                helper.setText(R.id.tv_red_point,"99+")
            }else {
                helper.setText(R.id.tv_red_point,notCallNum)
            }
        }else {
            helper.setVisible(R.id.tv_red_point,false)
        }

    }
}
