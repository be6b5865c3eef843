package com.qb.camera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Google登录弹窗布局
 */
public final class DialogLoginByGoogleBinding implements ViewBinding {
    /**
     * Top-level view of the dialog; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView imageView;
    /**
     * A plain TextView, unlike textView2, which is an AppCompatTextView.
     */
    @NonNull
    public final TextView textView1;
    @NonNull
    public final AppCompatTextView textView2;

    /**
     * Arguments are positional; the two text views differ in declared type, so passing them in
     * swapped order fails to compile.
     */
    public DialogLoginByGoogleBinding(@NonNull ConstraintLayout rootLayout,
                                      @NonNull AppCompatImageView imageView,
                                      @NonNull TextView textView1,
                                      @NonNull AppCompatTextView textView2) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
