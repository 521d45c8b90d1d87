/*
 * Holds one camera's capability flags and current settings as plain fields, and moves them between
 * Android components through the Parcelable contract: the Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so the two lists must change together. Integer
 * ability codes become booleans through exact comparisons or bit masks, and several getters turn
 * stored ints into enum values. The lens helpers scan lensList for the first lens whose focal
 * range is not a single value. The device-aware infrared getter asks the SDK singleton for the
 * device's energy and version data and prefers the active mode's infrared action over the stored
 * field. clone copies the audio parameter and both bean lists entry by entry, so the copy shares
 * none of them.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.IRCutModeEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.PTZAbilityEnum;
import com.evlevio.smarthome.viewer.constant.RingtoneSetAbilityEnum;
import com.evlevio.smarthome.viewer.constant.VoicePlayAbilityEnum;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 摄像头配置类
 */
@SuppressWarnings("all")
public class CameraBean implements Parcelable, Cloneable {
    private int streamCount;//多码流数量
    private int voicePlayAbility;//音频播放设置能力
    private boolean supportMicrophone;//是否具有麦克风
    private boolean supportSetOSD;//是否支持osd设置
    private boolean supportIRLed;//是否环境光可调
    private int inversionAbility;//是否支持工具能力
    private boolean supportTFCard;//是否支持内存卡
    private int ringToneSetAbility;//铃声能力
    private int audioDecAbility;//0：无音频、1：g711a/g711ulaw、2：pcm（对讲格式）、4：aac(普通阶段暂不使用,移动侦测那边使用）
    private boolean supportWDR;//是否支持宽动态
    private boolean supportOSD=true;//是否支持设置osd 信息
    private boolean supportOSDSwitch = false;//是否支持osd开关
    private int fullColorMode = 0;//夜视是否支持全彩；0:不支持；1：支持
    /**
     * Read from the parcel and exposed through getCamid; it has no setter here.
     */
    private int camid;
    private boolean cameraOpenFlag = true;//是否支持camera开关
    private boolean micOpenFlag;// 麦克风开关；控制麦克风是否工作
    private boolean hasTFCard;//是否插入内存卡；
    private boolean wdrOpenFlag;// 宽动态

    private int playMode;//支持播放的码流

    private boolean supportHDR;//是否支持HDR
    private boolean hdrOpenFlag;//指示设备当前的HDR功能是否开启，
    //只有在能力集接口中确定支持HDR功能的情况下，此开关才有意义，
    //对本SDK来说，此处主要在设置接口中传入，用于通知设备是否开启HDR功能
    private int zoomAbility;//判断镜头是否支持变焦；
    private int rectifyAbility;//能力集(用于判断是不是鱼眼)
    private int curMirrorType;//当前镜像方式
    private int support3dpositon;//是否支持能力集；2-支持，其他-不支持
    //能力集定义：鱼眼分割显示模式；没有指定支持则不显示
    private int supportptz;// 是否支持ptz能力集 1—支持水平轴 2—支持垂直轴 4—支持变焦; 0-不支持
    private int curInversionType;//当前图像翻转类型；预处理能力，翻转功能
    private int curIRWorkMode;//红外LED工作模式设置；IRModeEnum:1-auto;2-nolap;3-ir;4-fullcolor
    private int IRCutMode;//IR CUT工作模式；即切换白天、黑夜模式；IRCutModeEnum:1-auto;2-blackwhite;3-color
    private int curScanFrequency;//当前的扫描频率：0-50HZ；1-60HZ

    private int curVolume;//当前的扬声器（即喇叭）音量，值0-10，低音状态为0，高音状态为10
    private AudioParamBean audioParam;//音频参数
    private List<StreamBean> streamerList;//码流，主子码流属性
    private int lensMaxCount;//镜头最大数量

