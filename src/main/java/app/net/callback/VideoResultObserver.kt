/*
 * Relays each ApiResponse's SwapFaceVideoResultEntity to the callback's onSuccess and completion
 * to onComplete; an error is first passed to the base onError, then signalled to the callback
 * without details.
 */
package app.net.callback

import app.galberio.entity.SwapFaceVideoResultEntity
import app.net.api.ApiResponse
import app.net.result.ResultCallback
import com.qb.camera.module.base.BaseObserver

class VideoResultObserver(private val callback: ResultCallback<SwapFaceVideoResultEntity>) :
    BaseObserver() {
    override fun onError(e: Throwable) {
        super.onError(e)
        callback.onError()
    }

    override fun onNext(t: Any) {
        val response = t as ApiResponse<SwapFaceVideoResultEntity>
        callback.onSuccess(response.result)
    }

    override fun onComplete() {
        callback.onComplete()
    }
}
