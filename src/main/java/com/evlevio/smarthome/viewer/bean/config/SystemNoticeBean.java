/*
 * Holds one system notice: type code, flag, remind, version, subject, brief, URL, device DID,
 * start time and duration. It is Parcelable with two readers of the same layout: the Parcel
 * constructor, used by CREATOR, and readFromParcel, which fills an existing object. Both readers
 * must stay in step with writeToParcel. Two getters convert on read: getNoticeType maps the stored
 * int to a NoticeTypeEnum, and getDid turns a null or empty DID into an empty string. clone is
 * shallow, which is enough because every field is an int or a String.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.constant.NoticeTypeEnum;

/**
 * 系统通知信息
 */
public class SystemNoticeBean implements Cloneable, Parcelable {

    /**
     * 信息类型
     */
    private int noticeType;
    /**
     * 标志
     */
    private int flag;
    /**
     * 是否提示
     */
    private int remind;
    /**
     * 版本号
     */
    private String version;
    /**
     * 标题
     */
    private String subject;
    /**
     * 详情
     */
    private String brief;
    /**
     * url
     */
    private String url;
    /**
     * 设备唯一DID。
     */
    private String did;
    /**
     * 通知发起时间
     */
    private String startTime;
    /**
     * 有效时长
     */
    private int duration;

    public SystemNoticeBean() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies each field. With only ints and immutable Strings, the copy shares
        // nothing that either side could change.
        return super.clone();
    }

    /**
     * 获取DID，值为空的话返回空字符串
     */
    public String getDid() {
        // TextUtils.isEmpty is true for both null and "", so callers always get a non-null string.
        // toString reads the field directly and can still show null.
        return TextUtils.isEmpty(did) ? "" : did;
    }

    /**
     * 获取通知类型
     */
    public NoticeTypeEnum getNoticeType() {
        // The int is stored as set, and the enum lookup runs on every call. An unknown code gives
        // whatever NoticeTypeEnum.valueOfInt returns for it.
        return NoticeTypeEnum.valueOfInt(noticeType);
    }

    /**
     * Reads the same ten values in the same order as the Parcel constructor, but into this
     * existing object, overwriting every field including any already set.
     */
    public void readFromParcel(Parcel source) {
        this.noticeType = source.readInt();
        this.flag = source.readInt();
        this.remind = source.readInt();
        this.version = source.readString();
        this.subject = source.readString();
        this.brief = source.readString();
        this.url = source.readString();
        this.did = source.readString();
        this.startTime = source.readString();
        this.duration = source.readInt();
    }

    @Override
    public String toString() {
        // The DID is printed from the field, not through getDid, so a missing one shows as 'null'
        // rather than empty.
        return "SystemNoticeBean{" +
                "noticeType=" + noticeType +
                ", flag=" + flag +
                ", remind=" + remind +
                ", version='" + version + '\'' +
                ", subject='" + subject + '\'' +
                ", brief='" + brief + '\'' +
                ", url='" + url + '\'' +
                ", did='" + did + '\'' +
                ", startTime='" + startTime + '\'' +
                ", duration=" + duration +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is three ints, six strings, then one int. Any change to this order must also
        // be made in the Parcel constructor and in readFromParcel, or values are read from the
        // wrong position.
        dest.writeInt(this.noticeType);
        dest.writeInt(this.flag);
        dest.writeInt(this.remind);
        dest.writeString(this.version);
        dest.writeString(this.subject);
        dest.writeString(this.brief);
        dest.writeString(this.url);
        dest.writeString(this.did);
        dest.writeString(this.startTime);
        dest.writeInt(this.duration);
    }

    /**
     * Used by CREATOR. It follows the same order as readFromParcel, so the two must be changed
     * together.
     */
    public SystemNoticeBean(Parcel in) {
        this.noticeType = in.readInt();
        this.flag = in.readInt();
        this.remind = in.readInt();
        this.version = in.readString();
        this.subject = in.readString();
        this.brief = in.readString();
        this.url = in.readString();
        this.did = in.readString();
        this.startTime = in.readString();
        this.duration = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Hook the framework calls to unparcel a notice. newArray returns an array filled with nulls.
     */
    public static final Creator<SystemNoticeBean> CREATOR = new Creator<SystemNoticeBean>() {
        @Override
        public SystemNoticeBean createFromParcel(Parcel source) {
            return new SystemNoticeBean(source);
        }

        @Override
        public SystemNoticeBean[] newArray(int size) {
            return new SystemNoticeBean[size];
        }
    };

    /**
     * 获取属性 brief.
     *
     * @return brief
     */
    public String getBrief() {
        return brief;
    }

    /**
     * 获取属性 duration.
     *
     * @return duration
     */
    public int getDuration() {
        return duration;
    }

    /**
     * 获取属性 flag.
     *
     * @return flag
     */
    public int getFlag() {
        return flag;
    }

    /**
     * 获取属性 remind.
     *
     * @return remind
     */
    public int getRemind() {
        return remind;
    }

    /**
     * 获取属性 startTime.
     *
     * @return startTime
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * 获取属性 subject.
     *
     * @return subject
     */
    public String getSubject() {
        return subject;
    }

    /**
     * 获取属性 url.
     *
     * @return url
     */
    public String getUrl() {
        return url;
    }

    /**
     * 获取属性 version.
     *
     * @return version
     */
    public String getVersion() {
        return version;
    }

    /**
     * 设置属性 brief.
     *
     * @param brief
     */
    public void setBrief(String brief) {
        this.brief = brief;
    }

    /**
     * 设置属性 did.
     *
     * @param did
     */
    public void setDid(String did) {
        this.did = did;
    }

    /**
     * 设置属性 duration.
     *
     * @param duration
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * 设置属性 flag.
     *
     * @param flag
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * 设置属性 noticeType.
     *
     * @param noticeType
     */
    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    /**
     * 设置属性 remind.
     *
     * @param remind
     */
    public void setRemind(int remind) {
        this.remind = remind;
    }

    /**
     * 设置属性 startTime.
     *
     * @param startTime
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * 设置属性 subject.
     *
     * @param subject
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * 设置属性 url.
     *
     * @param url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 设置属性 version.
     *
     * @param version
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
