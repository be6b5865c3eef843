/*
 * Reports the favourites entry click with code 1 and opens the favourites screen with a plain
 * startActivity, so no result is expected back.
 */
package app.mine

import android.content.Intent
import com.qb.camera.module.mine.ui.FavoriteActivity
import com.qb.camera.module.mine.ui.MineFragment

/**
 * 我的收藏点击事件
 */
class MineFavoriteAction(
    private val mineFragment: MineFragment,
) : Function0<Unit>
{
    override fun invoke()
    {
        MineFragment.reportOtherClick(mineFragment, 1)
        mineFragment.startActivity(Intent(mineFragment.context, FavoriteActivity::class.java))
    }
}
