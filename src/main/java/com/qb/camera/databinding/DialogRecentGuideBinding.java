/*
 * Binds the recent-list guide dialog: a LinearLayout root and a single confirm text view. inflate
 * builds the tree with no parent and calls bind. bind requires the tvSure child and throws a
 * NullPointerException naming it when absent; getRoot returns the cast root.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gdic.wecam.android.R;

/**
 * 最近列表引导弹窗布局
 */
public final class DialogRecentGuideBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView tvSure;

    public DialogRecentGuideBinding(@NonNull LinearLayout rootLayout,
                                    @NonNull AppCompatTextView tvSure) {
        this.rootLayout = rootLayout;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogRecentGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes null as parent, so nothing is attached and the root's layout attributes get no
        // LayoutParams.
        return bind(inflater.inflate(R.layout.dialog_recent_guide, null, false));
    }

    @NonNull
    public static DialogRecentGuideBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one is named.
        int id;
        // With only one lookup, id is always R.id.tvSure whenever the block is left by break.
        missingId: {
            id = R.id.tvSure;
            AppCompatTextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type fails this cast.
            return new DialogRecentGuideBinding((LinearLayout) rootView, tvSure);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
