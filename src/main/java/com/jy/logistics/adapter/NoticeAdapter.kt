/*
 * Lists notices with title, body and a formatted modification time, and marks unread ones with a
 * red dot.
 */
package com.jy.logistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.bean.NoticeBean
import com.jy.logistics.util.MyTimeUtil

class NoticeAdapter(data: List<NoticeBean.ListBean>): BaseQuickAdapter<NoticeBean.ListBean,BaseViewHolder>(R.layout.item_announcement_list,data) {

    override fun convert(helper: BaseViewHolder, item: NoticeBean.ListBean) {
        helper.setText(R.id.announcement_list_item_title,item.title)
        helper.setText(R.id.announcement_list_item_content,item.bodyText)
        // lastModifyTime is turned into a string before MyTimeUtil.stampToDate formats it for
        // display.
        helper.setText(R.id.announcement_list_item_date, MyTimeUtil.stampToDate(item.lastModifyTime.toString()))

        // Only isRead 0 counts as unread. setVisible(false) makes the dot INVISIBLE, so it still
        // keeps its space in the layout.
        if(item.isRead==0){//未读，显示红点
            helper.setVisible(R.id.tv_red_point,true)
        }else{//已读
            helper.setVisible(R.id.tv_red_point,false)
        }
    }


}
