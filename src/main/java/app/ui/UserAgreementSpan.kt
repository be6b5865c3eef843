/*
 * A clickable text span that opens the user agreement page in HtmlWebActivity, titled with the
 * given title. It is drawn without an underline in a half-transparent black colour.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.gdic.wecam.android.R
import com.qb.camera.module.mine.ui.HtmlWebActivity

class UserAgreementSpan(private val context: Context,private val title:String) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(context, HtmlWebActivity::class.java)
        intent.putExtra("title", title)
        // The page address is fixed per span class; only the title comes from the caller.
        intent.putExtra("url", url)
        context.startActivity(
            intent
        )

    }

    private val url = "https://www.photo-app.example/protocol/user.html"
    private val colorRes = R.color.color_000000_50

    override fun updateDrawState(ds: TextPaint) {
        // The colour and underline set by super are replaced by the two assignments after it.
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(context, colorRes)
        ds.isUnderlineText = false

    }
}
