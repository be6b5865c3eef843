package com.qb.camera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * 评分弹窗对应的布局
 */
public final class DialogRateAppBinding implements ViewBinding {
    /**
     * A FrameLayout is the outermost view of this dialog.
     */
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;

    /**
     * Arguments are positional, and both text views are plain TextView, so swapping them compiles
     * but binds the wrong view.
     */
    public DialogRateAppBinding(@NonNull FrameLayout rootLayout,
                                @NonNull AppCompatImageView imageView,
                                @NonNull TextView textView1,
                                @NonNull TextView textView2) {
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