    private int curLensId;//当前使用的镜头id，主镜头为10
    private int humanRegionAbility;// 0-不支持，1-支持
    private int maxZoom;//最大的变焦倍数,没支持,需自己计算
    private double curZoom;//当前的倍数,设备未上报
    /**
     * Still written to the parcel and printed by toString, so removing it means changing both
     * parcel methods together.
     */
    @Deprecated
    private int zoomType;//变焦类型 :0-无变焦区域 ; 1-单个变焦区域; 2-多个变焦区域 --新增无畸变模式下的数字放大；客户端忽略此变量
    private List<LensBean> lensList;//镜头列表
    private List<PrivacyAreaBean> privacyList;//隐私窗信息列表
    private int privacyMaskAbility;//隐私遮拦能力集;0：不支持，1：支持
    private int osdSetAbility;//osd设置 能力集;0：不支持，1：支持；
    private int osdPosition;//osd位置;3:左上；4:右上；5 左下；6 右下；8 上中；9 下中；
    private String osdName;//osd显示名称；
    private int mirrorAbility;//镜像设置能力；0：不支持，1：支持,；
    private int antiFlickerAbility;//防闪烁类型 ；0：不支持，1：支持；

    /**
     * Has no setter here and is neither parcelled nor printed; supportCombineFlag treats only the
     * value 1 as combined.
     */
    private int combineFlag;//是否为组合码流  1-是组合配置; 其他-不是
    
    /**
     * Leaves supportOSD and cameraOpenFlag true and all other fields at Java defaults, with
     * audioParam and every list null.
     */
    public CameraBean() {
    }

    /**
     * A parcel carries no field names, so each read must match the type and position of the
     * matching write in writeToParcel; one misplaced read shifts every later value. Fields not
     * read here, such as supportHDR, hdrOpenFlag, supportOSDSwitch, curMirrorType, osdName and
     * combineFlag, keep their declared initial values.
     */
    public CameraBean(Parcel in) {
        streamCount = in.readInt();
        voicePlayAbility = in.readInt();
        // Booleans travel as one byte each, written as 1 or 0; any non-zero byte reads back as
        // true.
        supportMicrophone = in.readByte() != 0;
        supportSetOSD = in.readByte() != 0;
        supportIRLed = in.readByte() != 0;
        inversionAbility = in.readInt();
        supportTFCard = in.readByte() != 0;
        ringToneSetAbility = in.readInt();
        audioDecAbility = in.readInt();
        supportWDR = in.readByte() != 0;
        supportOSD = in.readByte() != 0;
        fullColorMode = in.readInt();
        cameraOpenFlag = in.readByte() != 0;
        micOpenFlag = in.readByte() != 0;
        hasTFCard = in.readByte() != 0;
        wdrOpenFlag = in.readByte() != 0;
        curInversionType = in.readInt();
        curIRWorkMode = in.readInt();
        IRCutMode = in.readInt();
        curScanFrequency = in.readInt();
        curVolume = in.readInt();
                // Uses the AudioParamBean class loader so the nested parcelable's class can be
                // resolved; a null written by writeParcelable reads back as null.
                audioParam = in.readParcelable(AudioParamBean.class.getClassLoader());
        // A null list written by writeTypedList comes back as null here, so streamerList can be
        // null after unparcelling; getStreamerList replaces that with an empty list.
        streamerList = in.createTypedArrayList(StreamBean.CREATOR);
        curLensId = in.readInt();
        lensMaxCount = in.readInt();
        humanRegionAbility = in.readInt();
        // Unlike streamerList, lensList is never replaced when null, so getLensList can return
        // null after unparcelling.
        lensList = in.createTypedArrayList(LensBean.CREATOR);
        playMode = in.readInt();
        zoomType = in.readInt();
        maxZoom = in.readInt();
        curZoom = in.readDouble();
        zoomAbility = in.readInt();
        rectifyAbility = in.readInt();
        camid = in.readInt();
        support3dpositon = in.readInt();
        supportptz = in.readInt();
    }

    /**
     * Parcelable needs this static CREATOR; the framework calls createFromParcel to rebuild one
     * bean and newArray to size arrays of beans.
     */
    public static final Creator<CameraBean> CREATOR = new Creator<CameraBean>() {
        @Override
        public CameraBean createFromParcel(Parcel in) {
            return new CameraBean(in);
        }

        @Override
        public CameraBean[] newArray(int size) {
            return new CameraBean[size];
        }
    };

