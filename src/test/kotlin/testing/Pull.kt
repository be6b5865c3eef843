package testing

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A finger dragging upwards over the view (downwards for a negative fraction) by that fraction of its height,
 * through the activity's window, held still before it lets go (no fling).
 */
fun Activity.swipeUp(view: View, fraction: Float = 0.8f) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val from = at[1] + view.height * (0.5f + fraction / 2)
    val to = from - view.height * fraction
    val down = SystemClock.uptimeMillis()
    fun send(action: Int, y: Float, thenWait: Long) {
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
        window.decorView.dispatchTouchEvent(event)
        event.recycle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(thenWait))
    }
    send(MotionEvent.ACTION_DOWN, from, 16)
    for (step in 1..20) send(MotionEvent.ACTION_MOVE, from + (to - from) * step / 20, 16)
    send(MotionEvent.ACTION_MOVE, to, 300)
    send(MotionEvent.ACTION_MOVE, to, 16)
    send(MotionEvent.ACTION_UP, to, 1000)
}

/** Drags up over the list until the condition holds: the list scrolls to its end, then a drag past the end loads more. */
fun Activity.pullUntil(list: View, condition: () -> Boolean) {
    repeat(8) {
        if (condition()) return
        swipeUp(list)
        runCatching { TestServer.idleUntil(1_000, condition) }
    }
    TestServer.idleUntil(condition = condition)
}
