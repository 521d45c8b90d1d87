package com.torrelia.hubiotmodule.camera_device.message.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a bird event's recognition list: a recognised bird (its names in the current language and the
 * confidence in whole percent), or the closing add row that carries whether the event was corrected.
 */
public class BirdDetailsModel {
    private final List<String> names = new ArrayList<>();
    private String confidence;
    private String birdId;
    private boolean addItem;
    private boolean corrected;

    public void addName(String name) {
        names.add(name);
    }

    /** A row is identified once the recognition gave it a name. */
    public boolean isIdentified() {
        return !names.isEmpty();
    }

    public String getConfidence() {
        return confidence;
    }

    public void setConfidence(String confidence) {
        this.confidence = confidence;
    }

    public String getBirdId() {
        return birdId;
    }

    public boolean isAddItem() {
        return addItem;
    }

    public void setAddItem(boolean addItem) {
        this.addItem = addItem;
    }

    public boolean isCorrected() {
        return corrected;
    }

    public void setCorrected(boolean corrected) {
        this.corrected = corrected;
    }
}
