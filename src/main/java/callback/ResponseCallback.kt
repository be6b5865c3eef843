/*
 * Lets code name ObjectCallbackObserver as ResponseCallback; both names denote the same type.
 */
package callback

typealias ResponseCallback = app.net.callback.ObjectCallbackObserver
