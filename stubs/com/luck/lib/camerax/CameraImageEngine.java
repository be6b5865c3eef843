// Stand-in for the PictureSelector camerax fork's image engine (the fork is not on Maven Central).
package com.luck.lib.camerax;

import android.content.Context;
import android.widget.ImageView;

public interface CameraImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
