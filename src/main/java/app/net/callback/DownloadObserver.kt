/*
 * Hands a streamed download to a ResultCallback: the body on success, or onError after
 * BaseObserver logs the failure, then onComplete.
 */
package app.net.callback

import app.net.result.ResultCallback
import com.qb.camera.module.base.BaseObserver
import okhttp3.ResponseBody

class DownloadObserver(private val callback: ResultCallback<ResponseBody>) : BaseObserver() {
    override fun onError(e: Throwable) {
        super.onError(e)
        callback.onError()
    }

    override fun onNext(t: Any) {
        // Any item that is not a ResponseBody throws ClassCastException here.
        val body = t as ResponseBody
        callback.onSuccess(body)
    }

    override fun onComplete() {
        callback.onComplete()
    }
}
