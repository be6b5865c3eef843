/*
 * Reports the click with code 4, then opens the privacy policy in HtmlWebActivity, passing the
 * page through the title and url extras.
 */
package app.mine

import android.content.Intent
import com.gdic.wecam.android.R
import com.qb.camera.module.mine.ui.HtmlWebActivity
import com.qb.camera.module.mine.ui.MineFragment

/**
 * 隐私政策点击事件
 */
class MinePrivacyAction(
    private val mineFragment: MineFragment,
) : Function0<Unit>
{
    override fun invoke()
    {
        // If there is no context, nothing runs, not even the report.
        mineFragment.context?.run {
            MineFragment.reportOtherClick(mineFragment, 4)
            val intent = Intent(this, HtmlWebActivity::class.java)
            intent.putExtra("title", mineFragment.getString(R.string.mine_privacy_agreement))
            intent.putExtra("url", "https://www.photoapp.example/protocol/privacy.html")
            mineFragment.startActivity(intent)
        }
    }
}
