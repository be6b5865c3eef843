/*
 * Exercises the recent-faces list against the test server: loading pages of 21, paging by pulling
 * up, behaviour while offline, deleting, and the three ways a face gets added, which are a gallery
 * pick through the face check, a retry after the check fails, and a camera shot. Each test signs
 * in under its own name with SwapTesting.signIn, so only the faces it uploads itself are listed,
 * and it compares what the screen shows or returns with what the server lists through recentFaces.
 * Some tests also read back the RECENT_UPLOAD_FACE_URL key through v_2.d. returnedFace is the
 * shared check that a screen finished with RESULT_OK, and it returns the faceImageUrl extra.
 */
package com.qb.camera.module.swap

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import app.net.HttpService
import com.android.billingclient.api.v_2
import com.gdic.wecam.android.R
import com.qb.camera.databinding.ActivityChoosePictureBinding
import com.qb.camera.module.camera.ui.ChoosePictureActivity
import com.qb.camera.module.swap.SwapTesting.photo
import com.qb.camera.module.swap.SwapTesting.signIn
import com.qb.camera.module.swap.SwapTesting.statusText
import com.qb.camera.module.swap.SwapTesting.uploadFace
import com.qb.camera.module.swap.SwapTesting.waitFor
import com.qb.camera.module.swap.ui.CheckFaceActivity
import com.qb.camera.module.swap.ui.FaceUploadActivity
import com.qb.camera.module.swap.ui.RecentListActivity
import handlers.FaceDetectCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import testing.TestCamera
import testing.FakeMediaStore
import testing.FakeMediaStore.Companion.addPicture
import testing.TestServer
import java.time.Duration
import testing.pullUntil
import testing.swipeUp

@RunWith(RobolectricTestRunner::class)
class RecentFacesTest {
    /**
     * Asks the server directly for page 1 with 21 items, the size the screen's first load reaches,
     * and keeps only the image URLs in server order.
     */
    private fun recentFaces() = HttpService.instance.api().getRecentList(mapOf("page" to 1, "pageSize" to 21))
        .blockingFirst().result!!.list.map { it.imageUrl }

    private fun openList(): RecentListActivity = Robolectric.buildActivity(RecentListActivity::class.java).setup().get()

    /**
     * Asserts finishing and RESULT_OK before reading the extra, so a screen that stays open fails
     * here rather than with a null URL.
     */
    private fun returnedFace(activity: Activity): String? {
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent.getStringExtra("faceImageUrl")
    }

    @Test
    fun listShowsTheUploadedFacesAndATapReturnsOne() {
        signIn("recent-list")
        val face = uploadFace()
        val activity = openList()
        // The only face listed is the one this test uploaded, because each sign-in starts with
        // none.
        waitFor { activity.adapter!!.data.isNotEmpty() }
        assertEquals(listOf(face), activity.adapter!!.data.map { it.imageUrl })

        // A row's view holder exists only once RecyclerView has laid it out, so the test waits for
        // it before clicking.
        waitFor { activity.binding.rvRecent.findViewHolderForAdapterPosition(0) != null }
        activity.binding.rvRecent.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(face, returnedFace(activity))
    }

    @Test
    fun pullingPastTheEndOfThePageLoadsTheNextPage() {
        signIn("recent-pages")
        // 43 faces make two full pages of 21 plus one more: the first load shows 21, and the pulls
        // grow the list 21 → 42 → 43.
        val faces = List(43) { uploadFace() }
        val activity = openList()
        waitFor { activity.adapter!!.data.size == 21 }

        for (size in listOf(42, 43)) activity.pullUntil(activity.binding.rvRecent) { activity.adapter!!.data.size == size }
        // The list runs newest first, so it must equal the upload order reversed.
        assertEquals(faces.reversed(), activity.adapter!!.data.map { it.imageUrl })
    }

    @Test
    fun anOfflinePullKeepsTheListAndOnlineThenLoadsTheNextPage() {
        signIn("recent-offline-pull")
        repeat(22) { uploadFace() }
        val activity = openList()
        waitFor { activity.adapter!!.data.size == 21 }

        // Three offline swipes must neither add rows nor swap the list for a status view, so
        // statusText stays null.
        SwapTesting.offline { repeat(3) { activity.swipeUp(activity.binding.rvRecent) } }
        assertEquals(null, statusText(activity.binding.recentMsv))
        // Once back online, pulling still loads the second page, which holds just the 22nd face.
        activity.pullUntil(activity.binding.rvRecent) { activity.adapter!!.data.size == 22 }
    }

