/*
 * Lets this package name event.PaySuccessEvent simply as PaySuccessEvent.
 */
package app.event

typealias PaySuccessEvent = event.PaySuccessEvent
