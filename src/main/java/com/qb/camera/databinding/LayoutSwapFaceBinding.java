package com.qb.camera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 换脸对应的布局
 */
public final class LayoutSwapFaceBinding implements ViewBinding {
    /**
     * A LinearLayout is the outermost view; contentLayout is a separate ConstraintLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageView imageView1;
    @NonNull
    public final AppCompatImageView imageView2;
    @NonNull
    public final AppCompatImageView imageView3;
    @NonNull
    public final AppCompatImageView imageView4;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView imageView5;
    @NonNull
    public final AppCompatImageView imageView6;
    @NonNull
    public final AppCompatImageView imageView7;
    @NonNull
    public final AppCompatImageView imageView8;

    /**
     * Arguments are positional; contentLayout sits between imageView4 and imageView5, and the
     * eight image views share one type, so a slip in their order compiles but binds the wrong
     * image.
     */
    public LayoutSwapFaceBinding(@NonNull LinearLayout rootLayout,
                                 @NonNull AppCompatImageView imageView1,
                                 @NonNull AppCompatImageView imageView2,
                                 @NonNull AppCompatImageView imageView3,
                                 @NonNull AppCompatImageView imageView4,
                                 @NonNull ConstraintLayout contentLayout,
                                 @NonNull AppCompatImageView imageView5,
                                 @NonNull AppCompatImageView imageView6,
                                 @NonNull AppCompatImageView imageView7,
                                 @NonNull AppCompatImageView imageView8) {
        this.rootLayout = rootLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.contentLayout = contentLayout;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
    }

    /**
     * Returns the LinearLayout, never contentLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
