/*
 * Holds a device's energy-mode settings: a support flag, the id of the current mode, a work type
 * and the list of available modes. getCurrentMode looks a mode up by id in that list. The whole
 * object, list included, is parceled, with each list element handled by EnergyModelBean's own
 * CREATOR.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EnergyInfoBean implements Parcelable, Cloneable {

    private int energyModeAbility;
    private int curModelId; // 1: 低功耗, 2: 警戒, 3: 常用, 4: 高功耗
    private int workType;
    private List<EnergyModelBean> modelList;

    public EnergyInfoBean() {
    }

    public int getEnergyModeAbility() {
        return energyModeAbility;
    }

    public void setEnergyModeAbility(int energyModeAbility) {
        this.energyModeAbility = energyModeAbility;
    }

    public int getCurModelId() {
        return curModelId;
    }

    public void setCurModelId(int curModelId) {
        this.curModelId = curModelId;
    }

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public List<EnergyModelBean> getModelList() {
        return modelList;
    }

    public void setModelList(List<EnergyModelBean> modelList) {
        this.modelList = modelList;
    }

    /**
     * Linear search by getModeId, where the parameter, not the curModelId field, picks the mode,
     * and the first match wins. With a null or empty list, or no match, it returns a fresh
     * EnergyModelBean whose id and levels are 0 and whose action list is null, so the result is
     * never null.
     */
    public EnergyModelBean getCurrentMode(int curModelId) {
        if (modelList != null && !modelList.isEmpty()) {
            for (EnergyModelBean energyModelBean : modelList) {
                if (energyModelBean.getModeId() == curModelId) {
                    return energyModelBean;
                }
            }
        }
        return new EnergyModelBean();
    }

    /**
     * True only for a stored value of exactly 1.
     */
    public boolean isSupportModeAbility() {
        return energyModeAbility == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.energyModeAbility);
        dest.writeInt(this.curModelId);
        dest.writeInt(this.workType);
        // writeTypedList writes a count and then each element through its own writeToParcel.
        // createTypedArrayList in the constructor reads them back into an ArrayList, and a null
        // list round-trips as null.
        dest.writeTypedList(this.modelList);
    }

    public EnergyInfoBean(Parcel in) {
        this.energyModeAbility = in.readInt();
        this.curModelId = in.readInt();
        this.workType = in.readInt();
        this.modelList = in.createTypedArrayList(EnergyModelBean.CREATOR);
    }

    public static final Creator<EnergyInfoBean> CREATOR = new Creator<EnergyInfoBean>() {
        @Override
        public EnergyInfoBean createFromParcel(Parcel source) {
            return new EnergyInfoBean(source);
        }

        @Override
        public EnergyInfoBean[] newArray(int size) {
            return new EnergyInfoBean[size];
        }
    };
}
