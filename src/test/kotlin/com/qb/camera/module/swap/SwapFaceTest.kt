/*
 * Drives the swap screen with templates fetched from the test server by category and id, covering
 * photo and video swaps, the sound and favourite toggles, filling a face slot from the recent
 * list, and the login-then-Pro gate. open passes the entity along with its mediaType and coverUrl
 * as extras, and swap taps llSwapFace and returns the screen that tap starts. Tests that swap
 * first upload a face and store it under RECENT_UPLOAD_FACE_URL with v_2.s. Results are checked
 * against the server's own records: product details, the downloaded media, the video result and
 * the favourites list.
 */
package com.qb.camera.module.swap

import android.app.Activity
import android.content.Intent
import android.view.View
import app.galberio.entity.SwapMediaEntity
import app.net.HttpService
import app.splash.LoginDialog
import com.android.billingclient.api.v_2
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.module.pay.ChoosePayActivity
import com.qb.camera.module.swap.SwapTesting.signIn
import com.qb.camera.module.swap.SwapTesting.uploadFace
import com.qb.camera.module.swap.SwapTesting.waitFor
import com.qb.camera.module.swap.ui.RecentListActivity
import com.qb.camera.module.swap.ui.SwapFaceActivity
import com.qb.camera.module.swap.ui.SwapFaceResultActivity
import e9.SwapPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import user.UserHolder

@RunWith(RobolectricTestRunner::class)
class SwapFaceTest {
    /**
     * Takes the first ten templates of the category and keeps the one with this id; single throws
     * if none or several match, so a wrong id fails at once.
     */
    private fun template(category: String, id: String): SwapMediaEntity =
        HttpService.instance.api().categoryList(mapOf("page" to 1, "pageSize" to 10, "categoryId" to category))
            .blockingFirst().result!!.list.single { it.id == id }

    private fun open(entity: SwapMediaEntity): SwapFaceActivity = Robolectric.buildActivity(
        SwapFaceActivity::class.java,
        Intent().putExtra("MEDIA_ENTITY", entity).putExtra("MEDIA_TYPE", entity.mediaType)
            .putExtra("MEDIA_IMAGE_URL", entity.coverUrl)
    ).setup().get()

    /** Taps swap and waits for the screen it opens. */
    private fun swap(activity: SwapFaceActivity): Intent {
        activity.binding.llSwapFace.performClick()
        var started: Intent? = null
        // The started intent is captured inside the condition because nextStartedActivity returns
        // it only once.
        waitFor { started = shadowOf(activity).nextStartedActivity; started != null }
        return started!!
    }

    @Test
    fun photoSwapOfTheLastUploadedFaceEndsOnTheResultWithTheServersPicture() {
        signIn("swap-photo")
        v_2.s("RECENT_UPLOAD_FACE_URL", uploadFace())
        val activity = open(template("1", "101"))
        // Swap is enabled here, with a last upload stored; compare
        // faceChosenInTheRecentListFillsTheTappedSlot, where no face is set and swap is disabled.
        assertTrue(activity.binding.swapFaceTv.isEnabled)

        val result = swap(activity)
        assertEquals(SwapFaceResultActivity::class.java.name, result.component!!.className)
        // the server keeps the result under its id and serves its picture
        val id = result.getStringExtra("MEDIA_ID")!!
        // MEDIA_ID names a product the server can describe, and MEDIA_URL downloads to non-empty
        // content; the loading overlay is hidden again afterwards.
        assertTrue(HttpService.instance.api().productDetails(id).blockingFirst().result!!.imageUrl.isNotEmpty())
        assertTrue(HttpService.instance.download(result.getStringExtra("MEDIA_URL")!!).blockingFirst().contentLength() > 0)
        assertEquals(View.GONE, activity.binding.clLoading.visibility)
    }

    @Test
    fun soundButtonOfAVideoTemplateTurnsTheSoundOnAndOff() {
        signIn("swap-sound")
        val activity = open(template("1", "102"))
        val player = activity.binding.modelVideoView.player!!
        assertEquals(View.VISIBLE, activity.binding.voiceIv.visibility)
        // A video template starts muted, with the sound button visible.
        assertTrue(player.isMute)

        // Each tap flips both the player's mute and the button's selected state, so two taps bring
        // back the starting state.
        activity.binding.voiceIv.performClick()
        assertFalse(player.isMute)
        assertTrue(activity.binding.voiceIv.isSelected)
        SwapTesting.pastClickThrottle()
        activity.binding.voiceIv.performClick()
        assertTrue(player.isMute)
        assertFalse(activity.binding.voiceIv.isSelected)
    }

