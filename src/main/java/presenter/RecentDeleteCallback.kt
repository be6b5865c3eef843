package presenter

import app.net.result.ResultCallback

/** The server deleted the recent face, so the list drops it too. */
class RecentDeleteCallback(private val presenter: RecentListPresenter) : ResultCallback<Any> {
    override fun onSuccess(value: Any?) {
        presenter.getView()?.deleteCurrentItem()
    }

    override fun onError() {}

    override fun onComplete() {}
}
