/*
 * Makes the network layer's generic result type usable under this package's name.
 */
package http

typealias ApiResult<T> = app.net.api.ApiResult<T>
