/*
 * Binds a toolbar layout whose binding keeps only its LinearLayout root. bind requires a Toolbar
 * with id toolbar and a title TextView with id toolbarTitleTv. It throws a NullPointerException
 * naming the first one missing, otherwise it builds the binding from the cast root.
 */
package com.qb.camera.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gdic.wecam.android.R;

/**
 * Toolbar对应的布局
 */
public final class ToolbarLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public ToolbarLayoutBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ToolbarLayoutBinding bind(@NonNull View rootView) {

        // Holds the id under test, so the error message names whichever of the two views is
        // absent.
        int id;
        missingId:
        {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when the toolbar was found; if both views are missing, the message
            // names toolbar.
            id = R.id.toolbarTitleTv;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            return new ToolbarLayoutBinding((LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
