/*
 * AccountDeleteCallback in this package reaches presenter.AccountPresenter through this alias.
 */
package app.account.presenter

typealias AccountPresenter = presenter.AccountPresenter
