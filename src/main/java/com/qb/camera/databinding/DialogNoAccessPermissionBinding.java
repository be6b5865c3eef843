/*
 * Keeps a public, assignable rootLayout that getRoot returns; nothing here assigns it, so it is
 * null until a caller does.
 */
package com.qb.camera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 无访问权限提示弹窗对应的布局
 */
public final class DialogNoAccessPermissionBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootLayout;

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
