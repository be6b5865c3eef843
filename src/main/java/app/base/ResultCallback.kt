/*
 * Lets this package name app.net.result.ResultCallback as ResultCallback, with the same value
 * type.
 */
package app.base

typealias ResultCallback<T> = app.net.result.ResultCallback<T>
