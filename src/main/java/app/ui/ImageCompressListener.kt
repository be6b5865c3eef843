/*
 * Adapts a single-image compressor's callbacks to a CompressResultListener. It logs the compressed
 * image's width, height, file size and path, and forwards start, success and error. source
 * identifies the input image and is handed back on success, so a caller can match results to
 * inputs. When resultListener is null, only logging happens.
 */
package app.ui

import com.luck.picture.lib.entity.MediaExtraInfo
import com.luck.picture.lib.utils.MediaUtils
import com.luck.picture.lib.utils.PictureFileUtils
import com.qb.camera.App
import com.zs.easy.imgcompress.listener.OnCompressSinglePicListener
import compress.CompressResultListener
import java.io.File

class ImageCompressListener(
    private val source: String,
    private val resultListener: CompressResultListener?
) : OnCompressSinglePicListener {
    override fun onStart() {
        DevLog.info("EasyImgCompress onStart $source")
        resultListener?.onStart()
    }

    /**
     * The size and dimensions are read back from the written file only for logging and do not
     * affect what is reported.
     */
    override fun onSuccess(compressFile: File) {
        val size: MediaExtraInfo =
            MediaUtils.getImageSize(App.appContext, compressFile.absolutePath)
        DevLog.info("压缩后宽高：${size.width}x${size.height}")
        DevLog.info(
            "压缩后大小：${
                PictureFileUtils.formatFileSize(
                    File(compressFile.absolutePath).length()
                )
            }"
        )
        DevLog.info("文件路径：${compressFile.absolutePath}")
        // Reports the original source together with the compressed file's absolute path.
        resultListener?.onSuccess(source, compressFile.absolutePath)
    }

    override fun onError(error: String) {
        DevLog.error("EasyImgCompress onError error = $error")
        // The compressor's error text is what reaches the listener's onError.
        resultListener?.onError(error)
    }
}
