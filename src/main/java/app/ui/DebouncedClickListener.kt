package app.ui

import android.os.SystemClock
import android.view.View

/** A click listener that runs the action at most once per 500 ms, so a double tap acts once. */
class DebouncedClickListener(view: View, private val action: () -> Unit) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= 500L) {
            lastClickTime = now
            action()
        }
    }
}
