/*
 * Passes the result of a camera face upload to the recent list view and dismisses loading when the
 * request finishes.
 */
package recent

import app.galberio.entity.UploadFaceResultEntity
import app.net.result.ResultCallback
import presenter.RecentListPresenter

/** The upload of a face taken with the camera. */
class FaceUploadCallback(private val presenter: RecentListPresenter) : ResultCallback<UploadFaceResultEntity> {
    override fun onSuccess(value: UploadFaceResultEntity?) {
        presenter.getView()?.onUploadSuccess(value)
    }

    override fun onError() {
        presenter.getView()?.onUploadError()
        // Loading is dismissed after an error as well as in onComplete.
        presenter.getView()?.dismissLoading()
    }

    override fun onComplete() {
        presenter.getView()?.dismissLoading()
    }
}
