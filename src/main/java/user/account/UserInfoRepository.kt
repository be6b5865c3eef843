package user.account

import app.net.HttpService
import app.net.applySchedulers
import app.net.callback.UserEntityObserver
import app.net.result.ResultCallback
import com.qb.camera.module.home.model.bean.UserEntity

/** The signed-in user as the server has it now. */
class UserInfoRepository {
    fun fetchUser(callback: ResultCallback<UserEntity>) {
        HttpService.instance.api().userInfo().applySchedulers().subscribe(UserEntityObserver(callback))
    }
}
