/*
 * Implements ViewBinding with no fields, constructor or bind and inflate methods; getRoot always
 * returns null.
 */
package com.qb.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 抠图换脸模版列表对应的子item布局
 */
public final class LayoutSwapMattingMasterplateItemSubBinding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }

}
