/*
 * Hands the ApiResult<RecentEntity> held in each ApiResponse to the callback's onSuccess,
 * unchanged and unchecked beyond the ApiResponse cast; errors call the base handler and then
 * onError, completion calls onComplete.
 */
package app.net.callback

import app.galberio.entity.RecentEntity
import app.net.api.ApiResponse
import app.net.api.ApiResult
import app.net.result.ResultCallback
import com.qb.camera.module.base.BaseObserver

class RecentListObserver(private val callback: ResultCallback<ApiResult<RecentEntity>>) :
    BaseObserver() {
    override fun onError(e: Throwable) {
        super.onError(e)
        callback.onError()
    }

    override fun onNext(t: Any) {
        val response = t as ApiResponse<ApiResult<RecentEntity>>
        callback.onSuccess(response.result)
    }

    override fun onComplete() {
        callback.onComplete()
    }
}
