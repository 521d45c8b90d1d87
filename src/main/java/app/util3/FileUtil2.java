/*
 * deleteFile recurses depth first, emptying a folder before deleting it, and returns only whether
 * the top file itself was removed.
 */
package app.util3;

import java.io.File;

/**
 * Deletes a file, or a folder with everything under it.
 */
public class FileUtil2 {

    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // listFiles gives null for an unreadable folder; only the folder's own delete is then
        // tried.
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
