package com.evlevio.smarthome.viewer.api.doorbell;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;

@Keep
public interface DoorbellManager {

    /**
     * 设置默认参数
     *
     * @param deviceId
     * @param sensitive 灵敏度：0~3
     * @param volume 铃声音量：0~5
     * @param motionFlag 移动侦测开关：0：关闭，1：开启
     * @param humanFlag 人体侦测开关：0：关闭，1：开启
     * @param activeTime 活动时长：1分钟~30分钟
     * @param resultCallback
     */
    public void setDefaultParam(String deviceId, int sensitive, int volume, int motionFlag, int humanFlag, int activeTime, IResultCallback resultCallback);

    /**
     * 设置参数
     *
     * @param deviceId
     * @param volume 音量
     * @param resultCallback
     * @return
     */
    public ITask setVolume(String deviceId, int volume, IResultCallback resultCallback);

    /**
     * 设置灵敏度
     *
     * @param deviceId
     * @param sensitive
     * @param resultCallback
     */
    public void setSensitive(String deviceId, int sensitive, IResultCallback resultCallback);

    /**
     * 设置移动侦测开关
     *
     * @param deviceId
     * @param openFlag
     * @param resultCallback
     */
    public void setMotionOpenFlag(String deviceId, int openFlag, IResultCallback resultCallback);

    /**
     * 人体侦测开关
     *
     * @param deviceId
     * @param openFlag
     * @param resultCallback
     */
    public void setHumanOpenFlag(String deviceId, int openFlag, IResultCallback resultCallback);

    /**
     * 设置活动时长
     *
     * @param deviceId
     * @param activeTime 活动时长（分钟）
     * @param resultCallback
     */
    public void setAlarmActiveTime(String deviceId, int activeTime, IResultCallback resultCallback);

    /**
     * 设置报警间隔
     *
     * @param deviceId
     * @param interval 间隔（秒）
     * @param resultCallback
     */
    public void setAlarmInterval(String deviceId, int interval, IResultCallback resultCallback);

    /**
     * 播放报警铃声
     *
     * @param deviceId
     * @param resultCallback
     */
    public void playAlarmRing(String deviceId, IResultCallback resultCallback);

    /**
     * 报警持续时长
     *
     * @param deviceId
     * @param duration 报警持续时间
     * @param resultCallback
     */
    public void setAlarmDuration(String deviceId, int duration, IResultCallback resultCallback);

    /**
     * 设置强制移除开关
     *
     * @param deviceId
     * @param openFlag  0：关闭，1：开启
     * @param resultCallback
     */
    public void setForceRemoveOpenFlag(String deviceId, int openFlag, IResultCallback resultCallback);

    /**
     *
     * 设置常开状态
     * @param deviceId
     * @param openFlag  isOpen(0:关闭，1:开启)
     * @param resultCallback
     */
    public void setStayOpenFlag(String deviceId, int openFlag, IResultCallback resultCallback);

    /**
     *  设置开机 Wdr 参数
     *
     * @param deviceId
     * @param level Wdr 等级(1-7, 2: 最低，7：最高)
     * @param isOpen  true: 开启，false: 关闭
     * @param resultCallback
     */
    public void setCameraWDR(String deviceId, boolean isOpen, int level, IResultCallback resultCallback);

    /**
     * Overload without a WDR level; the level it applies is decided by the implementation.
     */
    public void setCameraWDR(String deviceId, boolean isOpen, IResultCallback resultCallback);


    /**
     * Fetches the ring list for the device; results arrive through the IGetSoundListCallback.
     */
    public void getRingList(String deviceId, int doorbell, IGetSoundListCallback callback);

    public void switchDoorbellRing(String deviceId, String ringName, IResultCallback resultCallback);

    public void quickReply(String deviceId, String msg, IResultCallback resultCallback);


    /**
     * 设置推送间隔
     *
     * @param deviceId
     * @param interval 间隔（秒）
     * @param resultCallback
     */
    public void setPushInterval(String deviceId, int interval, IResultCallback resultCallback);

    /**
     * 设置推送类型
     *
     * @param deviceId
     * @param pushType 推送类型
     * @param resultCallback
     */
    public void setPushType(String deviceId, int pushType, IResultCallback resultCallback);

    /**
     * 设置推送时间段
     *
     * @param deviceId
     * @param pushTimeParam 推送时间段
     * @param resultCallback
     */
    public void setPushTimeParam(String deviceId, PushTimeParam pushTimeParam, IResultCallback resultCallback);

    /**
     * 获取门铃当前参数
     *
     * @param deviceId
     * @return
     */
    public DoorbellParam getDoorbellParam(String deviceId);

    /**
     * Snapshot of doorbell settings returned by getDoorbellParam, passable between components as a
     * Parcelable.
     */
    @Keep
    static class DoorbellParam implements Parcelable {
        public int sensitive; //灵敏度：0~3 0:低，1:中，2:高，3:自定义
        public int volume; //铃声音量：0~5
        public int motionFlag; //移动侦测开关：0：关闭，1：开启
        public int humanFlag; //人体侦测开关：0：关闭，1：开启
        public int activeTime; //活动时长:1分钟~30分钟
        public int alarmInterval; //报警间隔: 10秒
        public int alarmDuration; //报警持续时间
        public int forceRemoveOpenFlag;  //强制移动侦测点，0：关闭，1：开启
        public int stayOpenFlag; //常开状态，isOpen(0:关闭，1:开启)
        public String curRingName; //当前铃声名称
        public int pushInterval; //推送间隔（秒）
        public int pushType; //推送类型（1：电话（含APP推送），2：APP推送，3：免打扰）
        public PushTimeParam pushTimeParam; //推送时间段

