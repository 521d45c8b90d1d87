package app.device3;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.hm.base.BaseApplication;

/**
 * Converts between dp, sp and pixels with the screen's density, and reads the screen width.
 */
public class DensityUtils {

    private DensityUtils() {
    }

    private static DisplayMetrics metrics(Context context) {
        Context ctx = context != null ? context : BaseApplication.getInstance();
        return ctx.getResources().getDisplayMetrics();
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * metrics(context).density + 0.5f);
    }

    /** Uses the application's density. */
    public static int dpToPx(float dp) {
        return dpToPx(null, dp);
    }

    public static int dpInt(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static float dp(Context context, float dp) {
        return dp * metrics(context).density;
    }

    public static int toPx(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context)) + 0.5f);
    }

    /** Pixels to sp, for setting a text size given in pixels. */
    public static int toSp(Context context, float px) {
        return (int) (px / metrics(context).scaledDensity + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / metrics(context).density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getWidth(Context context) {
        return getScreenWidth(context);
    }

    /**
     * Makes text sizes follow the density alone at the given font scale, so a large system font
     * does not break fixed layouts.
     */
    public static void applyScale(Context context, float fontScale) {
        DisplayMetrics dm = metrics(context);
        dm.scaledDensity = dm.density * fontScale;
    }
}
