/*
 * A single instance made when the class loads. getString reads through PrefsHelper with the
 * BaseApplication instance, so callers need no Context, and each call looks its key up again.
 */
package util;

import com.hm.base.BaseApplication;

import app.util3.PrefsHelper;

/**
 * Values the app keeps on the phone under a key, read back by that key (empty when none was kept).
 */
public final class LocalSoundEvent {
    private static final LocalSoundEvent INSTANCE = new LocalSoundEvent();

    private LocalSoundEvent() {
    }

    public static LocalSoundEvent getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return PrefsHelper.getInstance(BaseApplication.getInstance()).getString(key);
    }
}
