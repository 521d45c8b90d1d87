/*
 * Retrofit takes the JVM that Robolectric runs on for a plain Java platform and runs a call's
 * callback on OkHttp's thread; on a phone it runs on the main thread. This shadow gives Retrofit
 * the phone's behaviour, so the screens get their server answers where they expect them.
 */
package app.network.server;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        Handler main = new Handler(Looper.getMainLooper());
        return main::post;
    }
}
