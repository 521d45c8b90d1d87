/*
 * Holds a protection mode setting: an int openFlag plus three parts, home, away and removal. The
 * three parts share one layout of motion, human and face status beans, a push flag, a buzzer flag
 * and a list of hub entries. In every class here, writeToParcel, the Parcel constructor and
 * readFromParcel handle the fields in the same order. That order is the whole wire format, since
 * these Parcel writes carry no field names. Nested beans are written with their class names and
 * read back through class loaders. Hub lists are written as typed lists and rebuilt through
 * HubBean.CREATOR.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProtectionModeParam implements Parcelable {

    /**
     * Passed through unchanged. It is the first int in the parcel.
     */
    private int openFlag;
    /**
     * Each of the three mode parts may be null. writeParcelable writes null as a marker, and
     * readParcelable returns null for it.
     */
    private HomeBean home;
    private AwayBean away;
    private RemovalBean removal;

    public ProtectionModeParam() {
    }

    /**
     * Refills this existing instance from a Parcel in the same order as the Parcel constructor.
     * readParcelable builds new nested objects, so any old home, away or removal objects held
     * elsewhere no longer belong to this param.
     */
    public void readFromParcel(Parcel source) {
        this.openFlag = source.readInt();
        this.home = source.readParcelable(HomeBean.class.getClassLoader());
        this.away = source.readParcelable(AwayBean.class.getClassLoader());
        this.removal = source.readParcelable(RemovalBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes openFlag, home, away, removal. Changing this order or adding a field means
        // changing the Parcel constructor and readFromParcel the same way.
        dest.writeInt(this.openFlag);
        // writeParcelable stores the class name first. The reader creates whatever class was
        // written and then assigns it to the typed field.
        dest.writeParcelable(this.home, flags);
        dest.writeParcelable(this.away, flags);
        dest.writeParcelable(this.removal, flags);
    }

    public ProtectionModeParam(Parcel in) {
        this.openFlag = in.readInt();
        // The class loader lets readParcelable resolve the recorded class name to its CREATOR.
        this.home = in.readParcelable(HomeBean.class.getClassLoader());
        this.away = in.readParcelable(AwayBean.class.getClassLoader());
        this.removal = in.readParcelable(RemovalBean.class.getClassLoader());
    }

    /**
     * Called by Parcel when this object is read back. newArray returns an array with every slot
     * null.
     */
    public static final Creator<ProtectionModeParam> CREATOR = new Creator<ProtectionModeParam>() {
        @Override
        public ProtectionModeParam createFromParcel(Parcel source) {
            return new ProtectionModeParam(source);
        }

        @Override
        public ProtectionModeParam[] newArray(int size) {
            return new ProtectionModeParam[size];
        }
    };

    /**
     * Returns the held object itself, so changes made through it change this param.
     */
    public AwayBean getAway() {
        return away;
    }

    public HomeBean getHome() {
        return home;
    }

    public int getOpenFlag() {
        return openFlag;
    }

    public RemovalBean getRemoval() {
        return removal;
    }

    public void setAway(AwayBean away) {
        this.away = away;
    }

    public void setHome(HomeBean home) {
        this.home = home;
    }

    public void setOpenFlag(int openFlag) {
        this.openFlag = openFlag;
    }

    public void setRemoval(RemovalBean removal) {
        this.removal = removal;
    }

    /**
     * Settings for the home mode. Its fields, their parcel order and its methods match AwayBean
     * and RemovalBean. A format change made here is not applied to the other two.
     */
    public static class HomeBean implements Parcelable {

        private MotionBean motion;
        private HumanBean human;
        private FaceBean face;
        /**
         * Stored and parceled as raw ints, and nothing here limits their values.
         */
        private int pushFlag;
        private int buzzerFlag;
        /**
         * May be null. writeTypedList and createTypedArrayList keep null as null and an empty list
         * as empty.
         */
        private List<HubBean> hubList;


        /**
         * Uses the same read order as the HomeBean(Parcel) constructor, and each call replaces all
         * six fields.
         */
        public void readFromParcel(Parcel source) {
            this.motion = source.readParcelable(MotionBean.class.getClassLoader());
            this.human = source.readParcelable(HumanBean.class.getClassLoader());
            this.face = source.readParcelable(FaceBean.class.getClassLoader());
            this.pushFlag = source.readInt();
            this.buzzerFlag = source.readInt();
            // writeTypedList stores no class names, so the reader needs HubBean.CREATOR. A count
            // of -1 gives null, and each element written as null comes back as null.
            this.hubList = source.createTypedArrayList(HubBean.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.motion, flags);
            dest.writeParcelable(this.human, flags);
            dest.writeParcelable(this.face, flags);
            dest.writeInt(this.pushFlag);
            dest.writeInt(this.buzzerFlag);
            // Writes a count, then for each hub either a 1 followed by its fields, or a 0 for a
            // null entry.
            dest.writeTypedList(this.hubList);
        }

        public HomeBean() {
        }

        /**
         * Reads the six fields in writeToParcel's order. Reading hubList before the two flags
         * would take the pushFlag int as the list count.
         */
        public HomeBean(Parcel in) {
            this.motion = in.readParcelable(MotionBean.class.getClassLoader());
            this.human = in.readParcelable(HumanBean.class.getClassLoader());
            this.face = in.readParcelable(FaceBean.class.getClassLoader());
            this.pushFlag = in.readInt();
            this.buzzerFlag = in.readInt();
            this.hubList = in.createTypedArrayList(HubBean.CREATOR);
        }

        public static final Creator<HomeBean> CREATOR = new Creator<HomeBean>() {
            @Override
            public HomeBean createFromParcel(Parcel source) {
                return new HomeBean(source);
            }

            @Override
            public HomeBean[] newArray(int size) {
                return new HomeBean[size];
            }
        };

        public int getBuzzerFlag() {
            return buzzerFlag;
        }

        public FaceBean getFace() {
            return face;
        }

        /**
         * Returns the live list, so edits to it change what this bean parcels next.
         */
        public List<HubBean> getHubList() {
            return hubList;
        }

        public HumanBean getHuman() {
            return human;
        }

        public MotionBean getMotion() {
            return motion;
        }

        public int getPushFlag() {
            return pushFlag;
        }

        public void setBuzzerFlag(int buzzerFlag) {
            this.buzzerFlag = buzzerFlag;
        }

        public void setFace(FaceBean face) {
            this.face = face;
        }

        public void setHubList(List<HubBean> hubList) {
            this.hubList = hubList;
        }

        public void setHuman(HumanBean human) {
            this.human = human;
        }

        public void setMotion(MotionBean motion) {
            this.motion = motion;
        }

        public void setPushFlag(int pushFlag) {
            this.pushFlag = pushFlag;
        }


    }

    /**
     * Settings for the away mode, laid out exactly like HomeBean. The outer object writes each
     * part with its class name, so an AwayBean comes back as an AwayBean even though the field
     * layout is identical.
     */
    public static class AwayBean implements Parcelable {

        private MotionBean motion;
        private HumanBean human;
        private FaceBean face;
        private int pushFlag;
        private int buzzerFlag;
        private List<HubBean> hubList;


        /**
         * Must read in the same order as writeToParcel and the Parcel constructor below.
         */
        public void readFromParcel(Parcel source) {
            this.motion = source.readParcelable(MotionBean.class.getClassLoader());
            this.human = source.readParcelable(HumanBean.class.getClassLoader());
            this.face = source.readParcelable(FaceBean.class.getClassLoader());
            this.pushFlag = source.readInt();
            this.buzzerFlag = source.readInt();
            this.hubList = source.createTypedArrayList(HubBean.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.motion, flags);
            dest.writeParcelable(this.human, flags);
            dest.writeParcelable(this.face, flags);
            dest.writeInt(this.pushFlag);
            dest.writeInt(this.buzzerFlag);
            // Each hub entry is written as a 1 followed by its four fields, or as a 0 if the entry
            // is null.
            dest.writeTypedList(this.hubList);
        }

        public AwayBean() {
        }

        public AwayBean(Parcel in) {
            this.motion = in.readParcelable(MotionBean.class.getClassLoader());
            this.human = in.readParcelable(HumanBean.class.getClassLoader());
            this.face = in.readParcelable(FaceBean.class.getClassLoader());
            this.pushFlag = in.readInt();
            this.buzzerFlag = in.readInt();
            // HubBean.CREATOR rebuilds each entry, and a list written as null is read back as
            // null.
            this.hubList = in.createTypedArrayList(HubBean.CREATOR);
        }

        public static final Creator<AwayBean> CREATOR = new Creator<AwayBean>() {
            @Override
            public AwayBean createFromParcel(Parcel source) {
                return new AwayBean(source);
            }

            @Override
            public AwayBean[] newArray(int size) {
                return new AwayBean[size];
            }
        };

        public int getBuzzerFlag() {
            return buzzerFlag;
        }

        public FaceBean getFace() {
            return face;
        }

        public List<HubBean> getHubList() {
            return hubList;
        }

        public HumanBean getHuman() {
            return human;
        }

        public MotionBean getMotion() {
            return motion;
        }

        public int getPushFlag() {
            return pushFlag;
        }

        public void setBuzzerFlag(int buzzerFlag) {
            this.buzzerFlag = buzzerFlag;
        }

        public void setFace(FaceBean face) {
            this.face = face;
        }

        public void setHubList(List<HubBean> hubList) {
            this.hubList = hubList;
        }

        public void setHuman(HumanBean human) {
            this.human = human;
        }

        public void setMotion(MotionBean motion) {
            this.motion = motion;
        }

        public void setPushFlag(int pushFlag) {
            this.pushFlag = pushFlag;
        }


    }

    /**
     * Settings for the removal mode, with the same six fields and parcel order as HomeBean and
     * AwayBean.
     */
    public static class RemovalBean implements Parcelable {

        private MotionBean motion;
        private HumanBean human;
        private FaceBean face;
        private int pushFlag;
        private int buzzerFlag;
        private List<HubBean> hubList;


        /**
         * Reads into this instance. The nested status beans are new objects after the call.
         */
        public void readFromParcel(Parcel source) {
            this.motion = source.readParcelable(MotionBean.class.getClassLoader());
            this.human = source.readParcelable(HumanBean.class.getClassLoader());
            this.face = source.readParcelable(FaceBean.class.getClassLoader());
            this.pushFlag = source.readInt();
            this.buzzerFlag = source.readInt();
            this.hubList = source.createTypedArrayList(HubBean.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.motion, flags);
            dest.writeParcelable(this.human, flags);
            dest.writeParcelable(this.face, flags);
            dest.writeInt(this.pushFlag);
            dest.writeInt(this.buzzerFlag);
            // removal is the outer object's last item, so this list ends the whole
            // ProtectionModeParam data in the parcel.
            dest.writeTypedList(this.hubList);
        }

        public RemovalBean() {
        }

        public RemovalBean(Parcel in) {
            this.motion = in.readParcelable(MotionBean.class.getClassLoader());
            this.human = in.readParcelable(HumanBean.class.getClassLoader());
            this.face = in.readParcelable(FaceBean.class.getClassLoader());
            this.pushFlag = in.readInt();
            this.buzzerFlag = in.readInt();
            this.hubList = in.createTypedArrayList(HubBean.CREATOR);
        }

        public static final Creator<RemovalBean> CREATOR = new Creator<RemovalBean>() {
            @Override
            public RemovalBean createFromParcel(Parcel source) {
                return new RemovalBean(source);
            }

            @Override
            public RemovalBean[] newArray(int size) {
                return new RemovalBean[size];
            }
        };

        public int getBuzzerFlag() {
            return buzzerFlag;
        }

        public FaceBean getFace() {
            return face;
        }

        public List<HubBean> getHubList() {
            return hubList;
        }

        public HumanBean getHuman() {
            return human;
        }

        public MotionBean getMotion() {
            return motion;
        }

        public int getPushFlag() {
            return pushFlag;
        }

        public void setBuzzerFlag(int buzzerFlag) {
            this.buzzerFlag = buzzerFlag;
        }

        public void setFace(FaceBean face) {
            this.face = face;
        }

        public void setHubList(List<HubBean> hubList) {
            this.hubList = hubList;
        }

        public void setHuman(HumanBean human) {
            this.human = human;
        }

        public void setMotion(MotionBean motion) {
            this.motion = motion;
        }

        public void setPushFlag(int pushFlag) {
            this.pushFlag = pushFlag;
        }


    }

    /**
     * Wraps one int status and parcels it as a single int. HumanBean and FaceBean are built the
     * same way but are separate classes, so the class name written by the outer bean decides which
     * one is created.
     */
    public static class MotionBean implements Parcelable {

        private int status;

        /**
         * Overwrites status from the next int in the Parcel. Unlike readParcelable, it reads no
         * class name first, so it fits only data laid out by writeToParcel alone.
         */
        public void readFromParcel(Parcel source) {
            this.status = source.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.status);
        }

        public MotionBean() {
        }

        public MotionBean(Parcel in) {
            this.status = in.readInt();
        }

        public static final Creator<MotionBean> CREATOR = new Creator<MotionBean>() {
            @Override
            public MotionBean createFromParcel(Parcel source) {
                return new MotionBean(source);
            }

            @Override
            public MotionBean[] newArray(int size) {
                return new MotionBean[size];
            }
        };

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

    }

    /**
     * Has the same single-int layout as MotionBean.
     */
    public static class HumanBean implements Parcelable {

        private int status;

        public void readFromParcel(Parcel source) {
            this.status = source.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.status);
        }

        public HumanBean() {
        }

        public HumanBean(Parcel in) {
            this.status = in.readInt();
        }

        public static final Parcelable.Creator<HumanBean> CREATOR = new Parcelable.Creator<HumanBean>() {
            @Override
            public HumanBean createFromParcel(Parcel source) {
                return new HumanBean(source);
            }

            @Override
            public HumanBean[] newArray(int size) {
                return new HumanBean[size];
            }
        };

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

    }

    /**
     * Has the same single-int layout as MotionBean and HumanBean.
     */
    public static class FaceBean implements Parcelable {

        private int status;

        public void readFromParcel(Parcel source) {
            this.status = source.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.status);
        }

        public FaceBean() {
        }

        public FaceBean(Parcel in) {
            this.status = in.readInt();
        }

        public static final Parcelable.Creator<FaceBean> CREATOR = new Parcelable.Creator<FaceBean>() {
            @Override
            public FaceBean createFromParcel(Parcel source) {
                return new FaceBean(source);
            }

            @Override
            public FaceBean[] newArray(int size) {
                return new FaceBean[size];
            }
        };

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

    }

    /**
     * One hub entry holding status, type, a long id and a name, parceled in that order. Entries
     * are read through CREATOR by createTypedArrayList in the three mode beans.
     */
    public static class HubBean implements Parcelable {

        private int status;
        private int type;
        private long id;
        private String name;


        /**
         * Fills this entry in writeToParcel's order. The two ints and the long take 4, 4 and 8
         * bytes before the string, so swapping the long with an int read would misplace every
         * value after it.
         */
        public void readFromParcel(Parcel source) {
            this.status = source.readInt();
            this.type = source.readInt();
            this.id = source.readLong();
            this.name = source.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.status);
            dest.writeInt(this.type);
            dest.writeLong(this.id);
            // writeString accepts a null name, and readString returns null for it.
            dest.writeString(this.name);
        }

        public HubBean() {
        }

        public HubBean(Parcel in) {
            this.status = in.readInt();
            this.type = in.readInt();
            this.id = in.readLong();
            this.name = in.readString();
        }

        /**
         * Used by HomeBean, AwayBean and RemovalBean when they read their hub lists.
         */
        public static final Parcelable.Creator<HubBean> CREATOR = new Parcelable.Creator<HubBean>() {
            @Override
            public HubBean createFromParcel(Parcel source) {
                return new HubBean(source);
            }

            @Override
            public HubBean[] newArray(int size) {
                return new HubBean[size];
            }
        };

        /**
         * The id is a long written with writeLong, so ids above the int range survive a round
         * trip.
         */
        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
