/*
 * A Dialog that is also a LifecycleOwner, so lifecycle-aware observers can attach to it. Its
 * registry moves to CREATED once the dialog's onCreate runs and to DESTROYED when the dialog
 * stops.
 */
package com.melrelio.core

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class QDialog protected constructor(context: Context) : Dialog(context), LifecycleOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Runs the base setup, then dispatches the ON_CREATE event.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStop() {
        // Observers receive ON_DESTROY before the base Dialog stop logic runs.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onStop()
    }
}
