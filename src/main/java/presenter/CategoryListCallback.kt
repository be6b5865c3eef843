package presenter

import app.galberio.entity.SwapMediaEntity
import app.net.api.ApiResult
import app.net.result.ResultCallback

/** A page of a category's templates; a failed request hands null (the grid's empty view, with retry). */
class CategoryListCallback(private val presenter: TemplatePresenter) : ResultCallback<ApiResult<SwapMediaEntity>> {
    override fun onSuccess(value: ApiResult<SwapMediaEntity>?) {
        presenter.getView()?.onListLoaded(value)
    }

    override fun onError() {
        presenter.getView()?.onListLoaded(null)
    }

    override fun onComplete() {}
}
