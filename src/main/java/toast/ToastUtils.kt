/*
 * Lets code in package toast use util.ToastUtils under this name.
 */
package toast

typealias ToastUtils = util.ToastUtils
