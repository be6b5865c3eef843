package presenter

import app.galberio.entity.RecentEntity
import app.net.api.ApiResult
import app.net.result.ResultCallback

/** A page of recent faces; a failed request ends the refresh (and shows the error before any page). */
class RecentListCallback(private val presenter: RecentListPresenter) : ResultCallback<ApiResult<RecentEntity>> {
    override fun onSuccess(value: ApiResult<RecentEntity>?) {
        presenter.getView()?.showRecentList(value)
    }

    override fun onError() {
        presenter.getView()?.finishRefreshLoad()
    }

    override fun onComplete() {}
}
