/*
 * Passes each response's ApiResult<SwapMediaEntity> to onSuccess; an item that is not an
 * ApiResponse throws ClassCastException in onNext. Errors reach the base handler first, then the
 * callback's argument-free onError.
 */
package app.net.callback

import app.galberio.entity.SwapMediaEntity
import app.net.api.ApiResponse
import app.net.api.ApiResult
import app.net.result.ResultCallback
import com.qb.camera.module.base.BaseObserver

class SearchListObserver(private val callback: ResultCallback<ApiResult<SwapMediaEntity>>) :
    BaseObserver() {
    override fun onError(e: Throwable) {
        super.onError(e)
        callback.onError()
    }

    override fun onNext(t: Any) {
        val response = t as ApiResponse<ApiResult<SwapMediaEntity>>
        callback.onSuccess(response.result)
    }

    override fun onComplete() {
        callback.onComplete()
    }
}
