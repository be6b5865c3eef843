/*
 * Lets this package use app.net.callback.ObjectCallbackObserver under the name
 * AccountDeleteObserver.
 */
package app.account.observer

typealias AccountDeleteObserver = app.net.callback.ObjectCallbackObserver
