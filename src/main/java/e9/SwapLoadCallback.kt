package e9

import app.galberio.entity.CategoryEntity
import app.net.result.ResultCallback

/** The template categories; a failed request shows the tab's error state (hideLoading). */
class SwapLoadCallback(private val presenter: SwapPresenter) : ResultCallback<ArrayList<CategoryEntity>> {
    override fun onSuccess(value: ArrayList<CategoryEntity>?) {
        presenter.getView()?.showTemplates(value)
    }

    override fun onError() {
        presenter.getView()?.hideLoading()
    }

    override fun onComplete() {}
}
