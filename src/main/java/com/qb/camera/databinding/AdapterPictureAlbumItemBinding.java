/*
 * Implements ViewBinding with no fields, constructor or factory methods; getRoot returns null, not
 * a view.
 */
package com.qb.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 照片所在相册对应的item布局
 */
public final class AdapterPictureAlbumItemBinding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }

}
