/*
 * Holds two mutable lists of PresetModel as a view model: all presets and those picked for cruise.
 * The getters return the same list objects, so callers edit them in place.
 */
package com.torrelia.care.viewer.main.cruise;

import app.base.BaseViewModel;

import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

public final class PresetCruiseState extends BaseViewModel {
    @NonNull
    public final List<PresetModel> presets = new ArrayList<>();
    @NonNull
    public final List<PresetModel> cruisePresets = new ArrayList<>();

    @NonNull
    public final List<PresetModel> getPresets() {
        return presets;
    }

    @NonNull
    public final List<PresetModel> getCruisePresets() {
        return cruisePresets;
    }
}
