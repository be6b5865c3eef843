/*
 * Unwraps each ApiResponse into a DownloadWaterMarkImgEntity for the callback's onSuccess; because
 * generics are erased, the cast checks only ApiResponse, not the result's type. Errors call the
 * base handler before onError.
 */
package app.net.callback

import app.galberio.entity.DownloadWaterMarkImgEntity
import app.net.api.ApiResponse
import app.net.result.ResultCallback
import com.qb.camera.module.base.BaseObserver

class ImageDetailObserver(private val callback: ResultCallback<DownloadWaterMarkImgEntity>) :
    BaseObserver() {
    override fun onError(e: Throwable) {
        super.onError(e)
        callback.onError()
    }

    override fun onNext(t: Any) {
        val response = t as ApiResponse<DownloadWaterMarkImgEntity>
        callback.onSuccess(response.result)
    }

    override fun onComplete() {
        callback.onComplete()
    }
}
