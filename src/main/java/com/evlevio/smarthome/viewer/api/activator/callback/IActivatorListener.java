/*
 * All five methods are abstract, so every implementer handles each outcome. onConnectWiFi passes a
 * license with the device id, and both already-added cases name the owner.
 */
package com.evlevio.smarthome.viewer.api.activator.callback;

/**
 * Progress of adding a device: it asks for Wi-Fi, it was bound to this user, it already belongs
 * to this user or another one, or it failed.
 */
public interface IActivatorListener {

    void onConnectWiFi(String deviceId, String license);

    void onActiveSuccess(String deviceId);

    void onAddedBySelf(String deviceId, String ownerId);

    void onAddedByOther(String deviceId, String ownerId);

    void onError(int errorCode);
}
