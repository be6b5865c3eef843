/*
 * Makes app.net.callback.ObjectCallbackObserver available in package user.account under the same
 * name.
 */
package user.account

typealias ObjectCallbackObserver = app.net.callback.ObjectCallbackObserver
