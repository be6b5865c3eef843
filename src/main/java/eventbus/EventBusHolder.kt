/*
 * Makes app.bus.EventBusHolder usable as EventBusHolder in package eventbus.
 */
package eventbus

typealias EventBusHolder = app.bus.EventBusHolder
