/*
 * Turns the response stream into ResultCallback calls: the result of each ApiResponse goes to
 * onSuccess, completion to onComplete, and errors to onError once the base class has handled them.
 */
package app.net.callback

import app.net.api.ApiResponse
import app.net.result.ResultCallback
import com.qb.camera.module.base.BaseObserver

class RecentDeleteObserver(private val callback: ResultCallback<Any>) : BaseObserver() {
    override fun onError(e: Throwable) {
        super.onError(e)
        callback.onError()
    }

    override fun onNext(t: Any) {
        val response = t as ApiResponse<Any>
        callback.onSuccess(response.result)
    }

    override fun onComplete() {
        callback.onComplete()
    }
}
