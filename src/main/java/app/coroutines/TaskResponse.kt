package app.coroutines

import kotlinx.coroutines.CoroutineScope

/** The screen's coroutine scope, under the name PayBaseActivity types it by. */
typealias TaskResponse = CoroutineScope
