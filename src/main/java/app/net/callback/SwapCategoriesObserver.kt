/*
 * Delivers the list inside each ApiResponse to the callback as an ArrayList<CategoryEntity>; the
 * cast does not check the list's elements. Errors go through the base handler, then onError.
 */
package app.net.callback

import app.galberio.entity.CategoryEntity
import app.net.api.ApiResponse
import app.net.result.ResultCallback
import com.qb.camera.module.base.BaseObserver
import java.util.ArrayList

class SwapCategoriesObserver(private val callback: ResultCallback<ArrayList<CategoryEntity>>) :
    BaseObserver() {
    override fun onError(e: Throwable) {
        super.onError(e)
        callback.onError()
    }

    override fun onNext(t: Any) {
        val response = t as ApiResponse<ArrayList<CategoryEntity>>
        callback.onSuccess(response.result)
    }

    override fun onComplete() {
        callback.onComplete()
    }
}
