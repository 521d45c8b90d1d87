/*
 * Declares the Java entry points of the native user layer and nothing more. No method here has a
 * Java body, so every behaviour, check and default lives on the native side. Methods returning a
 * String or a bean answer at once from that side, while the int ones follow the request model
 * described on the class. The only Java logic is the single-instance holder.
 */
package com.evlevio.smarthome.viewer.business.impl;

import com.evlevio.smarthome.viewer.bean.config.EventIdBean;
import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean;
import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean;
import com.evlevio.smarthome.viewer.bean.config.UserBean;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;

import java.util.List;

/**
 * Singleton facade over the native user and cloud calls: account, sign-in, groups, adding
 * devices, paid packages, cloud files and face recognition. A method returning int starts a
 * request and returns its id (negative when it could not start); the answer comes back through
 * NativeInternal's result callbacks under that id.
 */
public class NativeUser {
    /**
     * Holder idiom for a lazy, thread-safe single instance.
     */
    public static class SingleFactory {
        /**
         * Created when SingleFactory is first touched, which happens in getInstance.
         */
        private static final NativeUser instance = new NativeUser();

        /**
         * Private so no holder object is made; only its static field is used.
         */
        private SingleFactory() {
        }
    }

    /**
     * Every caller shares this one object; class initialisation of the holder already makes the
     * creation happen once.
     */
    public static synchronized NativeUser getInstance() {
        return SingleFactory.instance;
    }

    /**
     * Private so that only the holder can create the instance.
     */
    private NativeUser() {
    }

    /**
     * SDK初始化
     */
    public native int init();

    /**
     * Counterpart of init.
     */
    public native int destroy();

    /**
     * Takes an id returned by one of the request-starting methods.
     */
    public native int cancelRequest(int requestId);

    public native int SetLocalLanguage(int language);

    public native int setCountryCode(String countryCode);

    /**
     * Answers directly with the URL for the given type rather than through a request id.
     */
    public native String GetWebPageUrlByType(int webUrlType);

    // 账号
    public native int loginByEmail(String email, String password);

    /**
     * The mobile number is "countryCode-number".
     */
    public native int loginByMobile(String mobile, String password);

    public native int loginByThirdParty(int accountType, String thirdPartyUid, String thirdPartyToken);

    public native int logout();

    public native int registerByEmail(String email, String password, String verifyCode, int verifyCodePlatform);

    public native int registerByMobile(String mobile, String password, String verifyCode, int verifyCodePlatform);

    public native int resetPasswordByEmail(String email, String newPassword, String verifyCode);

    public native int resetPasswordByMobile(String mobile, String newPassword, String verifyCode, int verifyCodePlatform);

    public native int getVerifyCodeByEmail(String email, int verifyCodeType);

    public native int getVerifyCodeByMobile(String mobile, int verifyCodeType, int verifyCodePlatform);

    public native int bindEmail(String email, String code);

    public native int bindMobile(String mobile, String code, int verifyCodePlatform);

    public native int bindAccountEx(int accountType, String account, String verifyCode, int verifyCodePlatform,
            int firstLoginFlag);

    public native int userAgreeMergeAccout(String appToken);

    public native int deleteAccount();

    public native int getUserIdByEmail(String email);

    public native int getUserIdByMobile(String mobile);

    public native int getSupportRegistAccoutTyps(String countryCode);

    /**
     * Empty when nobody is signed in.
     */
    public native String getUsrToken();

    /**
     * Like getUsrToken, this is read directly rather than requested.
     */
    public native String getUsrId();

    /**
     * Answered at once with a bean, not through a request id; getOwnerVCardInfo and
     * getShareUserVCardInfo work the same way.
     */
    public native UserBean getOwnerAccountInfo();

    public native UserVCardBean getOwnerVCardInfo();

    public native int setOwnerVCardInfo(UserVCardBean userVCardBean);

    public native UserVCardBean getShareUserVCardInfo(String account);

    public native int refreshUserVCardInfo(String userId);

    public native int getPaasPlatAccessToken();

    public native int setPushToken(int language, String platform, String pushToken, String osVersion,
            String sdkVersion, String appVersion);

