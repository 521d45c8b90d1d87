/*
 * Mutable holder of one scene. The constructor sets all four strings, and each string has a
 * setter. Nothing is checked, so an id outside "1"-"6", a null name or a non-numeric brightness is
 * kept exactly as given.
 */
package com.torrelia.framwork.bean.prop;

/**
 * One light scene of the white lamp's buss: its id ("1"-"6"), name, brightness and colour
 * temperature, kept as strings under the buss's JSON keys.
 */
public class LightControlMode {

    private String ModeId;
    private String Name;
    private String Brightness;
    private String ColorTemperature;

    /**
     * Arguments are positional strings: id, name, brightness, then colour temperature.
     */
    public LightControlMode(String modeId, String name, String brightness, String colorTemperature) {
        ModeId = modeId;
        Name = name;
        Brightness = brightness;
        ColorTemperature = colorTemperature;
    }

    public String getModeId() {
        return ModeId;
    }

    public void setModeId(String modeId) {
        ModeId = modeId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getBrightness() {
        return Brightness;
    }

    public void setBrightness(String brightness) {
        Brightness = brightness;
    }

    public String getColorTemperature() {
        return ColorTemperature;
    }

    public void setColorTemperature(String colorTemperature) {
        ColorTemperature = colorTemperature;
    }
}
