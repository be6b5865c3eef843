package coroutine.internal

import android.view.View
import app.ui.DebouncedClickListener

/** Sets a click action on the view, at most once per 500 ms. */
fun View.setClickAction(action: () -> Unit) {
    setOnClickListener(DebouncedClickListener(this, action))
}
