package observer

import app.net.api.ApiResponse
import app.net.api.ApiResult
import app.net.result.ResultCallback
import bean.MediaItem
import com.qb.camera.module.base.BaseObserver

/**
 * Delivers the ApiResult page of MediaItem from each ApiResponse. Base error handling precedes
 * callback.onError.
 */
class MediaListObserver(private val callback: ResultCallback<ApiResult<MediaItem>>) : BaseObserver() {
    override fun onError(e: Throwable) {
        super.onError(e)
        callback.onError()
    }

    override fun onNext(t: Any) {
        callback.onSuccess((t as ApiResponse<ApiResult<MediaItem>>).result)
    }

    override fun onComplete() {
        callback.onComplete()
    }
}
