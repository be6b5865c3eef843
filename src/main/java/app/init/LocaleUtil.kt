package app.init

import android.content.Context
import java.util.Locale

/** The locale the app's resources are shown in. */
object LocaleUtil {
    @JvmStatic
    fun getLocale(context: Context): Locale = context.resources.configuration.locales[0]
}
