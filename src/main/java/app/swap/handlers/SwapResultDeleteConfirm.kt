/*
 * Sends the delete request for the shown result, with DeleteProductionCallback receiving the
 * answer so the screen can close once the server confirms.
 */
package app.swap.handlers

import android.view.View
import app.net.HttpService
import app.net.applySchedulers
import app.net.callback.ObjectCallbackObserver
import app.swap.presenter.DeleteProductionCallback
import com.qb.camera.module.swap.ui.SwapFaceResultActivity

/** The delete dialog's confirm: deletes the result on the server, then the screen closes. */
class SwapResultDeleteConfirm(private val activity: SwapFaceResultActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val presenter = activity.mPresenter
        // Nothing is sent when the presenter has no view set.
        if (presenter.view != null) {
            // The server is told which result to delete by the activity's media id, under the key
            // id.
            HttpService.Holder.api.deleteProduction(mapOf("id" to activity.mediaId)).applySchedulers()
                .subscribe(ObjectCallbackObserver(DeleteProductionCallback(presenter)))
        }
    }
}
