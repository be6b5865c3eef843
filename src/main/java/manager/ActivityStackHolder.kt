package manager

import android.app.Activity
import java.util.Stack

/**
 * Holds the app's open activities: BaseActivity adds itself on create and removes itself on destroy,
 * under lock.
 */
object ActivityStackHolder {
    val lock = Any()

    var activityStack: Stack<Activity>? = null
}
