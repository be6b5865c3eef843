/*
 * Opens SavePictureResultActivity on a signed-out device, with result type 3 and a 64 by 64 JPEG
 * from the cache. That picture is given as both the result and the version without a watermark.
 * The test then taps the close-watermark button.
 */
package com.qb.camera.module.camera.ui

import android.content.Intent
import android.graphics.Bitmap
import app.splash.LoginDialog
import com.qb.camera.databinding.ActivitySavePictureResultBinding
import mine.SignedIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The age result's watermark button, tapped by a guest: the login dialog comes up over the result, with its own bar. */
@RunWith(RobolectricTestRunner::class)
class ResultWatermarkLoginTest {
    @Test
    fun aGuestTappingTheWatermarkGetsTheLoginDialog() {
        SignedIn.device()
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "aged.jpg")
        picture.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val result = Intent().putExtra("result_file_type", 3)
            .putExtra("result_path", picture.path).putExtra("result_path_no_water", picture.path)
        val screen = Robolectric.buildActivity(SavePictureResultActivity::class.java, result).setup().get()

        (screen.binding as ActivitySavePictureResultBinding).closeWaterMarkIv.performClick()
        val dialog = ShadowDialog.getLatestDialog() as LoginDialog
        // The dialog must be showing and must belong to the result screen itself, not to another
        // activity.
        assertTrue(dialog.isShowing && dialog.activity === screen)
    }
}
