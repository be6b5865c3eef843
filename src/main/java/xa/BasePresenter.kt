/*
 * Exposes base.BasePresenter, with its view type parameter, in package xa.
 */
package xa

typealias BasePresenter<V> = base.BasePresenter<V>
