/*
 * Moves one alarm event through JSON and through Android Parcels. Gson maps fields by name, with
 * IoTId and IoTType pinned by @SerializedName, and skips the transient fields, while the Parcel
 * path writes every field, display fields included. A bean passed between screens therefore keeps
 * its name, description and icon, but one parsed from JSON starts without them. customMsg stays a
 * raw JSON string that parseCustomMsg parses again on every call to getAudioAlarmEvent or
 * getCustomMsg_2. writeToParcel and the Parcel constructor must list the fields in the same order
 * and with the same types.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * One alarm event of a device, as the native core or the cloud list hands it over. The JSON keys
 * are those of the event list (IoTId, IoTType, cloudEid, customMsg ...); eventName, eventDesc and
 * eventIcon are filled by the app for display.
 */
public class EventBean implements Parcelable {
    /**
     * The annotation fixes the JSON key, so renaming the Java field does not change which key is
     * read.
     */
    @SerializedName("IoTId")
    private long IoTId;
    @SerializedName("IoTType")
    private int IoTType;
    private String cloudEid;
    private String localEid;
    private String createTime;
    private String endTime;
    /**
     * Raw JSON text. It has no getter or setter here, so it is set only by parsing or from a
     * Parcel and read only through parseCustomMsg.
     */
    private String customMsg;
    private int customType;
    private String deviceId;
    private String deviceName;
    private int duration;
    private int eventId;
    private int eventType;
    private String picFileID;
    private int handledFlag;
    /**
     * Gson reads these three under their field names, isAnswered, isRefuseAnswer and isSelect,
     * with the "is" prefix kept.
     */
    private boolean isAnswered;
    private boolean isRefuseAnswer;
    private boolean isSelect;
    private List<FaceInfo> faceInfoList;
    /**
     * Gson never fills these, so a bean parsed from JSON holds null, null and 0 until the setters
     * run.
     */
    private transient String eventName;
    private transient String eventDesc;
    private transient int eventIcon;

    public EventBean() {
    }

    public long getIoTId() {
        return IoTId;
    }

    public void setIoTId(long ioTId) {
        IoTId = ioTId;
    }

    public int getIoTType() {
        return IoTType;
    }

    public void setIoTType(int ioTType) {
        IoTType = ioTType;
    }

    public String getCloudEid() {
        return cloudEid;
    }

    public void setCloudEid(String cloudEid) {
        this.cloudEid = cloudEid;
    }

    public String getLocalEid() {
        return localEid;
    }

