package com.evlevio.smarthome.viewer.glide;

/**
 * Listener kept with a cloud or record picture model (HMCloudImageModel, HMRecordImageModel) for
 * the load of that picture.
 */
public interface ILoadCallback {
}
