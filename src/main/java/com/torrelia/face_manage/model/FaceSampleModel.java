/*
 * Pairs a FaceSampleBean with two separate view flags. selected is given at construction and
 * editable starts false. The setters let the grid flip either flag per item without touching the
 * sample.
 */
package com.torrelia.face_manage.model;

import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean;

/**
 * A captured face sample in the capture grid: the sample, whether the grid is in edit mode for
 * it, and whether it is selected.
 */
public class FaceSampleModel {
    private FaceSampleBean faceSample;
    private boolean selected;
    /**
     * False until setEditable(true) is called.
     */
    private boolean editable;

    public FaceSampleModel(FaceSampleBean faceSample, boolean selected) {
        this.faceSample = faceSample;
        this.selected = selected;
    }

    public FaceSampleBean getFaceSample() {
        return faceSample;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
