// Stand-in for Glide's RoundedCorners under the obfuscated name z_2 (the real RoundedCorners is final):
// rounds the bitmap's corners with Glide's TransformationUtils and keys the cache as RoundedCorners does.
package i0;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public final class z_2 extends BitmapTransformation {
    private final int roundingRadius;
    private final RoundedCorners key;

    public z_2(int roundingRadius) {
        this.roundingRadius = roundingRadius;
        this.key = new RoundedCorners(roundingRadius);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, roundingRadius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof z_2 && ((z_2) o).roundingRadius == roundingRadius;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
    }
}
