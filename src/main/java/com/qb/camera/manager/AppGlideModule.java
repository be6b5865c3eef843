/*
 * Configures Glide at startup. It turns off manifest module discovery, keeps a disk cache of 100 *
 * 1024 * 1024 = 104,857,600 bytes in the app's internal cache directory, and starts every request
 * from the shared requestOptions.
 */
package com.qb.camera.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glid global config
 */
public class AppGlideModule extends com.bumptech.glide.module.AppGlideModule {
    /**
     * Decodes to RGB_565 and center-crops. applyOptions installs this same object as the default
     * options.
     */
    public static RequestOptions requestOptions = RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565).centerCrop();

    @Override
    public final boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public final void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // modify some configuration
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 100 * 1024 * 1024L));
        builder.setDefaultRequestOptions(requestOptions);
    }
}
