/*
 * Binds a member-tips layout whose binding keeps only its ConstraintLayout root. bind looks up the
 * four tip text views, tvTips0 to tvTips3, in order, and throws a NullPointerException naming the
 * first one missing. A layout therefore passes only if all four exist; the constructor receives
 * just the root, which getRoot returns.
 */
package com.qb.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gdic.wecam.android.R;

/**
 * 会员提示对应的布局
 */
public final class LayoutProTipsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public LayoutProTipsBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutProTipsBinding bind(@NonNull View rootView) {

        // Tracks the id being checked, so the failure message names the missing tip view.
        int id;
        missingId:
        {
            // Checks run from tvTips0 upward; e.g. if only tvTips2 is absent, two lookups pass and
            // the message names tvTips2.
            id = R.id.tvTips0;
            AppCompatTextView textView0 = ViewBindings.findChildViewById(rootView, id);
            if (textView0 == null) {
                break missingId;
            }

            id = R.id.tvTips1;
            AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.tvTips2;
            AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.tvTips3;
            AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            // Only the cast root reaches the constructor; the root must be a ConstraintLayout.
            return new LayoutProTipsBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