        public DoorbellParam() {
        }

        /**
         * Reads fields back in the same order writeToParcel writes them; the two must change
         * together or every field after the change is misread.
         */
        public void readFromParcel(Parcel in) {
            sensitive = in.readInt();
            volume = in.readInt();
            motionFlag = in.readInt();
            humanFlag = in.readInt();
            activeTime = in.readInt();
            alarmInterval = in.readInt();
            alarmDuration = in.readInt();
            forceRemoveOpenFlag = in.readInt();
            stayOpenFlag = in.readInt();
            curRingName = in.readString();
            pushInterval = in.readInt();
            pushType = in.readInt();
            // pushTimeParam is written with writeParcelable, so a null value round-trips as null;
            // callers reading it must allow for that.
            pushTimeParam = in.readParcelable(PushTimeParam.class.getClassLoader());
        }

        @Override
        public String toString() {
            // Only the flag and timing fields are printed; ring name, push settings, sensitive and
            // volume are left out.
            return "DoorbellParam{" +
                    "motionFlag=" + motionFlag +
                    ", humanFlag=" + humanFlag +
                    ", activeTime=" + activeTime +
                    ", alarmInterval=" + alarmInterval +
                    ", alarmDuration=" + alarmDuration +
                    ", forceRemoveOpenFlag=" + forceRemoveOpenFlag +
                    ", stayOpenFlag=" + stayOpenFlag +
                    '}';
        }

        /**
         * Parcel constructor used by CREATOR; it mirrors readFromParcel field for field, so a
         * change to one must be copied to the other and to writeToParcel.
         */
        public DoorbellParam(Parcel in) {
            sensitive = in.readInt();
            volume = in.readInt();
            motionFlag = in.readInt();
            humanFlag = in.readInt();
            activeTime = in.readInt();
            alarmInterval = in.readInt();
            alarmDuration = in.readInt();
            forceRemoveOpenFlag = in.readInt();
            stayOpenFlag = in.readInt();
            curRingName = in.readString();
            pushInterval = in.readInt();
            pushType = in.readInt();
            pushTimeParam = in.readParcelable(PushTimeParam.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order defines the parcel layout: nine ints, the ring name, two ints, then the
         * nested PushTimeParam.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(sensitive);
            dest.writeInt(volume);
            dest.writeInt(motionFlag);
            dest.writeInt(humanFlag);
            dest.writeInt(activeTime);
            dest.writeInt(alarmInterval);
            dest.writeInt(alarmDuration);
            dest.writeInt(forceRemoveOpenFlag);
            dest.writeInt(stayOpenFlag);
            dest.writeString(curRingName);
            dest.writeInt(pushInterval);
            dest.writeInt(pushType);
            dest.writeParcelable(pushTimeParam, flags);
        }

        public static final Creator<DoorbellParam> CREATOR = new Creator<DoorbellParam>() {
            @Override
            public DoorbellParam createFromParcel(Parcel in) {
                return new DoorbellParam(in);
            }

            @Override
            public DoorbellParam[] newArray(int size) {
                return new DoorbellParam[size];
            }
        };
    }

    /**
     * Push time window. Times are seconds since midnight, e.g. 08:30 = 8*3600 + 30*60 = 30600.
     * weekFlag is a bit mask, so Monday plus Friday is 0x01 | 0x10 = 0x11.
     */
    @Keep
    static class PushTimeParam implements Parcelable {
        public int startTime; // 第一时间段开始时间，转化为秒(00:00 = 0，00:01 = 60，01:00=3600)
        public int endTime; // 第一时间段结束时间
        public int weekFlag; // [0x7f] 每天推送，[1]周一，[2]周二，[4]周三，[8]周四，[0x10]周五，[0x20]周六，[0x40]周日
        public boolean spanFlag; // [true]第一时间段>第二时间段，[false]第一时间段<第二时间段

        public PushTimeParam() {
        }

        public PushTimeParam(int startTime, int endTime, int weekFlag, boolean spanFlag) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.weekFlag = weekFlag;
            this.spanFlag = spanFlag;
        }

        /**
         * Field order must match writeToParcel; spanFlag travels as one byte, and any non-zero
         * byte reads as true.
         */
        public PushTimeParam(Parcel in) {
            startTime = in.readInt();
            endTime = in.readInt();
            weekFlag = in.readInt();
            spanFlag = in.readByte() != 0;
        }

        public void readFromParcel(Parcel in) {
            startTime = in.readInt();
            endTime = in.readInt();
            weekFlag = in.readInt();
            spanFlag = in.readByte() != 0;
        }

        public static final Creator<PushTimeParam> CREATOR = new Creator<PushTimeParam>() {
            @Override
            public PushTimeParam createFromParcel(Parcel in) {
                return new PushTimeParam(in);
            }

            @Override
            public PushTimeParam[] newArray(int size) {
                return new PushTimeParam[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(startTime);
            dest.writeInt(endTime);
            dest.writeInt(weekFlag);
            dest.writeByte((byte) (spanFlag ? 1 : 0));
        }

        @Override
        public String toString() {
            return "PushTimeParam{" +
                    "startTime=" + startTime +
                    ", endTime=" + endTime +
                    ", weekFlag=" + weekFlag +
                    ", spanFlag=" + spanFlag +
                    '}';
        }
    }
}
