/*
 * A lifecycle observer that ignores every event except ON_DESTROY, on which it throws a
 * NullPointerException inside the owner's event dispatch.
 */
package com.melrelio.core.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AnimatorsStartObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> throw NullPointerException()
            else -> {}
        }
    }
}
