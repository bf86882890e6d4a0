/*
 * Shows a carrier's certification record fetched through the presenter and lets the user edit its
 * receipt images before sending the record back. init builds the receipt grid and the
 * transport-contract list, wires the click handlers and requests the carrier by the stored
 * "identity" value. setInfo fills the views, seeds both lists, then asks the presenter for an
 * update check. Tapping a grid cell records its position in uploadIndex and opens a camera/gallery
 * chooser. onActivityResult hands the resulting file to uploadPic, and setUploadSuccess writes the
 * returned url into that cell. Submit copies every non-empty cell path into the bean's
 * receiptArray and calls updateCarrier.
 */
package com.jy.logistics.activity

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jy.logistics.R
import com.jy.logistics.adapter.HuizhiGridAdapter
import com.jy.logistics.adapter.TransListAdapterNoModify
import com.jy.logistics.base.Api
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.CarrierModifyBean
import com.jy.logistics.bean.ModifyDriverGridBean
import com.jy.logistics.contract.CarrierRecognizeActivity2Contract
import com.jy.logistics.presenter.CarrierRecognizeActivity2Presenter
import com.jy.logistics.util.ImageUtils
import com.jy.logistics.util.image.FilePath
import com.jy.logistics.util.permission.PermissionInterceptor
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.PhotoChooseDialog
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool

import java.io.File

/**
 * The overridden setInfo, setUpdateSuccess, setCheckFail, setUploadSuccess and setUploadFail are
 * never called from inside this class; they are the entry points through which results reach the
 * screen.
 */
