/*
 * Lets the user draw a signature, clear it, or save it as a PNG through MediaStore and return its
 * file path to the caller. Saving first checks the storage permission: if it is granted the save
 * runs at once, otherwise permission is requested with code 1 and onRequestPermissionsResult saves
 * once it is granted. saveSignature inserts an image row, writes the bitmap into it, looks up the
 * row's file path with getRealPathFromURI, and finishes with RESULT_OK and that path in the
 * "realPath" extra.
 */
package com.jy.logistics.activity

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.jy.logistics.R
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.view.SignatureView

class QianMingEditActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Assigned in initViewClick during onCreate; onClick relies on it already being set.
     */
    private lateinit var signatureView: SignatureView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qianming_edit)
        initViewClick()
    }

    private fun initViewClick() {
        signatureView = findViewById(R.id.sv)
        findViewById<TextView>(com.jy.hypt.R.id.tv_reset).setOnClickListener(this)
        findViewById<TextView>(com.jy.hypt.R.id.tv_save).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == com.jy.hypt.R.id.tv_reset) {
            signatureView.clear()
        }
        if (v.id == com.jy.hypt.R.id.tv_save) {
            // Request code 1 here must match the check in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Request permission
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1
                )
            } else {
                // Permission already granted
                saveSignature()
            }

        }
    }

    private fun saveSignature() {
        val signatureBitmap = signatureView.getSignatureBitmap()
        try {
            val values = ContentValues()
            // The millisecond timestamp keeps each saved name distinct, as in
            // signature_<millis>.png.
            values.put(
                MediaStore.Images.Media.DISPLAY_NAME,
                "signature_${System.currentTimeMillis()}.png"
            )
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            // Places the file under Pictures/Signatures in shared storage; RELATIVE_PATH is a
            // MediaStore column available from Android 10 on.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Signatures")

            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // If insert or openOutputStream returns null, the block is skipped: no result is set,
            // the activity stays open and no toast appears.
            uri?.let {
                // use closes the stream even when a later step throws; any exception lands in the
                // catch and shows the failure toast.
                contentResolver.openOutputStream(it)?.use { outputStream ->
                    signatureBitmap?.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    // The path is read after the bitmap is written, from the same uri.
                    val realPath = getRealPathFromURI(it)
                    val resultIntent = Intent().apply {
                        putExtra("realPath", realPath)
                    }
                    // The caller gets RESULT_OK together with the path, which can be null if the
                    // lookup finds nothing.
                    setResult(RESULT_OK, resultIntent)
                    finish()
                    Log.e("lyd","签名保存成功的真实路径=="+realPath)
                    EToastUtils.show("保存签名成功")
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
            EToastUtils.show("保存签名失败")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults can be empty when the request is interrupted, so it is checked before index
        // 0; any other outcome, including another request code, shows the permission toast.
        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Permission granted, save the signature
            saveSignature()
        } else {
            // Permission not granted
            EToastUtils.show("请开启存储权限")
        }
    }

    // 将 Uri 转换为真实路径
    private fun getRealPathFromURI(contentUri: Uri): String? {
        // Stays null when the query returns no cursor; otherwise it takes the DATA column of the
        // first row, the file-system path of the inserted image.
        var result: String? = null
        val proj = arrayOf(MediaStore.MediaColumns.DATA)
        val cursor = contentResolver.query(contentUri, proj, null, null, null)
        cursor?.use {
            val columnIndex = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            it.moveToFirst()
            result = it.getString(columnIndex)
        }
        return result
    }


}
