package contract

import base.BaseView
import com.qb.camera.module.home.model.bean.UserEntity

interface MineView : BaseView {
    fun onLoginSuccess(loginUser: UserEntity?)

    fun onRefreshEmpty()

    fun dismissLoading()

    /** Signs out of Google once the server logout is done. */
    fun signOutOfGoogle()
}
