/*
 * Opens the age picker with a face image path and a recording faceHeadListener in
 * CustomCameraConfig, then checks the result code, whether it finished, and which listener calls
 * happened. open installs the listener before building the activity, so whatever the activity
 * reports through it lands in calls. clear sets the static listener back to null after each test
 * so it never points at an earlier test's list.
 */
package com.qb.camera.module.home.ui

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.gdic.wecam.android.R
import com.luck.lib.camerax.CustomCameraConfig
import com.luck.lib.camerax.listener.OnFaceHeadListener
import com.qb.camera.databinding.ActivityYoungToOldPictureBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The age picker the face camera opens: one age chosen, then confirm or retake through the camera's listener. */
@RunWith(RobolectricTestRunner::class)
class YoungToOldPictureActivityTest {
    /**
     * Listener calls in the order they happened; each test expects exactly one entry.
     */
    private val calls = ArrayList<String>()

    private fun open(): ActivityController<YoungToOldPictureActivity> {
        CustomCameraConfig.faceHeadListener = object : OnFaceHeadListener {
            override fun onReset() { calls.add("reset") }
            override fun onConfirm() { calls.add("confirm") }
        }
        // The image path points at no file; these tests check selection and results, not the
        // picture.
        val intent = Intent().putExtra("imgUrl", "/nowhere/face.jpg")
        return Robolectric.buildActivity(YoungToOldPictureActivity::class.java, intent).setup()
    }

    @After
    fun clear() {
        CustomCameraConfig.faceHeadListener = null
    }

    /**
     * Gives the tests the activity's binding under a shorter name.
     */
    private fun YoungToOldPictureActivity.views() = binding

    @Test
    fun choosingAnAgeMovesTheSelectionAndConfirmReportsOk() {
        val activity = open().get()
        val b: ActivityYoungToOldPictureBinding = activity.views()
        b.tvAge2.performClick()
        Thread.sleep(600)
        b.tvAge4.performClick()

        // After age 2 and then age 4 are tapped, only the last one tapped has the select drawable
        // and age 2 has gone back to unselect, so one age is selected at a time.
        assertEquals(R.drawable.bg_young_to_old_pic_select, shadowOf(b.tvAge4.background).createdFromResId)
        assertEquals(R.drawable.bg_young_to_old_pic_unselect, shadowOf(b.tvAge2.background).createdFromResId)
        // the chosen age stands apart, and each age's text stays readable on its background
        val colour = { v: TextView -> (v.background as GradientDrawable).color!!.defaultColor }
        assertNotEquals(colour(b.tvAge2), colour(b.tvAge4))
        // 4.5 is the WCAG AA contrast ratio for normal text, checked for both the selected and the
        // unselected look.
        listOf(b.tvAge2, b.tvAge4).forEach { assertTrue(ColorUtils.calculateContrast(it.currentTextColor, colour(it)) >= 4.5) }

        Thread.sleep(600)
        b.tvConfirm.performClick()
        // Confirm calls onConfirm once, sets RESULT_OK and finishes.
        assertEquals(listOf("confirm"), calls)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun retakeAndBackResetTheCameraWhileSystemBackIsIgnored() {
        val activity = open().get()
        // System back is ignored: the activity stays open, and since calls holds only "reset"
        // after the retake, back called nothing on the listener.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)

        // Retake calls onReset, sets RESULT_CANCELED and finishes.
        activity.views().tvRetake.performClick()
        assertEquals(listOf("reset"), calls)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
