package com.qb.camera;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.context.AppContextHolder;

/**
 * The application: one instance, reached by callers as {@code App.instance}, {@code App.instance()},
 * {@code App.getInstance()}, {@code App.getApp()}, {@code App.appContext}, {@code App.getContext()} and
 * {@code App.accessor}. Keeps the resumed activity in {@link #activityRef}.
 */
public class App extends Application {
    public static App instance;
    public static Context appContext;
    public static final InstanceAccessor accessor = new InstanceAccessor();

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
        instance = this;
        appContext = getApplicationContext();
        AppContextHolder.INSTANCE.setContext(appContext);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityRef = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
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
                if (activityRef != null && activityRef.get() == activity) {
                    activityRef.clear();
                }
            }
        });
    }
}
