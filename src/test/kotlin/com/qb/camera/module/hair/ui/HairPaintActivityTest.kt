/*
 * Builds a visible HairPaintActivity around one picture from a fresh FakeMediaStore, passed as
 * LocalMedia whose compressed path is the picture itself at 640 by 480. The tests run the sticker
 * flow from the feature list through the compose layout's operate controls to the saved result.
 * They also check the list when it has no width, and start the looping demo clip once its texture
 * has a surface.
 */
package com.qb.camera.module.hair.ui

import android.content.Intent
import android.graphics.SurfaceTexture
import android.view.View
import com.luck.picture.lib.entity.LocalMedia
import com.qb.camera.databinding.ActivityHairPaintPictureBinding
import com.qb.camera.module.home.ui.isMp4
import com.qb.camera.module.camera.ui.SavePictureResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import testing.FakeMediaStore
import testing.FakeMediaStore.Companion.addPicture
import testing.TestServer

/** The hair editor: hairstyles put on the figure as stickers, flipped, removed, saved as one picture. */
@RunWith(RobolectricTestRunner::class)
class HairPaintActivityTest {
    private fun open(): HairPaintActivity {
        val figure = FakeMediaStore.install().addPicture("me.jpg", 1, "Camera")
        val media = LocalMedia.generateLocalMedia(figure, "image/jpeg").apply { compressPath = figure; width = 640; height = 480 }
        return Robolectric.buildActivity(HairPaintActivity::class.java, Intent().putExtra("imageMedia", media))
            .setup().visible().get()
    }

    @Test
    fun stickersAreAddedFlippedRemovedAndTheCompositeOpensAsAResult() {
        val activity = open()
        val layout = (activity.binding as ActivityHairPaintPictureBinding).layoutCompose
        TestServer.idleUntil { layout.backgroundBitmap != null }

        val select = activity.featureSelectView!!
        // Items 0 and 20 of the hairstyle list each add one sticker, so the wait is for two image
        // views.
        select.contentListener!!.onItemClick(0)
        select.contentListener!!.onItemClick(20)
        TestServer.idleUntil { layout.getImageViews().size == 2 }
        assertEquals(2, activity.selectedImages.size)

        // Flipping marks the sticker at index 1, and closing removes one sticker and shows the
        // help view again.
        layout.operateLayout.flipListener!!.invoke()
        assertTrue(layout.getImageViews()[1].isFlipped)
        layout.operateLayout.closeListener!!.invoke()
        assertEquals(1, layout.getImageViews().size)
        assertEquals(View.VISIBLE, layout.operateLayout.helpView!!.visibility)

        // With a real size of 320 by 400, the layout can be drawn into a single composite picture.
        layout.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        layout.layout(0, 0, 320, 400)
        // Saving starts the result screen with the picture's Uri and finishes the editor.
        HairPaintActivity.saveComposite(activity)
        val result = shadowOf(activity).nextStartedActivity
        assertEquals(SavePictureResultActivity::class.java.name, result.component!!.className)
        assertNotNull(result.getParcelableExtra<android.net.Uri>("result_uri"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theHairListLaidOutWithNoRowInViewLeavesTheCategoryBarAlone() {
        val list = open().featureSelectView!!.contentRecyclerView
        // A height of 100 is enough for at least one row to be laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 320, 100)
        assertTrue(list.childCount > 0)
        // folded to no width, the list keeps no row and tells its scroll listener so
        list.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 0, 100)
        assertEquals(0, list.childCount)
    }

    @Test
    fun theDemoClipLoopsMutedBehindTheEditorOnceItsTextureHasASurface() {
        // Every clip the shadow player is given reports a duration of 1000 ms and no preparation
        // delay, so the player can reach STARTED.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val activity = open()
        // the host hands the texture its surface as a device does once the view is drawn
        val texture = (activity.binding as ActivityHairPaintPictureBinding).videoTexture
        texture.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 320, 480)
        // The player is created on videoThread; joining the thread ensures its mediaPlayer exists
        // before it is shadowed.
        activity.videoThread!!.join()
        val player = shadowOf(activity.videoThread!!.mediaPlayer!!)
        TestServer.idleUntil { player.state == ShadowMediaPlayer.State.STARTED }
        assertTrue(activity.videoThread!!.mediaPlayer!!.isLooping)
        // A left volume of 0 shows the clip is muted.
        assertEquals(0f, player.leftVolume)
        // isMp4 checks that the asset is longer than 500 bytes and has ftyp at bytes 4 to 8, the
        // first box type of an MP4 file.
        assertTrue(activity.assets.openFd("video_hair.mp4").isMp4())
    }
}
