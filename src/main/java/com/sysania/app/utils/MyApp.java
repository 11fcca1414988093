package com.sysania.app.utils;

import android.app.Application;

import timber.log.Timber;

/**
 * The application: keeps its instance for PrefManager and Utils, and plants Timber's log tree.
 */
public class MyApp extends Application {

    private static MyApp instance;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Timber.plant(new Timber.DebugTree());
    }
}
