package com.jy.logistics.util.image

import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * 图片文件路径
 */
object FilePath {

    /**
     * A new, not yet existing file in the app's image cache folder (created here), e.g. for the
     * camera to write its photo to: <cache>/image/<time>_<8 hex>.jpg.
     */
    @JvmStatic
    fun getCacheImageFilePath(): String {
        val app = Utils.getApp()
        val dir = File(app.externalCacheDir ?: app.cacheDir, "image")
        dir.mkdirs()
        return File(dir, "${ServerTime.currentTimeMillis()}_${UUID.getShortUUID()}.jpg").absolutePath
    }
}
