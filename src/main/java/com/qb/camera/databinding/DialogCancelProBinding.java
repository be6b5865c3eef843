/*
 * Implements ViewBinding without any views or factory methods, and getRoot hands back null instead
 * of a view.
 */
package com.qb.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 取消会员弹窗对应的布局
 */
public final class DialogCancelProBinding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }

}
