package com.evlevio.smarthome.viewer.callback;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(mv = {2, 1, 0}, k = 1, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\0\bf\u0018\u00002\u00020\u0001J\u0018\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0007H&\u00a8\u0006\b", d2 = {"Lcom/evlevio/smarthome/viewer/callback/IBindAccountCallback;", "Lcom/evlevio/smarthome/viewer/callback/IBaseCallback;", "onSuccess", "", "mergeFlag", "", "mergeToken", "", "app_CareDebug"}, xi = 48)
public interface IBindAccountCallback extends IBaseCallback {
    void onSuccess(int mergeFlag, @NotNull String mergeToken);
}
