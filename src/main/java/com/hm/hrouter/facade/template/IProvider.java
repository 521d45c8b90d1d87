/*
 * The type ARouter.navigation checks to return a cached instance instead of starting an Activity.
 */
package com.hm.hrouter.facade.template;

import android.content.Context;

/**
 * A service found by its route path. ARouter creates one instance per class and calls init once,
 * with the application context, before handing it out.
 */
public interface IProvider {
    void init(Context context);
}
