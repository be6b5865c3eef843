package com.qb.camera.module.home.presenter

import app.net.HttpService
import app.net.TokenEntity
import app.net.api.ApiResponse
import base.BasePresenter
import com.qb.camera.module.home.contract.SplashContract
import com.qb.camera.module.home.model.SplashModel

class SplashPresenter : BasePresenter<SplashContract.View>() {
    val model = SplashModel()

    /** Signs the device in by its ad id; the reply's result holds the server token. */
    suspend fun login(adId: String): ApiResponse<TokenEntity> =
        HttpService.instance.api().deviceLogin(mapOf("adId" to adId))
}
