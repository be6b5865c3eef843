/*
 * Lets the account package name user.UserHolder simply as UserHolder.
 */
package account

typealias UserHolder = user.UserHolder
