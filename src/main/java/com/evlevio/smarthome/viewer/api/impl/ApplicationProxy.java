/*
 * Static holder for the Application object. The field, the static getter and the Companion getter
 * and setter all read or write the same static field.
 */
package com.evlevio.smarthome.viewer.api.impl;

import android.app.Application;

/**
 * Holds the Application for SDK code that has no Context of its own; the app sets it first thing
 * in its Application.onCreate (ApplicationProxy.Companion.setApplication).
 */
public class ApplicationProxy {
    public static Application application;
    public static final Companion Companion = new Companion();

    public static Application getApplication() {
        return application;
    }

    public static final class Companion {
        private Companion() {
        }

        public Application getApplication() {
            return application;
        }

        public void setApplication(Application app) {
            // Nothing here checks for null or for a second call; the last value set wins.
            application = app;
        }
    }
}
