/*
 * Reports the click with code 3, then opens the user terms in HtmlWebActivity, sending the
 * localized title and the terms address as the title and url extras.
 */
package app.mine

import android.content.Intent
import com.gdic.wecam.android.R
import com.qb.camera.module.mine.ui.HtmlWebActivity
import com.qb.camera.module.mine.ui.MineFragment

/**
 * 用户协议点击事件
 */
class MineUserTermsAction(
    private val mineFragment: MineFragment,
) : Function0<Unit>
{
    override fun invoke()
    {
        // The report runs inside this block, so a fragment that is not attached reports nothing.
        mineFragment.context?.run {
            MineFragment.reportOtherClick(mineFragment, 3)
            val intent = Intent(this, HtmlWebActivity::class.java)
            intent.putExtra("title", mineFragment.getString(R.string.mine_use_term))
            intent.putExtra("url", "https://www.photoapp.example/protocol/user.html")
            mineFragment.startActivity(intent)
        }
    }
}