class CarrierRecognizeActivity2 : BaseMvpActivity<CarrierRecognizeActivity2Presenter>(),
    CarrierRecognizeActivity2Contract.View {

    /**
     * Both adapters stay null until init creates them, and later code dereferences them with !!,
     * so init must run before setInfo or any upload result arrives.
     */
    private var mGridAdapter: HuizhiGridAdapter? = null
    private var mTransAdapter: TransListAdapterNoModify? = null
    /**
     * Set only by setInfo; until then the submit button does nothing.
     */
    private var carrierBean: CarrierModifyBean? = null
    /**
     * Server path of the attorney-power file taken from setInfo; while it is empty, tapping the
     * file name does nothing.
     */
    private var path_weituo = ""

    /**
     * Backing list of the receipt grid adapter; it is changed in place and each change is followed
     * by notifyDataSetChanged so the grid matches it.
     */
    private val gridList = mutableListOf<ModifyDriverGridBean>()
    /**
     * One row per non-empty entry of the comma-separated transportContract string; the rows are
     * only viewed, never edited.
     */
    private val transportList = mutableListOf<ModifyDriverGridBean>()
    private val receiptArrayData = mutableListOf<String>()
    /**
     * Position of the grid cell waiting for an upload result, or -1 when none is pending.
     */
    private var uploadIndex = -1

    /**
     * Written by openCapture before the camera is launched and read back in onActivityResult,
     * because the camera result carries no path of its own.
     */
    private var cameraUri: Uri? = null
    private var imagePath: String? = null

    private val CAMERA_RESULT_CODE_HUIZHI = 151 //回执拍照
    private val PHOTO_CHOOSER_RESULT_CODE_HUIZHI = 152 //回执本地上传

    override fun initPresenter(): CarrierRecognizeActivity2Presenter = CarrierRecognizeActivity2Presenter()

    override fun getTitleStr(): String = "认证资料修改"

    override fun getLayout(): Int = R.layout.carrier_recognize2

    override fun init(savedInstanceState: Bundle?) {
        // Guard so the adapters and their listeners are attached only once even if init runs
        // again.
        if (mGridAdapter == null) {
            mGridAdapter = HuizhiGridAdapter(R.layout.item_pic_grid, gridList)

            val gridLayoutManager = GridLayoutManager(this, 2)
            findViewById<RecyclerView>(R.id.rv_huizhi).layoutManager = gridLayoutManager
            findViewById<RecyclerView>(R.id.rv_huizhi).adapter = mGridAdapter
            findViewById<RecyclerView>(R.id.rv_huizhi).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rv_huizhi).isNestedScrollingEnabled = false

            // Any cell, empty or already filled, is replaced by the next successful upload.
            mGridAdapter!!.setOnItemClickListener { _, _, position ->
                uploadIndex = position
                showChooseDialog(CAMERA_RESULT_CODE_HUIZHI, PHOTO_CHOOSER_RESULT_CODE_HUIZHI, "")
            }

            mGridAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    com.jy.hypt.R.id.iv_close -> {
                        gridList.removeAt(position)
                        // Example: with cell 3 pending, removing cell 1 moves the target to 2,
                        // removing cell 3 clears it to -1, and removing cell 5 leaves it at 3.
                        if (position < uploadIndex) uploadIndex-- else if (position == uploadIndex) uploadIndex = -1
                        mGridAdapter!!.notifyDataSetChanged()
                    }
                }
            }
        }
        if (mTransAdapter == null) {
            mTransAdapter = TransListAdapterNoModify(R.layout.item_trans_upload, transportList)

            val linearLayoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_yunshu).layoutManager = linearLayoutManager
            findViewById<RecyclerView>(R.id.rv_yunshu).adapter = mTransAdapter
            findViewById<RecyclerView>(R.id.rv_yunshu).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rv_yunshu).isNestedScrollingEnabled = false

            mTransAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    com.jy.hypt.R.id.tv_file_name -> {
                        // Rows without a path are ignored.
                        if (transportList[position].picPath != "") {
                            val url =transportList[position].picPath
                            // A path containing "pdf" anywhere opens the PDF viewer; every other
                            // path is shown as an image in a dialog.
                            if (url.contains("pdf")) {
                                val bundle = Bundle()
                                bundle.putString("title", transportList[position].title)
                                // Joins base url and relative path, then collapses a doubled
                                // slash: "B/" + "/api/f.pdf" gives "B//api/f.pdf", which becomes
                                // "B/api/f.pdf".
                                bundle.putString("url", (Api.baseUrl + transportList[position].picPath).replace("//api","/api"))
                                RxActivityTool.skipActivity(this, PDFViewActivity::class.java, bundle)
                            } else {
                                showLookDialog(transportList[position].picPath)
                            }
                        }
                    }
                }
            }
        }

        // The response comes back through setInfo, which also triggers the update check.
        mPresenter!!.getCarrier(RxSPTool.getString(this, "identity"))
        findViewById<TextView>(R.id.tv_submit).setOnClickListener { view ->
            if (carrierBean == null) return@setOnClickListener
            // Empties the bean's current receipt list before it is replaced by the paths collected
            // from the grid.
            if (carrierBean!!.receiptArray != null) {
                carrierBean!!.receiptArray.clear()
            }
            // Cells added with the add button have an empty path until an upload succeeds, so they
            // are left out of the submission.
            for (gridBean in gridList) {
                if (gridBean.picPath != "") {
                    receiptArrayData.add(gridBean.picPath)
                }
            }
            carrierBean!!.receiptArray = receiptArrayData
            mPresenter!!.updateCarrier(carrierBean!!)
        }
        // Same PDF-or-image choice as the transport rows, applied to the attorney-power file.
        findViewById<TextView>(R.id.tv_file_name).setOnClickListener { view ->
            if (path_weituo!="") {
                if (path_weituo.contains("pdf")) {
                    val bundle = Bundle()
                    bundle.putString("title", findViewById<TextView>(R.id.tv_file_name).text.toString())
                    bundle.putString("url", (Api.baseUrl + path_weituo).replace("//api","/api"))
                    RxActivityTool.skipActivity(this, PDFViewActivity::class.java, bundle)
                } else {
                    showLookDialog(path_weituo)
                }
            }
        }
        // Appends an empty cell; the user then taps it to pick or shoot an image.
        findViewById<LinearLayout>(R.id.ll_add_huizhi).setOnClickListener {
            gridList.add(ModifyDriverGridBean())
            mGridAdapter!!.notifyDataSetChanged()
        }
    }

    override fun refreshData() {}

    override fun loadMore() {}

    /**
     * Fills the form from the loaded record and seeds both lists; it adds to gridList and
     * transportList without clearing them first.
     */
    override fun setInfo(value: CarrierModifyBean) {
        carrierBean = value
        findViewById<TextView>(R.id.et_name).text = value.carrierName
        findViewById<TextView>(R.id.et_contact_name).text = value.contact
        findViewById<TextView>(R.id.tv_login).text = value.contactPhone
        findViewById<TextView>(R.id.et_phone).text = value.fixedPhone
        findViewById<TextView>(R.id.et_area).text = value.advantageArea

        // Each stored path is relative, so it is prefixed with the base url and a doubled "//api"
        // is collapsed before Glide loads it.
        Glide.with(this).load((Api.baseUrl + value.businessLicense).replace("//api","/api")).into(findViewById<ImageView>(R.id.iv_pic_yingye))
        // Validity strings hold "start,end"; element 0 goes to the start field and element 1 to
        // the end field.
        if ("" != value.businessLicenseValidity) {
            findViewById<TextView>(R.id.tv_start_yingye).text = value.businessLicenseValidity.split(",")[0]
            findViewById<TextView>(R.id.tv_end_yingye).text = value.businessLicenseValidity.split(",")[1]
        }
        Glide.with(this).load((Api.baseUrl + value.roadPermit).replace("//api","/api")).into(findViewById<ImageView>(R.id.iv_pic_daolu))
        if ("" != value.roadPermitValidity) {
            findViewById<TextView>(R.id.tv_start_daolu).text = value.roadPermitValidity.split(",")[0]
            findViewById<TextView>(R.id.tv_end_daolu).text = value.roadPermitValidity.split(",")[1]
        }
        Glide.with(this).load((Api.baseUrl + value.identityFront).replace("//api","/api")).into(findViewById<ImageView>(R.id.iv_pic_faren_guohui))
        if ("" != value.identityValidity) {
            findViewById<TextView>(R.id.tv_start_faren_guohui).text = value.identityValidity.split(",")[0]
            findViewById<TextView>(R.id.tv_end_faren_guohui).text = value.identityValidity.split(",")[1]
        }
        Glide.with(this).load((Api.baseUrl + value.identityBack).replace("//api","/api")).into(findViewById<ImageView>(R.id.iv_pic_faren_renxiang))
        Glide.with(this).load((Api.baseUrl + value.standConstructLevelCertificate).replace("//api","/api")).into(findViewById<ImageView>(R.id.iv_pic_biao_zhun_hua_deng_ji_zheng_ming))
        // Every existing receipt path becomes one grid cell, so each can be replaced or removed
        // individually.
        for (str in value.receiptArray) {
            val bean = ModifyDriverGridBean()
            bean.picPath = str
            gridList.add(bean)
        }
        // Empty entries are skipped, so "a,,b," yields two rows; each row title is the path with
        // its first 25 characters dropped.
        if ("" != value.transportContract!!) {
            for (str in value.transportContract.split(",")) {
                if (str != "") {
                    val bean = ModifyDriverGridBean()
                    bean.picPath = str
                    bean.title = str.substring(25)
                    transportList.add(bean)
                }
            }
        }
        // A single full refresh after the bulk additions to both lists.
        mGridAdapter!!.notifyDataSetChanged()
        mTransAdapter!!.notifyDataSetChanged()
        if (value.attorneyPower != "") {
            path_weituo = value.attorneyPower
            findViewById<TextView>(R.id.tv_file_name).text = value.attorneyPower.substring(25)
        }
        findViewById<TextView>(R.id.et_trans_time).text = value.transportContractSignDate

        if ("" != value.attorneyPowerValidity) {
            findViewById<TextView>(R.id.tv_start_weituo).text = value.attorneyPowerValidity.split(",")[0]
            findViewById<TextView>(R.id.tv_end_weituo).text = value.attorneyPowerValidity.split(",")[1]
        }

        // A failed check comes back through setCheckFail.
        mPresenter!!.checkUpdate(value.id)
    }

    override fun setUpdateSuccess() {
        EToastUtils.show("更新成功")
    }

    /**
     * The message stays visible; nothing in this class hides tv_status again.
     */
    override fun setCheckFail(message: String?) {
        val tvStatus = findViewById<TextView>(R.id.tv_status)
        tvStatus.text = message!!
        tvStatus.visibility = View.VISIBLE
    }

    /**
     * The two request codes are passed on to openCapture or openPick, so the result can later be
     * matched to the receipt grid. picPath feeds the "look" option, and the grid click passes "",
     * which makes that option only show a hint.
     */
    fun showChooseDialog(cameraResultCodeHead: Int, photoChooserResultCodeHead: Int, picPath: String) {
        val dialog: PhotoChooseDialog = PhotoChooseDialog(this@CarrierRecognizeActivity2)
        dialog.show()
        // the dialog reports the id of the clicked option
        dialog.setOnClickListener { id ->
            when (id) {
                // The camera path needs camera and storage permissions. The dialog is dismissed
                // only when they are granted; on denial it stays open with a toast.
                R.id.txt_camera -> {
                    XXPermissions.with(this@CarrierRecognizeActivity2).permission("android.permission.CAMERA")
                        .permission("android.permission.READ_EXTERNAL_STORAGE")
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                        .interceptor(PermissionInterceptor())
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                                openCapture(cameraResultCodeHead) //相机
                                dialog.dismiss()
                            }

                            override fun onDenied(
                                permissions: List<String?>,
                                doNotAskAgain: Boolean
                            ) {
                                EToastUtils.show("请开启拍照和存储权限")
                            }
                        })
                }
                // Picking from the gallery needs only the storage permissions.
                R.id.txt_photo -> {
                    XXPermissions.with(this@CarrierRecognizeActivity2)
                        .permission("android.permission.READ_EXTERNAL_STORAGE")
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                        .interceptor(PermissionInterceptor())
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                                openPick(photoChooserResultCodeHead) //相册
                                dialog.dismiss()
                            }

                            override fun onDenied(
                                permissions: List<String?>,
                                doNotAskAgain: Boolean
                            ) {
                                EToastUtils.show("请开启存储权限")
                            }
                        })
                }
                // Clearing uploadIndex here means any upload result arriving later is not written
                // into a cell.
                R.id.txt_cancel -> {
                    uploadIndex = -1
                    dialog.dismiss()
                }
                R.id.txt_look -> {
                    if (picPath == "") {
                        EToastUtils.show("请先选择图片后，再查看")
                        return@setOnClickListener
                    }
                    dialog.dismiss()
                    showLookDialog(picPath)
                }
            }
        }
    }

    /**
     * Paths containing "/api" are treated as server-relative and prefixed with the base url;
     * anything else, such as a local file path, is loaded as given.
     */
    private fun showLookDialog(picPath: String?) {
        val dialog: Dialog = BaseDialog(this@CarrierRecognizeActivity2)
        val view: View = LayoutInflater.from(this@CarrierRecognizeActivity2).inflate(R.layout.dialog_look_pic, null)
        val iv_look = view.findViewById<ImageView>(R.id.iv_look)
        val iv_close = view.findViewById<ImageView>(com.jy.hypt.R.id.iv_close)
        iv_close.setOnClickListener { dialog.dismiss() }
        // picPath is dereferenced with !!, so callers must pass a non-null path.
        if (picPath!!.contains("/api")) {
            Glide.with(this@CarrierRecognizeActivity2)
                .load((Api.baseUrl + picPath).replace("//api","/api"))
                .into(iv_look)
        } else {
            Glide.with(this@CarrierRecognizeActivity2)
                .load(picPath)
                .into(iv_look)
        }
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * Creates a cache file and passes its uri as EXTRA_OUTPUT so the camera writes the full image
     * there. The grant flags let the camera app write to that uri. Any exception is printed and no
     * camera is launched.
     */
    fun openCapture(cameraResultCode: Int) {
        try {
            imagePath = FilePath.getCacheImageFilePath()
            val tempFile = File(imagePath!!)
            FileUtils.createOrExistsFile(tempFile)
            cameraUri = UriUtils.file2Uri(tempFile)
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            cameraIntent.addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            startActivityForResult(cameraIntent, cameraResultCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both branches end in uploadPic with the original request code, so setUploadSuccess can
        // tell which flow produced the url.
        if (requestCode == CAMERA_RESULT_CODE_HUIZHI) {
            if (resultCode != RESULT_OK) {
                return
            }
            // The camera can report success without writing the file; in that case nothing is
            // uploaded.
            if (!File(imagePath).exists()) {
                cameraUri = Uri.parse("")
                return
            }
            ImageUtils.afterOpenCamera(imagePath, this)
            mPresenter!!.uploadPic(imagePath!!, requestCode)
        } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_HUIZHI) {
            // The gallery returns the chosen image's uri in data; it is null when the user backs
            // out, and then nothing happens.
            cameraUri = data?.data
            if (cameraUri == null) {
                return
            }
            imagePath = getPath(cameraUri!!)
            ImageUtils.afterOpenCamera(imagePath, this)
            mPresenter!!.uploadPic(imagePath!!, requestCode)
        }
    }

    /**
     * Dropping the pending index leaves the chosen cell with its previous path.
     */
    override fun setUploadFail() {
        uploadIndex = -1
    }

    /**
     * uploadIndex holds the grid cell chosen in the item click, kept in step when earlier cells are
     * removed; if that cell was removed the path is dropped. It is reset after use so a later
     * result cannot overwrite the same cell.
     */
    override fun setUploadSuccess(url: String?, code: Int) {
        // Upload results for other request codes are ignored here.
        if (code == CAMERA_RESULT_CODE_HUIZHI || code == PHOTO_CHOOSER_RESULT_CODE_HUIZHI) {
            if (uploadIndex in gridList.indices) gridList[uploadIndex].picPath = url!!
            uploadIndex = -1
            mGridAdapter!!.notifyDataSetChanged()
        }
    }
}
