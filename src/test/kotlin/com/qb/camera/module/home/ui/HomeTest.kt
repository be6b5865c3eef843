/*
 * Runs MainActivity under Robolectric on a freshly set-up device and works through its Home list,
 * whose posters sit one position after a header. It covers the posters' content, the Pro button's
 * login and paywall, each poster's permission handling, and the return to Home after the account
 * is deleted. Asynchronous work is awaited with TestServer.idleUntil.
 */
package com.qb.camera.module.home.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import app.splash.LoginDialog
import com.android.billingclient.api.v_2
import com.gdic.wecam.android.R
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.qb.camera.databinding.ActivityChoosePictureBinding
import com.qb.camera.databinding.ActivityMainBinding
import com.qb.camera.databinding.FragmentHomeBinding
import com.qb.camera.module.camera.ui.ChoosePictureActivity
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.module.mine.ui.AccountActivity
import mine.SignedIn
import mine.find
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pay.Screens
import testing.FakeMediaStore
import testing.FakeMediaStore.Companion.addPicture
import testing.TestServer
import user.UserHolder
import util.ToastUtils

/** A real MP4 clip, stored whole in the app so that a player can read it through a file descriptor. */
fun AssetFileDescriptor.isMp4(): Boolean = use { length > 500 && createInputStream().readNBytes(8).decodeToString(4, 8) == "ftyp" }

