package action

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.qb.camera.module.mine.ui.RateAppDialog

/** Five stars: opens the app's page in the store (the web page when no store app is there), then closes. */
class RateDialogRateAction(private val rateDialog: RateAppDialog) : Function0<Unit> {
    override fun invoke() {
        val id = rateDialog.packageName
        try {
            rateDialog.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
        } catch (e: ActivityNotFoundException) {
            rateDialog.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
        }
        rateDialog.finish()
    }
}
