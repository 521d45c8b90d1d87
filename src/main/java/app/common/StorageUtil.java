/*
 * Every lookup builds a File under root(), which asks AppCacheDir for the "Care" folder each time
 * and so also makes that folder. The many getter names are aliases. The File getters all end in
 * getDirectory; the String getters end in getDirPath, which returns the same folder's absolute
 * path. getCacheFile, deleteFile and copyFile handle single files.
 */
package app.common;

import android.os.Environment;

import com.hm.base.BaseApplication;

import app.device3.AppCacheDir;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Folders of the app's storage, named by paths such as CachePaths' "Care/app_cache/local/video",
 * relative to the app's "Care" folder (AppCacheDir.getBaseDir), the folder the album's lists and
 * FileUtil.getCareDirectory take the same paths from. The folders are made as they are asked for.
 */
public class StorageUtil {

    private StorageUtil() {
    }

    /** The root the relative paths are taken from. */
    private static File root() {
        return new File(AppCacheDir.getBaseDir(BaseApplication.getInstance(), "Care"));
    }

    public static boolean isStorageAvailable() {
        // Checks only the primary external storage state; it neither creates nor checks the
        // folders here.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The folder at the relative path, made if missing. */
    public static File getDirectory(String path) {
        File dir = new File(root(), path);
        if (!dir.exists()) {
            // The result of mkdirs is ignored, so the folder is returned even when it could not be
            // made.
            dir.mkdirs();
        }
        return dir;
    }

    public static File getStorageDir(String path) {
        return getDirectory(path);
    }

    public static File getDir(String path) {
        return getDirectory(path);
    }

    public static File getAppDir(String path) {
        return getDirectory(path);
    }

    public static String getDirPath(String path) {
        return getDirectory(path).getAbsolutePath();
    }

    public static String getCachePath(String path) {
        return getDirPath(path);
    }

    public static String getAppCacheDir(String path) {
        return getDirPath(path);
    }

    /**
     * The file at the relative path; a path ending in "/" is a folder and is made, otherwise only
     * the folder holding the file is. Null when that folder cannot be made.
     */
    public static File getCacheFile(String path) {
        File file = new File(root(), path);
        // Example: "a/b/c.jpg" makes a/b and returns the file without creating it; "a/b/" makes
        // a/b itself.
        File dir = path.endsWith("/") ? file : file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return file;
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // listFiles gives null for a folder it cannot read; only the folder's own delete is then
        // tried.
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                // The children's results are ignored; a child left behind makes the folder's
                // delete, and so the result, false.
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /** Copies srcPath to destDir/destName, making destDir; true when copied. */
    public static boolean copyFile(String srcPath, String destDir, String destName) {
        File src = new File(srcPath);
        if (!src.isFile()) {
            return false;
        }
        File dir = new File(destDir);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(new File(dir, destName))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
