/*
 * Uploads a checked face photo and reports the outcome to the view. Loading shows before the
 * upload starts. Success passes the result on and leaves onComplete to hide loading.
 */
package presenter

import app.galberio.entity.UploadFaceResultEntity
import app.net.callback.FileUploader
import app.net.result.ResultCallback
import base.BasePresenter
import contract.CheckFaceView

class CheckFacePresenter : BasePresenter<CheckFaceView>() {
    /** Uploads the checked photo; the view gets the uploaded face's url. */
    fun uploadFace(path: String) {
        getView()?.showLoading()
        FileUploader().uploadFile(path, object : ResultCallback<UploadFaceResultEntity> {
            override fun onSuccess(value: UploadFaceResultEntity?) {
                getView()?.onFaceUploadSuccess(value)
            }

            override fun onError() {
                // An error hides loading itself and then reports the failure, so a failed upload
                // clears the spinner here too.
                getView()?.hideLoading()
                getView()?.onFaceUploadError()
            }

            override fun onComplete() {
                getView()?.hideLoading()
            }
        })
    }
}
