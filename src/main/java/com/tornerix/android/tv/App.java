/*
 * Application that publishes itself as a static instance, owns a main-thread Handler and tracks
 * the resumed activity through its own lifecycle callbacks. post and removeCallbacks go through
 * that handler, so they need onCreate to have run, and queued runnables execute on the main
 * thread.
 */
package com.tornerix.android.tv;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class App extends Application implements Application.ActivityLifecycleCallbacks {
    public static App instance;
    // The resumed activity, or null while none is.
    public Activity activity;
    private Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else here, because static helpers elsewhere read App.instance.
        instance = this;
        handler = new Handler(Looper.getMainLooper());
        // Registering itself lets onActivityResumed and onActivityPaused keep the activity field
        // current.
        registerActivityLifecycleCallbacks(this);
    }

    public static void post(Runnable runnable) {
        instance.handler.post(runnable);
    }

    public static void removeCallbacks(Runnable runnable) {
        instance.handler.removeCallbacks(runnable);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Cleared on pause rather than on destroy, so an activity that is paused but still visible
        // is not returned.
        this.activity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
