package face;

import com.luck.lib.camerax.listener.DetectFaceListener;

import app.ui.DevLog;

/** The age camera's note that face detection is unavailable: the camera then goes on without it. */
public final class FaceDetectListener implements DetectFaceListener {
    public static final FaceDetectListener INSTANCE = new FaceDetectListener();

    private FaceDetectListener() {
    }

    @Override
    public void onDetectUnavailable() {
        DevLog.info("face detection unavailable, the picture is taken without the check");
    }
}
