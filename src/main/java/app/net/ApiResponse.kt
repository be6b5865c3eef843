/*
 * Names app.net.api.ApiResponse as app.net.ApiResponse; both are one type.
 */
package app.net

typealias ApiResponse<T> = app.net.api.ApiResponse<T>
