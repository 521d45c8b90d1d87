/*
 * Holds the constant key string "event_name" and one shared INSTANCE; the private constructor
 * blocks any other instance.
 */
package com.evlevio.smarthome.viewer.api.analysis;


import org.jetbrains.annotations.NotNull;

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
