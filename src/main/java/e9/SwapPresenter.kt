package e9

import app.galberio.entity.SwapFaceVideoResultEntity
import app.net.HttpService
import app.net.applySchedulers
import app.net.callback.VideoResultObserver
import app.net.result.ResultCallback
import base.BasePresenter
import g9.SwapView
import login.signInWithGoogleToken

class SwapPresenter : BasePresenter<SwapView>() {
    /** One poll of a video swap; the view polls again while the video url is empty. */
    fun queryVideoResult(recordId: String) {
        HttpService.instance.api().videoResult(mapOf("videoConvertFaceRecordId" to recordId)).applySchedulers()
            .subscribe(VideoResultObserver(object : ResultCallback<SwapFaceVideoResultEntity> {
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
    fun login(token: String) {
        signInWithGoogleToken(token, { getView()?.showUserInfo(it) })
    }
}
