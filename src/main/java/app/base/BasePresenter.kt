/*
 * Lets this package name base.BasePresenter as BasePresenter, with the same view parameter.
 */
package app.base

typealias BasePresenter<V> = base.BasePresenter<V>
