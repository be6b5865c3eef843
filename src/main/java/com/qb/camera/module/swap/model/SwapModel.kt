/*
 * Keeps one RecyclerView view pool across configuration changes and empties it when the ViewModel
 * is cleared.
 */
package com.qb.camera.module.swap.model

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

class SwapModel : ViewModel() {
    val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun onCleared() {
        super.onCleared()
        recycledViewPool.clear()
    }
}
