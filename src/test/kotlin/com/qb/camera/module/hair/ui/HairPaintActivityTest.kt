package com.qb.camera.module.hair.ui

import android.content.Intent
import android.view.View
import com.luck.picture.lib.entity.LocalMedia
import com.qb.camera.databinding.ActivityHairPaintPictureBinding
import com.qb.camera.module.camera.ui.SavePictureResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.FakeMediaStore
import testing.FakeMediaStore.Companion.addPicture
import testing.TestServer

/** The hair editor: hairstyles put on the figure as stickers, flipped, removed, saved as one picture. */
@RunWith(RobolectricTestRunner::class)
class HairPaintActivityTest {
    @Test
    fun stickersAreAddedFlippedRemovedAndTheCompositeOpensAsAResult() {
        val store = FakeMediaStore.install()
        val figure = store.addPicture("me.jpg", 1, "Camera")
        val media = LocalMedia.generateLocalMedia(figure, "image/jpeg").apply { compressPath = figure; width = 640; height = 480 }
        val activity = Robolectric.buildActivity(HairPaintActivity::class.java, Intent().putExtra("imageMedia", media))
            .setup().visible().get()
        val layout = (activity.binding as ActivityHairPaintPictureBinding).layoutCompose
        TestServer.idleUntil { layout.backgroundBitmap != null }

        val select = activity.featureSelectView!!
        select.contentListener!!.onItemClick(0)
        select.contentListener!!.onItemClick(20)
        TestServer.idleUntil { layout.getImageViews().size == 2 }
        assertEquals(2, activity.selectedImages.size)

        layout.operateLayout.flipListener!!.invoke()
        assertTrue(layout.getImageViews()[1].isFlipped)
        layout.operateLayout.closeListener!!.invoke()
        assertEquals(1, layout.getImageViews().size)
        assertEquals(View.VISIBLE, layout.operateLayout.helpView!!.visibility)

        layout.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        layout.layout(0, 0, 320, 400)
        HairPaintActivity.saveComposite(activity)
        val result = shadowOf(activity).nextStartedActivity
        assertEquals(SavePictureResultActivity::class.java.name, result.component!!.className)
        assertNotNull(result.getParcelableExtra<android.net.Uri>("result_uri"))
        assertTrue(activity.isFinishing)
    }
}
