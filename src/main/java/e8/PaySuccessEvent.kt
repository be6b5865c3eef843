/*
 * Makes event.PaySuccessEvent usable as PaySuccessEvent in package e8.
 */
package e8

typealias PaySuccessEvent = event.PaySuccessEvent
