package contract

import app.galberio.entity.UploadFaceResultEntity
import base.BaseView

/** The face check of a picked photo, and its upload. */
interface CheckFaceView : BaseView {
    override fun showLoading()

    override fun hideLoading()

    fun onFaceUploadError()

    fun onFaceUploadSuccess(result: UploadFaceResultEntity?)
}
