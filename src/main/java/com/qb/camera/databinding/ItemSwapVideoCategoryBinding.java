/*
 * A ViewBinding with no bound views, constructor or factories; getRoot simply yields null.
 */
package com.qb.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 视频换脸分类对应的item布局
 */
public final class ItemSwapVideoCategoryBinding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }

}
