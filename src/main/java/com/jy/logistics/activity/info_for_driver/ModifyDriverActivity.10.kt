package com.jy.logistics.activity.info_for_driver

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import com.jy.logistics.R
import com.jy.logistics.adapter.ModifyDriverGridAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.ModifyDriverGridBean
import com.jy.logistics.contract.ModifyDriverActivityContract
import com.jy.logistics.presenter.ModifyDriverActivityPresenter
import com.jy.logistics.util.BdOcrUtil
import com.jy.logistics.util.ImageUtils
import java.io.File

// This excerpt shows part of the class ModifyDriverActivity: the camera and photo-chooser
// result handling, the upload callback and the grid update, plus the layout hooks.
// Members used here that are declared outside this excerpt:
// getPath(uri: Uri)
// mPresenter: ModifyDriverActivityPresenter
// The request codes below are assigned in the class's initialization outside this excerpt.

/**
 *@Description: 修改司机信息为司机
 */
class ModifyDriverActivity :
    BaseMvpActivity<ModifyDriverActivityPresenter>(),
    ModifyDriverActivityContract.View,
    View.OnClickListener {
    private var isSiJiChecked = false //是否为司机
    private var isYaYunYuanChecked = false //是否为押运员
    private lateinit var mGridAdapter: ModifyDriverGridAdapter
    private lateinit var ocr: BdOcrUtil
    private var gridList: MutableList<ModifyDriverGridBean> = ArrayList()//grid数据源
    /**
     * Keyed by the camera request code only. setUploadSuccess maps each chooser code onto the
     * matching camera code, so a later photo for the same slot replaces the earlier link.
     */
    private val picHashMap = HashMap<Int, String>() //图片地址map 拍照requestCode--图片链接
    private val CAMERA_RESULT_CODE_SHENFENZHENG_RENXIANG: Int //拍照身份证人像面usedGridId,请求码
    private val CAMERA_RESULT_CODE_SHENFENZHENG_GUOHUI: Int //拍照身份证国徽面usedGridId = 1,请求码
    private val CAMERA_RESULT_CODE_JIASHIZHENG: Int //拍照驾驶证usedGridId = 2,请求码
    private val CAMERA_RESULT_CODE_YINHANGKA: Int //拍照银行卡usedGridId = 3,请求码
    private val CAMERA_RESULT_CODE_CONGYE_ZIGE_ZHENG: Int //拍照从业资格证
    private val CAMERA_RESULT_CODE_WEI_SHI_ZHENG: Int //拍照危化品证件
    private val CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG: Int //拍照押运员证件
    private val PHOTO_CHOOSER_RESULT_CODE_SHENFENZHENG_RENXIANG: Int //选择相册身份证人像面usedGridId,请求码
    private val PHOTO_CHOOSER_RESULT_CODE_SHENFENZHENG_GUOHUI: Int //选择相册身份证国徽面usedGridId = 1,请求码
    private val PHOTO_CHOOSER_RESULT_CODE_JIASHIZHENG: Int //选择相册驾驶证usedGridId = 2,请求码
    private val PHOTO_CHOOSER_RESULT_CODE_YINHANGKA: Int //选择相册银行卡usedGridId = 3,请求码
    private val PHOTO_CHOOSER_RESULT_CODE_CONGYE_ZIGE_ZHENG: Int//选择相册从业资格证
    private val PHOTO_CHOOSER_RESULT_CODE_WEI_SHI_ZHENG: Int//选择相册危化品证件
    private val PHOTO_CHOOSER_RESULT_CODE_YAYUNYUAN_ZHENG: Int//选择相册押运员证件

    /**
     * Selected identity type, compared with "化工" and "气体" to pick grid positions. Null matches
     * neither.
     */
    private var getSelectedShenFen: String? = null

    override fun getLayout(): Int {
        return R.layout.activity_modify_driver
    }

    private var cameraUri: Uri? = null
    private lateinit var imagePaths: String
    /**
     * Only RESULT_OK is handled, so a cancelled capture or pick leaves the grid and picHashMap
     * unchanged. The camera and chooser chains are separate ifs, and each request code matches at
     * most one branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK) {
            //拍照
            if (requestCode == CAMERA_RESULT_CODE_SHENFENZHENG_RENXIANG) {
                Log.e("lyd", "onActivityResult: $imagePaths")
                // The OCR lambdas read the imagePaths field, which already holds the capture path
                // for camera results.
                processCameraResult(imagePaths, requestCode) {
                    ocr.getIdCardInfo(imagePaths, 1)
                }
            } else if (requestCode == CAMERA_RESULT_CODE_SHENFENZHENG_GUOHUI) {
                processCameraResult(imagePaths, requestCode) {
                    ocr.getIdCardInfoFix(imagePaths, 2)
                }
            } else if (requestCode == CAMERA_RESULT_CODE_JIASHIZHENG) {
                processCameraResult(imagePaths, requestCode) {
                    ocr.getDriveCardInfo(imagePaths, 3)
                }
            } else if (requestCode == CAMERA_RESULT_CODE_YINHANGKA) {
                processCameraResult(imagePaths, requestCode) {
                    ocr.getBankCardInfo(imagePaths)
                }
            } else if (requestCode == CAMERA_RESULT_CODE_CONGYE_ZIGE_ZHENG) {
                // 从业资格证 gets no OCR; the photo is only uploaded.
                processCameraResult(imagePaths, requestCode)
            } else if (requestCode == CAMERA_RESULT_CODE_WEI_SHI_ZHENG) {
                processCameraResult(imagePaths, requestCode) {
                    ocr.getWeiShiZheng(imagePaths)
                }
            } else if (requestCode == CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG) {
                processCameraResult(imagePaths, requestCode) {
                    ocr.getYaYunYuanZheng(imagePaths)
                }
            }

            //相册
            if (requestCode == PHOTO_CHOOSER_RESULT_CODE_SHENFENZHENG_RENXIANG) {
                processPhotoChooserResult(intent, requestCode) {
                    ocr.getIdCardInfo(imagePaths, 1)
                }
            } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_SHENFENZHENG_GUOHUI) {
                processPhotoChooserResult(intent, requestCode) {
                    ocr.getIdCardInfoFix(imagePaths, 2)
                }
            } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_JIASHIZHENG) {
                processPhotoChooserResult(intent, requestCode) {
                    ocr.getDriveCardInfo(imagePaths, 3)
                }
            } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_YINHANGKA) {
                processPhotoChooserResult(intent, requestCode) {
                    ocr.getBankCardInfo(imagePaths)
                }
            } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_CONGYE_ZIGE_ZHENG) {
                processPhotoChooserResult(intent, requestCode)
            } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_WEI_SHI_ZHENG) {
                processPhotoChooserResult(intent, requestCode) {
                    ocr.getWeiShiZheng(imagePaths)
                }
            } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_YAYUNYUAN_ZHENG) {
                processPhotoChooserResult(intent, requestCode) {
                    ocr.getYaYunYuanZheng(imagePaths)
                }
            }
        }
    }

    /**
     * 拍照
     */
    private fun processCameraResult(
        imagePaths: String,
        requestCode: Int,
        ocrAction: (() -> Unit)? = null
    ) {
        val file = File(imagePaths)
        // A missing file means no photo was saved. cameraUri is reset, and neither OCR nor upload
        // runs.
        if (!file.exists()) {
            cameraUri = Uri.parse("")
            return
        }
        // Runs before OCR and upload so both read the file after afterOpenCamera has handled it.
        ImageUtils.afterOpenCamera(imagePaths, this)
        ocrAction?.invoke()//执行那个ocr方法
        Log.e("lyd", "processCameraResult: ==$imagePaths")
        mPresenter.uploadPic(imagePaths, requestCode)
    }

    /**
     * 相册
     */
    private fun processPhotoChooserResult(
        data: Intent?,
        requestCode: Int,
        ocrAction: (() -> Unit)? = null
    ) {
        // With a null intent or null data, cameraUri becomes null and the inner let skips
        // everything.
        data?.data.let {
            cameraUri = it
            cameraUri?.let {
                val path = getPath(cameraUri!!)
                // getPath must return non-null here, or this throws. The field is assigned before
                // ocrAction because the OCR lambdas read imagePaths, not the local path.
                imagePaths = path!!
                ImageUtils.afterOpenCamera(path, this as Context)
                ocrAction?.invoke()
                mPresenter.uploadPic(imagePaths, requestCode)
            }
        }
    }

    /**
     * Camera and chooser codes for the same document land in the same grid slot.
     */
    override fun setUploadSuccess(picUrl: String, cameraRequestCode: Int) {
        if (cameraRequestCode == CAMERA_RESULT_CODE_SHENFENZHENG_RENXIANG || cameraRequestCode == PHOTO_CHOOSER_RESULT_CODE_SHENFENZHENG_RENXIANG) {
            updateGrid(0, picUrl, CAMERA_RESULT_CODE_SHENFENZHENG_RENXIANG)
        } else if (cameraRequestCode == CAMERA_RESULT_CODE_SHENFENZHENG_GUOHUI || cameraRequestCode == PHOTO_CHOOSER_RESULT_CODE_SHENFENZHENG_GUOHUI) {
            updateGrid(1, picUrl, CAMERA_RESULT_CODE_SHENFENZHENG_GUOHUI)
        } else if (cameraRequestCode == CAMERA_RESULT_CODE_JIASHIZHENG || cameraRequestCode == PHOTO_CHOOSER_RESULT_CODE_JIASHIZHENG) {
            updateGrid(2, picUrl, CAMERA_RESULT_CODE_JIASHIZHENG)
        } else if (cameraRequestCode == CAMERA_RESULT_CODE_YINHANGKA || cameraRequestCode == PHOTO_CHOOSER_RESULT_CODE_YINHANGKA) {
            updateGrid(3, picUrl, CAMERA_RESULT_CODE_YINHANGKA)
        } else if (cameraRequestCode == CAMERA_RESULT_CODE_CONGYE_ZIGE_ZHENG || cameraRequestCode == PHOTO_CHOOSER_RESULT_CODE_CONGYE_ZIGE_ZHENG) {
            // With "气体", position 3 holds 从业资格证; any other value, including null, uses position 4.
            updateGrid(
                if (getSelectedShenFen != "气体") {
                    4
                } else {
                    3
                }, picUrl, CAMERA_RESULT_CODE_CONGYE_ZIGE_ZHENG
            )
        } else if (cameraRequestCode == CAMERA_RESULT_CODE_WEI_SHI_ZHENG || cameraRequestCode == PHOTO_CHOOSER_RESULT_CODE_WEI_SHI_ZHENG) {
            updateGrid(3, picUrl, CAMERA_RESULT_CODE_WEI_SHI_ZHENG)
        } else if (cameraRequestCode == CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG || cameraRequestCode == PHOTO_CHOOSER_RESULT_CODE_YAYUNYUAN_ZHENG) {
            // 身份类型-危化品运输 化工、气体
            if (getSelectedShenFen == "化工" || getSelectedShenFen == "气体") {
                if (!isSiJiChecked && isYaYunYuanChecked) {
                    updateGrid(2, picUrl, CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG)
                } else if (isSiJiChecked && isYaYunYuanChecked) {
                    updateGrid(4, picUrl, CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG)
                }
            }
        }
    }

    private fun updateGrid(index: Int, picUrl: String, requestCode: Int) {
        // index must be within gridList, or this throws. Only this one row is refreshed in the
        // adapter.
        gridList[index].picPath = picUrl
        mGridAdapter.notifyItemChanged(index)
        picHashMap[requestCode] = picUrl
    }

    override fun loadMore() {

    }

    override fun refreshData() {
    }


}
