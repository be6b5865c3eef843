package contract

import app.net.api.ApiResult
import base.BaseView
import bean.MediaItem

interface CreationView : BaseView {
    /** One page of the user's creations; null when it could not be had. */
    fun onCreationListLoaded(result: ApiResult<MediaItem>?)
}
