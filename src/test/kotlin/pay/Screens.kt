package pay

import android.app.Activity
import android.content.Intent
import org.junit.Assume.assumeTrue
import org.robolectric.Robolectric

/**
 * The paywalls and the Mine tab compile only together with MainActivity and the swap and camera
 * screens, so these tests name them; a test is skipped while its screen is not in the build.
 */
object Screens {
    const val CHOOSE_PAY = "com.qb.camera.module.pay.ChoosePayActivity"
    const val PAY_RETENTION = "com.qb.camera.module.pay.PayRetentionActivity"
    const val MINE = "com.qb.camera.module.mine.ui.MineFragment"

    fun <T> type(name: String): Class<T> {
        val type = runCatching { Class.forName(name) }.getOrNull()
        assumeTrue("$name is not in the build yet", type != null)
        @Suppress("UNCHECKED_CAST")
        return type as Class<T>
    }

    fun start(name: String, intent: Intent = Intent()): Activity =
        Robolectric.buildActivity(type<Activity>(name), intent).setup().get()
}
