/*
 * Describes one energy mode by id, a lower level, an upper level and a list of output actions, and
 * can travel in a parcel or through Java serialization. equals and hashCode use only the id, so
 * two modes with the same id but different levels or actions count as equal in sets, maps and list
 * lookups.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.bean.output.OutputBean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class EnergyModelBean implements Parcelable, Cloneable, Serializable {

    private int modelId;
    private int downLevel;
    private int upLevel;
    private List<OutputBean> actionList;

    public EnergyModelBean() {

    }

    /**
     * The getter and setter use the name modeId but read and write the modelId field that equals,
     * hashCode and the parcel use.
     */
    public int getModeId() {
        return modelId;
    }

    public void setModeId(int modeId) {
        this.modelId = modeId;
    }

    public int getDownLevel() {
        return downLevel;
    }

    public void setDownLevel(int downLevel) {
        this.downLevel = downLevel;
    }

    public int getUplevel() {
        return upLevel;
    }

    public void setUpLevel(int upLevel) {
        this.upLevel = upLevel;
    }

    public List<OutputBean> getActionList() {
        return actionList;
    }

    public void setAction(List<OutputBean> actionList) {
        this.actionList = actionList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof returns false for null and also accepts subclasses.
        if (!(o instanceof EnergyModelBean)) return false;
        EnergyModelBean modelBean = (EnergyModelBean) o;
        return this.modelId == modelBean.modelId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(modelId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // upLevel is written before downLevel, and the Parcel constructor reads them in that same
        // order. Reordering only one side would swap the two levels.
        dest.writeInt(this.modelId);
        dest.writeInt(this.upLevel);
        dest.writeInt(this.downLevel);
        dest.writeTypedList(this.actionList);
    }

    public EnergyModelBean(Parcel in) {
        this.modelId = in.readInt();
        this.upLevel = in.readInt();
        this.downLevel = in.readInt();
        // A null action list was written as a null marker and comes back as null.
        this.actionList = in.createTypedArrayList(OutputBean.CREATOR);
    }

    public static final Creator<EnergyModelBean> CREATOR = new Creator<EnergyModelBean>() {
        @Override
        public EnergyModelBean createFromParcel(Parcel source) {
            return new EnergyModelBean(source);
        }

        @Override
        public EnergyModelBean[] newArray(int size) {
            return new EnergyModelBean[size];
        }
    };
}
