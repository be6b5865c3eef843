/*
 * Opens RateAppDialog, which is an activity started by intent, from the fragment's context, and
 * does not report the click.
 */
package app.mine

import android.content.Intent
import com.qb.camera.module.mine.ui.MineFragment
import com.qb.camera.module.mine.ui.RateAppDialog

/**
 * 给个好评点击事件
 */
class MineRateAppAction(
    private val mineFragment: MineFragment,
) : Function0<Unit>
{
    override fun invoke()
    {
        val context = mineFragment.context
        val intent = Intent(context, RateAppDialog::class.java)
        // A null context still builds the intent but opens nothing.
        context?.startActivity(intent)
    }
}
