/*
 * Turns each event of a template-page request into the matching ResultCallback call, one to one.
 */
package app.net.callback

import app.galberio.entity.SwapMediaEntity
import app.net.api.ApiResponse
import app.net.api.ApiResult
import app.net.result.ResultCallback
import com.qb.camera.module.base.BaseObserver

/**
 * Delivers the ApiResult page of SwapMediaEntity from each ApiResponse. Base error handling
 * precedes callback.onError.
 */
class CategoryListObserver(private val callback: ResultCallback<ApiResult<SwapMediaEntity>>) :
    BaseObserver() {
    override fun onError(e: Throwable) {
        super.onError(e)
        callback.onError()
    }

    override fun onNext(t: Any) {
        // The code field is not read here; result is passed on as it is, null included.
        val response = t as ApiResponse<ApiResult<SwapMediaEntity>>
        callback.onSuccess(response.result)
    }

    override fun onComplete() {
        callback.onComplete()
    }
}
