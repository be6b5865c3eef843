package manager

import android.app.Activity
import java.util.Stack

/** The stack of open activities, which BaseActivity keeps. */
object ImageLoader {
    val lock = Any()

    var activityStack: Stack<Activity>? = null
}
