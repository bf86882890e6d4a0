/*
 * Binds permission child entries as rows that show fullName as text and an icon loaded by Glide
 * from the item's icon source.
 */
package com.jy.logistics.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.base.MyApplication
import com.jy.logistics.bean.PermissionBean

class OfficeSecondAdapter(layoutId: Int, list: MutableList<PermissionBean.ListBean.ChildrenBean>) :
    BaseQuickAdapter<PermissionBean.ListBean.ChildrenBean, BaseViewHolder>(layoutId, list) {
    override fun convert(helper: BaseViewHolder?, item: PermissionBean.ListBean.ChildrenBean?) {
        helper!!.setText(R.id.tv_third, item!!.fullName)
        // Glide is given the application instance, so the load is not tied to any screen's
        // lifecycle. If item.icon fails to load, the view shows ic_launcher instead.
        Glide.with(MyApplication.getInstance())
            .load(item.icon)
            .error(R.mipmap.ic_launcher)
            .into(helper.getView<View>(R.id.iv_icon) as ImageView)
    }

}