    public void setLocalEid(String localEid) {
        this.localEid = localEid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * createTime ("yyyy-MM-dd HH:mm:ss", local time) in milliseconds; 0 when it does not parse.
     */
    public long getCreateTimeStamp() {
        // Null or empty text gives 0 at once, without an attempt to parse.
        if (TextUtils.isEmpty(createTime)) {
            return 0;
        }
        try {
            // A new formatter on each call means no SimpleDateFormat, which is not thread-safe, is
            // shared between threads. The text is read in the device's time zone. Parsing stops at
            // the end of the pattern, so trailing text is ignored. The formatter is lenient, so an
            // out-of-range field such as month 13 rolls over instead of failing. A time-only value
            // such as "12:30:00" does not match the pattern and gives 0.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(createTime).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getCustomType() {
        return customType;
    }

    public void setCustomType(int customType) {
        this.customType = customType;
    }

    /**
     * The audio alarm that customMsg carries as JSON; never null, empty when customMsg holds none.
     */
    public AudioAlarmEvent getAudioAlarmEvent() {
        // Each call parses customMsg afresh and returns a new object, so changes made to the
        // result are not kept in the bean.
        AudioAlarmEvent event = parseCustomMsg(AudioAlarmEvent.class);
        return event == null ? new AudioAlarmEvent() : event;
    }

    /**
     * The status and type codes that customMsg carries as JSON; never null.
     */
    public CustomMsg getCustomMsg_2() {
        // A missing or unparsable customMsg gives a CustomMsg whose two codes are 0.
        CustomMsg msg = parseCustomMsg(CustomMsg.class);
        return msg == null ? new CustomMsg() : msg;
    }

    /**
     * Returns null for null or empty text and for any exception from Gson, such as a
     * JsonSyntaxException on malformed JSON; the text "null" also yields null. Keys the target
     * class lacks are ignored, and missing keys keep the field's initial value.
     */
    private <T> T parseCustomMsg(Class<T> clazz) {
        if (TextUtils.isEmpty(customMsg)) {
            return null;
        }
        try {
            return new Gson().fromJson(customMsg, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Length of the event video in seconds.
     */
    public int duration() {
        return duration;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getPicFileID() {
        return picFileID;
    }

    public void setPicFileID(String picFileID) {
        this.picFileID = picFileID;
    }

    public int getHandledFlag() {
        return handledFlag;
    }

    public void setHandledFlag(int handledFlag) {
        this.handledFlag = handledFlag;
    }

    public boolean isAnswered() {
        return isAnswered;
    }

    /**
     * Takes a boolean and sets the flag, acting as the setter behind isAnswered().
     */
    public void isAnswered(boolean answered) {
        this.isAnswered = answered;
    }

    public boolean isRefuseAnswer() {
        return isRefuseAnswer;
    }

    /**
     * Only ever sets the flag to true. Nothing here clears it, so a fresh bean or Parcel is the
     * only way back to false.
     */
    public void setRefusedAnswer() {
        this.isRefuseAnswer = true;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public List<FaceInfo> getFaceInfoList() {
        return faceInfoList;
    }

    public void setFaceInfoList(List<FaceInfo> faceInfoList) {
        this.faceInfoList = faceInfoList;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventDesc() {
        return eventDesc;
    }

    public void setEventDesc(String eventDesc) {
        this.eventDesc = eventDesc;
    }

    public int getEventIcon() {
        return eventIcon;
    }

    public void setEventIcon(int eventIcon) {
        this.eventIcon = eventIcon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format. The Parcel constructor reads the same fields in
        // the same order and with the same types, so adding, removing or reordering a field here
        // needs the same change there, or every later field reads wrong values.
        dest.writeLong(IoTId);
        dest.writeInt(IoTType);
        dest.writeString(cloudEid);
        dest.writeString(localEid);
        dest.writeString(createTime);
        dest.writeString(endTime);
        dest.writeString(customMsg);
        dest.writeInt(customType);
        dest.writeString(deviceId);
        dest.writeString(deviceName);
        dest.writeInt(duration);
        dest.writeInt(eventId);
        dest.writeInt(eventType);
        dest.writeString(picFileID);
        dest.writeInt(handledFlag);
        // Booleans go out as one byte, 1 or 0, and are read back as true for any non-zero byte.
        dest.writeByte((byte) (isAnswered ? 1 : 0));
        dest.writeByte((byte) (isRefuseAnswer ? 1 : 0));
        dest.writeByte((byte) (isSelect ? 1 : 0));
        // writeTypedList writes a null list as a -1 marker, which createTypedArrayList turns back
        // into null, so a missing face list stays null rather than becoming empty.
        dest.writeTypedList(faceInfoList);
        dest.writeString(eventName);
        dest.writeString(eventDesc);
        dest.writeInt(eventIcon);
    }

    protected EventBean(Parcel in) {
        IoTId = in.readLong();
        IoTType = in.readInt();
        cloudEid = in.readString();
        localEid = in.readString();
        createTime = in.readString();
        endTime = in.readString();
        customMsg = in.readString();
        customType = in.readInt();
        deviceId = in.readString();
        deviceName = in.readString();
        duration = in.readInt();
        eventId = in.readInt();
        eventType = in.readInt();
        picFileID = in.readString();
        handledFlag = in.readInt();
        isAnswered = in.readByte() != 0;
        isRefuseAnswer = in.readByte() != 0;
        isSelect = in.readByte() != 0;
        // Must pair with writeTypedList and use FaceInfo.CREATOR to rebuild each item.
        faceInfoList = in.createTypedArrayList(FaceInfo.CREATOR);
        eventName = in.readString();
        eventDesc = in.readString();
        eventIcon = in.readInt();
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild EventBean objects and
     * arrays from a Parcel.
     */
    public static final Creator<EventBean> CREATOR = new Creator<EventBean>() {
        @Override
        public EventBean createFromParcel(Parcel source) {
            return new EventBean(source);
        }

        @Override
        public EventBean[] newArray(int size) {
            return new EventBean[size];
        }
    };

    /**
     * A face recognised in the event picture, with the face label it matched.
     */
    public static class FaceInfo implements Parcelable {
        /**
         * Only correctFlag has a setter; the ids, label name and match list come from parsing or
         * from a Parcel.
         */
        private String faceFileID;
        private String faceLabelId;
        private String labelName;
        private int correctFlag;
        /**
         * Its items are rebuilt through AiIdentifyBean.CREATOR, which the FaceInfo Parcel
         * constructor uses.
         */
        private List<AiIdentifyBean> identifyList;

        public FaceInfo() {
        }

        public List<AiIdentifyBean> getIdentifyList() {
            return identifyList;
        }

        public String getFaceFileID() {
            return faceFileID;
        }

        public String getFaceLabelId() {
            return faceLabelId;
        }

        public String getLabelName() {
            return labelName;
        }

        public int getCorrectFlag() {
            return correctFlag;
        }

        public void setCorrectFlag(int correctFlag) {
            this.correctFlag = correctFlag;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order rule as for EventBean: the Parcel constructor below reads these five
            // fields in this order.
            dest.writeString(faceFileID);
            dest.writeString(faceLabelId);
            dest.writeString(labelName);
            dest.writeInt(correctFlag);
            dest.writeTypedList(identifyList);
        }

        protected FaceInfo(Parcel in) {
            faceFileID = in.readString();
            faceLabelId = in.readString();
            labelName = in.readString();
            correctFlag = in.readInt();
            identifyList = in.createTypedArrayList(AiIdentifyBean.CREATOR);
        }

        /**
         * Used by EventBean's createTypedArrayList to rebuild each face item.
         */
        public static final Creator<FaceInfo> CREATOR = new Creator<FaceInfo>() {
            @Override
            public FaceInfo createFromParcel(Parcel source) {
                return new FaceInfo(source);
            }

            @Override
            public FaceInfo[] newArray(int size) {
                return new FaceInfo[size];
            }
        };
    }

    /**
     * Audio alarm (bully detection) details carried in customMsg.
     */
    public static class AudioAlarmEvent {
        /**
         * Set to empty strings so that a key missing from customMsg reads as empty. The getters
         * also turn an explicit JSON null into an empty string, so callers never get null.
         */
        private String voiceFileId = "";
        private String areaName = "";
        private String keyWord = "";
        private String owner = "";
        private String type = "";

        public String getVoiceFileId() {
            return voiceFileId == null ? "" : voiceFileId;
        }

        public String getAreaName() {
            return areaName == null ? "" : areaName;
        }

        public String getKeyWord() {
            return keyWord == null ? "" : keyWord;
        }

        public String getOwner() {
            return owner == null ? "" : owner;
        }

        public String getType() {
            return type == null ? "" : type;
        }
    }

    /**
     * Handling status and alarm type codes carried in customMsg.
     */
    public static class CustomMsg {
        /**
         * Both stay 0 when customMsg lacks them, and the getters return these raw ints as they
         * are, with no mapping.
         */
        private int status;
        private int type;

        public int getStatusEnum() {
            return status;
        }

        public int getTypeEnum() {
            return type;
        }
    }
}
