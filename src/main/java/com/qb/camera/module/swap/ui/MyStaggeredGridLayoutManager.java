/*
 * A staggered grid layout manager whose vertical scrolling can be frozen through scrollLocked. If
 * the parent throws while scrolling, it recovers by jumping back to the top.
 */
package com.qb.camera.module.swap.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class MyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    public boolean scrollLocked = false;

    public MyStaggeredGridLayoutManager() {
        super(2, StaggeredGridLayoutManager.VERTICAL);
    }

    public MyStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returning 0 tells RecyclerView that no distance was consumed, so the list stays where it
        // is.
        if (scrollLocked) {
            return 0;
        }

        try {
            return super.scrollVerticallyBy(dy, recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
            scrollToPosition(0);
            return 0;
        }
    }
}
