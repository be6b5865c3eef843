/*
 * Tests the in-app web page and two dialogs. It covers HtmlWebActivity's title and url extras, its
 * handling of a certificate error, the login dialog's policy link and callbacks, and the rate
 * dialog's two ways out. Each test builds its activity directly through Robolectric. It reads the
 * results from shadows: the web view's last loaded URL, the next started activity's intent, or a
 * recording stub.
 */
package mine

import android.content.DialogInterface
import android.content.Intent
import android.net.http.SslCertificate
import android.net.http.SslError
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.splash.LoginDialog
import com.gdic.wecam.android.R
import com.qb.camera.module.mine.ui.FeedbackActivity
import com.qb.camera.module.mine.ui.HtmlWebActivity
import com.qb.camera.module.mine.ui.RateAppDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WebAndDialogsTest {
    @Test
    fun webPageShowsItsTitleAndLoadsItsUrl() {
        val intent = Intent().putExtra("title", "Terms of Use").putExtra("url", "https://www.photoapp.example/protocol/user.html")
        val activity = Robolectric.buildActivity(HtmlWebActivity::class.java, intent).setup().get()
        assertEquals("Terms of Use", activity.find<TextView>(R.id.toolbarTitleTv).text)
        assertEquals("https://www.photoapp.example/protocol/user.html", shadowOf(activity.find<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun aPageWithABadCertificateIsNotLoadedEvenWhenTheUserTapsOk() {
        val intent = Intent().putExtra("title", "Terms of Use").putExtra("url", "https://www.photoapp.example/protocol/user.html")
        val web = Robolectric.buildActivity(HtmlWebActivity::class.java, intent).setup().get().find<WebView>(R.id.webView)
        val answers = ArrayList<String>()
        // A recording handler takes the platform's place, so the test can see which answer the
        // page's web view client gives.
        val handler = object : SslErrorHandler() {
            override fun proceed() { answers.add("proceed") }
            override fun cancel() { answers.add("cancel") }
        }
        // The error goes straight to the installed client, with the untrusted code and no
        // certificate object, and is expected to raise an AlertDialog.
        shadowOf(web).webViewClient.onReceivedSslError(web, handler,
            SslError(SslError.SSL_UNTRUSTED, null as SslCertificate?, "https://www.photoapp.example/protocol/user.html"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // Even after the positive button is tapped, cancel is the only recorded answer, and
        // proceed is never called.
        assertEquals(listOf("cancel"), answers)
    }

    @Test
    fun loginDialogRunsTheLoginOnTheGoogleButtonAndCancelOnClose() {
        val host = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val calls = ArrayList<String>()
        // Each lambda records its own name, so the list shows which callbacks ran and in what
        // order.
        val dialog = LoginDialog(host, { calls.add("login") }, { calls.add("agreed") }, { calls.add("cancel") })
        dialog.show()
        val policy = dialog.binding.policyTv.text as Spanned
        // The first clickable span in the policy text must cover exactly the terms-of-use string,
        // and clicking it starts HtmlWebActivity from the host.
        val terms = policy.getSpans(0, policy.length, ClickableSpan::class.java).first()
        assertEquals(host.getString(R.string.string_term_of_use),
            policy.subSequence(policy.getSpanStart(terms), policy.getSpanEnd(terms)).toString())
        terms.onClick(dialog.binding.policyTv)
        assertEquals(HtmlWebActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        dialog.binding.loginGoogleTv.performClick()
        // One tap on the Google button runs the agreed callback before the login callback and
        // dismisses the dialog.
        assertEquals(listOf("agreed", "login"), calls)
        assertFalse(dialog.isShowing)

        // When the dialog is shown again, closing it with the close icon adds only cancel.
        dialog.show()
        dialog.binding.closeIv.performClick()
        assertEquals(listOf("agreed", "login", "cancel"), calls)
    }

    @Test
    fun rateDialogSendsFiveStarsToTheStoreAndImproveToFeedback() {
        val rate = Robolectric.buildActivity(RateAppDialog::class.java).setup().get()
        rate.find<View>(R.id.tvRate5).performClick()
        // Five stars open the store listing for this package through a market URI and finish the
        // dialog activity.
        assertEquals("market://details?id=${rate.packageName}", shadowOf(rate).nextStartedActivity.dataString)
        assertTrue(rate.isFinishing)

        val improve = Robolectric.buildActivity(RateAppDialog::class.java).setup().get()
        improve.find<View>(R.id.tvImprove).performClick()
        // The improve choice opens FeedbackActivity and also finishes the dialog.
        assertEquals(FeedbackActivity::class.java.name, shadowOf(improve).nextStartedActivity.component!!.className)
        assertTrue(improve.isFinishing)
        ShadowLooper.idleMainLooper()
    }
}
