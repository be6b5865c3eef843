package app.pay.flow

import com.qb.camera.module.pay.PayBaseActivity
import kotlinx.coroutines.CoroutineScope

/**
 * 购买更新后在协程中执行，最多重试一次
 */
class PayBaseConnectionWork(private val activity: PayBaseActivity<*>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // status counts attempts. From 0, pay runs once and status becomes 1. Later calls do
        // nothing.
        if (activity.status < 1) {
            activity.status++
            activity.pay()
        }
    }
}
