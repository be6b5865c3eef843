/*
 * Forwards the DownloadWaterMarkVideoIdEntity inside each ApiResponse to onSuccess; the cast
 * checks only the ApiResponse type, as the type argument is erased. Errors run the base handler,
 * then onError.
 */
package app.net.callback

import app.galberio.entity.DownloadWaterMarkVideoIdEntity
import app.net.api.ApiResponse
import app.net.result.ResultCallback
import com.qb.camera.module.base.BaseObserver

class VideoDetailObserver(private val callback: ResultCallback<DownloadWaterMarkVideoIdEntity>) :
    BaseObserver() {
    override fun onError(e: Throwable) {
        super.onError(e)
        callback.onError()
    }

    override fun onNext(t: Any) {
        val response = t as ApiResponse<DownloadWaterMarkVideoIdEntity>
        callback.onSuccess(response.result)
    }

    override fun onComplete() {
        callback.onComplete()
    }
}
