package presenter

import app.net.api.ApiResult
import app.net.result.ResultCallback
import bean.MediaItem

/** A page of the user's creations, handed to the creations list; a failed request hands null. */
class CreationListCallback(private val presenter: CreationPresenter) : ResultCallback<ApiResult<MediaItem>> {
    override fun onSuccess(value: ApiResult<MediaItem>?) {
        presenter.getView()?.onCreationListLoaded(value)
    }

    override fun onError() {
        presenter.getView()?.onCreationListLoaded(null)
    }

    override fun onComplete() {
        presenter.getView()?.hideLoading()
    }
}
