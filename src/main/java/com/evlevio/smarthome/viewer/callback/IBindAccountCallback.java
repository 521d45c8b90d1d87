/*
 * A callback reporting a successful account bind, with a merge flag and a token.
 */
package com.evlevio.smarthome.viewer.callback;


import org.jetbrains.annotations.NotNull;

public interface IBindAccountCallback extends IBaseCallback {
    void onSuccess(int mergeFlag, @NotNull String mergeToken);
}
