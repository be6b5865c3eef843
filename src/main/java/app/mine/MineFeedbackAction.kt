/*
 * Opens the feedback screen from the fragment's activity; unlike most other entries, no click is
 * reported first.
 */
package app.mine

import android.content.Intent
import com.qb.camera.module.mine.ui.FeedbackActivity
import com.qb.camera.module.mine.ui.MineFragment

/**
 * 我的反馈点击事件
 */
class MineFeedbackAction(
    private val mineFragment: MineFragment,
) : Function0<Unit>
{
    override fun invoke()
    {
        mineFragment.startActivity(Intent(mineFragment.mActivity, FeedbackActivity::class.java))
    }
}
