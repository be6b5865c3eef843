/*
 * Exposes util.ToastUtils under the app.util package name as well.
 */
package app.util

typealias ToastUtils = util.ToastUtils
