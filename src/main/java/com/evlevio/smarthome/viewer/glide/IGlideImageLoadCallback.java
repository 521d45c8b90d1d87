/*
 * onSuccess hands over the loaded Drawable; onFailed gives no reason.
 */
package com.evlevio.smarthome.viewer.glide;

import android.graphics.drawable.Drawable;

/**
 * Result of loading a cloud event picture into a view through Glide.
 */
public interface IGlideImageLoadCallback {

    void onSuccess(Drawable resource);

    void onFailed();
}
