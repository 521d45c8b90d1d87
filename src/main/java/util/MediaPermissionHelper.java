/*
 * Static helpers the web pages' file choosers use together. hasPermissions checks what a chooser
 * needs, createImageUri makes the MediaStore entry that createCaptureIntent tells the camera to
 * write into, and the video intent needs no entry. mainHandler lets code running on other threads
 * get back to the main thread for dialogs and toasts.
 */
package util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

/**
 * Permission checks and camera intents for the web pages' file choosers and permission bridge.
 */
public final class MediaPermissionHelper {

    /** Posts to the main thread, where the web view's dialogs must be shown. */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Only static members, so no instance is ever made.
     */
    private MediaPermissionHelper() {
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True only when every permission given is granted. */
    public static boolean hasPermissions(Context context, String[] permissions) {
        // Stops at the first permission not granted; an empty array returns true.
        for (String permission : permissions) {
            if (!isPermissionGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** A new entry in the shared pictures for the camera to write its photo into. */
    public static Uri createImageUri(Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Only the MIME type is given. insert returns the new row's Uri, or null if the provider
        // makes no row, and the caller must allow for that.
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static Intent createCaptureIntent(Context context, Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT, the camera app writes the full photo to that Uri rather than
        // returning a small image in its result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Lets the camera app that handles the intent write to the Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public static Intent createVideoCaptureIntent(Context context) {
        // Without EXTRA_OUTPUT, the camera app picks where the video goes and returns that
        // location's Uri in its result data.
        return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    }

    public static void showMessage(Context context, String message) {
        // Toast needs a thread with a looper, so callers off the main thread should post this
        // through mainHandler.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
