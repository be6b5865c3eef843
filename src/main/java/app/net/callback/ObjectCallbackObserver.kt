/*
 * Delivers the result of each ApiResponse, typed as Any, to a ResultCallback; failures pass
 * through the base onError first and then notify the callback without the exception.
 */
package app.net.callback

import app.net.api.ApiResponse
import app.net.result.ResultCallback
import com.qb.camera.module.base.BaseObserver

class ObjectCallbackObserver(private val callback: ResultCallback<Any>) : BaseObserver() {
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