    public native int setWeChatPushFlag(String userId, int flag);

    public native int getWeChatCurStatus(String userId);

    public native int getWeChatQRCode(String userId, String gatewayId);

    public native int userIgnoreNewAppVersion(int version);

    public native int userPaidNewOrder(String orderId, String productId, String payReceipt);

    public native int reportAnalysisEvent(String eventJson);

    // 设备状态与添加
    public native int refreshDevicesStatus();

    public native int startLansearch();

    public native int getBindCode(String countryCode);

    public native int getDeviceIdByCTEI(String ctei, String imei, String license);

    public native int startAddNewDevice(String groupId);

    public native int stopAddNewDevice();

    /**
     * Takes the same gateway address as disconnectDeviceByAP and getDeviceIdBySsid.
     */
    public native int connectDeviceByAP(String gateIp);

    public native int disconnectDeviceByAP(String gateIp);

    /**
     * The id of the device answering at the gateway address of its access point; empty if none.
     */
    public native String getDeviceIdBySsid(String gateIp);

    public native int addDeviceByDeviceAPEx(String deviceId, String groupId, String ssid, String password,
            String bindCode, String ext, String timeZone);

    public native int checkNetBoolApDevice();

    // 家庭(组)
    public native int createGroup(String parentGroupId, String groupName, String extJson);

    public native int updateGroup(String groupId, String groupName, String extJson);

    public native int deleteGroup(String groupId);

    public native int userJoinGroup(String groupId);

    public native int userExitGroup(String groupId);

    public native int addDevice(String groupId, String deviceId);

    public native int addDeviceBySerial(String groupId, int deviceType, String serialNumber);

    public native int removeDevice(String groupId, String deviceId);

    public native int removeUser(String groupId, String userId);

    public native int changeUserRole(String groupId, String targetId, String roleId);

    public native int inviteUserByUserId(String groupId, String userId, String subject);

    public native int inviteUserByAccount(String groupId, String account, int accountType, String subject);

    public native int createOrModifyRole(String groupId, String subject, int right, String customRights);

    public native int deleteRole(String groupId, String subject);

    // 套餐
    public native int getChargePackage(String deviceId);

    public native int get4GPackage(String deviceId);

    public native int getSmsPackage();

    // 云文件
    public native int deleteCloudFile(String deviceId, String fileId);

    /**
     * All the event ids go in one request.
     */
    public native int getResourceByEventID(List<EventIdBean> eventIds);

    public native int uploadFaceImageToCloud(String deviceId, String filePath);

    public native int uploadPTZImageToCloud(String deviceId, String filePath);

    public native int uploadSoundFile(String filePath, int soundType);

    public native int modifyCloudSoundInfo(String soundFileId, String fileName);

    /**
     * Several sound files are removed in one request, as are the labels and samples in
     * deleteFaceLabels and deleteFaceSamples.
     */
    public native int delCloudSoundFile(List<String> soundFileIds);

    // 人脸识别
    public native int createAIGroup(String deviceId, String groupName);

    public native int getAIGroupList(String deviceId);

    public native int createFaceLabel(String aiGroupId, String labelName, int labelType, String remark,
            String imageId);

    public native int addFaceSampleToLabel(String aiGroupId, String labelId, String imageId);

    /**
     * pageNo and pageSize select one page of labels per request.
     */
    public native int getFaceLabelList(String aiGroupId, int pageNo, int pageSize);

    public native int getFaceLabelInfo(String labelId);

    public native int getFaceSampleList(String aiGroupId, String labelId);

    public native int setFaceLabel(FaceLabelBean faceLabelBean);

    public native int deleteFaceLabels(List<FaceLabelBean> faceLabels);

    public native int deleteFaceSamples(List<FaceSampleBean> faceSamples);

    public native int mergeFaceLabel(List<String> faceLabelIds, String mainFaceLabelId);

    /**
     * The list of samples goes with the device id in one request.
     */
    public native int deployFaceSamples(String deviceId, List<FaceSampleBean> faceSamples);

    public native int delPeerAllAIData(String deviceId);

    public native int downloadFaceImage(String faceImageId);
}
