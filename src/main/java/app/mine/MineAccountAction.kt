/*
 * Reports the account entry click with code 2, then opens the account screen for a result.
 */
package app.mine

import android.content.Intent
import com.qb.camera.module.mine.ui.AccountActivity
import com.qb.camera.module.mine.ui.MineFragment

/**
 * 账号管理点击事件
 */
class MineAccountAction(
    private val mineFragment: MineFragment,
) : Function0<Unit>
{
    override fun invoke()
    {
        MineFragment.reportOtherClick(mineFragment, 2)
        // Uses resultLauncher, so the result from the account page comes back to the fragment.
        mineFragment.resultLauncher.launch(Intent(mineFragment.mActivity, AccountActivity::class.java))
    }
}