    //获取当前镜头能力集;0：不支持，1：支持
    public boolean supportRectifyAbility() {
        // Only the exact value 1 counts as supported, so 0, 2 or any other code gives false; the
        // anti-flicker and privacy-mask checks below follow the same rule.
        return rectifyAbility == 1;
    }

    //获取防闪烁类型能力集;0：不支持，1：支持
    public boolean supportAntiFlickerAbility() {
        return antiFlickerAbility == 1;
    }

    //隐私遮拦能力集;0：不支持，1：支持
    public boolean supportPrivacyMaskAbility() {
        return privacyMaskAbility == 1;
    }

    /**
     * 获取焦段最小和焦距最大都不相等的 焦段
     *
     * @param isCombine
     * @return
     */
    public LensBean getLensBean(boolean isCombine) {
        // Returns the first entry of lensList, in list order, that isZoomLens accepts; a null or
        // empty list, or one holding only fixed lenses, gives null.
        LensBean zoom = null;
        if (lensList != null && !lensList.isEmpty()) {
            for (LensBean lensBean : lensList) {
                if (isZoomLens(lensBean)) {
                    zoom = lensBean;
                    break;
                }
            }
        }

        return zoom;
    }

    /**
     * 获取支持变焦的镜头id，没有则返回-1
     *
     * @return
     */
    public int getZoomLensId() {
        // Starts at -1 so callers get -1 when lensList is null, empty or has no lens with a focal
        // range; otherwise the result is the id of the same first lens getLensBean returns.
        int zoom = -1;
        if (lensList != null && !lensList.isEmpty()) {
            for (LensBean lensBean : lensList) {
                if (isZoomLens(lensBean)) {
                    zoom = lensBean.getLensId();
                    break;
                }
            }
        }

        return zoom;
    }

    /**
     * 判断是否支持云台（水平、垂直、变焦任一）
     *
     * @return
     */
    public boolean isSupportPtz() {
        // supportptz is a bit set; each test masks it with one of the P, T and Z values and
        // requires all bits of that value, and any one passing test is enough for true.
        return ((supportptz & PTZAbilityEnum.P.intValue() )== PTZAbilityEnum.P.intValue()
                || (supportptz & PTZAbilityEnum.T.intValue() )== PTZAbilityEnum.T.intValue()
                || (supportptz & PTZAbilityEnum.Z.intValue())== PTZAbilityEnum.Z.intValue());
    }

    public PTZAbilityEnum getPtzAbility() {
        // Passes the whole bit set to PTZAbilityEnum.valueOfInt in one go, unlike isSupportPtz,
        // which tests the bits one at a time.
        return PTZAbilityEnum.valueOfInt(supportptz);
    }

    /**
     * 是否为支持变焦的焦段
     * @param lensBean
     * @return
     */
    public boolean isZoomLens(LensBean lensBean) {
        // A lens counts as zooming only when its minimum focal length is strictly below its
        // maximum: a range of 4 to 12 passes, 4 to 4 does not, and a null lens gives false.
        if (lensBean != null && lensBean.getMinfocalLength() < lensBean.getMaxfocalLength()) {
            return true;
        }

        return false;
    }

