/*
 * Run later as a Runnable: id 3 makes the paywall's close icon visible, and any other id does
 * nothing.
 */
package androidx.appcompat.widget

import android.view.View
import com.qb.camera.databinding.ActivityChoosePayBinding
import com.qb.camera.module.pay.ChoosePayActivity

/** The paywall's delayed task (3 = show the close button). */
class ShowCloseButtonTask(private val host: Any, private val id: Int) : Runnable {
    override fun run() {
        when (id) {
            // host must be a ChoosePayActivity whose binding is an ActivityChoosePayBinding, or a
            // cast throws.
            3 -> ((host as ChoosePayActivity).binding as ActivityChoosePayBinding).imgClose.visibility = View.VISIBLE
        }
    }
}
