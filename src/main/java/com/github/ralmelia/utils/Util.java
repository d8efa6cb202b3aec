package com.github.ralmelia.utils;

import android.preference.PreferenceManager;

import com.tornerix.android.tv.App;

import java.io.File;

/**
 * Shortcuts through the application instance: its cache folder and a boolean from the default
 * shared preferences. Both need App.onCreate to have run first.
 */
public final class Util {
    public static File getCacheDir() {
        return App.instance.getCacheDir();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(App.instance).getBoolean(key, defaultValue);
    }
}
