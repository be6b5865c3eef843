/*
 * Lets app.mvp code use base.BasePresenter under a local name.
 */
package app.mvp

typealias BasePresenter<V> = base.BasePresenter<V>
