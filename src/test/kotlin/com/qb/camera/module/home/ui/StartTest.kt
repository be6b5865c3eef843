/*
 * Drives the app's launch path under Robolectric: the Application's start-up wiring, the splash
 * screen's routing to the paywall, to the main screen, or to a dialog that exits, and the main
 * screen's tabs and back press. Each test starts from freshDevice, which clears the token and user
 * and sets what the ad-id and Play Services shadows report, so a test's outcome depends only on
 * what it changes itself. Work the app finishes later is waited on with TestServer.idleUntil and a
 * condition, not asserted at once. jumpFrom is the shared way to read the screen an activity
 * starts.
 */
package com.qb.camera.module.home.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.context.AppContextHolder
import app.net.HttpService
import app.splash.LoginDialog
import app.ui.CrashReportHandler
import app.ui.TxLiveLicenseListener
import com.android.billingclient.api.v_2
import com.gdic.wecam.android.R
import com.google.android.gms.common.ConnectionResult
import com.qb.camera.App
import com.qb.camera.databinding.ActivityMainBinding
import com.qb.camera.databinding.ActivitySplashBinding
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.module.pay.ChoosePayActivity
import com.qb.camera.module.pay.PayRetentionActivity
import com.qonversion.android.sdk.Qonversion
import com.tencent.rtmp.TXLiveBase
import mine.SignedIn
import org.junit.Assert.assertEquals
import prefs.PreferenceStore
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.ShadowAdIdClient
import testing.ShadowPlayServices
import testing.TestServer
import user.UserHolder

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun freshDevice() {
        // The property is read only for its side effects, since its value is discarded.
        TestServer.server
        // An empty token and a null user make every test start as a device that was never signed
        // in; the splash test relies on this to see the token become non-empty.
        UserHolder.token = ""
        UserHolder.user = null
        // The ad id the shadow hands out; the splash test expects to find it stored under
        // CLIENT_ADID.
        ShadowAdIdClient.adId = "host-ad-id"
        // Play Services count as available unless a test overrides this, as
        // deviceWithoutPlayServicesGetsADialogThatExits does with SERVICE_MISSING.
        ShadowPlayServices.status = ConnectionResult.SUCCESS
    }

    /**
     * Robolectric's most recently created dialog, or null if there is none; the activities create
     * their own dialogs, so tests look them up here instead of holding a reference.
     */
    private fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    @Test
    fun appStartSetsUpItsParts() {
        // Start-up must already have wired everything before any activity opens: the App singleton
        // and context holder, v_2.d, the crash handler, exactly one Qonversion remote-config
        // callback, and the TXLiveBase license listener.
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, App.getInstance())
        assertSame(app.applicationContext, AppContextHolder.context)
        assertNotNull(v_2.d)
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashReportHandler)
        assertEquals(1, Qonversion.sharedInstance.remoteConfigCallbacks.size)
        assertTrue(TXLiveBase.getListener() is TxLiveLicenseListener)
        // the effect resources load, then RenderInitCallback records the version it loaded for
        val prefs = PreferenceStore.getInstance(app).sharedPreferences
        // This part of start-up finishes later, so the test waits for the versionCode key to
        // appear.
        TestServer.idleUntil { prefs.contains("versionCode") }
    }

    private fun jumpFrom(from: android.app.Activity): android.content.Intent {
        var started: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so it is captured inside the
        // condition the first time it is non-null; asking again would give the next intent or
        // null.
        TestServer.idleUntil { shadowOf(from).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    @Test
    fun splashSignsTheDeviceInAndShowsThePaywallWhoseCloseLeadsToTheRetentionOffer() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = controller.get()
        // The waiting text is already on screen when setup returns, before the splash routes
        // anywhere.
        assertEquals(splash.getString(R.string.splash_wait_text),
            (splash.binding as ActivitySplashBinding).tvProgressBar.text.toString())
        val started = jumpFrom(splash)

        assertEquals(ChoosePayActivity::class.java.name, started.component!!.className)
        assertEquals(6, started.getIntExtra("from", 0))
        assertTrue(splash.isFinishing)
        // Signing the device in stores the server's token both in UserHolder and under
        // SERVER_TOKEN, and the shadowed ad id under CLIENT_ADID.
        assertTrue(UserHolder.token.isNotEmpty())
        assertEquals(UserHolder.token, v_2.d!!.decodeString("SERVER_TOKEN", ""))
        assertEquals("host-ad-id", v_2.d!!.decodeString("CLIENT_ADID", ""))
        // the device is not signed in with Google yet, so no user is stored
        assertEquals(null, v_2.d!!.decodeParcelable("LOGIN_BEAN", UserEntity::class.java))

        // The paywall is built from the same intent the splash started, so it receives the same
        // from extra.
        val pay = Robolectric.buildActivity(ChoosePayActivity::class.java, started).setup().get()
        SignedIn.advance(3000)
        pay.findViewById<View>(R.id.imgClose)!!.performClick()
        // Closing the paywall opens the retention offer instead of simply going back.
        assertEquals(PayRetentionActivity::class.java.name, jumpFrom(pay).component!!.className)
    }

    @Test
    fun splashTakesAProUserToTheMainScreen() {
        // Makes this user Pro on the server by verifying the homeData order number as a
        // pro_subscription purchase; clearing UserHolder.user afterwards means the splash can only
        // learn the Pro status from the server.
        SignedIn.user()
        val api = HttpService.instance.api()
        api.verifyPurchase(mapOf("innerOrderId" to api.homeData().blockingFirst().result!!.orderNo!!,
            "purchaseToken" to "token-start", "productCode" to "pro_subscription", "skuCode" to "pro-year")).blockingFirst()
        UserHolder.user = null

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, jumpFrom(splash).component!!.className)
        // The splash's lookup filled UserHolder again, and the user it stored is VIP.
        assertTrue(UserHolder.isVip())
    }

    @Test
    fun splashWithoutNetworkShowsAnErrorWhoseButtonClosesTheApp() {
        lateinit var splash: SplashActivity
        // While the test server is down, both the splash's start and the wait for its error dialog
        // happen inside this block.
        TestServer.down {
            splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            TestServer.idleUntil { latestDialog()?.isShowing == true }
        }
        val dialog = latestDialog() as AlertDialog
        assertEquals(splash.getString(R.string.common_network_offline),
            dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // The positive button finishes the splash without starting another screen; idling the main
        // looper lets the click's posted work run before the checks.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun deviceWithoutPlayServicesGetsADialogThatExits() {
        // With SERVICE_MISSING the splash stops at a dialog with a fixed English message and
        // starts no other screen.
        ShadowPlayServices.status = ConnectionResult.SERVICE_MISSING
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestServer.idleUntil { latestDialog()?.isShowing == true }
        val dialog = latestDialog() as AlertDialog
        assertEquals("No Google Play Services",
            dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun mainScreenHasThreePagesSwitchedByTheTabsWithTheirBarStyle() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding = main.binding as ActivityMainBinding
        // Three pages, and the start page is the middle one at index 1.
        assertEquals(3, binding.mainVp.adapter!!.itemCount)
        assertEquals(1, binding.mainVp.currentItem)

        // The page change is waited for, not asserted right after the click; page 0 then has a
        // transparent status bar.
        binding.swapTab.performClick()
        TestServer.idleUntil { binding.mainVp.currentItem == 0 }
        assertTrue(binding.swapTab.isSelected)
        assertEquals(main.getColor(R.color.transparent), main.window.statusBarColor)

        // A user is set first because, as mineTabAsksAGuestToLogInFirst shows, a guest's tap opens
        // the login dialog and leaves the pager where it was.
        UserHolder.user = UserEntity(id = "d-1")
        binding.mineTab.performClick()
        TestServer.idleUntil { binding.mainVp.currentItem == 2 }
        assertTrue(binding.mineTab.isSelected && !binding.swapTab.isSelected)
        // Only the tapped tab is selected, and page 2 gets a color_fafafa status bar.
        assertEquals(main.getColor(R.color.color_fafafa), main.window.statusBarColor)
    }

    @Test
    fun mineTabAsksAGuestToLogInFirst() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding = main.binding as ActivityMainBinding
        binding.mineTab.performClick()
        // With no user, the tap shows LoginDialog and the pager stays on page 1.
        TestServer.idleUntil { latestDialog() is LoginDialog }
        assertEquals(1, binding.mainVp.currentItem)
    }

    @Test
    fun backLeavesTheApp() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A single back press finishes the main screen, with no confirm step.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
