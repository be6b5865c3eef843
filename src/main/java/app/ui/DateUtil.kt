/*
 * Turns Unix timestamps given in seconds into short English dates such as "2 Jan 1970" through a
 * shared formatter.
 */
package app.ui

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateUtil {

    companion object {
        private val sctimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        private val englishFormat = SimpleDateFormat("d MMM yyyy", Locale.ENGLISH)

        /** Formats a timestamp given in seconds. */
        @JvmStatic
        fun formatDate(date: Long): String {
            // Seconds become milliseconds for Date, so 86400 formats as "2 Jan 1970" when the
            // default time zone is UTC; other zones can shift the day.
            return englishFormat.format(Date(date * 1000))
        }

    }
}
