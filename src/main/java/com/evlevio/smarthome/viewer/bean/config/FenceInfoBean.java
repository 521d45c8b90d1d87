/*
 * Describes one fence region: an id, a direction value and the polygon of FencePointBean vertices,
 * parcelled in that order. FenceBean parcels a list of these through CREATOR, and each one parcels
 * its points through FencePointBean.CREATOR.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import manager.WhiteLightTimePeriodManager;

import java.util.List;

@Keep
@WhiteLightTimePeriodManager
public class FenceInfoBean implements Parcelable, Cloneable {
    private int regionId;
    private int direction;
    private List<FencePointBean> pointList;

    public FenceInfoBean() {

    }

    /**
     * Leaves regionId and direction at 0. The list is stored as given, not copied, so later edits
     * to the caller's list show up here.
     */
    public FenceInfoBean(List<FencePointBean> pointList) {
        this.pointList = pointList;
    }


    public FenceInfoBean(Parcel in) {
        regionId = in.readInt();
        direction = in.readInt();
        // A null pointList round-trips as null, while an empty one comes back as an empty list.
        pointList = in.createTypedArrayList(FencePointBean.CREATOR);
    }

    public int getDirection() {
        return direction;
    }

    public List<FencePointBean> getPointList() {
        return pointList;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setPointList(List<FencePointBean> pointList) {
        this.pointList = pointList;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(regionId);
        dest.writeInt(direction);
        dest.writeTypedList(pointList);
    }

    public static final Creator<FenceInfoBean> CREATOR = new Creator<FenceInfoBean>() {
        @Override
        public FenceInfoBean createFromParcel(Parcel source) {
            return new FenceInfoBean(source);
        }

        @Override
        public FenceInfoBean[] newArray(int size) {
            return new FenceInfoBean[size];
        }
    };
}
