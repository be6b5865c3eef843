/*
 * Reports the creation entry click with code 0 and opens the creation list screen.
 */
package app.mine

import android.content.Intent
import com.qb.camera.module.mine.ui.CreationActivity
import com.qb.camera.module.mine.ui.MineFragment

/**
 * 查看视频点击事件
 */
class MineCreationAction(
    private val mineFragment: MineFragment,
) : Function0<Unit>
{
    override fun invoke()
    {
        // Codes 0 to 6 keep the entries apart in the report.
        MineFragment.reportOtherClick(mineFragment, 0)
        mineFragment.startActivity(Intent(mineFragment.context, CreationActivity::class.java))
    }
}
