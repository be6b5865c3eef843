/*
 * Opens the privacy policy page in HtmlWebActivity from ChoosePayActivity, passing a localized
 * title string and the policy page address as the title and url intent extras.
 */
package app.pay.flow

import android.content.Intent
import com.gdic.wecam.android.R
import com.qb.camera.module.mine.ui.HtmlWebActivity
import com.qb.camera.module.pay.ChoosePayActivity

/**
 * 点击隐私政策
 */
class OpenPrivacyAction(val activity: ChoosePayActivity) :  () -> Unit{
    override fun invoke() {
        val intent = Intent(activity,HtmlWebActivity::class.java).apply {
            putExtra("title", activity.getString(R.string.mine_privacy_agreement))
            putExtra("url", "https://www.photoapp.example/protocol/privacy.html")
        }
        activity.startActivity(intent)
    }
}