    @Test
    fun videoSwapPollsTheServerUntilTheVideoIsDone() {
        signIn("swap-video")
        v_2.s("RECENT_UPLOAD_FACE_URL", uploadFace())
        val activity = open(template("1", "102"))

        val result = swap(activity)
        assertEquals(SwapFaceResultActivity::class.java.name, result.component!!.className)
        // The video result is an .mp4 URL, the same one the server returns as videoUrl for that
        // record id.
        assertTrue(result.getStringExtra("MEDIA_URL")!!.endsWith(".mp4"))
        val done = HttpService.instance.api().videoResult(mapOf("videoConvertFaceRecordId" to result.getStringExtra("MEDIA_ID")))
            .blockingFirst().result!!
        assertEquals(result.getStringExtra("MEDIA_URL"), done.videoUrl)
    }

    @Test
    fun faceChosenInTheRecentListFillsTheTappedSlot() {
        signIn("swap-pick")
        val activity = open(template("3", "301"))
        // Swap stays disabled while no face slot is filled.
        assertFalse(activity.binding.swapFaceTv.isEnabled)

        val face = uploadFace()
        // add2Iv is the second slot's add button; it opens the recent list.
        activity.binding.facePicLin.findViewById<View>(com.gdic.wecam.android.R.id.add2Iv)!!.performClick()
        val recent = shadowOf(activity).nextStartedActivity
        assertEquals(RecentListActivity::class.java.name, recent.component!!.className)
        // The result is delivered by hand under faceImageUrl, the extra the recent list returns.
        shadowOf(activity).receiveResult(recent, Activity.RESULT_OK, Intent().putExtra("faceImageUrl", face))

        // Only the tapped second slot takes the face, while the first stays empty, and one filled
        // slot is enough to enable swap.
        assertEquals(listOf("", face), activity.faceImages.map { it.imageUrl })
        assertTrue(activity.binding.swapFaceTv.isEnabled)
    }

    @Test
    fun favouriteTogglesTheTemplateOnTheServer() {
        signIn("swap-collect")
        val activity = open(template("2", "201"))
        // The favourites are read back through searchList, listing the ids of page 1.
        fun favourites() = HttpService.instance.api().searchList(mapOf("page" to 1, "pageSize" to 10))
            .blockingFirst().result!!.list.map { it.id }

        activity.binding.collectIv.performClick()
        // The selected state is waited for instead of asserted right after the tap, and the server
        // then lists exactly this template.
        waitFor { activity.binding.collectIv.isSelected }
        assertEquals(listOf("201"), favourites())
        SwapTesting.pastClickThrottle()
        activity.binding.collectIv.performClick()
        waitFor { !activity.binding.collectIv.isSelected }
        assertEquals(emptyList<String>(), favourites())
    }

    @Test
    fun swapAsksForLoginThenForProOnAProTemplate() {
        // Here the device has no signed-in user, so the first swap tap shows LoginDialog instead
        // of swapping.
        signIn("swap-login", proUser = null)
        val activity = open(template("1", "103"))
        activity.binding.llSwapFace.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is LoginDialog && ShadowDialog.getLatestDialog().isShowing)

        // the Google account's token signs in on the server; a new account is not Pro
        (activity.mPresenter as SwapPresenter).login("google-token-swap")
        waitFor { UserHolder.user != null }
        // The user the server returns for the Google token has an id starting with g-, the same
        // user is stored under LOGIN_BEAN, and the login dialog is closed.
        assertTrue(UserHolder.user!!.id.startsWith("g-"))
        assertEquals(UserHolder.user, v_2.d?.decodeParcelable("LOGIN_BEAN", UserEntity::class.java))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        SwapTesting.pastClickThrottle()
        activity.binding.llSwapFace.performClick()
        val pay = shadowOf(activity).nextStartedActivity
        assertEquals(ChoosePayActivity::class.java.name, pay.component!!.className)
        // For the new non-Pro user, tapping swap on template 103 opens the paywall with a from
        // extra of 3.
        assertEquals(3, pay.getIntExtra("from", 0))
    }
}
