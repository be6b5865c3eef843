package com.qb.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qb.camera.module.swap.ui.SwapMasterplateLayout;
import com.qb.camera.widget.MultipleStatusView;

/**
 * 换脸页面布局
 */
public final class FragmentSwapBinding implements ViewBinding {
    /**
     * Outermost view; contentLayout is a second ConstraintLayout and must not be confused with it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final SwapMasterplateLayout masterplateLayout;
    @NonNull
    public final MultipleStatusView statusView;

    /**
     * rootLayout and contentLayout share a type, so swapping the first two arguments compiles but
     * changes what getRoot returns.
     */
    public FragmentSwapBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull ConstraintLayout contentLayout,
                               @NonNull SwapMasterplateLayout masterplateLayout,
                               @NonNull MultipleStatusView statusView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.masterplateLayout = masterplateLayout;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
