/*
 * A callback that delivers a non-null list of ResourceBean items on success. In Java an interface
 * and its methods are abstract anyway.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.ResourceBean;

import java.util.List;


import org.jetbrains.annotations.NotNull;

public abstract interface IGetResourceCallback extends IBaseCallback {
    public abstract void onSuccess(@NotNull List<ResourceBean> list);
}
