/*
 * Unwraps each ApiResponse into a RepoSwapFaceVideoEntity for onSuccess and forwards completion;
 * on failure the base onError runs first, and the callback is told only that an error happened.
 */
package app.net.callback

import app.galberio.entity.RepoSwapFaceVideoEntity
import app.net.api.ApiResponse
import app.net.result.ResultCallback
import com.qb.camera.module.base.BaseObserver

class SwapVideoObserver(private val callback: ResultCallback<RepoSwapFaceVideoEntity>) :
    BaseObserver() {
    override fun onError(e: Throwable) {
        super.onError(e)
        callback.onError()
    }

    override fun onNext(t: Any) {
        val response = t as ApiResponse<RepoSwapFaceVideoEntity>
        callback.onSuccess(response.result)
    }

    override fun onComplete() {
        callback.onComplete()
    }
}
