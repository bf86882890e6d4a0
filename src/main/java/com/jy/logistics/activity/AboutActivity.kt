/*
 * Shows the app name and installed version, opens the agreement pages or an external web page, and
 * checks for updates through the presenter. A tap on the update entry calls getUpdate, and the
 * result comes back in setUpdate. If the server's version number is higher than the installed one,
 * a dialog opens that shows the version name and description. The dialog button's text doubles as
 * the download state: a download via MyUpdateUtils reports progress into that text and a
 * ProgressBar. When the download finishes, the file is kept in updateApk, so install only works
 * after done has run.
 */
package com.jy.logistics.activity

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.azhon.appupdate.listener.OnDownloadListener
import com.blankj.utilcode.util.AppUtils
import com.jy.logistics.R
import com.jy.logistics.base.AppConstant
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.UpdateBean
import com.jy.logistics.contract.AboutActivityContract
import com.jy.logistics.presenter.AboutActivityPresenter
import com.jy.logistics.util.myutil.MyUpdateUtils
import com.jy.logistics.util.toast.EToastUtils
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxDeviceTool
import java.io.File

class AboutActivity : BaseMvpActivity<AboutActivityPresenter>(), AboutActivityContract.View {

    /**
     * Written only by the download listener's done callback, and read when the dialog button shows
     * "安装".
     */
    private var updateApk: File? = null

    override fun getTitleStr(): String {
        return "关于我们"
    }

    override fun getLayout(): Int {
        return R.layout.activity_about
    }

    override fun initPresenter(): AboutActivityPresenter {
        return AboutActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        val tvVersionName = findViewById<TextView>(R.id.tv_version)
        tvVersionName.text = "V" + RxDeviceTool.getAppVersionName(this)
        val tvAppName = findViewById<TextView>(R.id.tv_appname)
        tvAppName.setText(R.string.app_name)
        val tvUpdate = findViewById<TextView>(R.id.tv_update)
        tvUpdate.setOnClickListener {
            // The answer arrives later through setUpdate, not as a return value.
            mPresenter!!.getUpdate()
        }
        val tvYinsi = findViewById<TextView>(R.id.tv_yinsi)
        tvYinsi.setOnClickListener {
            // Both agreement entries open AgreementActivity with the same two extras, title and
            // url; only their values differ.
            val bundle = Bundle()
            bundle.putString("title","《隐私政策》")
            bundle.putString(
                "url", AppConstant.PrivateAgreeUrl)
            RxActivityTool.skipActivity(this, AgreementActivity::class.java,bundle)
        }
        val tvYonghu = findViewById<TextView>(R.id.tv_yonghu)
        tvYonghu.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title","《用户协议》")
            bundle.putString(
                "url", AppConstant.ServiceAgreeUrl)
            RxActivityTool.skipActivity(this, AgreementActivity::class.java,bundle)
        }
        val tvBeiAnHao = findViewById<TextView>(R.id.tv_beianhao)
        tvBeiAnHao.setOnClickListener {
            // Any app that handles ACTION_VIEW for this web address can open it.
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            val url = "https://beian.miit.gov.cn"
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
    }

    override fun loadMore() {}


    override fun refreshData() {}

    override fun setUpdate(value: UpdateBean?) {
        val versionNo = RxDeviceTool.getAppVersionNo(this)
        // The installed version code is compared as an integer with the server's versionNumber
        // string, which toInt needs to be decimal digits. For example, installed 12 and server
        // "13" shows the dialog, while server "12" shows the up-to-date toast.
        if (versionNo < value!!.getVersionNumber()!!.toInt()) {
            showUpdateDialog(value)
        } else {
            EToastUtils.show("当前已是最新版本")
        }
    }


    private fun showUpdateDialog(updateBean: UpdateBean) {
        val dialog: Dialog = BaseDialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_update, null)
        val tvVersionName = view.findViewById<TextView>(R.id.tv_version_name)
        val tvContent = view.findViewById<TextView>(com.jy.hypt.R.id.tv_content)
        val tvUpdate = view.findViewById<TextView>(com.jy.hypt.R.id.tv_update)
        val pbAd = view.findViewById<ProgressBar>(R.id.pb_ad)
        val tvJumpBrowser = view.findViewById<TextView>(R.id.tv_jump_browser)

        tvVersionName.text = updateBean.getVersionName()
        tvContent.text = updateBean.getUpdateDescription()
        tvUpdate.setOnClickListener {
            //按钮文字表示当前下载状态
            when (tvUpdate.text.toString().trim()) {
                "立即更新", "下载重试" -> MyUpdateUtils.downloadAndInstall(
                    this@AboutActivity,
                    updateBean.getDownloadAddress(),
                    object : OnDownloadListener {
                        override fun start() {

                        }

                        override fun downloading(max: Int, progress: Int) {
                            //百分比
                            val curr = (progress.toDouble() / max.toDouble() * 100.0).toInt()
                            tvUpdate.text = "$curr%"
                            pbAd.visibility = View.VISIBLE
                            pbAd.progress = curr
                        }

                        //下载完成，返回文件
                        override fun done(apk: File) {
                            tvUpdate.text = "安装"
                            // Kept so that the next tap, now labelled "安装", can hand this file to
                            // the installer.
                            updateApk = apk
                        }

                        override fun cancel() {
                            // Cancel and error both restore "下载重试", which the when treats like
                            // "立即更新", so the next tap downloads again from the start.
                            tvUpdate.text = "下载重试"

                        }

                        override fun error(e: Exception) {
                            tvUpdate.text = "下载重试"
                        }
                    })
                "安装" -> AppUtils.installApp(updateApk)
            }
        }
        // Opens the same download address outside the app as a second way to get the package.
        tvJumpBrowser.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            val uri = Uri.parse(updateBean.getDownloadAddress())
            intent.data = uri
            startActivity(intent)
        }

        dialog.setContentView(view)
        // Both back presses and outside taps are blocked for this dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
}
