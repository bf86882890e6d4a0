package com.jy.logistics.activity

import android.content.Intent
import com.google.zxing.Result
import com.king.zxing.CaptureActivity

/**
 * QR scanner (zxing-lite's camera screen and layout). Callers start it for result and read the
 * scanned text from the "result" extra of result code 999.
 */
class QRCodeActivity : CaptureActivity() {

    override fun onScanResultCallback(result: Result): Boolean {
        setResult(999, Intent().putExtra("result", result.text))
        finish()
        return true
    }
}
