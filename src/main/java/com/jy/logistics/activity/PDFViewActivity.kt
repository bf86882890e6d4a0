/*
 * Shows a PDF whose URL and screen title arrive as intent extras "url" and "title". init reads
 * those extras and hands the URL to the PDFView together with a time-stamped file name. The
 * activity registers itself as the page-change, load-complete and draw listener. The first two of
 * these keep the "page/total" label in tv_page up to date.
 */
package com.jy.logistics.activity

import android.graphics.Canvas
import android.os.Bundle
import android.widget.TextView
import com.jy.logistics.R
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.contract.PDFViewActivityContract
import com.jy.logistics.presenter.PDFViewActivityPresenter
import com.lidong.pdf.PDFView
import com.lidong.pdf.listener.OnDrawListener
import com.lidong.pdf.listener.OnLoadCompleteListener
import com.lidong.pdf.listener.OnPageChangeListener
import com.vondear.rxtool.RxTimeTool

class PDFViewActivity : BaseMvpActivity<PDFViewActivityPresenter>(), PDFViewActivityContract.View,
    OnPageChangeListener,
    OnLoadCompleteListener,
    OnDrawListener {
    private var getUrl = ""
    private var getTitle = ""

    override fun initPresenter(): PDFViewActivityPresenter {
        return PDFViewActivityPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.activity_pdf
    }

    override fun init(savedInstanceState: Bundle?) {
        initGetPageParams()
        val url =
            getUrl
        // The file name is the current time in milliseconds plus ".pdf", so a time of 123456789
        // gives "123456789.pdf".
        displayFromFile1(url, RxTimeTool.getCurTimeMills().toString() + ".pdf")
    }

    private fun initGetPageParams() {
        getTitle = intent.getStringExtra("title").toString()
        getUrl = intent.getStringExtra("url").toString()
    }

    override fun getTitleStr(): String {
        // Returns what initGetPageParams stored, so it is empty until init has run.
        return getTitle
    }

    private fun displayFromFile1(fileUrl: String, fileName: String) {
        // The same activity instance is passed three times, once for each listener interface it
        // implements.
        findViewById<PDFView>(R.id.pdfView).fileFromLocalStorage(this, this, this, fileUrl, fileName)
    }

    override fun loadMore() {

    }

    override fun refreshData() {

    }

    override fun loadComplete(nbPages: Int) {
        // When loading finishes, the label starts at page 1 of nbPages.
        findViewById<TextView>(R.id.tv_page).text = "1/$nbPages"
    }

    override fun onLayerDrawn(canvas: Canvas, pageWidth: Float, pageHeight: Float, displayedPage: Int) {
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
        // Shows the page number exactly as the view reports it, with no offset added.
        findViewById<TextView>(R.id.tv_page).text = "$page/$pageCount"
    }
}