    @Test
    fun deleteRemovesTheFaceOnTheServerAndForgetsItAsTheLastUpload() {
        signIn("recent-delete")
        val face = uploadFace()
        // Records this face as the last upload so the test can see that deleting it clears the
        // key.
        v_2.s("RECENT_UPLOAD_FACE_URL", face)
        val activity = openList()
        waitFor { activity.binding.rvRecent.findViewHolderForAdapterPosition(0) != null }

        // Taps the delete icon inside the first row; tapping the row itself would return the face
        // instead.
        activity.binding.rvRecent.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivDel)!!.performClick()
        waitFor { activity.adapter!!.data.isEmpty() }
        assertEquals(emptyList<String>(), recentFaces())
        // The key now reads back as empty instead of holding the deleted URL.
        assertEquals("", v_2.d?.decodeString("RECENT_UPLOAD_FACE_URL", ""))
    }

    @Test
    fun galleryPickGoesThroughThePickersFaceCheckAndReturnsItsFace() {
        signIn("recent-gallery")
        val activity = openList()
        // The gallery button starts the picture picker with a from extra of 4.
        activity.binding.tvGallery.performClick()
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(ChoosePictureActivity::class.java.name, picker.component!!.className)
        assertEquals(4, picker.getIntExtra("from", 0))

        // the picker passes on the face check's result (its scan animation loops: frames only as the clock goes)
        ShadowChoreographer.setPaused(true)
        val check = Robolectric.buildActivity(CheckFaceActivity::class.java, Intent().putExtra("imagePath", photo().path)).setup().get()
        // The callback is invoked directly with null; after that the check uploads the photo and
        // finishes with its URL under file_path.
        FaceDetectCallback(check).invoke(null)
        TestServer.idleUntil { check.isFinishing }
        val face = shadowOf(check).resultIntent.getStringExtra("file_path")!!
        // The check itself has uploaded the face and recorded it as the last upload before the
        // list sees any result.
        assertEquals(listOf(face), recentFaces())
        assertEquals(face, v_2.d?.decodeString("RECENT_UPLOAD_FACE_URL", ""))

        // The check's result intent is handed to the list as the picker's result, and the list
        // returns the same URL as faceImageUrl.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, shadowOf(check).resultIntent)
        assertEquals(face, returnedFace(activity))
    }

    @Test
    fun faceCheckShowsThePickedPhoto() {
        signIn("check-photo")
        ShadowChoreographer.setPaused(true)
        val check = Robolectric.buildActivity(CheckFaceActivity::class.java, Intent().putExtra("imagePath", photo(Color.RED).path)).setup().get()
        // 100 ms of main-looper time lets the picture load into ivFile while the paused
        // choreographer keeps the scan animation from drawing frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val shown = (check.binding.ivFile.drawable as BitmapDrawable).bitmap
        // Checks both the size and the centre pixel at (60, 80), so a blank or wrongly decoded
        // picture fails.
        assertEquals(listOf(120, 160, Color.RED), listOf(shown.width, shown.height, shown.getPixel(60, 80)))
    }

    @Test
    fun photoWithoutAFaceAsksForAnotherWhoseUploadReturnsItsFace() {
        signIn("recent-noface")
        // One picture in the media store and granted read-media permissions give the picker opened
        // later a picture cell to tap.
        FakeMediaStore.install().addPicture("other.jpg", 1, "Camera")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        ShadowChoreographer.setPaused(true)
        val check = Robolectric.buildActivity(CheckFaceActivity::class.java, Intent().putExtra("imagePath", photo().path)).setup().get()
        var retry: Intent? = null
        // Finishing also ends the wait, so the next line tells a retry screen from a check that
        // just closed; the intent is kept because nextStartedActivity returns each one only once.
        TestServer.idleUntil { retry = shadowOf(check).nextStartedActivity; retry != null || check.isFinishing }
        assertEquals(FaceUploadActivity::class.java.name, retry!!.component!!.className)

        // the retry opens the picker, where the user taps a picture
        val upload = Robolectric.buildActivity(FaceUploadActivity::class.java, retry).setup().get()
        // FaceUploadActivity starts the picker as soon as it is set up.
        val pickerIntent = shadowOf(upload).nextStartedActivity
        val picker = Robolectric.buildActivity(ChoosePictureActivity::class.java, pickerIntent).setup().get()
        val grid = (picker.binding as ActivityChoosePictureBinding).choosePicRv
        // The test waits until at least one child with view type 0 is laid out, then taps the
        // first such child as the picture.
        TestServer.idleUntil { (0 until grid.childCount).any { grid.getChildViewHolder(grid.getChildAt(it)).itemViewType == 0 } }
        (0 until grid.childCount).map { grid.getChildAt(it) }.first { grid.getChildViewHolder(it).itemViewType == 0 }.performClick()
        TestServer.idleUntil { picker.isFinishing }

        // Results are passed back up the chain by hand, picker to upload to check, each with the
        // code and intent the inner screen set.
        shadowOf(upload).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        TestServer.idleUntil { upload.isFinishing }
        shadowOf(check).receiveResult(retry, shadowOf(upload).resultCode, shadowOf(upload).resultIntent)
        val face = shadowOf(check).resultIntent.getStringExtra("file_path")
        // The check's file_path is the only face the server lists for this user.
        assertEquals(listOf(face), recentFaces())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cameraShotIsUploadedAndReturned() {
        signIn("recent-camera")
        TestCamera.sees("face.png")
        val activity = openList()
        activity.binding.tvCamera.performClick()
        // The camera button first shows a dialog whose tvSure button has to be tapped before the
        // permission step.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSure)!!.performClick()
        shadowOf(activity.application).grantPermissions(*activity.cameraPermissions)
        // The grant is delivered by hand with request code 1025; the activity has to accept that
        // code for the camera to open.
        activity.onRequestPermissionsResult(1025, activity.cameraPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        TestCamera.open(activity).shutter.performClick()

        waitFor { activity.isFinishing }
        val face = returnedFace(activity)
        // The captured face is on the server and recorded as the last upload, just like a gallery
        // pick.
        assertEquals(listOf(face), recentFaces())
        assertEquals(face, v_2.d?.decodeString("RECENT_UPLOAD_FACE_URL", ""))
    }

    @Test
    fun listShowsTheErrorAndNoNetworkStates() {
        signIn("recent-states")
        TestServer.down {
            val activity = openList()
            // With the server down the list shows the load-error text once the request fails, so
            // the test waits for it.
            waitFor { statusText(activity.binding.recentMsv) == activity.getString(R.string.load_error_text) }
        }
        SwapTesting.offline {
            val activity = openList()
            // Offline, the no-network text is asserted at once, with no wait.
            assertEquals(activity.getString(R.string.no_network_text), statusText(activity.binding.recentMsv))
        }
    }
}
