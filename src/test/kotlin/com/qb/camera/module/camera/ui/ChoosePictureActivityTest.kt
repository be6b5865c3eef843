/*
 * Drives ChoosePictureActivity under Robolectric over a FakeMediaStore holding two Camera pictures
 * in bucket 1 and one Screenshots picture in bucket 2. Each test opens the screen through open,
 * which grants the media permissions and waits for all three pictures to load. It then picks
 * through pickFirst, which lays out the grid, clicks its first picture cell and returns the intent
 * the pick produced. The camera test and the denied-permission test cover the screen's other two
 * ways in.
 */
package com.qb.camera.module.camera.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gdic.wecam.android.R
import com.luck.picture.lib.entity.LocalMedia
import com.qb.camera.databinding.ActivityChoosePictureBinding
import com.qb.camera.databinding.ActivityHairPaintPictureBinding
import com.qb.camera.module.hair.ui.HairPaintActivity
import com.qb.effect.ui.BeautyAndStickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testing.FakeMediaStore
import testing.FakeMediaStore.Companion.addPicture
import testing.TestCamera
import testing.TestServer
import util.ToastUtils

/** The picture picker: the device's pictures by album, a pick routed by where the picker was opened from. */
@RunWith(RobolectricTestRunner::class)
class ChoosePictureActivityTest {
    /**
     * The permissions the picker reads pictures under; open grants them, and the no-access test
     * hands them back denied.
     */
    private val perms = arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    private lateinit var store: FakeMediaStore

    @Before
    fun gallery() {
        store = FakeMediaStore.install()
        store.addPicture("a.jpg", 1, "Camera")
        store.addPicture("b.jpg", 1, "Camera")
        store.addPicture("c.jpg", 2, "Screenshots")
        // Zeroed so that the first pick of a test is not treated as a repeat of a click from an
        // earlier test.
        ToastUtils.lastClickTime = 0
    }

    private fun open(intent: Intent, granted: Boolean = true): ChoosePictureActivity {
        // Granted before the activity is built, so its first permission check already passes; with
        // granted=false the screen starts without access.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*perms)
        val activity = Robolectric.buildActivity(ChoosePictureActivity::class.java, intent).setup().get()
        // The wait ends at three pictures, every picture in the store. If the wait gives up with
        // an IllegalStateException, the error is rethrown with the albums and their counts, the
        // picture count, page and album id.
        try { TestServer.idleUntil { !granted || activity.pictureList.size == 3 } } catch (e: IllegalStateException) { throw AssertionError("albums=" + activity.albumList.map { it.bucketId.toString() + '/' + it.folderTotalNum } + " pictures=" + activity.pictureList.size + " page=" + activity.page + " album=" + activity.albumId) }
        return activity
    }