    private boolean supportSuperLow(String deviceId) {
        // Builds a device instance for deviceId from the SDK singleton and compares its reported
        // SDK version with 3 << 24 | 5 << 16, which is 50331648 | 327680 = 50659328, holding 3 in
        // the top byte and 5 in the next; only a strictly greater version returns true, so exactly
        // 50659328 gives false.
        if (ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getSdkVersion() > (3 << 24 | 5 << 16)) {
            return true;
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies every primitive and every reference; the steps below then replace
        // audioParam, streamerList and lensList with copies, so edits to the clone's nested beans
        // do not reach this bean, while privacyList stays shared. All three must be set before
        // cloning, since each is used without a null check.
        CameraBean cameraBean = (CameraBean) super.clone();
        //深度复制类中的引用变量
        AudioParamBean audioParamBean1 = (AudioParamBean) this.audioParam.clone();
        List<StreamBean> streamerList1 = new ArrayList<>();
        // Each entry is cloned in order, so the new list has the same size and order but holds new
        // StreamBean objects.
        for (StreamBean streamBean : streamerList) {
            streamerList1.add((StreamBean) streamBean.clone());
        }
        List<LensBean> lensList1 = new ArrayList<>();
        for (LensBean lensBean : lensList) {
            lensList1.add((LensBean) lensBean.clone());
        }
        cameraBean.setAudioParam(audioParamBean1);
        cameraBean.setStreamerList(streamerList1);
        cameraBean.setLensList(lensList1);
        return cameraBean;
    }

    public int getStreamCount() {
        return streamCount;
    }

    public void setStreamCount(int streamCount) {
        this.streamCount = streamCount;
    }

    public VoicePlayAbilityEnum getVoicePlayAbility() {
        // The raw code stays an int and is converted on every read, so the setter accepts any int
        // and valueOfInt decides what an unlisted code maps to.
        return VoicePlayAbilityEnum.valueOfInt(voicePlayAbility);
    }

    public void setVoicePlayAbility(int voicePlayAbility) {
        this.voicePlayAbility = voicePlayAbility;
    }

    public boolean isSupportMicrophone() {
        return supportMicrophone;
    }

    public void setSupportMicrophone(boolean supportMicrophone) {
        this.supportMicrophone = supportMicrophone;
    }

    public boolean isSupportSetOSD() {
        return supportSetOSD;
    }

    public void setSupportSetOSD(boolean supportSetOSD) {
        this.supportSetOSD = supportSetOSD;
    }

    public boolean isSupportIRLed() {
        return supportIRLed;
    }

    public void setSupportIRLed(boolean supportIRLed) {
        this.supportIRLed = supportIRLed;
    }

    public int getInversionAbility() {
        return inversionAbility;
    }

    public void setInversionAbility(int inversionAbility) {
        this.inversionAbility = inversionAbility;
    }

    public boolean isSupportTFCard() {
        return supportTFCard;
    }

    public void setSupportTFCard(boolean supportTFCard) {
        this.supportTFCard = supportTFCard;
    }

    public RingtoneSetAbilityEnum getRingToneSetAbility() {
        return RingtoneSetAbilityEnum.valueOfInt(ringToneSetAbility);
    }

    public void setRingToneSetAbility(int ringToneSetAbility) {
        this.ringToneSetAbility = ringToneSetAbility;
    }

    public int getAudioDecAbility() {
        return audioDecAbility;
    }

    public void setAudioDecAbility(int audioDecAbility) {
        this.audioDecAbility = audioDecAbility;
    }

    public boolean isSupportWDR() {
        return supportWDR;
    }

    public void setSupportWDR(boolean supportWDR) {
        this.supportWDR = supportWDR;
    }

    public boolean isSupportOSD() {
        return supportOSD;
    }

    public void setSupportOSD(boolean supportOSD) {
        this.supportOSD = supportOSD;
    }

    public boolean isSupportOSDSwitch() {
        return supportOSDSwitch;
    }

    public void setSupportOSDSwitch(boolean supportOSDSwitch) {
        this.supportOSDSwitch = supportOSDSwitch;
    }

    public int getFullColorMode() {
        return fullColorMode;
    }

    public void setFullColorMode(int fullColorMode) {
        this.fullColorMode = fullColorMode;
    }

    public boolean isCameraOpenFlag() {
        return cameraOpenFlag;
    }

    public void setCameraOpenFlag(boolean cameraOpenFlag) {
        this.cameraOpenFlag = cameraOpenFlag;
    }

    public boolean isMicOpenFlag() {
        return micOpenFlag;
    }

    public void setMicOpenFlag(boolean micOpenFlag) {
        this.micOpenFlag = micOpenFlag;
    }

    public boolean isHasTFCard() {
        return hasTFCard;
    }

    public void setHasTFCard(boolean hasTFCard) {
        this.hasTFCard = hasTFCard;
    }

    public boolean isWdrOpenFlag() {
        return wdrOpenFlag;
    }

    public void setWdrOpenFlag(boolean wdrOpenFlag) {
        this.wdrOpenFlag = wdrOpenFlag;
    }

    public boolean isHdrOpenFlag() {
        return hdrOpenFlag;
    }

    public void setHdrOpenFlag(boolean hdrOpenFlag) {
        this.hdrOpenFlag = hdrOpenFlag;
    }

    public boolean isSupportHDR() {
        return supportHDR;
    }

    public void setSupportHDR(boolean supportHDR) {
        this.supportHDR = supportHDR;
    }

    public int getZoomAbility() {
        return zoomAbility;
    }

    public void setZoomAbility(int zoomAbility) {
        this.zoomAbility = zoomAbility;
    }

    public int getRectifyAbility() {
        return rectifyAbility;
    }

    public void setRectifyAbility(int rectifyAbility) {
        this.rectifyAbility = rectifyAbility;
    }

    public int getCurMirrorType() {
        return curMirrorType;
    }

    public void setCurMirrorType(int curMirrorType) {
        this.curMirrorType = curMirrorType;
    }

    public int getSupport3dpositon() {
        return support3dpositon;
    }

    public void setSupport3dpositon(int support3dpositon) {
        this.support3dpositon = support3dpositon;
    }

    public boolean supportCombineFlag(){
        // Only 1 marks a combined configuration; 0, 2 or -1 all give false.
        return (combineFlag == 1);
    }

    public int getCombineFlag() {
        return combineFlag;
    }

    public int getCurInversionType() {
        return curInversionType;
    }

    public void setCurInversionType(int curInversionType) {
        this.curInversionType = curInversionType;
    }

    public IRModeEnum getCurIRWorkMode() {
        // Maps the stored mode directly; the overload taking a device id may instead report the
        // infrared setting of the device's active scene mode.
        return IRModeEnum.vauleOfInt(curIRWorkMode);
    }

    /**
     * 获取红外工作模式；设备支持情景模式时优先取当前情景模式中的红外设置
     *
     * @param deviceId
     * @return
     */
    public IRModeEnum getCurIRWorkMode(String deviceId) {
        // Creates a device instance through the SDK singleton and reads its energy info; when that
        // is null or lacks mode ability, the method goes straight to the stored curIRWorkMode.
        EnergyInfoBean energyInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getEnergyInfo();
        if (energyInfo != null && energyInfo.isSupportModeAbility()) {
            // Only the actions of the active mode, looked up by getCurModelId, are scanned, and
            // the first infrared action whose Type is "0", "1" or "2" decides the result.
            List<OutputBean> actionList = energyInfo.getCurrentMode(energyInfo.getCurModelId()).getActionList();
            if (actionList != null && actionList.size() > 0) {
                for (OutputBean outputBean : actionList) {
                    // Actions of any other IoT type, and infrared actions with a null or empty
                    // param, are passed over.
                    if (outputBean.getIoTType() == AIIoTTypeEnum.INFRARED_MODE.intValue()
                            && !TextUtils.isEmpty(outputBean.getParam())) {
                        try {
                            // getString throws JSONException when the param is not a JSON object
                            // or has no Type key; the catch below prints it and the loop moves on
                            // to the next action.
                            String type = new JSONObject(outputBean.getParam()).getString("Type");
                            if (type.equals("0")) {
                                return IRModeEnum.AUTO;
                            }
                            if (type.equals("1")) {
                                // Type "1" maps to IR only when supportSuperLow passes for this
                                // device, which builds a second device instance, and to
                                // AUTO_NOLAMP otherwise.
                                if (supportSuperLow(deviceId)) {
                                    return IRModeEnum.IR;
                                }
                                return IRModeEnum.AUTO_NOLAMP;
                            }
                            if (type.equals("2")) {
                                return IRModeEnum.FULLCOLOR;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // Reached when no scene mode applies or no infrared action carries Type "0", "1" or "2",
        // for example a Type of "3"; the stored field is then mapped as in the plain getter.
        return IRModeEnum.vauleOfInt(curIRWorkMode);
    }

    public void setCurIRWorkMode(int curIRWorkMode) {
        this.curIRWorkMode = curIRWorkMode;
    }

    public IRCutModeEnum getIRCutMode() {
        return IRCutModeEnum.valueOfInt(IRCutMode);
    }

    public void setIRCutMode(int IRCutMode) {
        this.IRCutMode = IRCutMode;
    }


    public int getCurScanFrequency() {
        return curScanFrequency;
    }

    public void setCurScanFrequency(int curScanFrequency) {
        this.curScanFrequency = curScanFrequency;
    }

    public int getCurVolume() {
        return curVolume;
    }

    public void setCurVolume(int curVolume) {
        this.curVolume = curVolume;
    }

    public AudioParamBean getAudioParam() {
        return audioParam;
    }

    public void setAudioParam(AudioParamBean audioParam) {
        this.audioParam = audioParam;
    }

    public List<StreamBean> getStreamerList() {
        // Creates and stores an empty list when the field is null, so streams a caller adds to the
        // returned list are kept; getLensList and getPrivacyList do not do this and may return
        // null.
        if (streamerList == null) {
            streamerList = new ArrayList<>();
        }

        return streamerList;
    }

    public void setStreamerList(List<StreamBean> streamerList) {
        this.streamerList = streamerList;
    }

    public int getCurLensId() {
        return curLensId;
    }

    public void setCurLensId(int curLensId) {
        this.curLensId = curLensId;
    }

    public int getLensMaxCount() {
        return lensMaxCount;
    }

    public void setLensMaxCount(int lensMaxCount) {
        this.lensMaxCount = lensMaxCount;
    }

    public int getHumanRegionAbility() {
        return humanRegionAbility;
    }

    public void setHumanRegionAbility(int humanRegionAbility) {
        this.humanRegionAbility = humanRegionAbility;
    }

    /**
     * Any non-zero stored value, including a negative one, comes back unchanged; setMaxZoom(0)
     * brings back the default of 10.
     */
    public int getMaxZoom() {
        //未上报最大倍数时默认为10倍
        return maxZoom == 0 ? 10 : maxZoom;
    }

    public void setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
    }

    public double getCurZoom() {
        return curZoom;
    }

    public void setCurZoom(double curZoom) {
        this.curZoom = curZoom;
    }

    public int getZoomType() {
        return zoomType;
    }

    public void setZoomType(int zoomType) {
        this.zoomType = zoomType;
    }

    public List<LensBean> getLensList() {
        return lensList;
    }

    public void setLensList(List<LensBean> lensList) {
        this.lensList = lensList;
    }

    public List<PrivacyAreaBean> getPrivacyList() {
        return privacyList;
    }

    public int getPrivacyMaskAbility() {
        return privacyMaskAbility;
    }

    public int getOsdSetAbility() {
        return osdSetAbility;
    }

    public int getOsdPosition() {
        return osdPosition;
    }

    public void setOsdPosition(int osdPosition) {
        this.osdPosition = osdPosition;
    }

    public String getOsdName() {
        return osdName;
    }

    public void setOsdName(String osdName) {
        this.osdName = osdName;
    }

    public int getMirrorAbility() {
        return mirrorAbility;
    }

    public void setMirrorAbility(int mirrorAbility) {
        this.mirrorAbility = mirrorAbility;
    }

    public int getAntiFlickerAbility() {
        return antiFlickerAbility;
    }

    public int getCamid() {
        return camid;
    }

    public int getPlayMode() {
        return playMode;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    @Override
    public String toString() {
        // Prints the same fields the parcel carries, with nested beans and lists rendered by their
        // own toString; supportHDR, hdrOpenFlag, supportOSDSwitch, curMirrorType, the privacy,
        // OSD-setting, mirror-ability, anti-flicker and combine fields are left out.
        return "CameraBean{" +
                "streamCount=" + streamCount +
                ", voicePlayAbility=" + voicePlayAbility +
                ", supportMicrophone=" + supportMicrophone +
                ", supportSetOSD=" + supportSetOSD +
                ", supportIRLed=" + supportIRLed +
                ", inversionAbility=" + inversionAbility +
                ", supportTFCard=" + supportTFCard +
                ", ringToneSetAbility=" + ringToneSetAbility +
                ", audioDecAbility=" + audioDecAbility +
                ", supportWDR=" + supportWDR +
                ", supportOSD=" + supportOSD +
                ", fullColorMode=" + fullColorMode +
                ", cameraOpenFlag=" + cameraOpenFlag +
                ", micOpenFlag=" + micOpenFlag +
                ", hasTFCard=" + hasTFCard +
                ", wdrOpenFlag=" + wdrOpenFlag +
                ", curInversionType=" + curInversionType +
                ", curIRWorkMode=" + curIRWorkMode +
                ", IRCutMode=" + IRCutMode +
                ", curScanFrequency=" + curScanFrequency +
                ", curVolume=" + curVolume +
                ", audioParam=" + audioParam +
                ", streamerList=" + streamerList +
                ", curLensId=" + curLensId +
                ", lensMaxCount=" + lensMaxCount +
                ", humanRegionAbility=" + humanRegionAbility +
                ", lensList=" + lensList +
                ", playMode=" + playMode +
                ", zoomType=" + zoomType +
                ", maxZoom=" + maxZoom +
                ", curZoom=" + curZoom +
                ", zoomAbility=" + zoomAbility +
                ", rectifyAbility=" + rectifyAbility +
                ", camid=" + camid +
                ", support3dpositon=" + support3dpositon +
                ", supportptz=" + supportptz +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor needing the CONTENTS_FILE_DESCRIPTOR
        // flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format; the Parcel constructor reads it back in the same
        // order, so a new field must go in at the same position in both.
        dest.writeInt(streamCount);
        dest.writeInt(voicePlayAbility);
        dest.writeByte((byte) (supportMicrophone ? 1 : 0));
        dest.writeByte((byte) (supportSetOSD ? 1 : 0));
        dest.writeByte((byte) (supportIRLed ? 1 : 0));
        dest.writeInt(inversionAbility);
        dest.writeByte((byte) (supportTFCard ? 1 : 0));
        dest.writeInt(ringToneSetAbility);
        dest.writeInt(audioDecAbility);
        dest.writeByte((byte) (supportWDR ? 1 : 0));
        dest.writeByte((byte) (supportOSD ? 1 : 0));
        dest.writeInt(fullColorMode);
        dest.writeByte((byte) (cameraOpenFlag ? 1 : 0));
        dest.writeByte((byte) (micOpenFlag ? 1 : 0));
        dest.writeByte((byte) (hasTFCard ? 1 : 0));
        dest.writeByte((byte) (wdrOpenFlag ? 1 : 0));
        dest.writeInt(curInversionType);
        dest.writeInt(curIRWorkMode);
        dest.writeInt(IRCutMode);
        dest.writeInt(curScanFrequency);
        dest.writeInt(curVolume);
        // writeParcelable records the class name ahead of the bean's data and writes a null
        // audioParam as null; flags are passed on to the nested bean.
        dest.writeParcelable(audioParam, flags);
        // writeTypedList writes the element count and then each element, and a null list becomes
        // -1, which createTypedArrayList turns back into null.
        dest.writeTypedList(streamerList);
        dest.writeInt(curLensId);
        dest.writeInt(lensMaxCount);
        dest.writeInt(humanRegionAbility);
        dest.writeTypedList(lensList);
        dest.writeInt(playMode);
        dest.writeInt(zoomType);
        dest.writeInt(maxZoom);
        dest.writeDouble(curZoom);
        dest.writeInt(zoomAbility);
        dest.writeInt(rectifyAbility);
        // camid, support3dpositon and supportptz are the last values written, so they must stay
        // the last reads in the Parcel constructor too.
        dest.writeInt(camid);
        dest.writeInt(support3dpositon);
        dest.writeInt(supportptz);
    }
}
