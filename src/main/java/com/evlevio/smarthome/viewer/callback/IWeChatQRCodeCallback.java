/*
 * Result callback with a QR code URL, a ticket and its lifetime in seconds.
 */
package com.evlevio.smarthome.viewer.callback;

public interface IWeChatQRCodeCallback extends IBaseCallback {
    void onSuccess(String qrCodeUrl, String ticket, int expireSeconds);
}
