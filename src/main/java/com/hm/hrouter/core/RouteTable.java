/*
 * Holds every route the router knows in one static map, filled once when the class is first
 * loaded. ARouter.navigation reads it on every call; a path missing from it is logged and answers
 * null.
 */
package com.hm.hrouter.core;

import java.util.HashMap;
import java.util.Map;

/**
 * The route table: path -> class name, written out from the @Route annotations in the code (no
 * annotation processor runs). Classes are loaded by name, so a row whose class cannot be loaded
 * only makes that path answer null.
 */
public final class RouteTable {

    public static final Map<String, String> ROUTES = new HashMap<>();

    static {
        ROUTES.put("/analysisf/firebase", "app.analytics2.FirebaseAnalysisManager");
        ROUTES.put("/analysisd/umeng", "com.umeng.analytics.UmengAnalysisManager");
        ROUTES.put("/login/twitter", "login.TwitterLoginRoute");
        ROUTES.put("/login/fb", "com.hm.foreignauthlogin.FacebookLoginActivity");
        // The ad channels that AdManager routes to are served by the ad stand-in NoAdService, which
        // shows no ad.
        ROUTES.put("/adforegin/applovin", "com.hm.adbase.NoAdService");
        // These paths share one class, and ARouter keys its provider cache by class, so if that
        // class is a provider they all get the same instance.
        ROUTES.put("/adforegin/admob", "com.hm.adbase.NoAdService");
        ROUTES.put("/adforegin/mediatom", "com.hm.adbase.NoAdService");
        ROUTES.put("/ad/csj", "com.hm.adbase.NoAdService");
        ROUTES.put("/ad/topon", "com.hm.adbase.NoAdService");
        ROUTES.put("/ad/yfanads", "com.hm.adbase.NoAdService");
    }

    private RouteTable() {
    }
}
