package contract

import app.galberio.entity.RecentEntity
import app.galberio.entity.UploadFaceResultEntity
import app.net.api.ApiResult
import base.BaseView

/** The recent faces list: pages of faces, deleting one, and uploading a new one from the camera. */
interface RecentListView : BaseView {
    fun showRecentList(result: ApiResult<RecentEntity>?)

    fun finishRefreshLoad()

    override fun showLoading()

    fun deleteCurrentItem()

    fun onUploadSuccess(response: UploadFaceResultEntity?)

    fun onUploadError()

    fun dismissLoading()
}
