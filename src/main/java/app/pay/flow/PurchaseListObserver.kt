/*
 * Feeds a product list request into a ResultCallback: errors pass through the base observer then
 * onError, each ApiResponse is cast as a PurchaseProduct list and its result forwarded, and
 * completion is relayed.
 */
package app.pay.flow

import app.base.ResultCallback
import app.model.PurchaseProduct
import app.net.ApiResponse
import com.qb.camera.module.base.BaseObserver

/**
 * 产品列表请求结果
 */
class PurchaseListObserver(private val resultCallback: ResultCallback<ArrayList<PurchaseProduct>>) :
    BaseObserver() {
    override fun onError(value: Throwable) {
        super.onError(value)
        resultCallback.onError()
    }

    override fun onNext(value: Any) {
        val data = (value as ApiResponse<ArrayList<PurchaseProduct>>).result
        resultCallback.onSuccess(data)
    }

    override fun onComplete() {
        resultCallback.onComplete()
    }
}
