package base

/** The view side of a presenter; the loading calls do nothing unless a screen shows a loading state. */
interface BaseView {
    fun showLoading() {}

    fun hideLoading() {}
}
