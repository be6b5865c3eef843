/*
 * Keeps one process-wide holder of a private preferences file. getInstance creates it lazily,
 * checking twice with a lock on the companion, and builds it from the application context.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

/** The effects SDK's preferences file. */
class PreferenceStore private constructor(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("effect_prefs", Context.MODE_PRIVATE)

    companion object {
        @Volatile
        private var instance: PreferenceStore? = null

        @JvmStatic
        fun getInstance(context: Context): PreferenceStore =
            instance ?: synchronized(this) {
                instance ?: PreferenceStore(context.applicationContext).also { instance = it }
            }
    }
}
