/*
 * Reports the VIP entry click with code 6, then opens the payment chooser and passes it 2.
 */
package app.mine

import com.qb.camera.module.mine.ui.MineFragment
import com.qb.camera.module.pay.ChoosePayActivity

/**
 * 开通vip点击事件
 */
class MineChoosePayAction(
    private val mineFragment: MineFragment,
) : Function0<Unit>
{
    override fun invoke()
    {
        MineFragment.reportOtherClick(mineFragment, 6)
        // With no activity attached, only the report happens.
        mineFragment.mActivity?.let {
            ChoosePayActivity.launcher.start(it, 2)
        }
    }
}
