/*
 * Lets this package name the base view type under its own name.
 */
package mvp

typealias BaseView = base.BaseView
