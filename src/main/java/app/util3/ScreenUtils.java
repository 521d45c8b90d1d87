/*
 * Reads display metrics through the application's WindowManager and classifies the screen by its
 * height-to-width ratio. The navigation bar height is subtracted first when a bar is present.
 * Ratios of 1.97 or more count as full-screen, ratios below 1.85 as narrow, and ratios in between
 * match neither check.
 */
package app.util3;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.hm.base.BaseApplication;

/**
 * 功    能:获取屏幕大小
 **/
public class ScreenUtils {

    /**
     * Returns the current display height in pixels.
     */
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        return height;
    }

    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;        // 屏幕宽（像素，如：480px）
        return width;
    }

    /**
     * 得到是否是全面屏机型
     */
    public static boolean isAllScreen() {

        // Example: 1080 x 2340 with a 130-pixel navigation bar gives 2210 / 1080 ≈ 2.05, which is
        // at least 1.97 and returns true.
        WindowManager wm = (WindowManager) BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        float width = 1.0f * dm.widthPixels;
        float height = 1.0f * dm.heightPixels;
        ZJLog.i("AllScreenDevice", "width = " + width + " height = " + height);
        // The usable height excludes the navigation bar, so the same panel can fall on either side
        // of the threshold depending on whether a bar is shown.
        if (NavigationBarUtils.hasNavigationBar()) {
            height = height - NavigationBarUtils.getNavigationBarHeight();
        }

        // Dividing floats keeps the fractional ratio.
        float radio = height / width;
        if (radio >= 1.97f) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 得到是否是窄屏机型
     */
    public static boolean isNarrowScreen() {

        WindowManager wm = (WindowManager) BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        float width = 1.0f * dm.widthPixels;
        float height = 1.0f * dm.heightPixels;
        ZJLog.i("AllScreenDevice", "width = " + width + " height = " + height);
        if (NavigationBarUtils.hasNavigationBar()) {
            height = height - NavigationBarUtils.getNavigationBarHeight();
        }

        // Example: 1080 x 1920 with no navigation bar gives about 1.78, which is below 1.85 and
        // returns true.
        float radio = height / width;
        if (radio < 1.85f) {
            return true;
        } else {
            return false;
        }
    }
}
