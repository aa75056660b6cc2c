/*
 * Holds the running Application statically so code without a Context of its own can reach one.
 */
package com.lanmetra.thechurchapp;

import android.app.Application;
import android.content.Context;

public class TheChurchApp extends Application {
    private static TheChurchApp instance;

    /** The application, once it is created. */
    public static Context getAppContext() {
        // Null until onCreate has run.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
