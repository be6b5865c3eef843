package license

import android.content.Context
import java.io.File

/**
 * The effects SDK's licence: the file the app ships it in (none is shipped here, so the renderer
 * stays off) and its kind (1 offline, 2 online).
 */
class LicenseHelper private constructor(context: Context) {
    val licensePath: String = File(context.filesDir, "resource/license/effect.licbag").absolutePath

    val licenseType: Int = 1

    companion object {
        @Volatile
        private var instance: LicenseHelper? = null

        @JvmStatic
        fun getInstance(context: Context): LicenseHelper =
            instance ?: synchronized(this) {
                instance ?: LicenseHelper(context.applicationContext).also { instance = it }
            }
    }
}
