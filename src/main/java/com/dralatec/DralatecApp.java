package com.dralatec;

import android.app.Application;
import android.content.Context;

/**
 * The game's application; keeps its context for the classes that have none of their own.
 */
public class DralatecApp extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getAppContext returns null until the application's onCreate has run.
        context = getApplicationContext();
    }

    public static Context getAppContext() {
        return context;
    }
}
