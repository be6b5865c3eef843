/*
 * Asks the server once for the state of the watermark task by its task id, and VideoTaskCallback
 * passes the answer to the screen, which decides what comes next.
 */
package app.swap.handlers

import app.net.HttpService
import app.net.applySchedulers
import app.net.callback.VideoTaskObserver
import app.swap.presenter.VideoTaskCallback
import com.qb.camera.module.swap.ui.SwapFaceResultActivity

/** One poll of the watermark task of the video being downloaded. */
class SwapResultTaskPoll(private val activity: SwapFaceResultActivity) : Runnable {
    override fun run() {
        val presenter = activity.mPresenter
        // No request goes out when the presenter has no view set.
        if (presenter.view != null) {
            HttpService.Holder.api.videoTask(mapOf("taskId" to activity.taskId)).applySchedulers()
                .subscribe(VideoTaskObserver(VideoTaskCallback(presenter)))
        }
    }
}
