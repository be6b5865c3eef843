/*
 * Adapts a request's events to a ResultCallback of Any: the base observer sees errors before
 * onError fires, each emitted ApiResponse passes its result on, and completion is relayed.
 */
package app.pay.flow

import app.base.ResultCallback
import app.net.ApiResponse
import com.qb.camera.module.base.BaseObserver

class ObjectResultObserver(private val resultCallback: ResultCallback<Any>) :
    BaseObserver() {
    override fun onError(value: Throwable) {
        super.onError(value)
        resultCallback.onError()
    }

    override fun onNext(value: Any) {
        val data = (value as ApiResponse<*>).result
        resultCallback.onSuccess(data)
    }

    override fun onComplete() {
        resultCallback.onComplete()
    }
}
