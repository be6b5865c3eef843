package app.net.callback

import app.net.result.ResultCallback
import com.qb.camera.module.base.BaseObserver
import vf.d0_2

/**
 * Unlike the other observers, this one hands on each item itself, not an ApiResponse result.
 */
class DownloadObserver(private val callback: ResultCallback<d0_2>) : BaseObserver() {
    override fun onError(e: Throwable) {
        super.onError(e)
        callback.onError()
    }

    override fun onNext(t: Any) {
        val body = t as d0_2
        callback.onSuccess(body)
    }

    override fun onComplete() {
        callback.onComplete()
    }
}
