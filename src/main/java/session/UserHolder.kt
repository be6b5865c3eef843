/*
 * Names the user holder type within this package.
 */
package session

typealias UserHolder = user.UserHolder
