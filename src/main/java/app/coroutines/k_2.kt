package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The main-thread dispatcher, under the name AppCoroutineScope adds it to its context by. */
object k_2 {
    @JvmField
    val a: CoroutineContext = Dispatchers.Main
}
