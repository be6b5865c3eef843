// Stand-in for the PictureSelector camerax fork's SimpleCameraX (the fork is not on Maven Central; the
// camera is a device). It collects the options, and start opens the camera: a CameraFragment over the
// asking fragment's activity, whose scene is the picture file named by the setting SCENE_PROPERTY (a
// system property the tests and the start command set, as the host's camera sees it). With no scene the
// camera is unavailable: it says so and the request ends cancelled.
package com.luck.lib.camerax;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.luck.lib.camerax.listener.DetectFaceListener;
import com.luck.lib.camerax.listener.OnCheckFaceListener;
import com.luck.lib.camerax.listener.OnFaceHeadConfirmListener;
import com.luck.lib.camerax.listener.OnFaceUploadListener;
import com.luck.lib.camerax.listener.OnSelectGalleryListener;

import java.io.File;

public final class SimpleCameraX {
    /** The system property naming the picture file the camera sees. */
    public static final String SCENE_PROPERTY = "camerax.scene";

    String outputPathDir;
    CameraImageEngine imageEngine;
    boolean checkFace;
    Class<?> cameraOnHaveFaceClass;
    OnCheckFaceListener checkFaceListener;
    DetectFaceListener detectFaceListener;
    OnFaceHeadConfirmListener faceHeadConfirmListener;
    OnFaceUploadListener faceUploadListener;
    Fragment requester;
    int requestCode;

    private SimpleCameraX() {
    }

    public static SimpleCameraX of() {
        return new SimpleCameraX();
    }

    public SimpleCameraX isAutoRotation(boolean autoRotation) {
        return this;
    }

    public SimpleCameraX setCameraMode(int cameraMode) {
        return this;
    }

    public SimpleCameraX setCameraAroundState(boolean cameraAroundState) {
        return this;
    }

    public SimpleCameraX isManualFocusCameraPreview(boolean manualFocus) {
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
        return this;
    }

    public SimpleCameraX setFaceUploadListener(OnFaceUploadListener listener) {
        this.faceUploadListener = listener;
        return this;
    }

    /** The scene the camera sees, null when the host gives none. */
    static File scene() {
        String path = System.getProperty(SCENE_PROPERTY);
        return path != null && new File(path).isFile() ? new File(path) : null;
    }

    public void start(Activity activity, Fragment fragment, int requestCode) {
        this.requester = fragment;
        this.requestCode = requestCode;
        CustomCameraConfig.faceUploadListener = faceUploadListener;
        if (scene() == null) {
            Toast.makeText(activity, "Camera unavailable", Toast.LENGTH_SHORT).show();
            fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
            return;
        }
        CameraFragment camera = new CameraFragment();
        camera.camera = this;
        fragment.getParentFragmentManager().beginTransaction()
                .add(android.R.id.content, camera, CameraFragment.class.getName())
                .commitAllowingStateLoss();
    }
}
