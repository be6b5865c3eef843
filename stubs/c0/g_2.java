// Stand-in for Glide's InternalCacheDiskCacheFactory under the obfuscated name g_2 (AppGlideModule): a disk
// cache of the given size in the app's internal cache dir, handed on to Glide's DiskLruCacheFactory (the
// real InternalCacheDiskCacheFactory is final).
package c0;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

public final class g_2 extends DiskLruCacheFactory {
    public g_2(Context context, long diskCacheSize) {
        super(() -> new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR), diskCacheSize);
    }
}
