/*
 * Shows one organization's star rating per CarrierStarBean.CarrierOrganizeEntitiesBean: name,
 * rating time, star level, monthly, yearly and total scores, and the rank and collected-star
 * figures. Each value is read straight from the item and written to its TextView.
 */
package com.jy.logistics.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.CarrierStarBean

/**
 * 星级评级Adapter
 */
class CarrierStarAdapter(@LayoutRes layoutResId: Int, data: List<CarrierStarBean.CarrierOrganizeEntitiesBean?>) :
    BaseQuickAdapter<CarrierStarBean.CarrierOrganizeEntitiesBean?, BaseViewHolder>(layoutResId, data) {


    override fun convert(helper: BaseViewHolder, item: CarrierStarBean.CarrierOrganizeEntitiesBean?) {
        // The first !! throws on a null entry, so the later !! on the same item can no longer
        // fail.
        helper.setText(R.id.tv_name,item!!.baseOrganizeName)
        helper.setText(com.jy.hypt.R.id.tv_time,item!!.ratingTime)
        helper.setText(R.id.tv_star_name,item!!.starsName)
        helper.setText(R.id.tv_point_month,item!!.scoreMonth.toString())
        helper.setText(R.id.tv_point_year,item!!.scoreYear.toString())
        helper.setText(R.id.tv_point_total,item!!.scoreTotal.toString())
        // Ranks and collected-star counts go through toInt() before toString(), unlike the three
        // score fields above, so they show as whole numbers.
        helper.setText(R.id.tv_point_rank,item!!.scoreOrderMonth.toInt().toString())
        helper.setText(R.id.tv_star_month,item!!.starsCollectedMonth.toInt().toString())
        helper.setText(R.id.tv_star_year,item!!.starsCollectedYear.toInt().toString())
        helper.setText(R.id.tv_star_rank,item!!.starsOrderYear.toInt().toString())



    }
}
