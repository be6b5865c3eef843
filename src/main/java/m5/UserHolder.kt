/*
 * Makes the user package's holder type usable under this package's name.
 */
package m5

typealias UserHolder = user.UserHolder
