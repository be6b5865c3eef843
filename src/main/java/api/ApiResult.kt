/*
 * Lets this package name app.net.api.ApiResult as ApiResult, with the same type parameter.
 */
package api

typealias ApiResult<T> = app.net.api.ApiResult<T>
