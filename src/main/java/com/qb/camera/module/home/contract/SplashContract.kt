/*
 * Declares view callbacks: show a possibly null user entity, or a network error.
 */
package com.qb.camera.module.home.contract

import base.BaseView
import com.qb.camera.module.home.model.bean.UserEntity

interface SplashContract {
    interface View : BaseView {
        fun showUserInfo(bean: UserEntity?)

        fun showNetworkError()
    }
}
