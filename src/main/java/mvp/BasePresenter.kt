/*
 * Lets this package name the base presenter with its view type.
 */
package mvp

typealias BasePresenter<V> = base.BasePresenter<V>
