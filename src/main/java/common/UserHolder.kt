/*
 * Makes user.UserHolder usable as UserHolder in package common.
 */
package common

typealias UserHolder = user.UserHolder
