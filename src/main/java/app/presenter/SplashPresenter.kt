/*
 * Lets code in app.presenter name the home module's splash presenter directly.
 */
package app.presenter

typealias SplashPresenter = com.qb.camera.module.home.presenter.SplashPresenter
