/*
 * Closes the rate dialog by finishing its activity; nothing else runs.
 */
package app.mine

import com.qb.camera.module.mine.ui.RateAppDialog

/**
 * 关闭对话框的点击事件
 */
class RateDialogCloseAction(
    private val rateDialog: RateAppDialog,
) : Function0<Unit>
{
    override fun invoke()
    {
        rateDialog.finish()
    }
}
