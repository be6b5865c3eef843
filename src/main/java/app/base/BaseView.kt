/*
 * Lets this package name base.BaseView simply as BaseView.
 */
package app.base

typealias BaseView = base.BaseView
