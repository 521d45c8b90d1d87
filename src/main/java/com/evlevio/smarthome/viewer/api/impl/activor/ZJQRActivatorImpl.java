/*
 * Sets a camera up by QR code. createQRCode builds the text to show and hands it to the listener.
 * startConfig opens an add-device session and arms BindResultDispatcher with the builder's
 * timeout. stopConfig cancels the wait and closes the session.
 */
package com.evlevio.smarthome.viewer.api.impl.activor;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.activator.IZJQRActivator;
import com.evlevio.smarthome.viewer.api.activator.builder.QRActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.callback.IQRActivatorListener;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;

import java.util.TimeZone;

/**
 * 设备配置（二维码）: the camera scans a code holding the Wi-Fi, the user's bind code and the group,
 * then joins the network and binds itself; the bind result comes back through NativeInternal.
 */
public class ZJQRActivatorImpl implements IZJQRActivator {
    private final String TAG = IZJQRActivator.class.getSimpleName();
    private final QRActivatorBuilder builder;
    private final IQRActivatorListener listener;
    private final String mBindCode;
    private final BindResultDispatcher dispatcher;
    /**
     * Set by startConfig, so stopConfig ends the add-device session only once.
     */
    private boolean started;

    public ZJQRActivatorImpl(QRActivatorBuilder builder) {
        this.builder = builder;
        this.listener = builder.getListener();
        // The user token doubles as the bind code, as in the AP activator.
        this.mBindCode = NativeUser.getInstance().getUsrToken();
        this.dispatcher = new BindResultDispatcher(mBindCode, listener);
    }

    /**
     * One line per field, in the order the camera reads them; a 4G camera gets no Wi-Fi.
     */
    @Override
    public void createQRCode() {
        // Example: a Wi-Fi camera without 4G scan support and with full bind data gives lines S,
        // P, B, G, K and Z, then F=000 with no trailing newline. A 4G camera drops S and P, and
        // its flags start with 1.
        StringBuilder code = new StringBuilder();
        if (!builder.is4GCamera()) {
            // Null fields become empty values, so each line is still present.
            code.append("S=").append(nonNull(builder.getSsid())).append('\n');
            code.append("P=").append(nonNull(builder.getPassword())).append('\n');
        }
        if (!builder.isOnlySetWiFi()) {
            code.append("B=").append(nonNull(mBindCode)).append('\n');
            code.append("G=").append(nonNull(builder.getGroupId())).append('\n');
            code.append("K=").append(nonNull(builder.getGroupToken())).append('\n');
            code.append("Z=").append(TimeZone.getDefault().getID()).append('\n');
        }
        // Three flag digits in fixed order: 4G camera, 4G scan support, Wi-Fi only.
        code.append("F=").append(builder.is4GCamera() ? 1 : 0).append(builder.isScanSupport4G() ? 1 : 0)
                .append(builder.isOnlySetWiFi() ? 1 : 0);
        ZJLog.i(TAG, "createQRCode groupId:" + builder.getGroupId());
        if (listener != null) {
            listener.onQRCodeSuccess(code.toString());
        }
    }

    @Override
    public void startConfig() {
        // The timeout counts from here, not from code creation.
        dispatcher.start(builder.getTimeOut());
        // A code without a group binds the camera by the user's bind code alone.
        NativeUser.getInstance().startAddNewDevice(nonNull(builder.getGroupId()));
        started = true;
    }

    @Override
    public void stopConfig() {
        dispatcher.stop();
        if (started) {
            NativeUser.getInstance().stopAddNewDevice();
            started = false;
        }
    }

    /**
     * Keeps null out of the code text and out of the native call.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
