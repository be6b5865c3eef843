/*
 * Holds one app-wide Android Context in a volatile, nullable, writable property.
 */
package app.context

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object AppContextHolder {
    @Volatile
    var context: Context? = null
}
