/*
 * Holds one cruise: its id, name, type, speed, return-home flag, open flag and delay, plus an
 * ordered list of CruisePointBean stops and a list of OutputBean actions. writeToParcel and the
 * Parcel constructor keep the same field order so the bean can pass through an Android Parcel, and
 * CREATOR builds instances from one. clone copies both lists element by element, so the copy can
 * be edited without touching the original's points or actions.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.bean.output.OutputBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡航
 */
public class CruiseBean implements Parcelable, Cloneable {

    private int cruiseId;   //巡航ID

    private String name;

    private int openFlag;    //巡航开启标识

    private int cruiseType; //巡航类型

    private int delayTime;  //延时时间

    private List<CruisePointBean> cruisePointList;

    private List<OutputBean> cruiseActionList;

    private int speed;  //巡航速度

    private int autohome;   //是否回归初始位置

    public CruiseBean() {
    }

    /**
     * Prints every field except openFlag.
     */
    @Override
    public String toString() {
        return "CruiseBean{" +
                "cruiseId=" + cruiseId +
                ", name='" + name + '\'' +
                ", cruiseType=" + cruiseType +
                ", speed=" + speed +
                ", autohome=" + autohome +
                ", delayTime=" + delayTime +
                ", cruisePointList=" + cruisePointList +
                ", cruiseActionList=" + cruiseActionList +
                '}';
    }

    /**
     * Each element is copied through its own clone, so the copy shares no point or action objects
     * with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        CruiseBean pb = (CruiseBean)super.clone();
        List<CruisePointBean> newCruisePointList = new ArrayList<>();
        List<OutputBean> newCruiseActionList = new ArrayList<>();

        // A null list is copied as an empty list.
        if (this.cruisePointList != null) {
            for(CruisePointBean cruisePointBean : this.cruisePointList){
                newCruisePointList.add((CruisePointBean)cruisePointBean.clone());
            }
        }

        if (this.cruiseActionList != null) {
            for(OutputBean outputBean : this.cruiseActionList){
                newCruiseActionList.add((OutputBean)outputBean.clone());
            }
        }

        pb.setCruisePointList(newCruisePointList);
        pb.setCruiseActionList(newCruiseActionList);
        return pb;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes cruiseId, name, cruiseType, speed, autohome, openFlag, delayTime, then the two lists.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cruiseId);
        dest.writeString(name);
        dest.writeInt(cruiseType);
        dest.writeInt(speed);
        dest.writeInt(autohome);
        dest.writeInt(openFlag);
        dest.writeInt(delayTime);
        // writeList writes each element with Parcel.writeValue, so elements must be of a type
        // Parcel can write, and the reader needs a class loader that can load them.
        dest.writeList(cruisePointList);
        dest.writeList(cruiseActionList);

    }

    public CruiseBean(Parcel in) {
        cruiseId = in.readInt();
        name = in.readString();
        cruiseType = in.readInt();
        speed = in.readInt();
        autohome = in.readInt();
        openFlag = in.readInt();
        delayTime = in.readInt();
        // Fresh lists are created first because readList appends into the list it is given, so
        // after unparceling neither list is null.
        cruisePointList = new ArrayList<>();
        cruiseActionList = new ArrayList<>();
        // The class loaders let the Parcel find CruisePointBean and OutputBean when it rebuilds
        // the elements; the two reads must stay in the order the lists were written.
        in.readList(cruisePointList, CruisePointBean.class.getClassLoader());
        in.readList(cruiseActionList, OutputBean.class.getClassLoader());
    }

    /**
     * Android calls this to rebuild a CruiseBean, or an array of them, from a parcel.
     */
    public static final Creator<CruiseBean> CREATOR = new Creator<CruiseBean>() {
        @Override
        public CruiseBean createFromParcel(Parcel in) {
            return new CruiseBean(in);
        }

        @Override
        public CruiseBean[] newArray(int size) {
            return new CruiseBean[size];
        }
    };

    public int getAutohome() {
        return autohome;
    }

    public List<OutputBean> getCruiseActionList() {
        return cruiseActionList;
    }

    public int getCruiseId() {
        return cruiseId;
    }

    public List<CruisePointBean> getCruisePointList() {
        return cruisePointList;
    }

    public int getCruiseType() {
        return cruiseType;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public String getName() {
        return name;
    }

    public int getOpenFlag() {
        return openFlag;
    }

    public int getSpeed() {
        return speed;
    }

    public void setAutohome(int autohome) {
        this.autohome = autohome;
    }

    public void setCruiseActionList(List<OutputBean> cruiseActionList) {
        this.cruiseActionList = cruiseActionList;
    }

    public void setCruiseId(int cruiseId) {
        this.cruiseId = cruiseId;
    }

    public void setCruisePointList(List<CruisePointBean> cruisePointList) {
        this.cruisePointList = cruisePointList;
    }

    public void setCruiseType(int cruiseType) {
        this.cruiseType = cruiseType;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenFlag(int openFlag) {
        this.openFlag = openFlag;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
