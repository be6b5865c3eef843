/*
 * Binds a countdown display: a ConstraintLayout root with text views for hours, minutes, seconds
 * and millis and three colon separators. There is no inflate here, so a caller inflates the layout
 * and passes its root to bind. bind looks up all seven ids in a fixed order and throws a
 * NullPointerException naming the first one missing. On success the views go to the constructor,
 * and getRoot returns the cast root.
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
 * 倒计时文字对应的布局
 */
public final class LayoutCountDownBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView colonTv1;
    @NonNull
    public final AppCompatTextView colonTv2;
    @NonNull
    public final AppCompatTextView colonTv3;
    @NonNull
    public final AppCompatTextView hourTv;
    @NonNull
    public final AppCompatTextView millisTv;
    @NonNull
    public final AppCompatTextView minuteTv;
    @NonNull
    public final AppCompatTextView secondTv;

    /**
     * Seven arguments share one type, so only their order links each to its field: the three
     * colons first, then hour, millis, minute and second, the alphabetical order bind also uses,
     * not the display order.
     */
    public LayoutCountDownBinding(@NonNull ConstraintLayout rootLayout,
                                  @NonNull AppCompatTextView colonTv1,
                                  @NonNull AppCompatTextView colonTv2,
                                  @NonNull AppCompatTextView colonTv3,
                                  @NonNull AppCompatTextView hourTv,
                                  @NonNull AppCompatTextView millisTv,
                                  @NonNull AppCompatTextView minuteTv,
                                  @NonNull AppCompatTextView secondTv) {
        this.rootLayout = rootLayout;
        this.colonTv1 = colonTv1;
        this.colonTv2 = colonTv2;
        this.colonTv3 = colonTv3;
        this.hourTv = hourTv;
        this.millisTv = millisTv;
        this.minuteTv = minuteTv;
        this.secondTv = secondTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Takes a view that is already inflated; no parent or attach handling happens here.
     */
    @NonNull
    public static LayoutCountDownBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one is named.
        int id;
        // id is updated before each lookup; e.g. with the three colons and hourTv present but
        // millisTv missing, the fifth check breaks out with id equal to R.id.millisTv, and that
        // name ends the message.
        missingId: {
            id = R.id.colonTv1;
            AppCompatTextView colonTv1 = ViewBindings.findChildViewById(rootView, id);
            if (colonTv1 == null) {
                break missingId;
            }

            id = R.id.colonTv2;
            AppCompatTextView colonTv2 = ViewBindings.findChildViewById(rootView, id);
            if (colonTv2 == null) {
                break missingId;
            }

            id = R.id.colonTv3;
            AppCompatTextView colonTv3 = ViewBindings.findChildViewById(rootView, id);
            if (colonTv3 == null) {
                break missingId;
            }

            id = R.id.hourTv;
            AppCompatTextView hourTv = ViewBindings.findChildViewById(rootView, id);
            if (hourTv == null) {
                break missingId;
            }

            id = R.id.millisTv;
            AppCompatTextView millisTv = ViewBindings.findChildViewById(rootView, id);
            if (millisTv == null) {
                break missingId;
            }

            id = R.id.minuteTv;
            AppCompatTextView minuteTv = ViewBindings.findChildViewById(rootView, id);
            if (minuteTv == null) {
                break missingId;
            }

            id = R.id.secondTv;
            AppCompatTextView secondTv = ViewBindings.findChildViewById(rootView, id);
            if (secondTv == null) {
                break missingId;
            }

            // Arguments follow the lookup order, so each view lands in the field of the same name;
            // the root must be a ConstraintLayout.
            return new LayoutCountDownBinding((ConstraintLayout) rootView, colonTv1, colonTv2,
                colonTv3, hourTv, millisTv, minuteTv, secondTv);
        }
        // Runs only after a break, never after the return above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
