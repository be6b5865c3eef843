package coroutine

typealias ActivityScope = kotlinx.coroutines.CoroutineScope
