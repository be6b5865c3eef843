package testing

import androidx.fragment.app.FragmentActivity
import com.luck.lib.camerax.CameraFragment
import com.luck.lib.camerax.SimpleCameraX
import com.luck.picture.lib.utils.DoubleUtils
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

/** The host's camera: the scene it sees (a picture under src/test/resources/scenes) and its screen's shutter. */
object TestCamera {
    fun sees(scene: String) {
        System.setProperty(SimpleCameraX.SCENE_PROPERTY, File(javaClass.getResource("/scenes/$scene")!!.toURI()).path)
        // PictureSelector's double-tap guard keeps the last tap's uptime in a static field that outlives a
        // test here, while the uptime starts again (on a device it only grows); and a device has been up longer
        // than the guard's 600 ms.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    }

    /** The camera open over the activity, once it shows. */
    fun open(activity: FragmentActivity): CameraFragment {
        TestServer.idleUntil { activity.supportFragmentManager.findFragmentByTag(CameraFragment::class.java.name) != null }
        return activity.supportFragmentManager.findFragmentByTag(CameraFragment::class.java.name) as CameraFragment
    }
}
