/*
 * Mutable holder of a privacy area's region id and its point list; the setter keeps the caller's
 * list itself and the getter returns that same list, so changes made through either are shared.
 */
package com.evlevio.smarthome.viewer.bean.config;

import java.util.List;

/**
 * A privacy mask area of a camera, as the device reports it: its region id and its corner points,
 * each a share of the picture width and height.
 */
public class PrivacyAreaBean {
    private int regionId;
    private List<FencePointBean> pointList;

    public PrivacyAreaBean() {
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public List<FencePointBean> getPointList() {
        return pointList;
    }

    public void setPointList(List<FencePointBean> pointList) {
        this.pointList = pointList;
    }
}
