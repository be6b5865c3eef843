/*
 * Binds the rating dialog, whose FrameLayout root holds a close image and two text views. inflate
 * builds the tree with no parent and passes it to bind. bind looks up imgClose, tvImprove and
 * tvRate5 in that order and stops at the first one missing, throwing a NullPointerException that
 * names it. Otherwise the three views and the cast root go to the constructor, and getRoot returns
 * that root.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gdic.wecam.android.R;

/**
 * 评分弹窗对应的布局
 */
public final class DialogRateAppBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final AppCompatImageView imgClose;
    @NonNull
    public final TextView tvImprove;
    @NonNull
    public final TextView tvRate5;

    /**
     * tvImprove and tvRate5 are both TextView, so swapping their positions raises no compile
     * error; bind passes tvImprove first.
     */
    public DialogRateAppBinding(@NonNull FrameLayout rootLayout,
                                @NonNull AppCompatImageView imgClose,
                                @NonNull TextView tvImprove,
                                @NonNull TextView tvRate5) {
        this.rootLayout = rootLayout;
        this.imgClose = imgClose;
        this.tvImprove = tvImprove;
        this.tvRate5 = tvRate5;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes are not applied and the caller must
        // add the view to a container.
        return bind(inflater.inflate(R.layout.dialog_rate_app, null, false));
    }

    @NonNull
    public static DialogRateAppBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one is named.
        int id;
        missingId: {
            id = R.id.imgClose;
            AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.tvImprove;
            TextView tvImprove = ViewBindings.findChildViewById(rootView, id);
            if (tvImprove == null) {
                break missingId;
            }

            id = R.id.tvRate5;
            TextView tvRate5 = ViewBindings.findChildViewById(rootView, id);
            if (tvRate5 == null) {
                break missingId;
            }

            // Casting to FrameLayout throws ClassCastException if the layout's root is another
            // type.
            return new DialogRateAppBinding((FrameLayout) rootView, imgClose, tvImprove, tvRate5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
