/*
 * Adapts one stored object to three callback interfaces. onCheck uses a fragment's activity to
 * start asynchronous face detection on an image path, and sends each outcome (face found, no face,
 * detection unavailable) to the given result listener. onUpload stores the result listener on a
 * RecentListActivity, then asks that activity's presenter model to upload the path. onFailure only
 * runs a stored function.
 */
package androidx.camera.core.internal;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import com.luck.lib.camerax.listener.OnCheckFaceListener;
import com.luck.lib.camerax.listener.OnCheckFaceResultListener;
import com.luck.lib.camerax.listener.OnFaceUploadListener;
import com.luck.lib.camerax.listener.OnFaceUploadResultListener;
import com.qb.camera.module.home.ui.DetectFaceUnavailableCallback;
import com.qb.camera.module.home.ui.HaveFaceCallback;
import com.qb.camera.module.home.ui.NoFaceCallback;
import com.qb.camera.module.swap.ui.RecentListActivity;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import app.ui.DevLog;

import app.media.GeneralUtils;

import recent.FaceUploadCallback;
import presenter.RecentListPresenter;

import tasks.FailureListener;

/**
 * Each callback casts target to the type it expects. An instance must only be used through the
 * interface that matches the object given to the constructor; any other call throws
 * ClassCastException.
 */
public final class FaceCallbacks implements OnCheckFaceListener, OnFaceUploadListener, FailureListener {
    public final Object target;

    public FaceCallbacks(Object obj) {
        this.target = obj;
    }

    @Override // com.luck.lib.camerax.listener.OnCheckFaceListener
    public void onCheck(String str, OnCheckFaceResultListener onCheckFaceResultListener) {
        Fragment fragment = (Fragment) this.target;
        // A null target passes the cast, so this check is the point that throws
        // NullPointerException before any work starts.
        Intrinsics.checkNotNullParameter(fragment, "$fragment");
        DevLog appLog = DevLog.instance;
        DevLog.info("开始检测人脸：" + str);
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "fragment.requireActivity()");
        Intrinsics.checkNotNullExpressionValue(str, "path");
        // All three wrappers hold the same result listener, so it receives whichever outcome the
        // detection reports.
        GeneralUtils.detectFacesAsync(activity, str, new HaveFaceCallback(onCheckFaceResultListener), new NoFaceCallback(onCheckFaceResultListener), new DetectFaceUnavailableCallback(onCheckFaceResultListener));
    }

    @Override // com.luck.lib.camerax.listener.OnFaceUploadListener
    public void onUpload(String str, OnFaceUploadResultListener onFaceUploadResultListener) {
        RecentListActivity activity = (RecentListActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The listener is set even when the upload below is skipped, and each call replaces the
        // one stored earlier.
        activity.faceUploadListener = onFaceUploadResultListener;
        Intrinsics.checkNotNullExpressionValue(str, "path");
        RecentListPresenter presenter = (RecentListPresenter) activity.getMPresenter();
        Objects.requireNonNull(presenter);
        // The upload starts only while the presenter has a view attached; otherwise the method
        // returns and the listener is not notified here.
        if (presenter.getView() != null) {
            presenter.model.uploadFace(str, new FaceUploadCallback(presenter));
        }
    }

    @Override // tasks.FailureListener
    public void onFailure(Exception exc) {
        Function0 onFaceUnavailable = (Function0) this.target;
        Intrinsics.checkNotNullParameter(onFaceUnavailable, "$onError");
        // The exception itself is discarded, and only the stored function runs.
        onFaceUnavailable.invoke();
    }
}
