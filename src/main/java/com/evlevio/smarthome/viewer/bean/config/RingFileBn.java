/*
 * Carries one sound setting: size, format, ring type code, content, file name, sound file type,
 * custom sound ID, download URL and display name. Two ints are converted at the edges. The ring
 * type is mapped to a RingTypeEm when read. The sound file type passes through
 * SoundFileType.getSoundFileType both when the setter stores it and when the getter returns it.
 * The bean can travel through an Android Parcel, and writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.evlevio.smarthome.viewer.constant.RingTypeEm;
import com.evlevio.smarthome.viewer.constant.SoundFileType;

/**
 * 声音配置信息
 *
 * @ClassName: RingFileBn
 */
public class RingFileBn implements Parcelable {

    /**
     * 长度
     */
    private int fileSize;
    /**
     * 格式
     */
    private int fileFormat;
    /**
     * 声音类型
     */
    private int ringType;
    /**
     * 内容
     */
    private String fileContent;
    /**
     * 名字
     */
    private String fileName;
    /**
     * 铃声类型
     */
    private int soundfiletype = 0;
    /**
     * 自定义铃声ID
     */
    private String soundFileId;
    /**
     * 自定义铃声下载URL
     */
    private String soundDownUrl;

    /**
     * 展示名字
     */
    private String showName;

    /**
     * 声音类型
     */
    public RingTypeEm getRingType() {
        // The raw int is stored exactly as setRingType received it. The mapping runs on every
        // read, so what an unknown code yields is decided by RingTypeEm.valueOfInt.
        return RingTypeEm.valueOfInt(ringType);
    }

    /**
     * 获得声音文件类型
     */
    public int getSoundfiletype() {
        // The stored value is passed through SoundFileType.getSoundFileType again on the way out.
        // The field starts at 0, so a new bean reports whatever that method returns for 0.
        return SoundFileType.getSoundFileType(soundfiletype);
    }

    /**
     * 设置声音文件类型
     *
     * @param soundfiletype 声音文件类型
     */
    public void setSoundfiletype(int soundfiletype) {
        // Normalises on write, so a value stored through this setter is already the result of
        // getSoundFileType. The Parcel constructor assigns the field directly and skips this step.
        this.soundfiletype = SoundFileType.getSoundFileType(soundfiletype);
    }

    @Override
    public String toString() {
        // Lists every field except showName. String values are quoted, and a null string prints as
        // 'null'.
        return "RingFileBn{" +
                "fileSize=" + fileSize +
                ", fileFormat=" + fileFormat +
                ", ringType=" + ringType +
                ", fileContent='" + fileContent + '\'' +
                ", fileName='" + fileName + '\'' +
                ", soundfiletype=" + soundfiletype +
                ", soundFileId='" + soundFileId + '\'' +
                ", soundDownUrl='" + soundDownUrl + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Writes nine values in a fixed order: three ints, two strings, one int, then three
        // strings. The Parcel constructor reads them back in the same order. Adding, removing or
        // reordering a field here needs the same change there, or every later value is read from
        // the wrong position.
        dest.writeInt(fileSize);
        dest.writeInt(fileFormat);
        dest.writeInt(ringType);
        dest.writeString(fileContent);
        dest.writeString(fileName);
        dest.writeInt(soundfiletype);
        dest.writeString(soundFileId);
        dest.writeString(soundDownUrl);
        dest.writeString(showName);
    }

    public RingFileBn() {
    }

    /**
     * Rebuilds a bean in the order writeToParcel used. soundfiletype is taken as written, without
     * the normalisation setSoundfiletype applies.
     */
    public RingFileBn(Parcel in) {
        this.fileSize = in.readInt();
        this.fileFormat = in.readInt();
        this.ringType = in.readInt();
        this.fileContent = in.readString();
        this.fileName = in.readString();
        this.soundfiletype = in.readInt();
        this.soundFileId = in.readString();
        this.soundDownUrl = in.readString();
        this.showName = in.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no special objects, such as file descriptors, are flattened
        // into the Parcel.
        return 0;
    }

    /**
     * Hook the framework uses when unparcelling. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<RingFileBn> CREATOR = new Creator<RingFileBn>() {
        @Override
        public RingFileBn createFromParcel(Parcel source) {
            return new RingFileBn(source);
        }

        @Override
        public RingFileBn[] newArray(int size) {
            return new RingFileBn[size];
        }
    };

    /**
     * 获取属性 fileContent.
     *
     * @return fileContent
     */
    public String getFileContent() {
        return fileContent;
    }

    /**
     * 获取属性 fileFormat.
     *
     * @return fileFormat
     */
    public int getFileFormat() {
        return fileFormat;
    }

    /**
     * 获取属性 fileName.
     *
     * @return fileName
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * 获取属性 fileSize.
     *
     * @return fileSize
     */
    public int getFileSize() {
        return fileSize;
    }

    /**
     * 获取属性 showName.
     *
     * @return showName
     */
    public String getShowName() {
        return showName;
    }

    /**
     * 获取属性 soundDownUrl.
     *
     * @return soundDownUrl
     */
    public String getSoundDownUrl() {
        return soundDownUrl;
    }

    /**
     * 获取属性 soundFileId.
     *
     * @return soundFileId
     */
    public String getSoundFileId() {
        return soundFileId;
    }

    /**
     * 设置属性 fileContent.
     *
     * @param fileContent
     */
    public void setFileContent(String fileContent) {
        this.fileContent = fileContent;
    }

    /**
     * 设置属性 fileFormat.
     *
     * @param fileFormat
     */
    public void setFileFormat(int fileFormat) {
        this.fileFormat = fileFormat;
    }

    /**
     * 设置属性 fileName.
     *
     * @param fileName
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * 设置属性 fileSize.
     *
     * @param fileSize
     */
    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * 设置属性 ringType.
     *
     * @param ringType
     */
    public void setRingType(int ringType) {
        this.ringType = ringType;
    }

    /**
     * 设置属性 showName.
     *
     * @param showName
     */
    public void setShowName(String showName) {
        this.showName = showName;
    }

    /**
     * 设置属性 soundDownUrl.
     *
     * @param soundDownUrl
     */
    public void setSoundDownUrl(String soundDownUrl) {
        this.soundDownUrl = soundDownUrl;
    }

    /**
     * 设置属性 soundFileId.
     *
     * @param soundFileId
     */
    public void setSoundFileId(String soundFileId) {
        this.soundFileId = soundFileId;
    }
}
