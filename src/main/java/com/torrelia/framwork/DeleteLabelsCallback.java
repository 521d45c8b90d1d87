/*
 * Completion callback for deleting face labels: it keeps the FaceSampleCallback that started the
 * deletion and ignores both success and error.
 */
package com.torrelia.framwork;

import com.evlevio.smarthome.viewer.callback.IResultCallback;

public class DeleteLabelsCallback implements IResultCallback {
    public final FaceSampleCallback faceSampleCallback;

    public DeleteLabelsCallback(FaceSampleCallback faceSampleCallback) {
        this.faceSampleCallback = faceSampleCallback;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(int errorCode) {
    }
}
