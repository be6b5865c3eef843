/*
 * Wraps a public, non-final rootLayout that getRoot returns; no constructor sets it, so it stays
 * null until assigned.
 */
package com.qb.camera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 账户删除确认弹窗对应的布局
 */
public final class DialogDeleteAccountBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootLayout;

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
