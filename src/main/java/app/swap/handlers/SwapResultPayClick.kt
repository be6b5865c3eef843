/*
 * Reports finish button 2, then opens the payment chooser with argument 5 from
 * SwapFaceResultActivity.
 */
package app.swap.handlers

import com.qb.camera.module.pay.ChoosePayActivity
import com.qb.camera.module.swap.ui.SwapFaceResultActivity

class SwapResultPayClick(private val activity: SwapFaceResultActivity) : () -> Unit {

    override fun invoke() {
        // 购买按钮
        activity.reportFinishButton(2)

        ChoosePayActivity.launcher.start(activity, 5)
    }
}
