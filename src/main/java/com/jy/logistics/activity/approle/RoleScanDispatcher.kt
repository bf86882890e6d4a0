package com.jy.logistics.activity.approle

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.UriUtils
import com.jy.logistics.msg.CarNumMsg
import com.jy.logistics.msg.CarNumMsgWeiHua
import com.jy.logistics.msg.CarNumMsgWeiHuaDialog
import com.jy.logistics.msg.RemoveSettleMsg
import com.jy.logistics.msg.RemoveSettleMsgWeiHua
import com.jy.logistics.msg.RemoveSettleMsgWeiHuaDialog
import com.jy.logistics.msg.RemoveSettleMsgWeiHuaIDCard
import com.jy.logistics.util.BdOcrUtil
import com.jy.logistics.util.ImageUtils
import com.jy.logistics.util.image.FilePath
import com.king.zxing.CameraScan
import java.io.File

/**
 * The role home fragments start the QR scanner and the plate camera with their host activity as
 * starter, so the host gets the results. A host (the role hosts here and MainActivity) keeps one of
 * these, lets openCapture take the photo and passes onActivityResult on; the results go out on
 * RxBus as the events the fragments subscribe to:
 * QR 123 -> RemoveSettleMsg (RemoveSettleMsgWeiHua for the WeiHua gate), 1234 ->
 * RemoveSettleMsgWeiHuaDialog, 1111 -> RemoveSettleMsgWeiHuaIDCard; plate photo 888 -> CarNumMsg
 * (CarNumMsgWeiHua for the WeiHua gate), 8889 -> CarNumMsgWeiHuaDialog, after plate OCR.
 */
class RoleScanDispatcher(private val activity: Activity, private val weiHua: Boolean) {

    private var photoPath = ""

    // getCarNumInfo answers 10 for request 888 and 1010 for any other.
    private val ocr = BdOcrUtil { type, carNum ->
        RxBus.getDefault().post(
            when {
                type != 10 -> CarNumMsgWeiHuaDialog(carNum)
                weiHua -> CarNumMsgWeiHua(carNum)
                else -> CarNumMsg(carNum)
            }
        )
    }

    /**
     * Takes a photo into a new cache file; the result comes back to the host under requestCode. The
     * OCR token is fetched meanwhile.
     */
    fun openCapture(requestCode: Int) {
        ocr.getAccessToken()
        photoPath = FilePath.getCacheImageFilePath()
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.file2Uri(File(photoPath)))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity.startActivityForResult(intent, requestCode)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            123, 1234, 1111 -> {
                // QRCodeActivity answers 999 with the text in "result"; a cancelled scan posts nothing.
                val shipNo = (if (resultCode == 999) data?.getStringExtra("result") else CameraScan.parseScanResult(data)) ?: return
                RxBus.getDefault().post(
                    when (requestCode) {
                        1234 -> RemoveSettleMsgWeiHuaDialog().apply { this.shipNo = shipNo }
                        1111 -> RemoveSettleMsgWeiHuaIDCard().apply { this.shipNo = shipNo }
                        else -> if (weiHua) RemoveSettleMsgWeiHua().apply { this.shipNo = shipNo } else RemoveSettleMsg().apply { this.shipNo = shipNo }
                    }
                )
            }
            888, 8889 -> {
                if (resultCode != Activity.RESULT_OK || !File(photoPath).isFile) {
                    return
                }
                ImageUtils.afterOpenCamera(photoPath, activity)
                ocr.getCarNumInfo(requestCode, photoPath)
            }
        }
    }
}
