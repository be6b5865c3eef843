/*
 * A second name in app.user for the same user.UserHolder type.
 */
package app.user

typealias UserRegistry = user.UserHolder
