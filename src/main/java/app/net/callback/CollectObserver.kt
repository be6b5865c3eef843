/*
 * Passes each ApiResponse's untyped result to the ResultCallback and forwards completion; on error
 * the throwable goes to the base class only, and the callback gets a bare onError().
 */
package app.net.callback

import app.net.api.ApiResponse
import app.net.result.ResultCallback
import com.qb.camera.module.base.BaseObserver

class CollectObserver(private val callback: ResultCallback<Any>) : BaseObserver() {
    override fun onError(e: Throwable) {
        super.onError(e)
        callback.onError()
    }

    override fun onNext(t: Any) {
        val response = t as ApiResponse<Any>
        callback.onSuccess(response.result)
    }

    override fun onComplete() {
        callback.onComplete()
    }
}
