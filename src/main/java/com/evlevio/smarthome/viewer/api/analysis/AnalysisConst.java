package com.evlevio.smarthome.viewer.api.analysis;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(
        d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0010\u000e\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003R\u000e\u0010\u0004\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006"},
        d2 = {"Lcom/evlevio/smarthome/viewer/api/analysis/AnalysisConst;", "", "<init>", "()V", "EVENT_KEY", "", "app_CareDebug"},
        k = 1,
        mv = {2, 1, 0},
        xi = 48
)
public final class AnalysisConst
{
    @NotNull
    public static final String EVENT_KEY = "event_name";
    @NotNull
    public static final AnalysisConst INSTANCE = new AnalysisConst();

    private AnalysisConst()
    {
    }
}
