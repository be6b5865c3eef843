/*
 * Binds the face-swap page, whose ConstraintLayout root holds a guide ConstraintLayout, a
 * SwapMasterplateLayout and a MultipleStatusView. inflate builds the tree with no parent and calls
 * bind. bind looks up guideLayout, swapMasterLayout and swapMultiV in that order, and the first
 * one missing ends the lookups with a NullPointerException naming its id. When all are found they
 * go, with the cast root, to the constructor, and getRoot returns the root.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gdic.wecam.android.R;
import com.qb.camera.module.swap.ui.SwapMasterplateLayout;
import com.qb.camera.widget.MultipleStatusView;

/**
 * 换脸页面布局
 */
public final class FragmentSwapBinding implements ViewBinding {
    /**
     * Outermost view; guideLayout is a second ConstraintLayout and must not be confused with it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout guideLayout;
    /**
     * A custom layout from the swap module; bind requires it by id like the other children.
     */
    @NonNull
    public final SwapMasterplateLayout swapMasterLayout;
    @NonNull
    public final MultipleStatusView swapMultiV;

    /**
     * rootLayout and guideLayout share a type, so swapping the first two arguments compiles but
     * changes what getRoot returns.
     */
    public FragmentSwapBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull ConstraintLayout guideLayout,
                               @NonNull SwapMasterplateLayout swapMasterLayout,
                               @NonNull MultipleStatusView swapMultiV) {
        this.rootLayout = rootLayout;
        this.guideLayout = guideLayout;
        this.swapMasterLayout = swapMasterLayout;
        this.swapMultiV = swapMultiV;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentSwapBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null as parent leaves the view detached, and its root layout attributes get no
        // LayoutParams.
        return bind(inflater.inflate(R.layout.fragment_swap, null, false));
    }

    @NonNull
    public static FragmentSwapBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one is named.
        int id;
        // Order fixes the error reported: with swapMasterLayout and swapMultiV both missing, the
        // first break leaves id at R.id.swapMasterLayout, so only that name is shown.
        missingId: {
            id = R.id.guideLayout;
            ConstraintLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
            if (guideLayout == null) {
                break missingId;
            }

            id = R.id.swapMasterLayout;
            SwapMasterplateLayout swapMasterLayout = ViewBindings.findChildViewById(rootView, id);
            if (swapMasterLayout == null) {
                break missingId;
            }

            id = R.id.swapMultiV;
            MultipleStatusView swapMultiV = ViewBindings.findChildViewById(rootView, id);
            if (swapMultiV == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new FragmentSwapBinding((ConstraintLayout) rootView, guideLayout,
                swapMasterLayout, swapMultiV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
