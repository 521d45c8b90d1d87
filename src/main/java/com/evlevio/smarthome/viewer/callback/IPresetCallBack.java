package com.evlevio.smarthome.viewer.callback;

import kotlin.Metadata;

@Metadata(mv = {2, 1, 0}, k = 1, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0005\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J\u001b\u0010\u0006\u001a\u00020\u0003\"\u0004\b\0\u0010\u00072\u0006\u0010\b\u001a\u0002H\u0007H&\u00a2\u0006\u0002\u0010\t\u00a8\u0006\n", d2 = {"Lcom/evlevio/smarthome/viewer/callback/IPresetCallBack;", "", "onError", "", "errorCode", "", "onSuccess", "T", "t", "(Ljava/lang/Object;)V", "app_CareDebug"}, xi = 48)
public interface IPresetCallBack {
    <T> void onSuccess(T t);

    void onError(int errorCode);
}
