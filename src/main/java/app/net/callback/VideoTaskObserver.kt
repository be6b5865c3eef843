/*
 * Hands the DownloadWaterMarkVideoEntity result of each ApiResponse to onSuccess unchanged; errors
 * go through the base handler before the callback's onError, and onComplete is forwarded as is.
 */
package app.net.callback

import app.galberio.entity.DownloadWaterMarkVideoEntity
import app.net.api.ApiResponse
import app.net.result.ResultCallback
import com.qb.camera.module.base.BaseObserver

class VideoTaskObserver(private val callback: ResultCallback<DownloadWaterMarkVideoEntity>) :
    BaseObserver() {
    override fun onError(e: Throwable) {
        super.onError(e)
        callback.onError()
    }

    override fun onNext(t: Any) {
        val response = t as ApiResponse<DownloadWaterMarkVideoEntity>
        callback.onSuccess(response.result)
    }

    override fun onComplete() {
        callback.onComplete()
    }
}
