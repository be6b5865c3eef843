// Stand-in for the PictureSelector camerax fork's SimpleCameraX (the fork is not on Maven Central; the
// camera is a device). It collects the options, and start records them: it hands faceUploadListener to
// CustomCameraConfig as the fork does, keeps this configuration in lastStarted, and opens no camera.
package com.luck.lib.camerax;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.luck.lib.camerax.listener.DetectFaceListener;
import com.luck.lib.camerax.listener.OnCheckFaceListener;
import com.luck.lib.camerax.listener.OnFaceHeadConfirmListener;
import com.luck.lib.camerax.listener.OnFaceUploadListener;
import com.luck.lib.camerax.listener.OnSelectGalleryListener;

public final class SimpleCameraX {
    /** The last configuration started, null before any start. */
    public static SimpleCameraX lastStarted;

    public boolean autoRotation;
    public int cameraMode;
    public boolean cameraAroundState;
    public boolean manualFocusCameraPreview;
    public String outputPathDir;
    public CameraImageEngine imageEngine;
    public boolean checkFace;
    public boolean hiddenGalleryView;
    public Class<?> cameraOnHaveFaceClass;
    public OnCheckFaceListener checkFaceListener;
    public DetectFaceListener detectFaceListener;
    public OnFaceHeadConfirmListener faceHeadConfirmListener;
    public OnSelectGalleryListener selectGalleryListener;
    public OnFaceUploadListener faceUploadListener;
    public int requestCode;

    private SimpleCameraX() {
    }

    public static SimpleCameraX of() {
        return new SimpleCameraX();
    }

    public SimpleCameraX isAutoRotation(boolean autoRotation) {
        this.autoRotation = autoRotation;
        return this;
    }

    public SimpleCameraX setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
        return this;
    }

    public SimpleCameraX setCameraAroundState(boolean cameraAroundState) {
        this.cameraAroundState = cameraAroundState;
        return this;
    }

    public SimpleCameraX isManualFocusCameraPreview(boolean manualFocus) {
        this.manualFocusCameraPreview = manualFocus;
        return this;
    }

    public SimpleCameraX setOutputPathDir(String outputPathDir) {
        this.outputPathDir = outputPathDir;
        return this;
    }

    public SimpleCameraX setImageEngine(CameraImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public SimpleCameraX isCheckFace(boolean checkFace) {
        this.checkFace = checkFace;
        return this;
    }

    public SimpleCameraX hiddenGalleryView(boolean hidden) {
        this.hiddenGalleryView = hidden;
        return this;
    }

    public SimpleCameraX setCameraOnHaveFaceClass(Class<?> activityClass) {
        this.cameraOnHaveFaceClass = activityClass;
        return this;
    }

    public SimpleCameraX setCheckFaceListener(OnCheckFaceListener listener) {
        this.checkFaceListener = listener;
        return this;
    }

    public SimpleCameraX setDetectFaceListener(DetectFaceListener listener) {
        this.detectFaceListener = listener;
        return this;
    }

    public SimpleCameraX setFaceHeadConfirmListener(OnFaceHeadConfirmListener listener) {
        this.faceHeadConfirmListener = listener;
        return this;
    }

    public SimpleCameraX setSelectGalleryListener(OnSelectGalleryListener listener) {
        this.selectGalleryListener = listener;
        return this;
    }

    public SimpleCameraX setFaceUploadListener(OnFaceUploadListener listener) {
        this.faceUploadListener = listener;
        return this;
    }

    public void start(Activity activity, Fragment fragment, int requestCode) {
        this.requestCode = requestCode;
        CustomCameraConfig.faceUploadListener = faceUploadListener;
        lastStarted = this;
    }
}
