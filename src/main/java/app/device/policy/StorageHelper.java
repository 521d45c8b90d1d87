/*
 * Picks a per-app storage directory and keeps a marker file there to tell a first launch from
 * later ones. The directory is chosen in the constructor. It sits under AppCacheDir's "Care" path
 * when external storage is mounted; otherwise it sits under the first volume path with a nonzero
 * size. It is created if missing. storageDir is static and is shared by all instances. When no
 * directory is found, isFirstLaunch reports false and createKeyFile does nothing.
 */
package app.device.policy;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import app.device3.AppCacheDir;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

public final class StorageHelper {
    public static StorageHelper instance;
    public static File storageDir;
    public static String KEY_FILE_NAME = ".key";

    public static synchronized StorageHelper getInstance(Context context) {
        if (instance == null) {
            instance = new StorageHelper(context);
        }

        return instance;
    }

    public StorageHelper(Context context) {
        // Subfolder name, built from "/Android_" and the package name, that is appended to
        // whichever base path is chosen.
        String sub = "/Android_" + context.getPackageName();
        boolean mounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (mounted) {
            storageDir = new File(AppCacheDir.getPath(context, "Care") + sub);

        } else {
            String ex = findStoragePath(context);
            if (ex != null) {
                storageDir = new File(ex + sub);
            }
        }

        if (storageDir != null && !storageDir.exists()) {
            // mkdir creates only the final directory level, so the base path must already exist
            // for this step to succeed.
            storageDir.mkdir();
        }
    }

    /**
     * Returns the first non-empty volume path that exists and has a nonzero total size. It returns
     * null when no path qualifies or when the reflective call throws.
     */
    public static String findStoragePath(Context context) {
        StorageManager mStorageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);

        try {
            // volume paths are only reachable through the hidden getVolumePaths method
            Method getVolumePathsMethod = StorageManager.class.getDeclaredMethod("getVolumePaths");
            getVolumePathsMethod.setAccessible(true);
            Object invoke = getVolumePathsMethod.invoke(mStorageManager);

            if (invoke != null && invoke instanceof String[]) {
                String[] paths = (String[]) invoke;
                for (String path : paths) {
                    if (!TextUtils.isEmpty(path)) {
                        File f = new File(path);
                        if (f.exists()) {
                            StatFs stats = new StatFs(path);
                            // Both factors are cast to long before multiplying; for example,
                            // 1,000,000 blocks of 4096 bytes is past the int range.
                            long sd = (long) stats.getBlockCount() * (long) stats.getBlockSize();
                            if (sd != 0) {
                                return path;
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Returns true only while the directory is known and the marker is absent; calling
     * createKeyFile afterwards makes later checks return false.
     */
    public boolean isFirstLaunch() {
        if (storageDir == null) {
            return false;
        }

        File key = new File(storageDir, KEY_FILE_NAME);
        return !key.exists();
    }

    public void createKeyFile() {
        if (storageDir == null) {
            return;
        }

        try {
            File key = new File(storageDir, KEY_FILE_NAME);
            if (!key.exists()) {
                key.createNewFile();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
