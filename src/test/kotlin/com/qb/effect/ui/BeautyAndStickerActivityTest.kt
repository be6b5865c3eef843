package com.qb.effect.ui

import android.content.Intent
import android.view.View
import app.effect.ui.ApplyMaterialTask
import com.qb.camera.databinding.ActivitySavePictureResultBinding
import com.qb.camera.module.camera.ui.SavePictureResultActivity
import com.qb.effect.resource.Material
import materials.ActiveMaterial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.FakeMediaStore
import testing.FakeMediaStore.Companion.count
import java.io.File

/** The effects camera: entered by type, a shot saved to the gallery and shown on the result screen. */
@RunWith(RobolectricTestRunner::class)
class BeautyAndStickerActivityTest {
    private fun open(type: String): BeautyAndStickerActivity {
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        BeautyAndStickerActivity.start(home, type)
        val started = shadowOf(home).nextStartedActivity
        return Robolectric.buildActivity(BeautyAndStickerActivity::class.java, started).setup().visible().get()
    }

    @Test
    fun aShotIsSavedToTheGalleryAndOpensAsAResultOfTheEntryKind() {
        val store = FakeMediaStore.install()
        val beauty = open("3")
        assertEquals(3, beauty.entryConfig.status)
        beauty.takePicture()
        val result = shadowOf(beauty).nextStartedActivity
        assertEquals(SavePictureResultActivity::class.java.name, result.component!!.className)
        assertEquals(1, result.getIntExtra("result_file_type", 0))
        assertTrue(File(result.getStringExtra("result_path")!!).length() > 0)
        assertEquals(1, store.count("_display_name LIKE 'QB_IMG_%'"))

        val screen = Robolectric.buildActivity(SavePictureResultActivity::class.java, result).setup().get()
        val b = screen.binding as ActivitySavePictureResultBinding
        assertEquals(View.VISIBLE, b.imgResultPict.visibility)
        assertEquals(View.GONE, b.closeWaterMarkIv.visibility)

        val age = open("1")
        age.takePicture()
        val aged = shadowOf(age).nextStartedActivity
        assertEquals(3, aged.getIntExtra("result_file_type", 0))

        // the watermarked kind offers Save, which copies the picture into the public Pictures folder
        val saving = Robolectric.buildActivity(SavePictureResultActivity::class.java, aged).setup().get()
        val sb = saving.binding as ActivitySavePictureResultBinding
        assertEquals(View.VISIBLE, sb.closeWaterMarkIv.visibility)
        sb.tvRepair.performClick()
        val copy = File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES),
            File(aged.getStringExtra("result_path")!!).name)
        assertTrue(copy.length() > 0)
        assertTrue(!saving.isFinishing)
    }

    @Test
    fun theWatermarkNodeIsAddedForGanEffectsAndRemovedForOthers() {
        val activity = open("1")
        val manager = activity.effectManager
        val watermark = manager.pathProvider.getDir() + "shuiyin_en"

        val gan = Material("gan", "/m/gan")
        activity.currentMaterial = ActiveMaterial(gan)
        activity.tag = "GAN_old"
        ApplyMaterialTask(activity, gan, "/m/gan").run()
        assertTrue(manager.helper.composerNodes.contains(watermark))
        assertEquals(0f, manager.effectItems.single { it.name == "shuiyin_en" && it.key == "save" }.value)
        assertEquals(gan, activity.appliedMaterial.material)
        assertEquals(View.VISIBLE, activity.hintView.visibility)

        val plain = Material("plain", "/m/plain")
        activity.currentMaterial = ActiveMaterial(plain)
        activity.tag = "msgcap"
        ApplyMaterialTask(activity, plain, "/m/plain").run()
        assertTrue(manager.helper.composerNodes.isEmpty())
        assertEquals(View.GONE, activity.hintView.visibility)
        assertEquals(null, activity.currentMaterial)
    }
}
