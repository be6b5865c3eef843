/*
 * Relays a purchase verification request to a ResultCallback of Any: after the base observer
 * handles an error onError fires, each ApiResponse forwards its untyped result, and completion
 * passes on.
 */
package app.pay.flow

import app.base.ResultCallback
import app.net.ApiResponse
import com.qb.camera.module.base.BaseObserver

/**
 * 交易验证结果
 */
class PurchaseResultObserver(private val resultCallback: ResultCallback<Any>) :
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
