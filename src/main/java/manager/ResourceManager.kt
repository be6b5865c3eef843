package manager

import effect.EffectManager

/** The effects camera's resources while a screen uses them; release drops them. */
object ResourceManager {
    var effectManager: EffectManager? = null

    fun release() {
        effectManager?.helper?.composerNodes?.clear()
        effectManager = null
    }
}
