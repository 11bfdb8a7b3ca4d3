/*
 * Holds, in one shared instance, the context given to Highway.initialize so other Highway classes
 * can reach it; getContext returns null until initialize has run.
 */
package com.dralatec.highway;

import android.content.Context;

/**
 * Keeps the context that Highway was started with.
 */
public class HighwayContextHolder {
    private static final HighwayContextHolder INSTANCE = new HighwayContextHolder();

    private Context context;

    public static HighwayContextHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
