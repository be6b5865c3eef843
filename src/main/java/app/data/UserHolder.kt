/*
 * Lets code in app.data name user.UserHolder simply as UserHolder.
 */
package app.data

typealias UserHolder = user.UserHolder
