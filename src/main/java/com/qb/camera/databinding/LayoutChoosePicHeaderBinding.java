/*
 * Implements ViewBinding with no fields and no bind or inflate; getRoot hands back null.
 */
package com.qb.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 选择图片页面的头部布局
 */
public final class LayoutChoosePicHeaderBinding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }

}