    private fun pickFirst(activity: ChoosePictureActivity): Intent {
        val rv = (activity.binding as ActivityChoosePictureBinding).choosePicRv
        // Measured and laid out by hand so the grid creates child views that can be clicked.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        // View type 0 is taken as a picture cell; cells of any other type, such as a header, are
        // passed over.
        val holder = (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) }
            .first { it.itemViewType == 0 }
        holder.itemView.performClick()
        var started: Intent? = null
        // A pick either starts another screen or sets a result on this one, so the code watches
        // for both and returns whichever arrives.
        TestServer.idleUntil { shadowOf(activity).peekNextStartedActivity() != null || shadowOf(activity).resultIntent != null }
        started = shadowOf(activity).nextStartedActivity ?: shadowOf(activity).resultIntent
        return started!!
    }

    @Test
    fun listsTheAlbumsAndTheFirstAlbumsPicturesAndSwitchesAlbum() {
        val activity = open(Intent().putExtra("from", 3))
        val b = activity.binding as ActivityChoosePictureBinding
        assertEquals(View.GONE, b.groupNoAccess.visibility)
        assertEquals(View.VISIBLE, b.pictureSrl.visibility)
        // the selector puts an all-pictures album first, which is shown first
        assertTrue(activity.albumList.map { it.bucketId }.containsAll(listOf(1L, 2L)))
        // Three albums: the all-pictures one plus buckets 1 and 2.
        assertEquals(3, activity.albumAdapter!!.itemCount)

        val second = activity.albumList.indexOfFirst { it.bucketId == 2L }
        // Calls the album list's click handler directly for bucket 2, so the grid should reload
        // with that album's single picture, c.jpg.
        app.picture.AlbumSelectListener(activity).onItemClick(activity.albumAdapter!!, b.rvAlbum, second)
        TestServer.idleUntil { activity.pictureList.size == 1 }
        assertTrue(activity.pictureList.single().realPath.endsWith("c.jpg"))
    }

    @Test
    fun aPickFromTheHairTabOpensTheHairEditorWithTheCompressedPicture() {
        val activity = open(Intent().putExtra("from", 3))
        val started = pickFirst(activity)
        assertEquals(HairPaintActivity::class.java.name, started.component!!.className)
        val media = started.getParcelableExtra<LocalMedia>("imageMedia")!!
        assertTrue(java.io.File(media.compressPath).isFile)
    }

    @Test
    fun aPickInAgainModeComesBackAsTheResultAndOtherwiseOpensTheEffectsCamera() {
        val again = open(ChoosePictureActivity.createAgainIntent(RuntimeEnvironment.getApplication(), "other"))
        val result = pickFirst(again)
        assertNotNull(result.getParcelableExtra<LocalMedia>("imageMedia"))
        assertTrue(again.isFinishing)

        // Reset again, so that the pick just made does not debounce the next screen's pick.
        ToastUtils.lastClickTime = 0
        val plain = open(Intent())
        val camera = pickFirst(plain)
        assertEquals(BeautyAndStickerActivity::class.java.name, camera.component!!.className)
        assertTrue(java.io.File(camera.getStringExtra("imagePath")!!).isFile)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCameraButtonsShotOpensTheHairEditorWithThePicture() {
        // The fake camera will see face.png, and NATIVE graphics mode lets a real bitmap be drawn
        // and read back for the colour check at the end.
        TestCamera.sees("face.png")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = open(Intent().putExtra("from", 3))
        (activity.binding as ActivityChoosePictureBinding).llCamera.performClick()
        TestCamera.open(activity).shutter.performClick()

        TestServer.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(HairPaintActivity::class.java.name, started.component!!.className)
        val media = started.getParcelableExtra<LocalMedia>("imageMedia")!!
        assertTrue(media.realPath.contains("/Sandbox/"))
        // The editor is built from the intent it was sent, then the test waits until its figure
        // view has the shot as a background.
        val editor = Robolectric.buildActivity(HairPaintActivity::class.java, started).setup().get()
        val figure = (editor.binding as ActivityHairPaintPictureBinding).layoutCompose
        TestServer.idleUntil { figure.backgroundBitmap != null }
        // the scene's sky, not the blank white figure
        val corner = figure.backgroundBitmap!!.getPixel(2, 2)
        // White has equal red and blue, so a blue lead of more than 40 in this pixel rules it out.
        assertTrue(Color.blue(corner) > Color.red(corner) + 40)
    }

    @Test
    fun aDeniedPermissionLeavesTheNoAccessStateWithItsDialogAndAGreyCamera() {
        val activity = open(Intent(), granted = false)
        val b = activity.binding as ActivityChoosePictureBinding
        // The denial arrives under request code 1024, with every permission denied.
        activity.onRequestPermissionsResult(1024, perms, IntArray(perms.size) { PackageManager.PERMISSION_DENIED })

        assertEquals(View.VISIBLE, b.groupNoAccess.visibility)
        assertEquals(View.GONE, b.pictureSrl.visibility)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The camera button's background is checked by the resource it was created from, the grey
        // variant.
        assertEquals(R.drawable.bg_select_take_photos_gray, shadowOf(b.llCamera.background).createdFromResId)
    }
}
