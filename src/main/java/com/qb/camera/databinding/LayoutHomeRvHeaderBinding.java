/*
 * Binds the home list header: a ConstraintLayout root with two image views. inflate builds the
 * tree against an optional parent, attaches it itself when asked, then calls bind. bind finds
 * imgHeader and tvPro and throws a NullPointerException naming the first id missing. The view
 * found under R.id.imgHeader is stored in imageView1, so the field name and the id differ.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gdic.wecam.android.R;

/**
 * 主页recyclerView的HeaderView布局
 */
public final class LayoutHomeRvHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView imageView1;
    @NonNull
    public final AppCompatImageView tvPro;

    /**
     * imageView1 and tvPro share a type; bind passes the imgHeader view first and the tvPro
     * view second.
     */
    public LayoutHomeRvHeaderBinding(@NonNull ConstraintLayout rootLayout,
                                     @NonNull AppCompatImageView imageView1,
                                     @NonNull AppCompatImageView tvPro) {
        this.rootLayout = rootLayout;
        this.imageView1 = imageView1;
        this.tvPro = tvPro;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutHomeRvHeaderBinding bind(@NonNull View rootView) {

        // Holds the id of the current lookup, so a break can report which view was missing.
        int id;
        missingId:
        {
            // The id here is imgHeader, not imageView1; renaming the field does not change which
            // view is found.
            id = R.id.imgHeader;
            AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.tvPro;
            AppCompatImageView tvPro = ViewBindings.findChildViewById(rootView, id);
            if (tvPro == null) {
                break missingId;
            }

            return new LayoutHomeRvHeaderBinding((ConstraintLayout) rootView,
                    imageView1,
                    tvPro);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutHomeRvHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflated with parent so the root gets LayoutParams from it, but with attachToRoot false;
        // attaching is left to the check below.
        View root = inflater.inflate(R.layout.layout_home_rv_header, parent, false);
        // When true, parent must be non-null, since addView is called on it; with false, parent
        // may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
