package com.qb.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 首页列表中视频类型item的布局
 */
public final class LayoutHomeListVideoBinding implements ViewBinding {

    /**
     * This binding holds no view fields; getRoot is its only member.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
