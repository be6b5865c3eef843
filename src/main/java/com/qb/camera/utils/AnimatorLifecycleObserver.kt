/*
 * Ties a ValueAnimator to a Lifecycle: on ON_DESTROY it cancels the animator and removes itself
 * from the lifecycle, so later events no longer reach it.
 */
package com.qb.camera.utils

import android.animation.ValueAnimator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AnimatorLifecycleObserver(
    private val animator: ValueAnimator,
    private val lifecycle: Lifecycle
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            animator.cancel()
            lifecycle.removeObserver(this)
        }
    }
}
