/*
 * Leaves the rate dialog and opens the feedback screen.
 */
package app.mine

import android.content.Intent
import com.qb.camera.module.mine.ui.FeedbackActivity
import com.qb.camera.module.mine.ui.RateAppDialog

/**
 * 跳转到反馈页面的点击事件
 */
class RateDialogFeedbackAction(
    private val rateDialog: RateAppDialog,
) : Function0<Unit>
{
    override fun invoke()
    {
        rateDialog.startActivity(Intent(rateDialog, FeedbackActivity::class.java))
        // Finishing after the start means that going back from feedback skips the dialog.
        rateDialog.finish()
    }
}
