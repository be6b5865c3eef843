/*
 * LogoutCallback in this package reaches presenter.MinePresenter through this alias.
 */
package app.home.presenter

typealias MinePresenter = presenter.MinePresenter
