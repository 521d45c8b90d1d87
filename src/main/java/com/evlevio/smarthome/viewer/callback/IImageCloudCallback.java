/*
 * A callback returning an image id with a list of Android Bitmaps.
 */
package com.evlevio.smarthome.viewer.callback;

import android.graphics.Bitmap;

import java.util.List;

public  interface IImageCloudCallback extends IBaseCallback{
    void onSuccess(String imageId, List<Bitmap> bitmaps);
}
