/*
 * Exposes util.ToastUtils under the app.toast package name as well.
 */
package app.toast

typealias ToastUtils = util.ToastUtils
