/*
 * Lets a user replace the transport framework agreement image on a vehicle record and resubmit it.
 * The vehicle bean and a role string come from the launching intent, and the current agreement
 * image is shown at start. picPath tracks the active image, which may be a server path or a local
 * file. Tapping the upload area opens a chooser that checks runtime permissions and then starts
 * the camera or the gallery; onActivityResult stores the result in picPath and previews it. On
 * submit, a server path goes straight to the presenter, while a local file is uploaded first and
 * setModifyUploadSuccess finishes the submission with the returned URL.
 */
package com.jy.logistics.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jy.logistics.R
import com.jy.logistics.activity.info_for_car_for_shenleng.ShenLengCarInfoBean
import com.jy.logistics.base.Api
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.contract.ModifyTransportActivityContract
import com.jy.logistics.msg.RefreshCarList
import com.jy.logistics.presenter.ModifyTransportActivityPresenter
import com.jy.logistics.util.ImageUtils
import com.jy.logistics.util.image.FilePath
import com.jy.logistics.util.myutil.toEmptyString
import com.jy.logistics.util.permission.PermissionInterceptor
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.PhotoChooseWithLookDialog
import com.vondear.rxtool.RxSPTool
import java.io.File

/**
 * desc    : 修改运输合同
 */
class ModifyTransportActivity : BaseMvpActivity<ModifyTransportActivityPresenter>(),
    ModifyTransportActivityContract.View {

    /**
     * The image to submit: empty when none is set, a path containing "api" for the stored server
     * image, otherwise a local file path from the camera or gallery.
     */
    var picPath = ""
    /**
     * Set to the camera output URI or the gallery result URI; only imagePaths is read back later.
     */
    private var cameraUri: Uri? = null
    /**
     * Kept in a field because the camera writes to this file and onActivityResult must find it
     * again after the other activity returns.
     */
    private var imagePaths: String? = null
    /**
     * These two request codes are passed through showChooseDialog and matched in onActivityResult
     * to tell a camera result from a gallery result.
     */
    private val CAMERA_RESULT_CODE_CHEGUAKAO = 131
    private val PHOTO_CHOOSER_RESULT_CODE_CHEGUAKAO = 132
    /**
     * Only the value "chengyunshang" selects the carrier endpoints. A missing extra becomes the
     * string "null", which takes the other branch.
     */
    private var getRole = ""
    /**
     * Assigned in initGetPageParams, which init calls first; reading it before then throws.
     */
    private lateinit var getCarBean: ShenLengCarInfoBean

    override fun initPresenter(): ModifyTransportActivityPresenter {
        return ModifyTransportActivityPresenter()
    }

    override fun getTitleStr(): String {
        return "修改运输框架协议"
    }

    override fun getLayout(): Int {
        return R.layout.activity_modify_transport
    }

    override fun init(savedInstanceState: Bundle?) {
        initGetPageParams()
        //回显图片
        picPath = toEmptyString(getCarBean.affiliationAgreementUrl)
        if (picPath.contains("/api")) {
            // Relative server paths are prefixed with the API base. The replace removes a doubled
            // slash: a base ending in "/" plus "/api/a.jpg" gives "//api/a.jpg", which becomes
            // "/api/a.jpg".
            Glide.with(mContext).load((Api.baseUrl + picPath).replace("//api", "/api"))
                .into(findViewById<ImageView>(R.id.iv_pic))
        } else {
            Glide.with(mContext).load(picPath).into(findViewById<ImageView>(R.id.iv_pic))
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // Clearing picPath makes the submit check below refuse until a new image is chosen.
            picPath = ""
            findViewById<ImageView>(R.id.iv_close).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_pic).visibility = View.GONE
        }
        findViewById<RelativeLayout>(R.id.rl_pic).setOnClickListener {
            showChooseDialog(CAMERA_RESULT_CODE_CHEGUAKAO, PHOTO_CHOOSER_RESULT_CODE_CHEGUAKAO)
        }
        findViewById<TextView>(R.id.tv_modify).setOnClickListener {
            if (TextUtils.isEmpty(picPath)) {
                EToastUtils.show("请先上传运输框架协议")
                return@setOnClickListener
            }
            // A path still containing "api" means the user kept the stored image, so its existing
            // URL is resubmitted without uploading anything.
            if (picPath.contains("api")) {
                if (getRole.equals("chengyunshang")) {
                    mPresenter!!.carrierModify(getCarBean.affiliationAgreementUrl, getCarBean)
                } else {
                    mPresenter!!.modify(getCarBean.affiliationAgreementUrl, getCarBean)
                }
            } else {
                // Local images are uploaded first; the presenter then calls setModifyUploadSuccess
                // with the server URL.
                mPresenter!!.modifyuploadPic(picPath)
            }
        }
    }

    private fun initGetPageParams() {
        getRole = intent.getStringExtra("role").toString()
        // The cast throws if the "car" extra is missing or has another type.
        getCarBean = intent.getSerializableExtra("car") as ShenLengCarInfoBean
    }

    override fun refreshData() {
    }

    override fun loadMore() {
    }

    override fun setSubmitSuccess() {
        EToastUtils.show("提交成功，等待审核")
        // Empties the "carjson" preference and posts RefreshCarList so RxBus subscribers reload
        // their car list before this screen closes.
        RxSPTool.putString(this, "carjson", "")
        RxBus.getDefault().post(RefreshCarList())
        finish()
    }

    /**
     * Second step of a local-image submit: it takes the same role branch as the direct path in
     * init, but with the freshly uploaded URL.
     */
    override fun setModifyUploadSuccess(url: String?) {
        if (getRole.equals("chengyunshang")) {
            mPresenter!!.carrierModify(url, getCarBean)
        } else {
            mPresenter!!.modify(url, getCarBean)
        }
    }

    fun showChooseDialog(
        cameraResultCodeHead: Int,
        photoChooserResultCodeHead: Int
    ) {
        val dialog = PhotoChooseWithLookDialog(this)
        dialog.show()
        // The chooser dismisses itself only after permission is granted, so a denial leaves it
        // open for another try.
        dialog.setOnClickListener { id ->
            when (id) {
                R.id.txt_camera -> {
                    XXPermissions.with(this)
                        .permission(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        .interceptor(PermissionInterceptor())
                        .request(object : OnPermissionCallback {
                            override fun onGranted(
                                permissions: List<String?>,
                                allGranted: Boolean
                            ) {
                                openCapture(cameraResultCodeHead)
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
                R.id.txt_photo -> {
                    XXPermissions.with(this)
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE).permission(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        .interceptor(PermissionInterceptor())
                        .request(object : OnPermissionCallback {
                            override fun onGranted(
                                permissions: List<String?>,
                                allGranted: Boolean
                            ) {
                                openPick(photoChooserResultCodeHead)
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
                R.id.txt_look -> {
                    // Viewing needs an image, so it is refused after the close button has cleared
                    // picPath.
                    if (picPath.equals("")) {
                        EToastUtils.show("请先选择图片后，再查看")
                        return@setOnClickListener
                    }
                    dialog.dismiss()
                    showLookDialog(picPath)
                }
                R.id.txt_cancel -> {
                    dialog.dismiss()
                }
                else -> {
                }
            }
        }
    }

    internal fun openCapture(cameraResultCodeHead: Int) {
        try {
            // Creates a cache file for the camera to write into and shares it through a URI with
            // read and write grants. If this throws, the error is only printed and no camera
            // opens.
            imagePaths = FilePath.getCacheImageFilePath()
            val file = File(imagePaths)
            FileUtils.createOrExistsFile(file)
            cameraUri = UriUtils.file2Uri(file)
            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivityForResult(captureIntent, cameraResultCodeHead)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showLookDialog(picPath: String?) {
        val dialog: Dialog = BaseDialog(this)
        val view: View = LayoutInflater.from(this).inflate(R.layout.dialog_look_pic, null)
        val ivLook = view.findViewById<ImageView>(R.id.iv_look)
        val ivClose = view.findViewById<ImageView>(com.jy.hypt.R.id.iv_close)
        ivClose.setOnClickListener { v: View? -> dialog.dismiss() }
        //展示的图片是网络地址
        if (picPath!!.contains("/api")) {
            Glide.with(this).load((Api.baseUrl + picPath).replace("//api", "/api"))
                .into(ivLook)
        } else {
            Glide.with(this).load(picPath).into(ivLook)
        }
        dialog.setContentView(view)
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CAMERA_RESULT_CODE_CHEGUAKAO) {
            // A cancelled capture leaves picPath and the preview unchanged.
            if (resultCode != RESULT_OK) {
                return
            }
            val captureFile = File(imagePaths)
            // If the camera reported success but wrote no file, the URI is reset and the previous
            // image is kept.
            if (!captureFile.exists()) {
                cameraUri = Uri.parse("")
                return
            }
            ImageUtils.afterOpenCamera(imagePaths, this)
            // Only after post-processing does the local path become the submit candidate, and the
            // preview and close button are shown again.
            picPath = imagePaths!!
            Glide.with(this).load(picPath).into(findViewById<ImageView>(R.id.iv_pic))
            findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_pic).visibility = View.VISIBLE
        } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_CHEGUAKAO) {
            // The gallery branch does not check resultCode; a cancel arrives with no data and
            // returns here.
            cameraUri = data?.getData()
            if (cameraUri == null) {
                return
            }
            // getPath turns the content URI into a file path, so picPath stays a plain path like
            // the camera case and is later sent to the presenter's upload call.
            imagePaths = getPath(cameraUri!!)
            ImageUtils.afterOpenCamera(imagePaths, this)
            picPath = imagePaths!!
            Glide.with(this).load(picPath).into(findViewById<ImageView>(R.id.iv_pic))
            findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_pic).visibility = View.VISIBLE
        }
    }

}
