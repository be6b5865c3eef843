/*
 * Passes the UserEntity carried by each ApiResponse to the callback's onSuccess; errors are
 * handled by the base class and then reported with onError, completion with onComplete.
 */
package app.net.callback

import app.net.api.ApiResponse
import app.net.result.ResultCallback
import com.qb.camera.module.base.BaseObserver
import com.qb.camera.module.home.model.bean.UserEntity

class UserEntityObserver(private val callback: ResultCallback<UserEntity>) : BaseObserver() {
    override fun onError(e: Throwable) {
        super.onError(e)
        callback.onError()
    }

    override fun onNext(t: Any) {
        val response = t as ApiResponse<UserEntity>
        callback.onSuccess(response.result)
    }

    override fun onComplete() {
        callback.onComplete()
    }
}
