package e9

import app.galberio.entity.SwapFaceVideoResultEntity
import app.net.HttpService
import app.net.applySchedulers
import app.net.callback.UploadResultObserver
import app.net.callback.UserEntityObserver
import app.net.result.ResultCallback
import base.BasePresenter
import com.gdic.wecam.android.R
import com.qb.camera.App
import com.qb.camera.module.home.model.bean.UserEntity
import g9.SwapView
import util.ToastUtils

class SwapPresenter : BasePresenter<SwapView>() {
    /** One poll of a video swap; the view polls again while the video url is empty. */
    fun queryVideoResult(recordId: String) {
        HttpService.instance.api().videoResult(mapOf("videoConvertFaceRecordId" to recordId)).applySchedulers()
            .subscribe(UploadResultObserver(object : ResultCallback<SwapFaceVideoResultEntity> {
                override fun onSuccess(value: SwapFaceVideoResultEntity?) {
                    getView()?.onVideoResult(value)
                }

                override fun onError() {
                    getView()?.hideSwapProgress()
                }

                override fun onComplete() {}
            }))
    }

    /** Signs in on the server with a Google account's token; the view gets the user. */
    fun login(account: String) {
        HttpService.instance.api().loginByGoogle(mapOf("token" to account)).applySchedulers()
            .subscribe(UserEntityObserver(object : ResultCallback<UserEntity> {
                override fun onSuccess(value: UserEntity?) {
                    getView()?.showUserInfo(value)
                }

                override fun onError() {
                    ToastUtils.showToast(App.getContext().getString(R.string.google_login_failed))
                }

                override fun onComplete() {}
            }))
    }
}
