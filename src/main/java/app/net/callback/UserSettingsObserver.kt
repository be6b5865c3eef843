/*
 * Delivers the UserSettings result of each ApiResponse to onSuccess; the throwable from a failure
 * stays with the base class while the callback gets only onError.
 */
package app.net.callback

import app.net.api.ApiResponse
import app.net.result.ResultCallback
import app.settings.UserSettings
import com.qb.camera.module.base.BaseObserver

class UserSettingsObserver(private val callback: ResultCallback<UserSettings>) : BaseObserver() {
    override fun onError(e: Throwable) {
        super.onError(e)
        callback.onError()
    }

    override fun onNext(t: Any) {
        val response = t as ApiResponse<UserSettings>
        callback.onSuccess(response.result)
    }

    override fun onComplete() {
        callback.onComplete()
    }
}
