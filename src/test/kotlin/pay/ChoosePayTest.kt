/*
 * Tests the paywall opened through Screens.CHOOSE_PAY: its remote texts and products, a verified
 * purchase, a cancelled or refused one, and restoring purchases. BillingTestHook decides what the
 * store offers, sells or already owns, and the local test server verifies purchases. The test
 * reads results back from the server, UserHolder, the stored LOGIN_BEAN, analytics events and an
 * EventBus subscription on the test itself. reset clears the remote config and unregisters after
 * each test.
 */
package pay

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.ProductItem
import app.net.HttpService
import com.android.billingclient.api.BillingTestHook
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.v_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.flurry.android.FlurryAgent
import com.gdic.wecam.android.R
import com.qb.camera.module.home.model.bean.UserEntity
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.QRemoteConfig
import event.PaySuccessEvent
import mine.SignedIn
import mine.find
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.TestServer
import user.UserHolder

@RunWith(RobolectricTestRunner::class)
class ChoosePayTest {
    /**
     * Collects PaySuccessEvent posts while the test is registered with the default EventBus.
     */
    private val events = ArrayList<PaySuccessEvent>()

    @Subscribe
    fun onPaid(event: PaySuccessEvent) {
        events.add(event)
    }

    @After
    fun reset() {
        UserHolder.remoteConfig = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * A subscription with one yearly base plan priced 29,990,000 in USD, which the Revenue event
     * later reports as 29.99.
     */
    private fun yearly() = ProductDetails("pro_subscription", "subs", null, listOf(
        ProductDetails.SubscriptionOfferDetails("pro-year", "offer-year", ProductDetails.PricingPhases(
            listOf(ProductDetails.PricingPhase("$29.99", 29_990_000, "USD"))))))

    /**
     * Builds a store purchase whose JSON carries only the token and product id, with the signature
     * string "sig".
     */
    private fun purchase(token: String) = Purchase("{\"purchaseToken\":\"$token\",\"productId\":\"pro_subscription\"}", "sig")

    /**
     * from defaults to 2, the value the Mine tab sends when it opens this screen, as MineTest
     * checks; the wait ends once no product row is still loading.
     */
    private fun open(from: Int = 2): Activity {
        val activity = Screens.start(Screens.CHOOSE_PAY, Intent().putExtra("from", from))
        TestServer.idleUntil { products(activity).none { it.loading } }
        return activity
    }

    private fun products(activity: Activity): List<ProductItem> =
        (activity.find<RecyclerView>(R.id.rv).adapter as BaseQuickAdapter<*, *>).let { a -> (0 until a.itemCount).map { a.getItem(it) as ProductItem } }

    @Test
    fun paywallShowsTheRemoteTextsAndTheServersProductsAndClosesLater() {
        SignedIn.user()
        UserHolder.remoteConfig = QRemoteConfig(mapOf("title_text" to "Pro for everything"))
        val activity = Screens.start(Screens.CHOOSE_PAY, Intent().putExtra("from", 2))
        // Checked before the products load: waiting for the server moves the screen's clock on.
        assertEquals(View.GONE, activity.find<View>(R.id.imgClose).visibility)
        TestServer.idleUntil { products(activity).none { it.loading } }

        assertEquals("Pro for everything", activity.find<TextView>(R.id.tvTitle).text)
        // The server's two plans arrive yearly first; only the first card shows a savings tag.
        assertEquals(listOf("pro-year", "pro-week"), products(activity).map { it.skuCode })
        val first = activity.find<RecyclerView>(R.id.rv).getChildAt(0)
        assertEquals("Yearly", first.find<TextView>(R.id.tvTitle).text)
        assertEquals("Save 60%", first.find<TextView>(R.id.tvTag).text)
        assertEquals(View.GONE, activity.find<RecyclerView>(R.id.rv).getChildAt(1).find<View>(R.id.tvTag).visibility)

        // Moving the looper 3000 ms on makes the close button usable, and its click finishes the
        // screen.
        SignedIn.advance(3000)
        activity.find<View>(R.id.imgClose).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun buyingVerifiesOnTheServerMakesTheUserProAndCloses() {
        val user = SignedIn.user()
        EventBus.getDefault().register(this)
        BillingTestHook.offer(yearly())
        // The next launch sells token-bought; syncedPurchases is read beforehand so the later
        // check counts only this purchase.
        BillingTestHook.buyNext(purchase("token-bought"))
        val synced = Qonversion.sharedInstance.syncedPurchases
        val activity = open()

        activity.find<View>(R.id.tvContinue).performClick()
        TestServer.idleUntil { activity.isFinishing }

        val pro = SignedIn.onServer()
        assertFalse(pro.vipIsExpired)
        // Period type 400 and an expiry, in epoch seconds, 364 to 365 days ahead match the yearly
        // plan; 365 days is 31,536,000 s.
        assertEquals(400, pro.subsPeriodType)
        assertTrue(pro.vipExpiredIn - System.currentTimeMillis() / 1000 in 364 * 86400L..365 * 86400L)
        assertEquals(pro, UserHolder.user)
        assertEquals(pro, v_2.d?.decodeParcelable("LOGIN_BEAN", UserEntity::class.java))
        assertEquals(user.id, pro.id)
        // Exactly one success event, one more synced purchase, a Revenue event at 29.99 USD and a
        // stored PRO_CONTINUE_CLICK value of 1.
        assertEquals(1, events.size)
        assertEquals(synced + 1, Qonversion.sharedInstance.syncedPurchases)
        assertEquals(mapOf("value" to "29.99", "currency" to "USD"), FlurryAgent.loggedEvents.last { it.name == "Revenue" }.params)
        assertEquals(1, v_2.r("PRO_CONTINUE_CLICK"))
    }

    @Test
    fun aCancelledOrRefusedPurchaseLeavesTheUserUnpaidAndThePageOpen() {
        SignedIn.user()
        BillingTestHook.offer(yearly())
        val activity = open()

        // No purchase is queued with buyNext, so the store flow ends without one and logs
        // PurchaseFailed; settle then gives any late request time to land.
        activity.find<View>(R.id.tvContinue).performClick()
        TestServer.idleUntil { FlurryAgent.loggedEvents.any { it.name == "PurchaseFailed" } }
        SignedIn.settle()
        assertTrue(SignedIn.onServer().vipIsExpired)
        assertFalse(activity.isFinishing)

        // a purchase without a token is refused by the server's verification
        BillingTestHook.buyNext(purchase(""))
        // 600 ms of looper time lets the continue button take a second click.
        SignedIn.advance(600)
        activity.find<View>(R.id.tvContinue).performClick()
        // A refused verification shows the simple failure toast, and the plan stays expired on the
        // server and locally.
        TestServer.idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.choose_pay_purchase_failure_simple) }
        assertTrue(SignedIn.onServer().vipIsExpired)
        assertTrue(UserHolder.user!!.vipIsExpired)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun restoreGivesThisAccountThePlanOfAPurchaseVerifiedOnAnother() {
        SignedIn.user()
        // bought on another account (verified by the server); the store on this device still has it
        val api = HttpService.instance.api()
        // An order number from homeData is verified with token-old under the first account, so the
        // server knows that token.
        val orderNo = api.homeData().blockingFirst().result!!.orderNo!!
        api.verifyPurchase(mapOf("innerOrderId" to orderNo, "purchaseToken" to "token-old",
            "productCode" to "pro_subscription", "skuCode" to "pro-week")).blockingFirst()
        val bought = SignedIn.onServer()
        // A second SignedIn.user starts a fresh device with a new account, so the plan bought on
        // the first account must be moved over.
        val user = SignedIn.user()
        // The store reports token-old as an owned subscription, for restore to find.
        BillingTestHook.own("subs", purchase("token-old"))
        val activity = open()
        assertTrue(UserHolder.user!!.vipIsExpired)

        activity.find<View>(R.id.tvRestore).performClick()
        TestServer.idleUntil { activity.isFinishing }
        assertEquals(activity.getString(R.string.choose_pay_restore_completed), ShadowToast.getTextOfLatestToast())
        assertEquals(user.id, UserHolder.user!!.id)
        assertFalse(UserHolder.user!!.vipIsExpired)
        // The restored plan is the weekly one: period type 210 and the same expiry the first
        // account received.
        assertEquals(210, UserHolder.user!!.subsPeriodType)
        assertEquals(bought.vipExpiredIn, UserHolder.user!!.vipExpiredIn)
    }

    @Test
    fun restoreWithNothingOrWithAPurchaseTheServerNeverVerifiedSaysItFailed() {
        SignedIn.user()
        val activity = open()
        val failed = activity.getString(R.string.choose_pay_restore_failure)

        activity.find<View>(R.id.tvRestore).performClick()
        // Toast counts keep the two attempts apart: the first restore, with nothing owned, gives
        // toast 1.
        TestServer.idleUntil { ShadowToast.shownToastCount() == 1 }
        assertEquals(failed, ShadowToast.getTextOfLatestToast())

        // An owned token the server never verified also fails restore and changes nothing on
        // either side.
        BillingTestHook.own("subs", purchase("token-unknown"))
        SignedIn.advance(600)
        activity.find<View>(R.id.tvRestore).performClick()
        TestServer.idleUntil { ShadowToast.shownToastCount() == 2 }
        assertEquals(failed, ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertTrue(SignedIn.onServer().vipIsExpired)
        assertTrue(UserHolder.user!!.vipIsExpired)
    }
}
