/*
 * Records once per process the elapsed-realtime moment of the first init call; -1 means not yet
 * recorded, and later calls leave the value alone.
 */
package com.torrelia.care.viewer.utils;

import android.os.SystemClock;

/**
 * Early set-up of the main process, run from attachBaseContext before onCreate. Its one caller
 * tells nothing of further work, so it only records when the main process started.
 */
public final class ProcessInitializer {
    private static long startElapsedRealtime = -1;

    private ProcessInitializer() {
    }

    public static synchronized void init() {
        if (startElapsedRealtime < 0) {
            startElapsedRealtime = SystemClock.elapsedRealtime();
        }
    }

}
