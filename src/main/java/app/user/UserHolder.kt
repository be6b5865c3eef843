/*
 * Lets app.user code reach user.UserHolder, which holds the token and ad id.
 */
package app.user

typealias UserHolder = user.UserHolder
