/*
 * Holds the class names of two pay activities and the Mine fragment; type loads a class by name
 * with an unchecked cast, and start creates, starts and resumes that activity under Robolectric.
 */
package pay

import android.app.Activity
import android.content.Intent
import org.robolectric.Robolectric

/** The paywalls and the Mine tab, as these tests open them. */
object Screens {
    const val CHOOSE_PAY = "com.qb.camera.module.pay.ChoosePayActivity"
    const val PAY_RETENTION = "com.qb.camera.module.pay.PayRetentionActivity"
    const val MINE = "com.qb.camera.module.mine.ui.MineFragment"

    @Suppress("UNCHECKED_CAST")
    fun <T> type(name: String): Class<T> = Class.forName(name) as Class<T>

    fun start(name: String, intent: Intent = Intent()): Activity =
        Robolectric.buildActivity(type<Activity>(name), intent).setup().get()
}
