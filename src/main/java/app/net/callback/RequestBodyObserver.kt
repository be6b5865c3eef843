package app.net.callback

import app.net.result.ResultCallback
import com.qb.camera.module.base.BaseObserver
import okhttp3.ResponseBody

/**
 * Unlike the other observers, this one hands on each item itself, not an ApiResponse result.
 */
class RequestBodyObserver(private val callback: ResultCallback<ResponseBody>) : BaseObserver() {
    override fun onError(e: Throwable) {
        super.onError(e)
        callback.onError()
    }

    override fun onNext(t: Any) {
        val action = t as ResponseBody
        callback.onSuccess(action)
    }

    override fun onComplete() {
        callback.onComplete()
    }
}
