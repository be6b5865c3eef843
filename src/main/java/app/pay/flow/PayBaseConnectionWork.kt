package app.pay.flow

import androidx.viewbinding.ViewBinding
import com.qb.camera.module.pay.PayBaseActivity

/**
 * 购买更新后在协程中执行，最多重试一次
 */
class PayBaseConnectionWork(private val activity: PayBaseActivity<ViewBinding>)  {
    suspend fun run() {
        // status counts attempts. From 0, startPay runs once and status becomes 1. Later calls do
        // nothing.
        if (activity.status < 1) {
            activity.status++
            activity.startPay()
        }
    }
}
