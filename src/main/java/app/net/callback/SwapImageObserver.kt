/*
 * Bridges a request's stream to a ResultCallback: each ApiResponse's RepoSwapFaceImageEntity
 * result goes to onSuccess, completion to onComplete, and errors to onError after the base class
 * handles them.
 */
package app.net.callback

import app.galberio.entity.RepoSwapFaceImageEntity
import app.net.api.ApiResponse
import app.net.result.ResultCallback
import com.qb.camera.module.base.BaseObserver

class SwapImageObserver(private val callback: ResultCallback<RepoSwapFaceImageEntity>) :
    BaseObserver() {
    override fun onError(e: Throwable) {
        super.onError(e)
        callback.onError()
    }

    override fun onNext(t: Any) {
        val response = t as ApiResponse<RepoSwapFaceImageEntity>
        callback.onSuccess(response.result)
    }

    override fun onComplete() {
        callback.onComplete()
    }
}
