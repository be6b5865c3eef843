/*
 * Tests the retention offer screen opened through Screens.PAY_RETENTION, where the continue button
 * buys a one-time in-app product. continueClicked opens the screen, runs the main looper for one
 * second of real time, then taps continue. BillingTestHook decides whether the product is offered
 * and whether a purchase follows.
 */
package pay

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.android.billingclient.api.BillingTestHook
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.flurry.android.FlurryAgent
import com.gdic.wecam.android.R
import mine.SignedIn
import mine.find
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.TestServer
import user.UserHolder

@RunWith(RobolectricTestRunner::class)
class PayRetentionTest {
    private fun continueClicked() = Screens.start(Screens.PAY_RETENTION).also {
        SignedIn.settle(1000)
        it.find<View>(R.id.tvContinue).performClick()
    }

    @Test
    fun buyingTheOneTimeOfferVerifiesItWithItsPriceAndReturnsToMain() {
        SignedIn.user()
        // A one-time product priced 19,990,000 in EUR, which the Revenue event reports as 19.99.
        BillingTestHook.offer(ProductDetails("pro_year_once", "inapp",
            ProductDetails.OneTimePurchaseOfferDetails("$19.99", 19_990_000, "EUR"), null))
        BillingTestHook.buyNext(Purchase("{\"purchaseToken\":\"token-once\",\"productId\":\"pro_year_once\"}", "sig"))

        val activity = continueClicked()
        TestServer.idleUntil { activity.isFinishing }

        assertFalse(SignedIn.onServer().vipIsExpired)
        assertFalse(UserHolder.user!!.vipIsExpired)
        assertEquals(mapOf("value" to "19.99", "currency" to "EUR"), FlurryAgent.loggedEvents.last { it.name == "Revenue" }.params)
        // On success the screen finishes and starts MainActivity.
        assertEquals("com.qb.camera.module.home.ui.MainActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aCancelledStoreSheetLeavesThePageOpenWithoutTheLoadingDialog() {
        SignedIn.user()
        BillingTestHook.offer(ProductDetails("pro_year_once", "inapp",
            ProductDetails.OneTimePurchaseOfferDetails("$19.99", 19_990_000, "EUR"), null))
        // Counts earlier RetainPurchaseFailed events, so the wait reacts only to this test's
        // failure.
        val failed = FlurryAgent.loggedEvents.count { it.name == "RetainPurchaseFailed" }

        val activity = continueClicked()
        TestServer.idleUntil { FlurryAgent.loggedEvents.count { it.name == "RetainPurchaseFailed" } > failed }
        SignedIn.settle()
        // Once the cancelled sheet is handled, no dialog is left showing, the page stays open and
        // the user remains unpaid.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(activity.isFinishing)
        assertTrue(SignedIn.onServer().vipIsExpired)
    }

    @Test
    fun aProductTheStoreDoesNotSellEndsInTheProductErrorDialog() {
        SignedIn.user()
        // No product is offered through BillingTestHook here, so the store has nothing to sell for
        // continue.
        val activity = continueClicked()
        TestServer.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.product_not_found), dialog.find<TextView>(androidx.appcompat.R.id.alertTitle).text)
        // The product error AlertDialog is the only dialog still showing.
        assertEquals(listOf(dialog), ShadowDialog.getShownDialogs().filter { it.isShowing })
        assertTrue(SignedIn.onServer().vipIsExpired)

        // Its negative button closes the screen once the looper moves 10 ms on.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        SignedIn.advance(10)
        assertTrue(activity.isFinishing)
    }
}
