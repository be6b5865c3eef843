/*
 * Opens the user terms page in HtmlWebActivity, giving the localized mine_use_term string as the
 * title extra and the terms page address as the url extra.
 */
package app.pay.flow

import android.content.Intent
import com.gdic.wecam.android.R
import com.qb.camera.module.mine.ui.HtmlWebActivity
import com.qb.camera.module.pay.ChoosePayActivity

/**
* 2. 点击用户协议
*    打开协议页面
*/
class OpenUserTermsAction(val activity: ChoosePayActivity) :  () -> Unit{
        override fun invoke() {
    val intent = Intent(activity,HtmlWebActivity::class.java).apply {
            putExtra("title", activity.getString(R.string.mine_use_term))
            putExtra("url", "https://www.photoapp.example/protocol/user.html")
    }
            activity.startActivity(intent)
        }
}
