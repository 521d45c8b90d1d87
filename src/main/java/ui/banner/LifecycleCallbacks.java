/*
 * Lifecycle observer contract with start, stop and destroy callbacks, each given the owning
 * LifecycleOwner.
 */
package ui.banner;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface LifecycleCallbacks extends LifecycleObserver {
    void onStart(LifecycleOwner owner);
    void onStop(LifecycleOwner owner);
    void onDestroy(LifecycleOwner owner);
}
