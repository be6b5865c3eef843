/*
 * Makes app.mvp.BaseView the same type as base.BaseView.
 */
package app.mvp

typealias BaseView = base.BaseView
