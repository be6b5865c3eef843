// Stand-in for the PictureSelector camerax fork's shared camera config: the listeners that cannot travel
// in an Intent are handed to the camera through these static fields (SimpleCameraX.start fills
// faceUploadListener; faceHeadListener belongs to the camera screen, which this stand-in does not have).
package com.luck.lib.camerax;

import com.luck.lib.camerax.listener.OnFaceHeadListener;
import com.luck.lib.camerax.listener.OnFaceUploadListener;

public final class CustomCameraConfig {
    public static OnFaceHeadListener faceHeadListener;
    public static OnFaceUploadListener faceUploadListener;

    private CustomCameraConfig() {
    }
}
