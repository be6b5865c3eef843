package m8

import base.BaseView
import com.qb.camera.module.home.model.bean.UserEntity

/** The result screen as its presenter sees it. */
interface ResultView : BaseView {
    fun onLoginSuccess(user: UserEntity?)
    fun onEmptyResult()
}
