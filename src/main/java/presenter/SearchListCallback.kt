package presenter

import app.galberio.entity.SwapMediaEntity
import app.net.api.ApiResult
import app.net.result.ResultCallback

/** A page of the user's favourite templates; a failed request hands null. */
class SearchListCallback(private val presenter: TemplatePresenter) : ResultCallback<ApiResult<SwapMediaEntity>> {
    override fun onSuccess(value: ApiResult<SwapMediaEntity>?) {
        presenter.getView()?.onSearchLoaded(value)
    }

    override fun onError() {
        presenter.getView()?.onSearchLoaded(null)
    }

    override fun onComplete() {}
}
