/*
 * Tells the presenter's view, if one is attached, that the template is now collected. Errors and
 * completion do nothing.
 */
package e9

import app.net.result.ResultCallback

/** The template is now a favourite. */
class CollectCallback(private val presenter: SwapPresenter) : ResultCallback<Any> {
    override fun onSuccess(value: Any?) {
        presenter.getView()?.showCollected()
    }

    override fun onError() {}

    override fun onComplete() {}
}
