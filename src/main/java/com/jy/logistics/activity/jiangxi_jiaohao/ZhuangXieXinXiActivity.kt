/*
 * Offers two ways to open the detail screen, each passing the waybill number as the "yunDanHao"
 * extra. Scanning starts QRCodeActivity for a result, and onActivityResult reads the scanned text
 * and forwards it. The query option opens the detail screen with an empty number, so the user
 * types one there.
 */
package com.jy.logistics.activity.jiangxi_jiaohao

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import com.jy.logistics.R
import com.jy.logistics.activity.QRCodeActivity
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.contract.jiangxi_jiaohao.ZhuangXieXinXiActivityContract
import com.jy.logistics.presenter.jiangxi_jiaohao.ZhuangXieXinXiActivityPresenter
import com.king.zxing.CameraScan
import com.vondear.rxtool.RxActivityTool

class ZhuangXieXinXiActivity : BaseMvpActivity<ZhuangXieXinXiActivityPresenter>(), ZhuangXieXinXiActivityContract.View, View.OnClickListener {

    override fun getLayout(): Int {
        return R.layout.activity_zhuangxie_xinxi
    }

    override fun getTitleStr(): String {
        return "装卸详情"
    }

    override fun initPresenter(): ZhuangXieXinXiActivityPresenter {
        return ZhuangXieXinXiActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        findViewById<LinearLayout>(R.id.ll_sao_erweima).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_yundan_chaxun).setOnClickListener(this)
    }

    override fun loadMore() {

    }

    override fun refreshData() {

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_sao_erweima -> {
                // Request code 123 is the value onActivityResult checks before it reads a scan
                // result.
                RxActivityTool.skipActivityForResult(this, QRCodeActivity::class.java, 123)
            }
            R.id.ll_yundan_chaxun -> {
                val bundle = Bundle()
                // An empty number makes ZhuangXieDetailActivity skip its first fetch and wait for
                // a search.
                bundle.putString("yunDanHao", "")
                RxActivityTool.skipActivity(this, ZhuangXieDetailActivity::class.java, bundle)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 123) {
            var result = ""
            // With result code 999, the text is read from the "result" extra. Any other result
            // code passes the intent to CameraScan.parseScanResult.
            if (resultCode == 999) {
                result = data!!.getStringExtra("result").toString()
            } else {
                val text = CameraScan.parseScanResult(data)
                result = text.toString()
            }
            // toString() turns a null result into the text "null", so that value is rejected along
            // with an empty one, and no detail screen opens.
            if (!TextUtils.isEmpty(result) && "null" != result) {
                val bundle = Bundle()
                bundle.putString("yunDanHao", result)
                RxActivityTool.skipActivity(this, ZhuangXieDetailActivity::class.java, bundle)
            }
        }
    }

}
