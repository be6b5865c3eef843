/*
 * Tests the effects camera screen under Robolectric with native graphics. open starts the screen
 * the way the app does, through BeautyAndStickerActivity.start from a plain host activity, and
 * builds it from the intent that call sent. Work the screen hands to its GLSurfaceView runs on the
 * GL thread, so glDone queues a marker behind it and then idles the main looper for what the GL
 * work posted back. press sends a raw down and up pair and moves the main looper's clock between
 * and after them. shot uses press to take a picture and returns the result screen's intent. The
 * renderer's state is read through effectManager and the toasts it shows.
 */
package com.qb.effect.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.effect.ui.ApplyMaterialTask
import app.media.GeneralUtils
import com.gdic.wecam.android.R
import com.google.android.material.tabs.TabLayout
import com.qb.camera.databinding.ActivitySavePictureResultBinding
import com.qb.camera.module.camera.ui.SavePictureResultActivity
import com.qb.effect.adapter.FragmentVPAdapter
import com.qb.effect.base.BaseBarGLActivity
import com.qb.effect.resource.Material
import materials.ActiveMaterial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import testing.FakeMediaStore
import testing.FakeMediaStore.Companion.count
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The effects camera: entered by type, the input picture drawn as the frame, the board's requests
 * refused by a renderer without its licence, a tap saving the frame as a result, a long press recording.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BeautyAndStickerActivityTest {
    /**
     * The main looper's shadow, idled by hand, since the tests control its clock.
     */
    private val main = shadowOf(Looper.getMainLooper())

    private fun open(type: String, picture: String? = null): BeautyAndStickerActivity {
        // A bare host activity, so start can launch the camera and its intent can be captured.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        BeautyAndStickerActivity.start(home, type, picture)
        // Built from the intent start sent and made visible, so its views have real sizes.
        val camera = Robolectric.buildActivity(BeautyAndStickerActivity::class.java, shadowOf(home).nextStartedActivity)
            .setup().visible().get()
        // Runs what the screen posted during setup before any test reads its state.
        main.idle()
        return camera
    }

    /** Waits for what the screen queued on the GL thread, then runs what that posted back. */
    private fun glDone(camera: BeautyAndStickerActivity) {
        val done = CountDownLatch(1)
        // queueEvent runs events in order, so when this one counts down, everything the screen
        // queued before it has run.
        camera.glSurfaceView.queueEvent { done.countDown() }
        // Fails the test if the GL thread does not reach the marker within 5 s.
        assertTrue(done.await(5, TimeUnit.SECONDS))
        main.idle()
    }

    private fun press(view: View, holdMs: Long) {
        val down = SystemClock.uptimeMillis()
        // Both events sit at (20, 20) in the view and share the down time, so the view reads them
        // as one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        // the button's animations move the looper's clock on their own, so a tap lets no time pass
        if (holdMs > 0) main.idleFor(Duration.ofMillis(holdMs))
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 20f, 20f, 0))
        // The 500 ms after letting go lets the release handling and its posted work run.
        main.idleFor(Duration.ofMillis(500))
    }

    /**
     * The `!!` makes a missing id fail at the lookup itself.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    private fun page(camera: BeautyAndStickerActivity, index: Int): RecyclerView {
        val pager = camera.view<ViewPager>(R.id.vp_board_content)
        // Each board page's root view is its RecyclerView of items.
        return (pager.adapter as FragmentVPAdapter).getItem(index).requireView() as RecyclerView
    }

    private fun shot(camera: BeautyAndStickerActivity): Intent {
        // the last tap's time is static and each test's clock starts anew, so an earlier test's tap
        // would make this one too soon after it
        GeneralUtils.lastTimestamp = 0
        // A hold of 0 is a plain tap, which takes a picture rather than starting a recording.
        press(camera.view<View>(R.id.img_record), 0)
        return shadowOf(camera).nextStartedActivity
    }

    /**
     * A 60×40 all-red PNG in the cache dir, used as the picked input picture.
     */
    private fun redPicture(): String {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png")
        val red = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { red.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    @Test
    fun eachEntryShowsTheGlViewTheBoardAndTheInputPictures() {
        // Every entry type from "0" to "3" must build the same board.
        for (type in listOf("0", "1", "2", "3")) {
            val camera = open(type)
            // The entry config's status is the type string read as a number.
            assertEquals(type.toInt(), camera.entryConfig.status)
            assertSame(camera.view<View>(R.id.glview), camera.glSurfaceView)
            assertEquals(2, camera.view<TabLayout>(R.id.tl_board_head).tabCount)
            assertEquals(4, page(camera, 0).adapter!!.itemCount)
            assertEquals(3, page(camera, 1).adapter!!.itemCount)
            assertEquals(4, camera.view<RecyclerView>(R.id.recycler_colors).adapter!!.itemCount)
            // Without a picked picture there is one input; a picked picture makes it two.
            assertEquals(1, camera.inputs.size)
            // The frame is as wide as the GL view it is drawn for.
            assertEquals(camera.glSurfaceView.width, camera.frame.width)
        }
        // the age entry opens with the age effect on, which the renderer refuses without its licence
        ShadowToast.reset()
        val age = open("1")
        glDone(age)
        // Checks that the age entry has the age effect selected on open.
        assertEquals(BaseBarGLActivity.AGE_EFFECT_TITLE, age.getSelectTitle())
        assertEquals("RENDER_REFUSED", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEffectAndAFilterReachTheRendererWhichRefusesThemWithoutItsLicence() {
        val camera = open("2")
        ShadowToast.reset()
        // The third item on the effects page is the mofabianshen sticker.
        page(camera, 0).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        glDone(camera)
        val sticker = File(camera.filesDir, "resource/sticker/mofabianshen").path
        assertEquals(sticker, camera.effectManager.stickerPath)
        assertEquals("RENDER_REFUSED", ShadowToast.getTextOfLatestToast())
        assertEquals("mofabianshen", camera.getSelectTitle())
        // Choosing an effect hides the board, and a tap on the GL view brings it back.
        assertEquals(View.GONE, camera.effectFragment.requireView().visibility)

        camera.glSurfaceView.performClick()
        assertEquals(View.VISIBLE, camera.effectFragment.requireView().visibility)
        ShadowToast.reset()
        page(camera, 1).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        glDone(camera)
        // The warm filter reaches the renderer as a composer node under the path provider's dir.
        assertTrue(camera.effectManager.helper.composerNodes.contains(camera.effectManager.pathProvider.getDir() + "filter/filter_warm"))
        assertEquals("RENDER_REFUSED", ShadowToast.getTextOfLatestToast())
        assertTrue(camera.effectFragment.filters[1].isSelected)
    }

    @Test
    fun theBeautySwitchAndLevelSetTheBeautyOnTheGlThread() {
        val camera = open("3")
        camera.view<View>(R.id.sw_beauty).performClick()
        // A progress of 80 becomes a beauty level of 0.8, i.e. progress over 100.
        camera.view<SeekBar>(R.id.sb_beauty).progress = 80
        glDone(camera)
        assertEquals(0.8f, camera.effectManager.beautyLevel)
        // Switching beauty off brings the level to 0 whatever the bar shows.
        camera.view<View>(R.id.sw_beauty).performClick()
        glDone(camera)
        assertEquals(0f, camera.effectManager.beautyLevel)
    }

    @Test
    fun theShutterSavesTheShownFrameOfThePickedPictureToTheGallery() {
        // The fake store is kept so the gallery rows can be counted afterwards.
        val store = FakeMediaStore.install()
        val camera = open("0", redPicture())
        assertEquals(2, camera.inputs.size)
        val result = shot(camera)
        assertEquals(SavePictureResultActivity::class.java.name, result.component!!.className)
        // 1 marks a plain picture result; the age shot below gives 3.
        assertEquals(1, result.getIntExtra("result_file_type", 0))
        val saved = BitmapFactory.decodeFile(result.getStringExtra("result_path"))
        assertEquals(camera.frame.width, saved.width)
        val centre = saved.getPixel(saved.width / 2, saved.height / 2)
        // The centre must be clearly red, showing the picked picture was drawn into the saved
        // frame.
        assertTrue(Color.red(centre) > 200 && Color.green(centre) < 60)
        // Exactly one gallery row is named with the QB_IMG_ prefix.
        assertEquals(1, store.count("_display_name LIKE 'QB_IMG_%'"))
    }

    @Test
    fun anAgeShotOpensTheWatermarkedPictureWithItsCleanCopyBeside() {
        val camera = open("1")
        val result = shot(camera)
        assertEquals(3, result.getIntExtra("result_file_type", 0))
        val marked = BitmapFactory.decodeFile(result.getStringExtra("result_path"))
        val clean = BitmapFactory.decodeFile(result.getStringExtra("result_path_no_water"))
        // the watermark's box: a 3.5th of the width wide, a third of that in from the top left corner
        val box = (marked.width / 3.5f).toInt()
        val x = box / 3 + box / 2
        assertNotEquals(clean.getPixel(x, box / 3 + 3), marked.getPixel(x, box / 3 + 3))
        val far = marked.height - 2
        // Near the bottom, far from the watermark, the two copies' red channels may differ by at
        // most 12.
        assertEquals(Color.red(clean.getPixel(x, far)).toFloat(), Color.red(marked.getPixel(x, far)).toFloat(), 12f)

        // The result screen is built from the shot's own intent; for this result it shows the
        // close-watermark icon.
        val screen = Robolectric.buildActivity(SavePictureResultActivity::class.java, result).setup().get()
        assertEquals(View.VISIBLE, (screen.binding as ActivitySavePictureResultBinding).closeWaterMarkIv.visibility)
    }

    @Test
    fun theShutterLetGoMidPressTakesBackItsRestingCentre() {
        val button = open("2").view<View>(R.id.img_record)
        // the row from the middle out to just short of the ring
        fun centreRow(): List<Int> {
            // Draws the button into a bitmap and reads the pixels along its middle row.
            val drawn = Bitmap.createBitmap(button.width, button.height, Bitmap.Config.ARGB_8888)
            button.draw(Canvas(drawn))
            return (button.width / 2 until button.width * 97 / 100).map { drawn.getPixel(it, button.height / 2) }
        }
        val resting = centreRow()
        // a frame only as the clock moves, so the press animation is still playing when let go
        ShadowChoreographer.setPaused(true)
        // A 300 ms hold starts the press animation, and the button is let go while it is still
        // playing.
        press(button, 300)
        // the 200 ms rewind, frame by frame
        repeat(20) { main.idleFor(Duration.ofMillis(16)) }
        // After the rewind, the row must match the one drawn before the press.
        assertEquals(resting, centreRow())
    }

    @Test
    fun aLongPressOnAHostWithoutAnEncoderOpensNoResult() {
        val camera = open("2")
        // A 1500 ms hold counts as a long press, which starts a recording.
        press(camera.view<View>(R.id.img_record), 1500)
        assertNull(shadowOf(camera).nextStartedActivity)
        // A null photoPath means no result file was recorded for this screen.
        assertNull(camera.photoPath)
        // the recorder's own toast, shown from its thread
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.snackbarTv)!!
        assertEquals(camera.getString(R.string.device_cannot_record), toast.text.toString())
        // The video cache folder must be left empty; `list()!!` also fails the test if the folder
        // does not exist.
        assertTrue(File(camera.getDir("video_cache", Activity.MODE_PRIVATE), "cache").list()!!.isEmpty())
    }

    @Test
    fun theWatermarkNodeIsAddedForGanEffectsAndRemovedForOthers() {
        val activity = open("2")
        val manager = activity.effectManager
        // The watermark node's full path under the path provider's dir.
        val watermark = manager.pathProvider.getDir() + "shuiyin_en"

        val gan = Material("gan", "/m/gan")
        activity.currentMaterial = ActiveMaterial(gan)
        activity.tag = "GAN_old"
        // The apply task is run directly on the test thread, so its effects can be checked right
        // after it returns.
        ApplyMaterialTask(activity, gan, "/m/gan").run()
        assertTrue(manager.helper.composerNodes.contains(watermark))
        // The watermark item under the "save" key is set to 0.
        assertEquals(0f, manager.effectItems.single { it.name == "shuiyin_en" && it.key == "save" }.value)
        assertEquals(gan, activity.appliedMaterial.material)
        assertEquals(View.VISIBLE, activity.hintView.visibility)

        val plain = Material("plain", "/m/plain")
        activity.currentMaterial = ActiveMaterial(plain)
        activity.tag = "msgcap"
        // A material with a non-GAN tag clears every composer node and hides the hint.
        ApplyMaterialTask(activity, plain, "/m/plain").run()
        assertTrue(manager.helper.composerNodes.isEmpty())
        assertEquals(View.GONE, activity.hintView.visibility)
        // Applying the plain material also clears currentMaterial.
        assertEquals(null, activity.currentMaterial)
    }
}
