/*
 * Sets up the process when it starts. It publishes itself and its context through static fields,
 * then counts starts in storage and wraps the default crash handler. Next it starts analytics,
 * subscriptions, the live-video licence listener and resource loading, and gives every refresh
 * layout its footer. After that, activity lifecycle callbacks keep a weak reference to the
 * activity most recently created or resumed, and clear it when that activity is destroyed.
 */
package com.qb.camera;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.context.AppContextHolder;
import app.init.RenderInitCallback;
import loader.ResourceLoader;
import resource.config.ResourceConfig;
import app.ui.CrashReportHandler;
import app.ui.RemoteConfigCallback;
import app.ui.TxLiveLicenseListener;
import com.android.billingclient.api.v_2;
import com.flurry.android.FlurryAgent;
import com.qonversion.android.sdk.QLaunchMode;
import com.qonversion.android.sdk.Qonversion;
import com.qonversion.android.sdk.QonversionConfig;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.rtmp.TXLiveBase;

/**
 * The application: one instance, reached by callers as {@code App.instance}, {@code App.instance()},
 * {@code App.getInstance()}, {@code App.getApp()}, {@code App.appContext}, {@code App.getContext()} and
 * {@code App.accessor}. Keeps the resumed activity in {@link #activityRef}.
 */
public class App extends Application {
    /**
     * Set in onCreate, so it is null for anything that reads it before the application is created.
     */
    public static App instance;
    public static Context appContext;
    /**
     * Created when the class loads, before instance is set, but its getters read the static fields
     * on each call, so they return whatever is current.
     */
    public static final InstanceAccessor accessor = new InstanceAccessor();

    /**
     * Being weak, it doesn't keep the activity from being collected, so it may be null before the
     * first activity or empty after the held one is destroyed.
     */
    public WeakReference<Activity> activityRef;

    public static App instance() {
        return instance;
    }

    public static App getInstance() {
        return instance;
    }

    public static App getApp() {
        return instance;
    }

    public static Context getContext() {
        return appContext;
    }

    public static final class InstanceAccessor {
        public App getApp() {
            return instance;
        }

        public App getInstance() {
            return instance;
        }

        public Context getContext() {
            return appContext;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any of the setup below, so every later step in this method can already
        // reach App.instance and App.appContext.
        instance = this;
        appContext = getApplicationContext();
        AppContextHolder.INSTANCE.setContext(appContext);
        // v_2 is initialised before the start counter on the next line reads and writes through
        // it.
        v_2.init(this);
        // counts the starts: MediaHelper reports a user whose count is past 1 as an old user
        v_2.s("OLD_USER_START", v_2.r("OLD_USER_START") + 1);
        // The new handler is handed the previous default handler, so that handler stays reachable
        // from it.
        Thread.setDefaultUncaughtExceptionHandler(
                new CrashReportHandler(Thread.getDefaultUncaughtExceptionHandler()));
        // no analytics or remote-config keys ship with the source
        new FlurryAgent.Builder().build(this, "");
        Qonversion.initialize(new QonversionConfig.Builder(this, "", QLaunchMode.SubscriptionManagement).build())
                .remoteConfig(new RemoteConfigCallback());
        TXLiveBase.setListener(new TxLiveLicenseListener());
        new ResourceLoader().load(new ResourceConfig.Builder().build(), new RenderInitCallback());
        // the paged lists' load-more runs through a footer: every SmartRefreshLayout gets the classic one
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // A newly created activity becomes the current one even before it is resumed.
                activityRef = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Resuming moves the reference to whichever activity came to the front. For
                // example, after returning from screen B, screen A holds it again.
                activityRef = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The reference is cleared only when the destroyed activity is the one held. For
                // example, with A behind a resumed B, destroying A leaves B in place.
                if (activityRef != null && activityRef.get() == activity) {
                    // clear() empties the reference but leaves the field set, so readers must
                    // check get() for null rather than the field.
                    activityRef.clear();
                }
            }
        });
    }
}
