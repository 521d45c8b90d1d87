/*
 * All public names are aliases over two private toast methods. String calls go straight to the
 * text form; resource calls first resolve the string, then hand it to the text form. Every alias
 * shows a short toast, and only showLong uses LENGTH_LONG.
 */
package app.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.hm.base.BaseApplication;

/**
 * Shows short or long toasts from any thread. Calls without a context use the application; every
 * toast is posted to the main thread. An empty text shows nothing.
 */
public class ToastUtil {
    /**
     * Bound to the main looper, so toasts from background threads are posted there.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    private static void toast(Context context, CharSequence text, int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The posted task captures only the application context, even when an activity is passed.
        final Context ctx = context != null ? context.getApplicationContext() : BaseApplication.getInstance();
        if (ctx == null) {
            return;
        }
        Runnable r = () -> Toast.makeText(ctx, text, duration).show();
        // On the main thread the toast shows at once; from any other thread it waits its turn on
        // the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    private static void toast(Context context, @StringRes int resId, int duration) {
        // Unlike the text form, this resolves the string with the given context itself, so that
        // context's resources pick the text. An empty resolved string still shows nothing.
        Context ctx = context != null ? context : BaseApplication.getInstance();
        if (ctx == null) {
            return;
        }
        // getString throws Resources.NotFoundException for an unknown id, before anything is
        // posted.
        toast(ctx, ctx.getString(resId), duration);
    }

    public static void show(String text) {
        toast(null, text, Toast.LENGTH_SHORT);
    }

    public static void show(@StringRes int resId) {
        toast(null, resId, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, @StringRes int resId) {
        toast(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showToast(@StringRes int resId) {
        show(resId);
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }

    public static void showToast(Context context, @StringRes int resId) {
        show(context, resId);
    }

    public static void showShort(String text) {
        show(text);
    }

    public static void showShort(Context context, @StringRes int resId) {
        show(context, resId);
    }

    public static void showShortToast(@StringRes int resId) {
        show(resId);
    }

    public static void showMessage(String text) {
        show(text);
    }

    public static void showMessage(Context context, @StringRes int resId) {
        show(context, resId);
    }

    public static void showMessageRes(@StringRes int resId) {
        show(resId);
    }

    public static void showText(String text) {
        show(text);
    }

    public static void showTextToast(String text) {
        show(text);
    }

    public static void showRes(@StringRes int resId) {
        show(resId);
    }

    public static void showResToast(@StringRes int resId) {
        show(resId);
    }

    public static void showSuccessToast(@StringRes int resId) {
        show(resId);
    }

    public static void showErrorToast(Context context, @StringRes int resId) {
        show(context, resId);
    }

    public static void showContextToast(Context context, @StringRes int resId) {
        show(context, resId);
    }

    /**
     * The only entry point with a long duration; there is no long form for resource ids.
     */
    public static void showLong(Context context, String text) {
        toast(context, text, Toast.LENGTH_LONG);
    }
}
