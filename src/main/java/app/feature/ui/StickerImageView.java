package app.feature.ui;

import android.graphics.Bitmap;
import android.graphics.PointF;

/**
 * A sticker placed on the hair editor's figure: its position, size, rotation and mirror state, and
 * what it draws.
 */
public interface StickerImageView {
    /** Corners as x,y pairs: top-left, top-right, bottom-left, bottom-right, rotation applied. */
    float[] getCornerPoints();

    void place(float x, float y, int width, int height, float rotation);

    /** Top-left corner of the rotated sticker's bounds. */
    PointF getFinalXY();

    boolean isFlipped();

    int getBitmapWidth();

    int getBitmapHeight();

    float getCenterX();

    float getCenterY();

    Bitmap getCurrentBitmap();

    float getCurrentRotation();

    float getCurrentX();

    float getCurrentY();
}
