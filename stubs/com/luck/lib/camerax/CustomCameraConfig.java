// Stand-in for the PictureSelector camerax fork's shared camera config: the listeners that cannot travel
// in an Intent are handed on through these static fields (SimpleCameraX.start fills faceUploadListener;
// the camera screen sets faceHeadListener for the have-face screen it opens).
package com.luck.lib.camerax;

import com.luck.lib.camerax.listener.OnFaceHeadListener;
import com.luck.lib.camerax.listener.OnFaceUploadListener;

public final class CustomCameraConfig {
    public static OnFaceHeadListener faceHeadListener;
    public static OnFaceUploadListener faceUploadListener;

    private CustomCameraConfig() {
    }
}
