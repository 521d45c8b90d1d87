/*
 * Toast subclass with static helpers that show a short message in one of four custom layouts. Only
 * one toast is kept: each helper cancels the previous one, builds a new KdToast, inflates a
 * layout, sets the text and optional icon, and centres it 70 pixels off centre before showing.
 * Most helpers use the application instance from BaseApplication, so they work without an activity
 * once onCreate has run. showToastCenter takes the caller's context instead and uses offset 0. The
 * show and cancel overrides catch platform exceptions, so failures never reach callers.
 */
package com.hm.base.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hm.base.BaseApplication;
import com.hm.base.R;

public class KdToast extends Toast {

    /**
     * Last toast built by any helper; replaced on every call and used by cancelToast.
     */
    private static KdToast toast;

    public KdToast(Context context) {
        super(context);
    }

    /**
     * Hides the previous toast so messages don't queue up one behind another.
     */
    public static void cancelToast() {
        if (null != toast) toast.cancel();
    }


    /**
     * Same steps as initNotImgToast but inflates not_img_center_toast_layout.
     */
    private static void initCenterToast(Context mContext, int strResId) {
        try {
            cancelToast();
            toast = new KdToast(mContext);
            toast.setDuration(LENGTH_SHORT);
            View toastView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.not_img_center_toast_layout, null);
            TextView tv = (TextView) toastView.findViewById(R.id.toast_text);
            tv.setText(strResId);
            toast.setView(toastView);
            // Gravity.CENTER already includes horizontal centring; the 70 is a vertical pixel
            // offset from the centre.
            toast.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL, 0, 70);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inflates not_img_toast_layout, which has no icon view; the text comes from a string resource
     * id.
     */
    private static void initNotImgToast(Context mContext, int strResId) {
        try {
            cancelToast();
            toast = new KdToast(mContext);
            toast.setDuration(LENGTH_SHORT);
            View toastView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.not_img_toast_layout, null);
            TextView tv = (TextView) toastView.findViewById(R.id.toast_text);
            tv.setText(strResId);
            toast.setView(toastView);
            toast.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL, 0, 70);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * CharSequence variant: an iconResId of 0 skips setImageResource, so the icon from
     * toast_layout itself is shown.
     */
    private static void initToast(Context mContext, CharSequence msg, int iconResId) {
        try {
            cancelToast();
            toast = new KdToast(mContext);
            toast.setDuration(LENGTH_SHORT);
            View toastView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.toast_layout, null);
            TextView tv = (TextView) toastView.findViewById(R.id.toast_text);
            ImageView iconIv = (ImageView) toastView.findViewById(R.id.error_icon);
            if (iconResId != 0) {
                iconIv.setImageResource(iconResId);
            }
            tv.setText(msg);
            toast.setView(toastView);
            toast.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL, 0, 70);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Error style: the worry icon with text from a resource id.
     */
    public static void showFaildToast(int strResId) {
        initToast(BaseApplication.getInstance(), strResId, R.mipmap.worry);
        if (null != toast) toast.show();
    }

    /**
     * Uses the same no-image builder as showNotImgToast, so both look identical.
     */
    public static void showLoadingToast(int strResId) {
        initNotImgToast(BaseApplication.getInstance(), strResId);
        if (null != toast) toast.show();
    }

    /**
     * Uses the centred no-image layout.
     */
    public static void showNotImgCenterToast(int strResId) {
        initCenterToast(BaseApplication.getInstance(), strResId);
        if (null != toast) toast.show();
    }

    public static void showNotImgToast(int strResId) {
        initNotImgToast(BaseApplication.getInstance(), strResId);
        if (null != toast) toast.show();
    }

    /**
     * Success style: the success_icon image with text from a resource id.
     */
    public static void showSuccessToast(int strResId) {
        initToast(BaseApplication.getInstance(), strResId, R.mipmap.success_icon);
        if (null != toast) toast.show();
    }

    /**
     * Passes 0, so the layout's own icon stays.
     */
    public static void showToast(CharSequence msg) {
        initToast(BaseApplication.getInstance(), msg, 0);
        if (null != toast) toast.show();
    }


    @Override
    public void cancel() {
        try {
            super.cancel();
        } catch (Exception e) {

        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {

        }
    }

    /**
     * Despite the parameter name, the String goes to the CharSequence variant and is shown as
     * literal text.
     */
    public static void showFaildToast(String strResId) {
        initToast(BaseApplication.getInstance(), strResId, R.mipmap.worry);
        if (null != toast) toast.show();
    }

    /**
     * An int argument selects the resource-id variant, where setText(int) looks up the string
     * resource.
     */
    public static void showToast(int strResId) {
        initToast(BaseApplication.getInstance(), strResId, 0);
        if (null != toast) toast.show();
    }

    /**
     * Shows the text with the given icon, or the layout's own icon when iconResId is 0.
     */
    public static void showToast(CharSequence msg, int iconResId) {
        initToast(BaseApplication.getInstance(), msg, iconResId);
        if (null != toast) toast.show();
    }

    public static void showToast(int strResId, int iconResId) {
        initToast(BaseApplication.getInstance(), strResId, iconResId);
        if (null != toast) toast.show();
    }

    /**
     * Resource-id counterpart of the CharSequence initToast, with the same icon rule: 0 leaves the
     * layout's icon.
     */
    private static void initToast(Context mContext, int strResId, int iconResId) {
        try {
            cancelToast();
            toast = new KdToast(mContext);
            toast.setDuration(LENGTH_SHORT);
            View toastView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.toast_layout, null);
            TextView tv = (TextView) toastView.findViewById(R.id.toast_text);
            ImageView iconIv = (ImageView) toastView.findViewById(R.id.error_icon);
            if (iconResId != 0) {
                iconIv.setImageResource(iconResId);
            }
            tv.setText(strResId);
            toast.setView(toastView);
            toast.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL, 0, 70);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows in one step using the caller's context and toast_2_layout, with zero
     * vertical offset; an error is printed and nothing is shown.
     */
    public static void showToastCenter(Context mContext, String resId) {
        try {
            cancelToast();
            toast = new KdToast(mContext);
            toast.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.setDuration(LENGTH_SHORT);
            View toastView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.toast_2_layout, null);
            TextView tv = (TextView) toastView.findViewById(R.id.toast_text);
            tv.setText(resId);
            toast.setView(toastView);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
