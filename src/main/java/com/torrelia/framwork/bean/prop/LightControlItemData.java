/*
 * Everything is fixed at construction except selected, which setSelected flips so the list can
 * move its highlight without rebuilding items. The add tile is the same class with addBtn true,
 * and its other fields hold whatever the caller passed.
 */
package com.torrelia.framwork.bean.prop;

/**
 * One tile of the light-scene list: a saved scene (id, name, brightness, colour temperature,
 * whether it is the current one) or the "add" tile.
 */
public class LightControlItemData {

    private final String modeId;
    private final String name;
    private final String brightness;
    private final String colorTemperature;
    /**
     * Not final, because it is the only field that changes after construction.
     */
    private boolean selected;
    private final boolean addBtn;

    /**
     * The two booleans come last and side by side, selected then addBtn, so swapping them still
     * compiles.
     */
    public LightControlItemData(String modeId, String name, String brightness, String colorTemperature,
                                boolean selected, boolean addBtn) {
        this.modeId = modeId;
        this.name = name;
        this.brightness = brightness;
        this.colorTemperature = colorTemperature;
        this.selected = selected;
        this.addBtn = addBtn;
    }

    public String getModeId() {
        return modeId;
    }

    public String getName() {
        return name;
    }

    public String getBrightness() {
        return brightness;
    }

    public String getColorTemperature() {
        return colorTemperature;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isAddBtn() {
        return addBtn;
    }
}
