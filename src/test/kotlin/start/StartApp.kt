/*
 * Drives the app in one Robolectric test from its launcher activity to the age camera, printing
 * each screen's visible texts and saving a PNG of it. Each hop uses next, which runs the looper
 * until the current activity starts another, and open, which builds that activity from the started
 * intent. settle keeps the main looper running in step with real time, so a screen's requests to
 * the local server can answer before show captures it. The steps follow the app's own order, and a
 * missing view, a wrong cast or a timeout ends the test with an exception.
 */
package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gdic.wecam.android.R
import com.qb.camera.databinding.ActivityMainBinding
import com.qb.camera.databinding.FragmentHomeBinding
import com.qb.camera.module.home.ui.HomeFragment
import com.qb.camera.module.home.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testing.TestCamera
import testing.TestServer
import java.io.File

/**
 * The start command (see README): starts the local server, launches the manifest's launcher
 * activity under Robolectric as a device would, follows it through the paywalls to the main screen
 * and its three pages, and shows what each screen shows: its texts printed, a PNG of it under
 * target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * Created when the test class is built, so the folder exists before any show writes to it; the
     * relative path resolves against the test run's working directory.
     */
    private val out = File("target/screens").apply { mkdirs() }

    @Test
    fun start() {
        println("local server at ${TestServer.server.url}")
        // the scene the device's camera sees
        TestCamera.sees("face.png")
        val app = RuntimeEnvironment.getApplication()
        // The launcher intent declared in the manifest; !! throws if the package has no launcher
        // activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = open(launch)
        show(splash.window.decorView.rootView, "1-${splash.javaClass.simpleName}")
        // a device that isn't Pro meets the paywall, whose close (shown after 3 s) leads to the retention offer
        val pay = open(next(splash))
        // Waits 3.5 s, so the close button is present before the click below.
        settle(3_500)
        show(pay.window.decorView.rootView, "2-${pay.javaClass.simpleName}")
        // A missing imgClose fails the test here; the click starts the next activity, which next
        // then collects.
        pay.findViewById<View>(R.id.imgClose)!!.performClick()
        val retention = open(next(pay))
        settle(3_500)
        show(retention.window.decorView.rootView, "3-${retention.javaClass.simpleName}")
        retention.findViewById<View>(R.id.closeIv)!!.performClick()
        // The casts fail at once if the retention screen leads anywhere but MainActivity or its
        // binding has another type.
        val main = open(next(retention)) as MainActivity
        val tabs = main.binding as ActivityMainBinding
        settle()
        show(main.window.decorView.rootView, "4-main-home")
        tabs.swapTab.performClick()
        settle()
        show(main.window.decorView.rootView, "5-main-swap")
        tabs.mineTab.performClick()
        settle()
        show(main.window.decorView.rootView, "6-main-mine")
        // Only a dialog that is still showing is captured; the dismiss then clears the latest
        // dialog so it can't cover later screens.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { show(it.window!!.decorView.rootView, "7-login-dialog") }
        ShadowDialog.getLatestDialog()?.dismiss()
        tabs.homeTab.performClick()
        settle()
        // the age item, its camera permission granted
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        (home.binding as FragmentHomeBinding).rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The tap at adapter position 1 requests a permission; the last request's code and
        // permissions are replayed below.
        val asked = shadowOf(main).lastRequestedPermission
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // Robolectric shows no permission dialog, so the grant is recorded in the shadow app first
        // and the result is then delivered by hand; IntArray(n) is all zeros, which is
        // PERMISSION_GRANTED for each permission.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        // Waits until the camera fragment has been added, which happens only after the granted
        // result.
        TestCamera.open(main)
        settle()
        show(main.window.decorView.rootView, "8-age-camera")
    }

    private fun next(from: Activity): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept in
        // next; after 20 s of real time idleUntil throws.
        TestServer.idleUntil(20_000) { shadowOf(from).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /**
     * Builds the class named by the intent and runs it through setup (create, start, resume,
     * visible); an intent with no component throws at !!.
     */
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()

    /** Lets the screen's requests to the local server answer. */
    private fun settle(ms: Long = 2_000) {
        // The deadline is wall-clock time, because idleUntil moves the looper 10 ms for every 10
        // ms it sleeps.
        val end = System.currentTimeMillis() + ms
        TestServer.idleUntil { System.currentTimeMillis() > end }
    }

    private fun show(root: View, name: String) {
        println("== $name")
        texts(root).forEach { println("   $it") }
        // Width and height are clamped to 1 because createBitmap rejects zero, for example when
        // the root was never laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(out, "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   picture: ${file.absolutePath}")
    }

    /**
     * Walks depth-first in child order; a view that isn't VISIBLE drops its whole subtree, and
     * blank texts are left out.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
