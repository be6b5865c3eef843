/*
 * Forwards a home data request to a ResultCallback of HomeData: the base observer sees errors
 * first, each ApiResponse gives its result, possibly null, and completion passes straight through.
 */
package app.pay.flow

import app.base.ResultCallback
import app.model.HomeData
import app.net.ApiResponse
import com.qb.camera.module.base.BaseObserver

class ProductResultObserver(private val resultCallback: ResultCallback<HomeData>) :
    BaseObserver() {
    override fun onError(value: Throwable) {
        super.onError(value)
        resultCallback.onError()
    }

    override fun onNext(value: Any) {
        val data = (value as ApiResponse<HomeData>).result
        resultCallback.onSuccess(data)
    }

    override fun onComplete() {
        resultCallback.onComplete()
    }
}
