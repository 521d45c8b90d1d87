package com.torrelia.care.viewer.preset.model.task;

import androidx.annotation.Keep;

import kotlin.Metadata;

@Keep
@Metadata(
        mv = {2, 1, 0},
        k = 1,
        xi = 48,
        d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0003\b'\u0018\u00002\u00020\u0001B\u0007¢\u0006\u0004\b\u0002\u0010\u0003¨\u0006\u0004"},
        d2 = {"Lcom/torrelia/care/viewer/preset/model/task/BaseCruiseTaskModel;", "", "<init>", "()V", "app_CareDebug"}
)
public abstract class BaseCruiseTaskModel {
}
