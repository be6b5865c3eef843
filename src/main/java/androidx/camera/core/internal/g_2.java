package androidx.camera.core.internal;

import android.util.Log;

import androidx.camera.view.CameraController;
import androidx.camera.view.RotationProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.e0_2;
import com.luck.lib.camerax.listener.OnCheckFaceListener;
import com.luck.lib.camerax.listener.OnCheckFaceResultListener;
import com.luck.lib.camerax.listener.OnFaceUploadListener;
import com.luck.lib.camerax.listener.OnFaceUploadResultListener;
import com.qb.camera.module.home.ui.DetectFaceUnavailableCallback;
import com.qb.camera.module.home.ui.HaveFaceCallback;
import com.qb.camera.module.home.ui.NoFaceCallback;
import com.qb.camera.module.swap.ui.RecentListActivity;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import analytics.AnalyticsBridge;
import analytics.ConnectorListener;

import applog.AppLog;

import connector.EventConnector;

import deferred.DeferredValue;
import deferred.UserCache;

import events.ConnectorEventLogger;
import events.EventDispatcher;
import events.EventRecorder;

import handlers.EventHandler;

import logging.LogWriter;

import app.media.GeneralUtils;

import recent.FaceUploadCallback;
import recent.RecentListPresenter;

import tasks.FailureListener;

/**
 * Each callback casts a to the type it expects. An instance must only be used through the
 * interface that matches the object given to the constructor; any other call throws
 * ClassCastException.
 */
public final class g_2 implements CallbackToFutureAdapter.Resolver, RotationProvider.Listener, DeferredValue.Handler, OnCheckFaceListener, OnFaceUploadListener, FailureListener {
    public final Object a;

    public g_2(Object obj) {
        this.a = obj;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return YuvToJpegProcessor.a((YuvToJpegProcessor) this.a, completer);
    }

    @Override // deferred.DeferredValue.Handler
    public void handle(UserCache provider) {
        AnalyticsBridge bridge = (AnalyticsBridge) this.a;
        LogWriter logger = LogWriter.instance;
        Objects.requireNonNull(bridge);
        logger.info("AnalyticsConnector now available.");
        EventConnector analyticsConnector = (EventConnector) provider.get();
        ConnectorEventLogger eventLogger = new ConnectorEventLogger(analyticsConnector);
        ConnectorListener listenerWrapper = new ConnectorListener();
        // The "clx" origin is tried first. "crash" is a fallback used only when that registration
        // returns null. If both return null, nothing is wired up and only the warning at the end
        // is logged.
        EventConnector.Registration registration = analyticsConnector.register("clx", listenerWrapper);
        if (registration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            registration = analyticsConnector.register("crash", listenerWrapper);
            if (registration != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (registration != null) {
            logger.info("Registered Firebase Analytics listener.");
            EventDispatcher subscribedDeliveryEventsAnalytics = new EventDispatcher();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            EventRecorder eventRecorder = new EventRecorder(eventLogger);
            // Copying the handlers and setting dispatcher and recorder happen under the bridge's
            // monitor. Other code that locks the bridge therefore sees either none or all of these
            // updates.
            synchronized (bridge) {
                for (EventHandler handler : (ArrayList<EventHandler>) bridge.handlers) {
                    subscribedDeliveryEventsAnalytics.addHandler(handler);
                }
                // The same dispatcher and recorder objects go to both the listener and the bridge,
                // so both deliver through one shared instance.
                listenerWrapper.dispatcher = subscribedDeliveryEventsAnalytics;
                listenerWrapper.recorder = eventRecorder;
                bridge.dispatcher = subscribedDeliveryEventsAnalytics;
                bridge.recorder = eventRecorder;
            }
            return;
        }
        logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    @Override // androidx.camera.view.RotationProvider.Listener
    public void onRotationChanged(int rotation) {
        CameraController.a((CameraController) this.a, rotation);
    }

    @Override // com.luck.lib.camerax.listener.OnCheckFaceListener
    public void onCheck(String str, OnCheckFaceResultListener onCheckFaceResultListener) {
        Fragment fragment = (Fragment) this.a;
        e0_2.l(fragment, "$fragment");
        AppLog appLog = AppLog.instance;
        AppLog.info("开始检测人脸：" + str);
        FragmentActivity activity = fragment.requireActivity();
        e0_2.k(activity, "fragment.requireActivity()");
        e0_2.k(str, "path");
        // All three outcome callbacks wrap the same result listener, so it receives whichever
        // outcome detection reports.
        GeneralUtils.detectFacesAsync(activity, str, new HaveFaceCallback(onCheckFaceResultListener), new NoFaceCallback(onCheckFaceResultListener), new DetectFaceUnavailableCallback(onCheckFaceResultListener));
    }

    @Override // com.luck.lib.camerax.listener.OnFaceUploadListener
    public void onUpload(String str, OnFaceUploadResultListener onFaceUploadResultListener) {
        RecentListActivity activity = (RecentListActivity) this.a;
        e0_2.l(activity, "this$0");
        // The listener is kept on the activity even when the check below skips the upload.
        activity.faceUploadListener = onFaceUploadResultListener;
        e0_2.k(str, "path");
        RecentListPresenter presenter = (RecentListPresenter) activity.getMPresenter();
        Objects.requireNonNull(presenter);
        // The upload is skipped when the presenter has no attached view. In that case nothing here
        // calls the stored listener.
        if (presenter.getView() != null) {
            presenter.model.uploadFace(str, new FaceUploadCallback(presenter));
        }
    }

    @Override // tasks.FailureListener
    public void onFailure(Exception exc) {
        wc.a_2 onFaceUnavailable = (wc.a_2) this.a;
        e0_2.l(onFaceUnavailable, "$onError");
        // The exception itself is ignored; every failure leads to the same error callback.
        onFaceUnavailable.invoke();
    }
}
