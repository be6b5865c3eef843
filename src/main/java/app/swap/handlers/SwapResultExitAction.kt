/*
 * Reports finish button 4, sets result code 101010 and finishes the activity, in that order.
 */
package app.swap.handlers

import com.qb.camera.module.swap.ui.SwapFaceResultActivity

class SwapResultExitAction(private val activity: SwapFaceResultActivity) : () -> Unit {

    override fun invoke() {
        activity.reportFinishButton(4) // 退出按钮
        activity.setResult(101010)
        activity.finish()
    }
}
