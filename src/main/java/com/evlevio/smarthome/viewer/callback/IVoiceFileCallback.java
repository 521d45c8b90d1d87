/*
 * A callback returning a voice id and the path of its file on success.
 */
package com.evlevio.smarthome.viewer.callback;

public  interface IVoiceFileCallback extends IBaseCallback{
    void onSuccess(String voiceId, String filePath);
}
