/*
 * A RecyclerView that sets its MyStaggeredGridLayoutManager's scrollLocked flag to false on attach
 * to a window and to true on detach.
 */
package com.qb.camera.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.qb.camera.module.swap.ui.MyStaggeredGridLayoutManager

class MyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The cast throws if no layout manager of that type is set before attachment.
        val manager = layoutManager as MyStaggeredGridLayoutManager
        manager.scrollLocked = false
    }

    override fun onDetachedFromWindow() {
        val manager = layoutManager as MyStaggeredGridLayoutManager
        // Set before super, so the flag changes ahead of the base class's detach handling.
        manager.scrollLocked = true
        super.onDetachedFromWindow()
    }
}
