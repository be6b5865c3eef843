/*
 * Tests the face-swap result screen under Robolectric. Each test signs a fresh device in on the
 * local test server and makes a result through the app's own API: an image swap, or a video swap
 * polled until it has a url. It then opens the result activity with that media in its intent
 * extras, clicks the screen's buttons, and checks the views, the files saved and what the server
 * still holds. Downloads finish off the test's thread, so waitFor idles the main looper until the
 * done icon shows or the button comes back.
 */
package com.qb.camera.module.swap

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.galberio.entity.ReqFaceImageEntity
import app.galberio.entity.ReqSwapFaceEntity
import app.net.HttpService
import com.gdic.wecam.android.R
import com.qb.camera.module.pay.ChoosePayActivity
import com.qb.camera.module.swap.SwapTesting.signIn
import com.qb.camera.module.swap.SwapTesting.uploadFace
import com.qb.camera.module.swap.SwapTesting.waitFor
import com.qb.camera.module.swap.ui.SwapFaceResultActivity
import com.qb.camera.widget.CameraVideoView
import event.PaySuccessEvent
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaScannerConnection
import testing.FakeMediaStore
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SwapResultTest {
    /**
     * Uploads a new face through the app's uploader on every call and pairs it with the given
     * template id under the key "0".
     */
    private fun request(templateId: String) = ReqSwapFaceEntity(templateId, arrayListOf(ReqFaceImageEntity("0", uploadFace())))

    /**
     * setup() runs create, start and resume, so the binding's views exist before a test clicks
     * them; FROM is always 0 here.
     */
    private fun open(type: String, url: String, id: String): SwapFaceResultActivity = Robolectric.buildActivity(
        SwapFaceResultActivity::class.java,
        Intent().putExtra("MEDIA_TYPE", type).putExtra("MEDIA_URL", url).putExtra("MEDIA_ID", id).putExtra("FROM", 0)
    ).setup().get()

    /**
     * Walks both the public folder and the same-named folder under the app's files dir, and
     * returns the first file whose name starts with the prefix, or null when neither has one.
     */
    private fun saved(folder: String, prefix: String): File? =
        listOf(Environment.getExternalStoragePublicDirectory(folder), File(RuntimeEnvironment.getApplication().filesDir, folder))
            .flatMap { it.walk().toList() }.firstOrNull { it.name.startsWith(prefix) }

    @Test
    fun photoDownloadOfANonProUserSavesTheServersWatermarkedPicture() {
        FakeMediaStore.install()
        signIn("result-photo")
        // The `!!` fails the test at once if the server answers the swap without a result.
        val swapped = HttpService.instance.api().swapFaceImage(request("101")).blockingFirst().result!!
        val activity = open("IMAGE", swapped.operateMediaUrl, swapped.id)
        // signIn's default gives a user held with vipIsExpired true, and the screen shows it the
        // watermark overlay.
        assertEquals(View.VISIBLE, activity.binding.waterMarkIv.visibility)

        activity.binding.ivDownload.performClick()
        // The download does not finish within the click, so this idles the main looper in 100 ms
        // steps for up to 15 s.
        waitFor { activity.binding.ivDownloadDone.visibility == View.VISIBLE }
        val bytes = saved(Environment.DIRECTORY_PICTURES, "QB_IMG_")!!.readBytes()
        val picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // the template's colour is darkened along the bottom, where the server draws its watermark
        val top = picture.getPixel(5, 5)
        val bottom = picture.getPixel(5, picture.height - 5)
        // The bottom's red must be more than 50 below the top's. For example, a top red of 200
        // needs a bottom red under 150.
        assertTrue(Color.red(bottom) < Color.red(top) - 50)
    }

    @Test
    fun videoDownloadOfANonProUserPollsTheWatermarkTaskAndSavesItsVideo() {
        signIn("result-video")
        val record = HttpService.instance.api().swapFaceVideo(request("102")).blockingFirst().result!!
        val params = mapOf("videoConvertFaceRecordId" to record.videoConvertFaceRecordId)
        var videoUrl = ""
        // The lambda stores each polled url before testing it, so once the loop ends videoUrl
        // holds the first non-empty one.
        waitFor { videoUrl = HttpService.instance.api().videoResult(params).blockingFirst().result!!.videoUrl; videoUrl.isNotEmpty() }
        val activity = open("VIDEO", videoUrl, record.videoConvertFaceRecordId)

        activity.binding.ivDownload.performClick()
        waitFor { activity.binding.ivDownloadDone.visibility == View.VISIBLE }
        // The `!!` fails the test if no video file was written to either place.
        val video = saved(Environment.DIRECTORY_DOWNLOADS, "QB_VIDEO_")!!.readBytes()
        // the saved video is handed to the gallery's scanner
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved(Environment.DIRECTORY_DOWNLOADS, "QB_VIDEO_")!!.absolutePath))
        // Fetches the same url again with a plain OkHttp client, to get the bytes as the server
        // serves them before any watermark.
        val original = OkHttpClient().newCall(Request.Builder().url(videoUrl).build()).execute().body!!.bytes()
        // The saved file must be the original bytes followed by "watermark". ISO-8859-1 maps each
        // byte to one char, so this is a byte-exact comparison that still prints readably on
        // failure.
        assertEquals(String(original + "watermark".toByteArray(), Charsets.ISO_8859_1), String(video, Charsets.ISO_8859_1))
    }

    @Test
    fun videoDownloadCutShortSavesNothingAndGivesTheButtonBack() {
        signIn("result-cut", proUser = true)
        // Port 0 takes any free port, and the backlog of 1 on loopback is enough for the single
        // request this test makes.
        val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        // A daemon thread, so a download that never connects cannot keep the test JVM alive.
        thread(isDaemon = true) {
            server.accept().use { socket ->
                val request = socket.getInputStream().bufferedReader()
                // Skips the request headers; `== true` stops the loop on both the blank line and a
                // null end of stream.
                while (request.readLine()?.isNotEmpty() == true) continue
                // Announces 100000 bytes but sends a few and closes the socket, so the client sees
                // the body end early.
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\nthe start of a video".toByteArray())
            }
        }
        val activity = open("VIDEO", "http://127.0.0.1:${server.localPort}/result.mp4", "v0")

        activity.binding.ivDownload.performClick()
        // The enabled button is the signal that the failed download has run to its end.
        waitFor { activity.binding.ivDownload.isEnabled }
        assertEquals(View.GONE, activity.binding.ivDownloadDone.visibility)
        // Neither folder may keep a partial file.
        assertEquals(null, saved(Environment.DIRECTORY_DOWNLOADS, "QB_VIDEO_"))
    }

    @Test
    fun deleteConfirmedDeletesTheResultOnTheServerAndCloses() {
        signIn("result-delete")
        val swapped = HttpService.instance.api().swapFaceImage(request("101")).blockingFirst().result!!
        val activity = open("IMAGE", swapped.operateMediaUrl, swapped.id)

        activity.binding.ivDelete.performClick()
        // The latest dialog is the delete confirmation, and tvSure is its confirm view.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<View>(R.id.tvSure)!!.performClick()
        waitFor { activity.isFinishing }
        // 101011 is the result code the screen sets when it closes after a delete.
        assertEquals(101011, shadowOf(activity).resultCode)
        // After the delete, the server's detail lookup for that id must throw; runCatching turns
        // the throw into a failure to assert on.
        assertTrue(runCatching { HttpService.instance.api().productDetails(swapped.id).blockingFirst() }.isFailure)
    }

    @Test
    fun removeWatermarkOpensPayAPurchaseDropsTheWatermarkAndRecreateCloses() {
        signIn("result-buttons")
        // No media is loaded, since only the buttons are tested; "p0" is the id passed as given.
        val activity = open("IMAGE", "", "p0")
        activity.binding.ivRemoveMark.performClick()
        val pay = shadowOf(activity).nextStartedActivity
        assertEquals(ChoosePayActivity::class.java.name, pay.component!!.className)
        assertEquals(5, pay.getIntExtra("from", 0))

        // The assertion that follows does not wait, so the screen must handle the event while post
        // is still running.
        EventBus.getDefault().post(PaySuccessEvent())
        assertEquals(View.GONE, activity.binding.waterMarkIv.visibility)

        activity.binding.tvReCreate.performClick()
        assertTrue(activity.isFinishing)
        // 101010 is the result code for re-create, as against 101011 for a delete.
        assertEquals(101010, shadowOf(activity).resultCode)
    }

    @Test
    fun aVideoViewOnAutoPlayStopsWhenPaused() {
        val video = CameraVideoView(RuntimeEnvironment.getApplication())
        video.setAutoPlay(true)
        video.play("http://127.0.0.1/clip.mp4")
        // Idling the main looper runs the player's queued callbacks, so playback has started by
        // the next line.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(video.isPlaying)
        video.pause()
        assertFalse(video.isPlaying)
    }
}
