/*
 * None of the four getters ever returns null. A null string reads as "", and a null list is
 * replaced by a new ArrayList the first time it is read. The setters and the full constructor
 * store what they are given, nulls included, so all null handling sits in the getters.
 */
package com.torrelia.framwork.bean.prop;

import java.util.ArrayList;
import java.util.List;

/**
 * The white lamp's buss: the current scene id ("0" for none), the brightness and colour
 * temperature in use and the saved scenes. Unset values read as empty strings and an empty list,
 * so "{}" parses to a usable bean.
 */
public class LightControlBuss {

    private String CurModeId = "";
    private String Brightness = "";
    private String ColorTemperature = "";
    private List<LightControlMode> ModeList = new ArrayList<>();

    public LightControlBuss() {
    }

    public LightControlBuss(String curModeId, String brightness, String colorTemperature) {
        // Passes a fresh empty list, so scenes can later be added through getModeList().
        this(curModeId, brightness, colorTemperature, new ArrayList<>());
    }

    public LightControlBuss(String curModeId, String brightness, String colorTemperature,
                            List<LightControlMode> modeList) {
        CurModeId = curModeId;
        Brightness = brightness;
        ColorTemperature = colorTemperature;
        // Stores the caller's list itself rather than a copy, so later changes to that list show
        // in this bean.
        ModeList = modeList;
    }

    public String getCurModeId() {
        return CurModeId == null ? "" : CurModeId;
    }

    public void setCurModeId(String curModeId) {
        CurModeId = curModeId;
    }

    public String getBrightness() {
        return Brightness == null ? "" : Brightness;
    }

    public void setBrightness(String brightness) {
        Brightness = brightness;
    }

    public String getColorTemperature() {
        return ColorTemperature == null ? "" : ColorTemperature;
    }

    public void setColorTemperature(String colorTemperature) {
        ColorTemperature = colorTemperature;
    }

    public List<LightControlMode> getModeList() {
        // The new list is kept in the field instead of being returned as a throwaway, so items
        // added to the returned list stay in the bean.
        if (ModeList == null) {
            ModeList = new ArrayList<>();
        }
        return ModeList;
    }

    public void setModeList(List<LightControlMode> modeList) {
        ModeList = modeList;
    }
}
