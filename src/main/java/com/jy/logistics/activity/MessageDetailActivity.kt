/*
 * Shows one announcement image, loaded with Glide from the base API address joined to the "picurl"
 * extra. The presenter is created, but init does not call it.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.jy.logistics.R
import com.jy.logistics.base.Api
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.contract.MessageDetailActivityContract
import com.jy.logistics.presenter.MessageDetailActivityPresenter

class MessageDetailActivity : BaseMvpActivity<MessageDetailActivityPresenter>(),
    MessageDetailActivityContract.View {
    override fun getLayout(): Int {
        return R.layout.activity_message_detail
    }

    override fun init(savedInstanceState: Bundle?) {
        val picUrl = intent.getStringExtra("picurl")
        // A doubled slash before "api" is collapsed, e.g. a base ending in "/" plus "/api/a.png"
        // yields ".../api/a.png".
        Glide.with(this).load(("" + Api.baseUrl + picUrl).replace("//api","/api")).into(findViewById<ImageView>(R.id.iv_detail))
    }

    override fun getTitleStr(): String {
        return "公告详情"
    }

    override fun initPresenter(): MessageDetailActivityPresenter {
        return MessageDetailActivityPresenter()
    }

    override fun refreshData() {}

    override fun loadMore() {}
}
