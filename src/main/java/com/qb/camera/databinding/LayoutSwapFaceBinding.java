/*
 * Binds the face-swap panel: a LinearLayout root holding two sets of add, exchange, original and
 * target image views, plus a face2Cl ConstraintLayout. The second set carries a 2 in its ids. A
 * caller inflates the layout and passes its root to bind, which looks up nine ids in a fixed order
 * and throws a NullPointerException naming the first one missing. On success the views and the
 * cast root go to the constructor, and getRoot returns the root.
 */
package com.qb.camera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gdic.wecam.android.R;

/**
 * 换脸对应的布局
 */
public final class LayoutSwapFaceBinding implements ViewBinding {
    /**
     * A LinearLayout is the outermost view; face2Cl is a separate ConstraintLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Image views with a 2 in the name form the second set and are found by their own ids, so each
     * field holds a different view from its first-set partner.
     */
    @NonNull
    public final AppCompatImageView add2Iv;
    @NonNull
    public final AppCompatImageView addIv;
    @NonNull
    public final AppCompatImageView exchange2Iv;
    @NonNull
    public final AppCompatImageView exchangeIv;
    /**
     * The only ConstraintLayout bound; bind requires it between the exchange and original lookups.
     */
    @NonNull
    public final ConstraintLayout face2Cl;
    @NonNull
    public final AppCompatImageView original2Iv;
    @NonNull
    public final AppCompatImageView originalIv;
    @NonNull
    public final AppCompatImageView target2Iv;
    @NonNull
    public final AppCompatImageView targetIv;

    /**
     * Arguments are positional; face2Cl sits between exchangeIv and original2Iv, and the
     * eight image views share one type, so a slip in their order compiles but binds the wrong
     * image.
     */
    public LayoutSwapFaceBinding(@NonNull LinearLayout rootLayout,
                                 @NonNull AppCompatImageView add2Iv,
                                 @NonNull AppCompatImageView addIv,
                                 @NonNull AppCompatImageView exchange2Iv,
                                 @NonNull AppCompatImageView exchangeIv,
                                 @NonNull ConstraintLayout face2Cl,
                                 @NonNull AppCompatImageView original2Iv,
                                 @NonNull AppCompatImageView originalIv,
                                 @NonNull AppCompatImageView target2Iv,
                                 @NonNull AppCompatImageView targetIv) {
        // Plain assignments; no argument is checked for null here.
        this.rootLayout = rootLayout;
        this.add2Iv = add2Iv;
        this.addIv = addIv;
        this.exchange2Iv = exchange2Iv;
        this.exchangeIv = exchangeIv;
        this.face2Cl = face2Cl;
        this.original2Iv = original2Iv;
        this.originalIv = originalIv;
        this.target2Iv = target2Iv;
        this.targetIv = targetIv;
    }

    /**
     * Returns the LinearLayout, never face2Cl.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Works on a view the caller has already inflated from the matching layout.
     */
    @NonNull
    public static LayoutSwapFaceBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one is named.
        int id;
        // Lookups follow field order: add2Iv, addIv, exchange2Iv, exchangeIv, face2Cl,
        // original2Iv, originalIv, target2Iv, targetIv. E.g. if face2Cl and targetIv are both
        // missing, the fifth check breaks first and the message names face2Cl.
        missingId: {
            id = R.id.add2Iv;
            AppCompatImageView add2Iv = ViewBindings.findChildViewById(rootView, id);
            if (add2Iv == null) {
                break missingId;
            }

            id = R.id.addIv;
            AppCompatImageView addIv = ViewBindings.findChildViewById(rootView, id);
            if (addIv == null) {
                break missingId;
            }

            id = R.id.exchange2Iv;
            AppCompatImageView exchange2Iv = ViewBindings.findChildViewById(rootView, id);
            if (exchange2Iv == null) {
                break missingId;
            }

            id = R.id.exchangeIv;
            AppCompatImageView exchangeIv = ViewBindings.findChildViewById(rootView, id);
            if (exchangeIv == null) {
                break missingId;
            }

            id = R.id.face2Cl;
            ConstraintLayout face2Cl = ViewBindings.findChildViewById(rootView, id);
            if (face2Cl == null) {
                break missingId;
            }

            id = R.id.original2Iv;
            AppCompatImageView original2Iv = ViewBindings.findChildViewById(rootView, id);
            if (original2Iv == null) {
                break missingId;
            }

            id = R.id.originalIv;
            AppCompatImageView originalIv = ViewBindings.findChildViewById(rootView, id);
            if (originalIv == null) {
                break missingId;
            }

            id = R.id.target2Iv;
            AppCompatImageView target2Iv = ViewBindings.findChildViewById(rootView, id);
            if (target2Iv == null) {
                break missingId;
            }

            id = R.id.targetIv;
            AppCompatImageView targetIv = ViewBindings.findChildViewById(rootView, id);
            if (targetIv == null) {
                break missingId;
            }

            // Each local goes into the same position it was looked up in, matching the
            // constructor's parameter order; a mix-up among the image views would still compile.
            return new LayoutSwapFaceBinding((LinearLayout) rootView, add2Iv, addIv, exchange2Iv,
                exchangeIv, face2Cl, original2Iv, originalIv, target2Iv, targetIv);
        }
        // Reached only from a break; id still holds the id of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
