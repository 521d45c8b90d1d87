/*
 * Turns a path into an action: the table gives a class name, Class.forName loads it, and its type
 * picks between starting an Activity and returning a cached provider. init must run first to
 * supply the application context used when the caller passes none. Every failure is logged under
 * HRouter and returns null; Activity routes also return null.
 */
package com.hm.hrouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.hm.hrouter.core.RouteTable;
import com.hm.hrouter.facade.Postcard;
import com.hm.hrouter.facade.template.IProvider;
import com.hm.hrouter.utils.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the class of a route path in core.RouteTable: an Activity is started, an IProvider is
 * created once, given init(context) and handed out on every call after.
 */
public final class ARouter {

    private static final String TAG = "HRouter";

    private static final ARouter INSTANCE = new ARouter();

    /**
     * Set by init; while it is null, an Activity route called without a context cannot start.
     */
    private static Context appContext;

    /**
     * One provider per class, read and filled only inside the synchronized provider().
     */
    private final Map<Class<?>, IProvider> providers = new HashMap<>();

    private ARouter() {
    }

    public static synchronized void init(Application application) {
        appContext = application.getApplicationContext();
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public Object navigation(Context context, Postcard postcard, int requestCode) {
        String path = postcard.getPath();
        // Null and empty paths skip the lookup and take the no-route branch.
        String className = TextUtils.isEmpty(path) ? null : RouteTable.ROUTES.get(path);
        if (className == null) {
            Log.w(TAG, "no route for " + path);
            return null;
        }
        Class<?> target;
        try {
            target = Class.forName(className);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "route " + path + ": " + className + " not found");
            return null;
        }
        Context from = context != null ? context : appContext;
        if (Activity.class.isAssignableFrom(target)) {
            if (from == null) {
                Log.w(TAG, "route " + path + ": no context, ARouter.init was not called");
                return null;
            }
            Intent intent = new Intent(from, target);
            // Only an Activity can start another for a result; a negative requestCode uses a plain
            // start.
            if (from instanceof Activity) {
                if (requestCode >= 0) {
                    ((Activity) from).startActivityForResult(intent, requestCode);
                } else {
                    from.startActivity(intent);
                }
            } else {
                // Starting from a non-Activity context, such as the application context, needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                from.startActivity(intent);
            }
            return null;
        }
        if (IProvider.class.isAssignableFrom(target)) {
            return provider(target, from);
        }
        Log.w(TAG, "route " + path + ": " + className + " is neither an Activity nor an IProvider");
        return null;
    }

    private synchronized IProvider provider(Class<?> target, Context context) {
        IProvider provider = providers.get(target);
        if (provider == null) {
            try {
                provider = (IProvider) target.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                Log.w(TAG, "cannot create " + target.getName(), e);
                return null;
            }
            // Prefers the application context, so once init has run the cached provider never
            // receives the first caller's Activity.
            provider.init(appContext != null ? appContext : context);
            // Cached only after init returns; a failed constructor caches nothing, so the next
            // call tries again.
            providers.put(target, provider);
        }
        return provider;
    }
}