/** The AI Lab page of the main screen: its posters, their effects and the Pro button, and the way back to it. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshDevice() {
        // Every test starts from SignedIn.device(), and lastClickTime is zeroed so the first tap
        // counts.
        SignedIn.device()
        ToastUtils.lastClickTime = 0
    }

    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * The Home fragment must be the only one of its class among the main screen's fragments.
     */
    private fun MainActivity.list(): RecyclerView =
        (supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().binding as FragmentHomeBinding).rv

    /** Poster i, scrolled into sight (the list's header comes first). */
    private fun MainActivity.poster(i: Int): View {
        // Scrolling first makes the RecyclerView bind the row, because
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        list().scrollToPosition(i + 1)
        TestServer.idleUntil { list().findViewHolderForAdapterPosition(i + 1) != null }
        return list().findViewHolderForAdapterPosition(i + 1)!!.itemView
    }

    @Test
    fun postersShowTheirTitleSubtitleIconAndClip() {
        val main = main()
        val icons = listOf(R.drawable.ic_home_age_progression, R.drawable.ic_home_1, R.drawable.ic_home_2, R.drawable.ic_home_3)
        val clips = listOf(R.raw.video_1, R.raw.video_2, R.raw.video_3, R.raw.video_4)
        // Poster i shows strings looked up by name; for example, poster 2 has
        // main_home_header_title_2 and main_home_header_subtitle_2.
        for (i in 0..3) {
            val poster = main.poster(i)
            val text = { name: String -> main.getString(main.resources.getIdentifier("main_home_header_$name$i", "string", main.packageName)) }
            assertEquals(text("title_"), poster.find<TextView>(R.id.tvTitle).text)
            assertEquals(text("subtitle_"), poster.find<TextView>(R.id.tvSubTitle).text)
            assertEquals(icons[i], shadowOf(poster.find<ImageView>(R.id.iv_icon).drawable).createdFromResId)
            // The clip plays from an android.resource Uri of the raw resource, and that resource
            // must be a real MP4 that can be read through a descriptor.
            assertEquals("android.resource://${main.packageName}/${clips[i]}", shadowOf(poster.find<VideoView>(R.id.video)).videoPath)
            assertTrue(main.resources.openRawResourceFd(clips[i]).isMp4())
        }
    }

    @Test
    fun proButtonLogsAGuestInWithGoogleThenOpensThePaywall() {
        val main = main()
        val pro = main.list().find<View>(R.id.tvPro)
        pro.performClick()
        val dialog = ShadowDialog.getLatestDialog() as LoginDialog
        // While the login dialog shows, the screen's navigation bar takes the colour
        // color_black_50.
        assertEquals(main.getColor(R.color.color_black_50), main.window.navigationBarColor)
        dialog.find<View>(R.id.loginGoogleTv).performClick()
        // the screen's bar comes back as the dialog goes to Google's sign-in
        assertEquals(main.getColor(R.color.color_f8f8f8), main.window.navigationBarColor)
        // Google sign-in is started for a result with request code 1, and the same intent is also
        // the next started activity.
        val signIn = shadowOf(main).nextStartedActivityForResult
        assertEquals(1, signIn.requestCode)
        assertEquals(signIn.intent, shadowOf(main).nextStartedActivity)

        // Builds a sign-in account with id 42 and token google-token-42 through the library's zaa
        // factory, and hands it back as the sign-in result.
        val account = GoogleSignInAccount.zaa("42", "google-token-42", null, null, "Ada", "Lovelace", null, 0L, "42", emptySet<com.google.android.gms.common.api.Scope>())
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        var paywall: Intent? = null
        TestServer.idleUntil { shadowOf(main).nextStartedActivity?.also { paywall = it } != null }
        // The paywall opens with from 1, and the signed-in user is also stored under LOGIN_BEAN
        // with the same id as the one in memory.
        assertEquals(Screens.CHOOSE_PAY, paywall!!.component!!.className)
        assertEquals(1, paywall!!.getIntExtra("from", 0))
        assertEquals(UserHolder.user!!.id, v_2.d?.decodeParcelable("LOGIN_BEAN", UserEntity::class.java)!!.id)

        // signed in, the button opens the paywall at once
        SignedIn.advance(600)
        // The same button now opens the paywall with from 1 again, and the pager stays on item 1.
        pro.performClick()
        assertEquals(1, shadowOf(main).nextStartedActivity.getIntExtra("from", 0))
        assertEquals(1, (main.binding as ActivityMainBinding).mainVp.currentItem)
    }

    @Test
    fun deletingTheAccountSignsOutBackToTheHomeTab() {
        // Starts with a signed-in user, so that the Mine tab shows the account entry.
        SignedIn.user()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val tabs = main.binding as ActivityMainBinding
        tabs.mineTab.performClick()
        TestServer.idleUntil { main.findViewById<View>(R.id.tvAccount) != null }
        main.find<View>(R.id.tvAccount).performClick()
        val toAccount = shadowOf(main).nextStartedActivityForResult.intent
        // The main screen is paused and stopped, as it would be when another activity covers it.
        controller.pause().stop()
        val accountController = Robolectric.buildActivity(AccountActivity::class.java, toAccount).setup()
        val account = accountController.get()
        account.find<View>(R.id.tvDeleteAccount).performClick()
        // Confirms the deletion in the dialog, then waits for the account screen to finish.
        ShadowDialog.getLatestDialog().find<View>(R.id.tvSure).performClick()
        TestServer.idleUntil { account.isFinishing }

        // back as a device comes back: the result arrives before the main screen resumes and the account screen stops
        accountController.pause()
        // restart() brings the stopped main screen back to started, so the result is delivered
        // between start and resume.
        controller.restart()
        shadowOf(main).receiveResult(toAccount, shadowOf(account).resultCode, shadowOf(account).resultIntent)
        controller.resume()
        accountController.stop().destroy()
        // Signing out returns the pager to item 1, the Home tab, with Home selected and no user
        // left in memory.
        TestServer.idleUntil { tabs.mainVp.currentItem == 1 }
        assertTrue(tabs.homeTab.isSelected && !tabs.mineTab.isSelected)
        assertNull(UserHolder.user)
    }

    @Test
    fun theHairPosterOpensThePickerOnceWhoseGridStartsUnderItsTopBar() {
        // One picture is enough for the grid to hold a header and one cell, the two children
        // waited for below.
        FakeMediaStore.install().addPicture("a.jpg", 1, "Camera")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val main = main()
        val poster = main.poster(3)
        // Two taps in a row; only the first may start the picker.
        poster.performClick()
        poster.performClick()
        val picker = shadowOf(main).nextStartedActivity
        assertEquals(ChoosePictureActivity::class.java.name, picker.component!!.className)
        assertEquals(3, picker.getIntExtra("from", 0))
        // the second tap came within 500 ms
        assertNull(shadowOf(main).nextStartedActivity)

        val screen = Robolectric.buildActivity(ChoosePictureActivity::class.java, picker).setup().get()
        val b = screen.binding as ActivityChoosePictureBinding
        TestServer.idleUntil { b.choosePicRv.childCount == 2 }
        // The grid's container reaches the top edge, so only its header keeps the first picture
        // clear of the top bar.
        assertEquals(0, b.pictureSrl.top)
        // the grid's header, as tall as the top bar, puts the first picture just under it
        assertEquals(b.topLayout.height, b.choosePicRv.getChildAt(0).height)
    }

    @Test
    fun otherPostersAskForTheCameraAndADenialForGoodShowsTheNoAccessDialog() {
        val main = main()
        main.poster(1).performClick()
        val asked = shadowOf(main).lastRequestedPermission
        // Poster 1 asks for the main screen's camera permissions, in that order, under request
        // code 1025.
        assertEquals(1025, asked.requestCode)
        assertEquals(main.cameraPermissions.toList(), asked.requestedPermissions.toList())
        val denied = IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }

        // denied once, with the system still willing to ask: nothing shows
        asked.requestedPermissions.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        main.onRequestPermissionsResult(1025, asked.requestedPermissions, denied)
        assertNull(ShadowDialog.getLatestDialog())
        // denied for good: the dialog sends the user to the app's settings
        asked.requestedPermissions.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, false) }
        main.onRequestPermissionsResult(1025, asked.requestedPermissions, denied)
        ShadowDialog.getLatestDialog().find<View>(R.id.tvSure).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivity.action)

        // the pictures allowed but the camera denied: no camera opens, the last screen started is still the request
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // Only index 0 is denied, and the permission request stays the newest started activity, so
        // no camera screen follows it.
        main.onRequestPermissionsResult(1025, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { if (it == 0) PackageManager.PERMISSION_DENIED else PackageManager.PERMISSION_GRANTED })
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).nextStartedActivity.action)

        // allowed: the beauty camera of that poster opens
        shadowOf(app).grantPermissions(*main.cameraPermissions)
        // An all-zero result grants every permission, and the camera opens with type 3 for this
        // poster.
        main.onRequestPermissionsResult(1025, main.cameraPermissions, IntArray(main.cameraPermissions.size))
        assertEquals("3", shadowOf(main).nextStartedActivity.getStringExtra("type"))
    }

    @Test
    fun aProUserGetsTheAgeCameraFromTheFirstPosterAndTheStickersCameraFromTheThird() {
        // Camera and media permissions are granted up front, so the posters open their cameras
        // without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // vipIsExpired false makes UserHolder.isVip() true.
        UserHolder.user = UserEntity(id = "pro", vipIsExpired = false)
        val main = main()
        val types = listOf(0, 2).map { i ->
            ToastUtils.lastClickTime = 0
            main.poster(i).performClick()
            shadowOf(main).nextStartedActivity.getStringExtra("type")
        }
        // Poster 0 opens the camera with type 1, and poster 2 opens it with type 2.
        assertEquals(listOf("1", "2"), types)
    }
}
