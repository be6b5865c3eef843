package app.pay.flow

import app.util.ToastUtils
import com.qb.camera.module.pay.ChoosePayActivity

/**
 * 启动协程查询用户交易记录
 */
class LaunchPayCoroutine(val activity: ChoosePayActivity) :  () -> Unit{
    override fun invoke() {
        // Queries the user's purchases in a coroutine started in the activity's scope.
        ToastUtils.launchCoroutine(activity.scope,{
            ChoosePayActivity.queryPurchasesAndVerify(activity)
        })
    }
}
