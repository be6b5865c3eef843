/*
 * Holds the views of the Google sign-in dialog: a ConstraintLayout root, a close image and two
 * text views, all set once by the constructor. With no bind or inflate here, a caller must find
 * the views and pass them in order; getRoot returns the root passed first.
 */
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
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView closeIv;
    /**
     * A plain TextView, unlike policyTv, which is an AppCompatTextView.
     */
    @NonNull
    public final TextView loginGoogleTv;
    @NonNull
    public final AppCompatTextView policyTv;

    /**
     * Arguments go straight into the final fields without checks, in the order root, close icon,
     * login text, policy text.
     */
    public DialogLoginByGoogleBinding(@NonNull ConstraintLayout rootLayout,
                                      @NonNull AppCompatImageView closeIv,
                                      @NonNull TextView loginGoogleTv,
                                      @NonNull AppCompatTextView policyTv) {
        this.rootLayout = rootLayout;
        this.closeIv = closeIv;
        this.loginGoogleTv = loginGoogleTv;
        this.policyTv = policyTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
