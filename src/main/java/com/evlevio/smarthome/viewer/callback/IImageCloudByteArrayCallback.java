/*
 * A callback returning an image id with that image's raw bytes in a ByteBuffer.
 */
package com.evlevio.smarthome.viewer.callback;

import java.nio.ByteBuffer;

public  interface IImageCloudByteArrayCallback extends IBaseCallback{
    void onSuccess(String imageId, ByteBuffer buffer);
}
