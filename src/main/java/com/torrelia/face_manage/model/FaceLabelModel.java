/*
 * Wraps a FaceLabelBean with list state the bean does not carry. The constructor fixes the bean
 * and the starting selection. Selection, select time and edit type change afterwards through
 * setters.
 */
package com.torrelia.face_manage.model;

import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean;

/**
 * A face label in the face lists: the label, whether it is selected (and when, so the first
 * selected label can be found), and the last edit made to it on the capture page.
 */
public class FaceLabelModel {
    public enum FaceEditType {
        FACE_LABEL_DELETE,
        FACE_LABEL_NAME
    }

    private FaceLabelBean faceLabelBean;
    private boolean selected;
    /**
     * ManualInputFaceActivity passes 0 here together with selected false. Comparing these values
     * among selected labels finds the earliest one.
     */
    private long selectTime;
    /**
     * Null until setEditType records an edit.
     */
    private FaceEditType editType;

    public FaceLabelModel(FaceLabelBean faceLabelBean, boolean selected, long selectTime) {
        this.faceLabelBean = faceLabelBean;
        this.selected = selected;
        this.selectTime = selectTime;
    }

    public FaceLabelBean getFaceLabelBean() {
        return faceLabelBean;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getSelectTime() {
        return selectTime;
    }

    public void setSelectTime(long selectTime) {
        this.selectTime = selectTime;
    }

    public FaceEditType getEditType() {
        return editType;
    }

    public void setEditType(FaceEditType editType) {
        this.editType = editType;
    }
}
