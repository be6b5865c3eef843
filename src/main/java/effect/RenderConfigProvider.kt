package effect

import android.content.Context
import provider.ResourceProvider
import java.io.File

/** The effects SDK's resources as the app unpacks them, under its files dir. */
class RenderConfigProvider(private val context: Context) : ResourceProvider {
    override fun getModelDir(): String = File(context.filesDir, "resource/model").absolutePath
}
