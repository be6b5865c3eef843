package com.qb.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 变老功能支付页面的布局
 */
public final class ActivityYoungToOldPayBinding implements ViewBinding {
    /**
     * Top-level view of this layout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView textView1;
    @NonNull
    public final AppCompatTextView textView2;
    @NonNull
    public final AppCompatTextView textView3;
    @NonNull
    public final AppCompatTextView textView4;
    @NonNull
    public final AppCompatTextView textView5;
    @NonNull
    public final View viewDivider1;
    @NonNull
    public final View viewDivider2;

    /**
     * Arguments are matched by position, and five share the AppCompatTextView type, so swapping
     * two compiles but binds the wrong view.
     */
    public ActivityYoungToOldPayBinding(@NonNull ConstraintLayout rootLayout,
                                        @NonNull AppCompatImageView imageView,
                                        @NonNull AppCompatTextView textView1,
                                        @NonNull AppCompatTextView textView2,
                                        @NonNull AppCompatTextView textView3,
                                        @NonNull AppCompatTextView textView4,
                                        @NonNull AppCompatTextView textView5,
                                        @NonNull View viewDivider1,
                                        @NonNull View viewDivider2) {
        // References are stored as given, with no check that they are non-null.
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
    }

    /**
     * Per the ViewBinding contract, this is the outermost view of the inflated layout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
