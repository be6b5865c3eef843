/*
 * Each test starts as a guest, with no user in UserHolder, no saved LOGIN_BEAN and no previous
 * click. openAgeCamera taps list position 1 and answers the permission request this raises with
 * everything granted. It returns the main screen together with the camera that TestCamera opens on
 * it. A shot with a face moves on to the age picker, while a shot without one stays in the camera
 * and shows a hint.
 */
package com.qb.camera.module.home.ui

import android.view.View
import com.android.billingclient.api.v_2
import com.luck.lib.camerax.CameraFragment
import com.qb.camera.databinding.FragmentHomeBinding
import com.qb.camera.module.pay.YoungToOldPayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.TestCamera
import testing.TestServer
import user.UserHolder
import util.ToastUtils
import java.io.File

/** The Home page's age item for a user without Pro: the face camera, its face check, the age picker. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AgeCameraTest {
    @Before
    fun guest() {
        TestServer.server
        UserHolder.user = null
        // Removes the saved copy of the user as well as the one in memory.
        v_2.d?.removeValueForKey("LOGIN_BEAN")
        ToastUtils.lastClickTime = 0
    }

    /** Taps the age item on the Home page and grants what it asks for; the camera then shows. */
    private fun openAgeCamera(scene: String): Pair<MainActivity, CameraFragment> {
        TestCamera.sees(scene)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        val list = (home.binding as FragmentHomeBinding).rv
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Position 1 is the age item, since position 0 holds the list's header.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val asked = shadowOf(main).lastRequestedPermission
        shadowOf(main.application).grantPermissions(*asked.requestedPermissions)
        // An all-zero IntArray grants each permission, because PERMISSION_GRANTED is 0.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        shadowOf(main).clearNextStartedActivities() // the system's permission dialog
        return main to TestCamera.open(main)
    }

    @Test
    fun aFaceGoesToTheAgePickerWhoseConfirmOpensTheAgePayPage() {
        val (main, camera) = openAgeCamera("face.png")
        camera.shutter.performClick()

        TestServer.idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val picker = shadowOf(main).nextStartedActivity
        assertEquals(YoungToOldPictureActivity::class.java.name, picker.component!!.className)
        val picture = picker.getStringExtra("imgUrl")!!
        // The picture is a real file under the app's sandbox directory, passed as a path.
        assertTrue(picture.contains("/Sandbox/") && File(picture).isFile)

        val age = Robolectric.buildActivity(YoungToOldPictureActivity::class.java, picker).setup().get()
        age.binding.tvAge2.performClick()
        // A second tap this soon after the first could count as a repeat, so the two taps are kept
        // 600 ms apart.
        Thread.sleep(600)
        age.binding.tvConfirm.performClick()
        assertEquals(YoungToOldPayActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Confirming also closes the camera, so its fragment leaves the fragment manager.
        TestServer.idleUntil { main.supportFragmentManager.findFragmentByTag(CameraFragment::class.java.name) == null }
    }

    @Test
    fun aPictureWithoutAFaceKeepsTheCameraOpenAndSaysSo() {
        val (main, camera) = openAgeCamera("landscape.png")
        camera.shutter.performClick()

        TestServer.idleUntil { camera.hint.visibility == View.VISIBLE }
        assertEquals("No face found, please take another photo", camera.hint.text.toString())
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(camera.isAdded)
    }
}
