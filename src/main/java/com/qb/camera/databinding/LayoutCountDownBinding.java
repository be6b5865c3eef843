package com.qb.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 倒计时文字对应的布局
 */
public final class LayoutCountDownBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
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
    public final AppCompatTextView textView6;
    @NonNull
    public final AppCompatTextView textView7;

    /**
     * All seven text views share one type and are matched by position, so an argument in the wrong
     * slot compiles but binds the wrong text.
     */
    public LayoutCountDownBinding(@NonNull ConstraintLayout rootLayout,
                                  @NonNull AppCompatTextView textView1,
                                  @NonNull AppCompatTextView textView2,
                                  @NonNull AppCompatTextView textView3,
                                  @NonNull AppCompatTextView textView4,
                                  @NonNull AppCompatTextView textView5,
                                  @NonNull AppCompatTextView textView6,
                                  @NonNull AppCompatTextView textView7) {
        this.rootLayout = rootLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
    }

    /**
     * The ConstraintLayout passed first is the outermost view.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
