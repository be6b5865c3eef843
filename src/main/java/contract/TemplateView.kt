package contract

import app.galberio.entity.SwapMediaEntity
import app.net.api.ApiResult
import base.BaseView

/** A template grid: one page of templates by category, or of favourites. */
interface TemplateView : BaseView {
    override fun showLoading()

    fun onListLoaded(result: ApiResult<SwapMediaEntity>?)

    fun onSearchLoaded(result: ApiResult<SwapMediaEntity>?)

    fun onEmptyResult()
}
