/*
 * Fetches the signed-in user's info for the splash screen and reports it to a ResultCallback.
 */
package com.qb.camera.module.home.model

import app.net.HttpService
import app.net.applySchedulers
import app.net.callback.UserEntityObserver
import app.net.result.ResultCallback
import com.qb.camera.module.home.model.bean.UserEntity

/** The splash screen's requests: the signed-in user's info. */
class SplashModel {
    fun request(callback: ResultCallback<UserEntity>) {
        // UserEntityObserver carries the reply to the caller's callback.
        HttpService.instance.api().userInfo().applySchedulers().subscribe(UserEntityObserver(callback))
    }
}
