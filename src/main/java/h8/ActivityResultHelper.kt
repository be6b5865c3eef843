/*
 * Makes the login package's activity result helper usable under this package's name.
 */
package h8

typealias ActivityResultHelper = login.ActivityResultHelper
