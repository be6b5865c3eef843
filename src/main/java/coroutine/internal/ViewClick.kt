package coroutine.internal

import android.view.View
import app.ui.ViewExt

/** Sets a click action on the view, at most once per 500 ms. */
fun View.setClickAction(action: () -> Unit) {
    setOnClickListener(ViewExt(this, action))
}
