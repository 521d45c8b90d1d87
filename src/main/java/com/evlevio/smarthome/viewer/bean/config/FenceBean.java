/*
 * Bundles a fence setting (a mode, three ability values and a list of FenceInfoBean regions) and
 * parcels it together with the nested regions. writeToParcel and the Parcel constructor must keep
 * the same order: four ints, then the typed list. The typed list relies on FenceInfoBean.CREATOR
 * to rebuild each element.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.constant.FenceModelEnum;

import java.util.List;

public class FenceBean implements Parcelable, Cloneable {
    /**
     * Default mode for a bean built with the no-argument constructor; unparceling replaces it with
     * whatever value was written.
     */
    private int fenceMode = FenceModelEnum.INVASION_SIMPLE.intValue();
    private int directAbility = 0;
    private int fenceAbility = 0;//0不支持 1支持
    private int rgnAbility = 0;

    private List<FenceInfoBean> fenceList;

    public FenceBean() {
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them.
     */
    public FenceBean(Parcel in) {
        fenceMode = in.readInt();
        directAbility = in.readInt();
        fenceAbility = in.readInt();
        rgnAbility = in.readInt();
        // A null fenceList written by writeTypedList reads back as null, not as an empty list, so
        // callers of getFenceList must still handle null.
        fenceList = in.createTypedArrayList(FenceInfoBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fenceMode);
        dest.writeInt(directAbility);
        dest.writeInt(fenceAbility);
        dest.writeInt(rgnAbility);
        dest.writeTypedList(fenceList);
    }

    public int getDirectAbility() {
        return directAbility;
    }

    public List<FenceInfoBean> getFenceList() {
        return fenceList;
    }

    public int getFenceMode() {
        return fenceMode;
    }


    public int getRgnAbility() {
        return rgnAbility;
    }

    public boolean isFenceAbility() {
        // Only the exact value 1 counts as supported, so 0, 2 or any other value returns false.
        // The other two abilities are exposed as raw ints.
        return fenceAbility == 1;
    }

    public void setDirectAbility(int directAbility) {
        this.directAbility = directAbility;
    }

    public void setFenceAbility(int fenceAbility) {
        this.fenceAbility = fenceAbility;
    }

    public void setFenceList(List<FenceInfoBean> fenceList) {
        this.fenceList = fenceList;
    }

    public void setFenceMode(int fenceMode) {
        this.fenceMode = fenceMode;
    }

    public void setRgnAbility(int rgnAbility) {
        this.rgnAbility = rgnAbility;
    }

    public static final Creator<FenceBean> CREATOR = new Creator<FenceBean>() {
        @Override
        public FenceBean createFromParcel(Parcel source) {
            return new FenceBean(source);
        }

        @Override
        public FenceBean[] newArray(int size) {
            return new FenceBean[size];
        }
    };
}
