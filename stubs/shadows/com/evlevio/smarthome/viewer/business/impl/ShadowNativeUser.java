/*
 * Stand-in for the native core behind NativeUser (accounts, sign-in, groups, adding devices,
 * cloud files, face recognition), which is not rebuilt. Accounts live in NativeCoreState. A request
 * for a verification code sends a new six-digit code to the email or mobile (sentCode reads it, or the
 * one sent last, as its owner would); registering, resetting a password or binding takes only the code last
 * sent, by this core or, for the SMS SDK's platform, by the SMS SDK's stand-in. An email registration that
 * sends no code (platform 0, as the app does when email verification is off) needs none. Adding a
 * device: a device reached through its access point joins when the app sends it the Wi-Fi
 * (addDeviceByDeviceAPEx), which it is then on; during a QR-code add, a device joins the group three seconds after
 * startAddNewDevice, as a camera that scanned the code would. Paid
 * packages are empty; a file uploaded to the cloud is kept under its id, and a face's picture (its sample's
 * file) downloads as it was uploaded. Results go back through NativeInternal's callbacks.
 */
package com.evlevio.smarthome.viewer.business.impl;

import com.evlevio.smarthome.viewer.bean.config.AIGroupBean;
import com.evlevio.smarthome.viewer.bean.config.EventIdBean;
import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean;
import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean;
import com.evlevio.smarthome.viewer.bean.config.UserBean;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.VerifyCodePlatEnum;
import cn.smssdk.SMSSDK;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Locale;
import java.util.Random;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
@Implements(NativeUser.class)
public class ShadowNativeUser {

    /** Empties the stand-in: no accounts, groups or devices. */
    @Resetter
    public static void reset() {
        NativeCoreState.reset();
    }

    private static final Random random = new Random();

    /** The code last sent to an email or "code-mobile" account, as its owner reads it; null if none. */
    public static String sentCode(String account) {
        return NativeCoreState.sentCodes.get(account);
    }

    /** The code this core sent last, to whichever account; null if none. */
    public static String sentCode() {
        String last = null;
        for (String code : NativeCoreState.sentCodes.values()) {
            last = code;
        }
        return last;
    }

    private static int sendCode(String account) {
        NativeCoreState.sentCodes.remove(account);
        NativeCoreState.sentCodes.put(account, String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
        return NativeCoreState.common();
    }

    /** Whether the code is the one last sent to the account, by the SMS SDK for its platform, else by the core. */
    private static boolean codeSent(String account, String code, int verifyCodePlatform) {
        String sent = verifyCodePlatform == VerifyCodePlatEnum.MOBSDK.intValue()
                ? SMSSDK.getIssuedCode(account.substring(account.indexOf('-') + 1))
                : NativeCoreState.sentCodes.get(account);
        return sent != null && sent.equals(code);
    }

    /** The user id of a registered account, given when it is first asked for; null for no account. */
    private static String userIdOf(String account) {
        if (!NativeCoreState.accounts.containsKey(account)) {
            return null;
        }
        String uid = NativeCoreState.userIds.get(account);
        if (uid == null) {
            uid = "u" + (100000 + NativeCoreState.nextId.getAndIncrement());
            NativeCoreState.userIds.put(account, uid);
        }
        return uid;
    }

    private static void signIn(String account) {
        NativeCoreState.account = account;
        NativeCoreState.userId = userIdOf(account);
        NativeCoreState.token = "t" + NativeCoreState.userId + "-" + NativeCoreState.nextId.getAndIncrement();
        // A new user starts with one home, as the platform makes it.
        if (NativeCoreState.groups.values().stream().noneMatch(g -> NativeCoreState.userId.equals(g.ownerId))) {
            NativeCoreState.newGroup("My Home");
        }
    }

    /** The file is taken and given a new cloud id. */
    /** the pictures one face label can hold */
    static final int FACE_LABEL_CAPACITY = 5;

    /** The file is kept in the cloud under a new id; one that cannot be read fails. */
    private static int upload(String filePath) {
        int id = NativeCoreState.newRequestId();
        try {
            String fileId = "f" + NativeCoreState.nextId.getAndIncrement();
            NativeCoreState.files.put(fileId, java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(filePath)));
            NativeCoreState.deliver("onUploadFile", id, fileId, NativeCoreState.success());
        } catch (java.io.IOException e) {
            NativeCoreState.deliver("onUploadFile", id, "", ErrorEnum.ERR.intValue());
        }
        return id;
    }

    @Implementation
    protected int init() {
        return 0;
    }

    @Implementation
    protected int destroy() {
        return 0;
    }

    @Implementation
    protected int cancelRequest(int requestId) {
        return 0;
    }

    @Implementation
    protected int SetLocalLanguage(int language) {
        NativeCoreState.language = language;
        return 0;
    }

    @Implementation
    protected int setCountryCode(String countryCode) {
        NativeCoreState.countryCode = countryCode;
        return 0;
    }

    @Implementation
    protected String GetWebPageUrlByType(int webUrlType) {
        return "";
    }

    @Implementation
    protected int loginByEmail(String email, String password) {
        int id = NativeCoreState.newRequestId();
        String pw = NativeCoreState.accounts.get(email);
        int err;
        if (pw == null) {
            err = ErrorEnum.ACCOUNT_NOT_EXIST.intValue();
        } else if (!pw.equals(password)) {
            err = ErrorEnum.USER_ACCOUNT_PWD_ERR.intValue();
        } else {
            signIn(email);
            err = NativeCoreState.success();
        }
        String info = err == NativeCoreState.success()
                ? "{\"userId\":\"" + NativeCoreState.userId + "\",\"account\":\"" + NativeCoreState.account + "\"}" : "";
        NativeCoreState.deliver("onLoginResult", id, err, info, 0, "");
        if (err == NativeCoreState.success()) {
            NativeCoreState.deliver(20, "onGroupStateChange");
        }
        return id;
    }

    @Implementation
    protected int loginByMobile(String mobile, String password) {
        int id = NativeCoreState.newRequestId();
        String pw = NativeCoreState.accounts.get(mobile);
        int err;
        if (pw == null) {
            err = ErrorEnum.ACCOUNT_NOT_EXIST.intValue();
        } else if (!pw.equals(password)) {
            err = ErrorEnum.USER_ACCOUNT_PWD_ERR.intValue();
        } else {
            signIn(mobile);
            err = NativeCoreState.success();
        }
        String info = err == NativeCoreState.success()
                ? "{\"userId\":\"" + NativeCoreState.userId + "\",\"account\":\"" + NativeCoreState.account + "\"}" : "";
        NativeCoreState.deliver("onLoginResult", id, err, info, 0, "");
        if (err == NativeCoreState.success()) {
            NativeCoreState.deliver(20, "onGroupStateChange");
        }
        return id;
    }

    @Implementation
    protected int loginByThirdParty(int accountType, String thirdPartyUid, String thirdPartyToken) {
        int id = NativeCoreState.newRequestId();
        String account = accountType + ":" + thirdPartyUid;
        if (!NativeCoreState.accounts.containsKey(account)) {
            NativeCoreState.accounts.put(account, "");
        }
        signIn(account);
        NativeCoreState.deliver("onLoginResult", id, NativeCoreState.success(),
                "{\"userId\":\"" + NativeCoreState.userId + "\"}", 0, "");
        NativeCoreState.deliver(20, "onGroupStateChange");
        return id;
    }

    @Implementation
    protected int logout() {
        NativeCoreState.account = null;
        NativeCoreState.userId = null;
        NativeCoreState.token = null;
        return NativeCoreState.common();
    }

    @Implementation
    protected int registerByEmail(String email, String password, String verifyCode, int verifyCodePlatform) {
        if ((verifyCodePlatform != 0 || !verifyCode.isEmpty()) && !codeSent(email, verifyCode, verifyCodePlatform)) {
            return NativeCoreState.common(ErrorEnum.VERIFICATION_CODE_NOT_EXIST.intValue());
        }
        if (NativeCoreState.accounts.containsKey(email)) {
            return NativeCoreState.common(ErrorEnum.ACCOUNT_IS_EXIST.intValue());
        }
        NativeCoreState.accounts.put(email, password);
        return NativeCoreState.common();
    }

    @Implementation
    protected int registerByMobile(String mobile, String password, String verifyCode, int verifyCodePlatform) {
        if (!codeSent(mobile, verifyCode, verifyCodePlatform)) {
            return NativeCoreState.common(ErrorEnum.VERIFICATION_CODE_NOT_EXIST.intValue());
        }
        if (NativeCoreState.accounts.containsKey(mobile)) {
            return NativeCoreState.common(ErrorEnum.ACCOUNT_IS_EXIST.intValue());
        }
        NativeCoreState.accounts.put(mobile, password);
        return NativeCoreState.common();
    }

    @Implementation
    protected int resetPasswordByEmail(String email, String newPassword, String verifyCode) {
        if (!codeSent(email, verifyCode, 0)) {
            return NativeCoreState.common(ErrorEnum.VERIFICATION_CODE_NOT_EXIST.intValue());
        }
        if (!NativeCoreState.accounts.containsKey(email)) {
            return NativeCoreState.common(ErrorEnum.ACCOUNT_NOT_EXIST.intValue());
        }
        NativeCoreState.accounts.put(email, newPassword);
        return NativeCoreState.common();
    }

    @Implementation
    protected int resetPasswordByMobile(String mobile, String newPassword, String verifyCode, int verifyCodePlatform) {
        if (!codeSent(mobile, verifyCode, verifyCodePlatform)) {
            return NativeCoreState.common(ErrorEnum.VERIFICATION_CODE_NOT_EXIST.intValue());
        }
        if (!NativeCoreState.accounts.containsKey(mobile)) {
            return NativeCoreState.common(ErrorEnum.ACCOUNT_NOT_EXIST.intValue());
        }
        NativeCoreState.accounts.put(mobile, newPassword);
        return NativeCoreState.common();
    }

    @Implementation
    protected int getVerifyCodeByEmail(String email, int verifyCodeType) {
        return sendCode(email);
    }

    @Implementation
    protected int getVerifyCodeByMobile(String mobile, int verifyCodeType, int verifyCodePlatform) {
        return sendCode(mobile);
    }

    @Implementation
    protected int bindEmail(String email, String code) {
        if (!codeSent(email, code, 0)) {
            return NativeCoreState.common(ErrorEnum.VERIFICATION_CODE_NOT_EXIST.intValue());
        }
        return NativeCoreState.common();
    }

    @Implementation
    protected int bindMobile(String mobile, String code, int verifyCodePlatform) {
        if (!codeSent(mobile, code, verifyCodePlatform)) {
            return NativeCoreState.common(ErrorEnum.VERIFICATION_CODE_NOT_EXIST.intValue());
        }
        return NativeCoreState.common();
    }

    @Implementation
    protected int bindAccountEx(int accountType, String account, String verifyCode, int verifyCodePlatform, int firstLoginFlag) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int userAgreeMergeAccout(String appToken) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int deleteAccount() {
        if (NativeCoreState.account != null) {
            NativeCoreState.accounts.remove(NativeCoreState.account);
        }
        NativeCoreState.account = null;
        NativeCoreState.userId = null;
        NativeCoreState.token = null;
        return NativeCoreState.common();
    }

    @Implementation
    protected int getUserIdByEmail(String email) {
        int id = NativeCoreState.newRequestId();
        String uid = userIdOf(email);
        NativeCoreState.deliver("onGetUserId", id, uid == null ? "" : uid,
                uid == null ? ErrorEnum.ACCOUNT_NOT_EXIST.intValue() : NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int getUserIdByMobile(String mobile) {
        int id = NativeCoreState.newRequestId();
        String uid = userIdOf(mobile);
        NativeCoreState.deliver("onGetUserId", id, uid == null ? "" : uid,
                uid == null ? ErrorEnum.ACCOUNT_NOT_EXIST.intValue() : NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int getSupportRegistAccoutTyps(String countryCode) {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onGetAccoutTypeList", id, new ArrayList<>(), new ArrayList<>(), NativeCoreState.success());
        return id;
    }

    @Implementation
    protected String getUsrToken() {
        return NativeCoreState.token == null ? "" : NativeCoreState.token;
    }

    @Implementation
    protected String getUsrId() {
        return NativeCoreState.userId == null ? "" : NativeCoreState.userId;
    }

    @Implementation
    protected UserBean getOwnerAccountInfo() {
        if (!NativeCoreState.signedIn()) {
            return null;
        }
        UserBean bean = new UserBean();
        bean.setUserId(NativeCoreState.userId);
        if (NativeCoreState.account.contains("@")) {
            bean.setEmail(NativeCoreState.account);
        } else {
            bean.setMobile(NativeCoreState.account);
        }
        return bean;
    }

    /** The signed-in user's card, with the nickname last set. */
    @Implementation
    protected UserVCardBean getOwnerVCardInfo() {
        return NativeCoreState.signedIn() ? NativeCoreState.vCardOf(NativeCoreState.userId) : null;
    }

    @Implementation
    protected int setOwnerVCardInfo(UserVCardBean userVCardBean) {
        NativeCoreState.vCards.put(NativeCoreState.userId, userVCardBean);
        return NativeCoreState.common();
    }

    /** The card of the account with this user id, as its owner set it; null for no account. */
    @Implementation
    protected UserVCardBean getShareUserVCardInfo(String account) {
        return NativeCoreState.vCardOf(account);
    }

    @Implementation
    protected int refreshUserVCardInfo(String userId) {
        int id = NativeCoreState.newRequestId();
        boolean in = NativeCoreState.signedIn();
        UserVCardBean card = in ? NativeCoreState.vCardOf(userId) : null;
        NativeCoreState.deliver("onGetUserVcardInfo", id, card, !in ? ErrorEnum.UTOKEN_NOT_EXIST.intValue()
                : card == null ? ErrorEnum.ACCOUNT_NOT_EXIST.intValue() : NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int getPaasPlatAccessToken() {
        int id = NativeCoreState.newRequestId();
        boolean in = NativeCoreState.signedIn();
        NativeCoreState.deliver("onGetPaasPlatToken", id,
                in ? NativeCoreState.success() : ErrorEnum.UTOKEN_NOT_EXIST.intValue(),
                in ? "paas-" + NativeCoreState.token : "", in ? 7200 : 0, "");
        return id;
    }

    @Implementation
    protected int setPushToken(int language, String platform, String pushToken, String osVersion, String sdkVersion, String appVersion) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setWeChatPushFlag(String userId, int flag) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int getWeChatCurStatus(String userId) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int getWeChatQRCode(String userId, String gatewayId) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int userIgnoreNewAppVersion(int version) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int userPaidNewOrder(String orderId, String productId, String payReceipt) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int reportAnalysisEvent(String eventJson) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int refreshDevicesStatus() {
        for (NativeCoreState.Device d : NativeCoreState.devices.values()) {
            NativeCoreState.deliver(20, "onDeviceStateChange", d.groupId, d.deviceId, d.status);
        }
        return NativeCoreState.common();
    }

    @Implementation
    protected int startLansearch() {
        return 0;
    }

    @Implementation
    protected int getBindCode(String countryCode) {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onGetBindCode", id, NativeCoreState.token == null ? "" : NativeCoreState.token, 600,
                NativeCoreState.signedIn() ? NativeCoreState.success() : ErrorEnum.UTOKEN_NOT_EXIST.intValue());
        return id;
    }

    @Implementation
    protected int getDeviceIdByCTEI(String ctei, String imei, String license) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int startAddNewDevice(String groupId) {
        final String group = groupId;
        if (!NativeCoreState.boundInSession) {
            NativeCoreState.pendingJoin = () -> {
                NativeCoreState.pendingJoin = null;
                NativeCoreState.join(group, NativeCoreState.newDeviceId());
            };
            NativeCoreState.handler().postDelayed(NativeCoreState.pendingJoin, 3000);
        }
        return 0;
    }

    @Implementation
    protected int stopAddNewDevice() {
        if (NativeCoreState.pendingJoin != null) {
            NativeCoreState.handler().removeCallbacks(NativeCoreState.pendingJoin);
            NativeCoreState.pendingJoin = null;
        }
        NativeCoreState.boundInSession = false;
        return 0;
    }

    @Implementation
    protected int connectDeviceByAP(String gateIp) {
        if (gateIp == null || NativeCoreState.apDevices.containsKey(gateIp)) {
            return 0;
        }
        String deviceId = NativeCoreState.newDeviceId();
        NativeCoreState.apDevices.put(gateIp, deviceId);
        // linked through its hotspot, the camera answers for its own info before it joins a group
        NativeCoreState.devices.put(deviceId, new NativeCoreState.Device(deviceId));
        NativeCoreState.deliver("onDeviceStateChange", "", deviceId, DeviceStatusEnum.CANUSE.intValue());
        return 0;
    }

    @Implementation
    protected int disconnectDeviceByAP(String gateIp) {
        return 0;
    }

    @Implementation
    protected String getDeviceIdBySsid(String gateIp) {
        String deviceId = gateIp == null ? null : NativeCoreState.apDevices.get(gateIp);
        return deviceId == null ? "" : deviceId;
    }

    @Implementation
    protected int addDeviceByDeviceAPEx(String deviceId, String groupId, String ssid, String password, String bindCode, String ext, String timeZone) {
        NativeCoreState.boundInSession = true;
        NativeCoreState.join(groupId, deviceId);
        // it joined the Wi-Fi sent with it
        NativeCoreState.Device d = NativeCoreState.device(deviceId);
        if (d != null) {
            d.settings.put("wifi", ssid);
        }
        return 0;
    }

    @Implementation
    protected int checkNetBoolApDevice() {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onCheckBoolAPnetResult", id, 0, "", "");
        return id;
    }

    @Implementation
    protected int createGroup(String parentGroupId, String groupName, String extJson) {
        int id = NativeCoreState.newRequestId();
        if (!NativeCoreState.signedIn()) {
            NativeCoreState.deliver("onCreateGroup", id, "", "", ErrorEnum.UTOKEN_NOT_EXIST.intValue());
            return id;
        }
        NativeCoreState.Group g = NativeCoreState.newGroup(groupName);
        g.ext = extJson;
        NativeCoreState.deliver("onCreateGroup", id, g.groupId, g.token, NativeCoreState.success());
        NativeCoreState.deliver(20, "onGroupStateChange");
        return id;
    }

    @Implementation
    protected int updateGroup(String groupId, String groupName, String extJson) {
        NativeCoreState.Group g = NativeCoreState.group(groupId);
        if (g == null) {
            return NativeCoreState.common(ErrorEnum.ERR.intValue());
        }
        if (groupName != null) {
            g.name = groupName;
        }
        g.ext = extJson;
        NativeCoreState.deliver(20, "onGroupStateChange");
        return NativeCoreState.common();
    }

    @Implementation
    protected int deleteGroup(String groupId) {
        NativeCoreState.Group g = NativeCoreState.groups.remove(groupId);
        if (g != null) {
            for (String d : g.deviceIds) {
                NativeCoreState.devices.remove(d);
            }
        }
        NativeCoreState.deliver(20, "onGroupStateChange");
        return NativeCoreState.common();
    }

    @Implementation
    protected int userJoinGroup(String groupId) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int userExitGroup(String groupId) {
        NativeCoreState.groups.remove(groupId);
        NativeCoreState.deliver(20, "onGroupStateChange");
        return NativeCoreState.common();
    }

    @Implementation
    protected int addDevice(String groupId, String deviceId) {
        NativeCoreState.join(groupId, deviceId);
        return NativeCoreState.common();
    }

    @Implementation
    protected int addDeviceBySerial(String groupId, int deviceType, String serialNumber) {
        NativeCoreState.join(groupId, NativeCoreState.newDeviceId());
        return NativeCoreState.common();
    }

    @Implementation
    protected int removeDevice(String groupId, String deviceId) {
        NativeCoreState.leave(groupId, deviceId);
        return NativeCoreState.common();
    }

    @Implementation
    protected int removeUser(String groupId, String userId) {
        NativeCoreState.Group g = NativeCoreState.group(groupId);
        if (g != null && g.sharedUserIds.remove(userId)) {
            NativeCoreState.deliver(20, "onGroupStateChange");
        }
        return NativeCoreState.common();
    }

    @Implementation
    protected int changeUserRole(String groupId, String targetId, String roleId) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int inviteUserByUserId(String groupId, String userId, String subject) {
        // the invited user takes the share at once
        NativeCoreState.Group g = NativeCoreState.group(groupId);
        if (g == null || !NativeCoreState.userIds.containsValue(userId)) {
            return NativeCoreState.common(ErrorEnum.ACCOUNT_NOT_EXIST.intValue());
        }
        if (!userId.equals(g.ownerId) && !g.sharedUserIds.contains(userId)) {
            g.sharedUserIds.add(userId);
        }
        NativeCoreState.deliver(20, "onGroupStateChange");
        return NativeCoreState.common();
    }

    @Implementation
    protected int inviteUserByAccount(String groupId, String account, int accountType, String subject) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int createOrModifyRole(String groupId, String subject, int right, String customRights) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int deleteRole(String groupId, String subject) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int getChargePackage(String deviceId) {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onGetChargePackage", id, 0, 0, 0, new ArrayList<>(), NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int get4GPackage(String deviceId) {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onGet4GPackage", id, 0, 0, 0, "", 0, 0, 0, NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int getSmsPackage() {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onGetSmsPackage", id, 0, 0, NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int deleteCloudFile(String deviceId, String fileId) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int getResourceByEventID(List<EventIdBean> eventIds) {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onGetResourceResult", id, new ArrayList<>(), NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int uploadFaceImageToCloud(String deviceId, String filePath) {
        return upload(filePath);
    }

    @Implementation
    protected int uploadPTZImageToCloud(String deviceId, String filePath) {
        return upload(filePath);
    }

    @Implementation
    protected int uploadSoundFile(String filePath, int soundType) {
        return upload(filePath);
    }

    @Implementation
    protected int modifyCloudSoundInfo(String soundFileId, String fileName) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int delCloudSoundFile(List<String> soundFileIds) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int createAIGroup(String deviceId, String groupName) {
        int id = NativeCoreState.newRequestId();
        String groupId = "ai" + NativeCoreState.nextId.getAndIncrement();
        NativeCoreState.aiGroups.put(groupId, new String[]{deviceId, groupName});
        NativeCoreState.deliver("onCreateAIGroup", id, groupId, NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int getAIGroupList(String deviceId) {
        int id = NativeCoreState.newRequestId();
        List<AIGroupBean> list = new ArrayList<>();
        for (Map.Entry<String, String[]> e : NativeCoreState.aiGroups.entrySet()) {
            if (e.getValue()[0].equals(deviceId)) {
                AIGroupBean bean = new AIGroupBean();
                bean.setGroupId(e.getKey());
                bean.setGroupName(e.getValue()[1]);
                list.add(bean);
            }
        }
        NativeCoreState.deliver("onGetAIGroupList", id, list, NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int createFaceLabel(String aiGroupId, String labelName, int labelType, String remark, String imageId) {
        int id = NativeCoreState.newRequestId();
        if (!NativeCoreState.aiGroups.containsKey(aiGroupId)) {
            NativeCoreState.deliver("onCreateFaceLabel", id, "", ErrorEnum.ERR.intValue());
            return id;
        }
        FaceLabelBean bean = new FaceLabelBean();
        bean.setFaceLabelID("fl" + NativeCoreState.nextId.getAndIncrement());
        bean.setAIGroupId(aiGroupId);
        bean.setDeviceId(NativeCoreState.aiGroups.get(aiGroupId)[0]);
        bean.setFaceLabelName(labelName);
        bean.setFaceLabelDesc(remark);
        bean.setFaceLabelFileId(imageId);
        bean.setFaceLabelCapacity(FACE_LABEL_CAPACITY);
        bean.setCreateTime(String.valueOf(System.currentTimeMillis()));
        NativeCoreState.faceLabels.put(bean.getFaceLabelID(), bean);
        NativeCoreState.faceSamples.put(bean.getFaceLabelID(), new ArrayList<>());
        NativeCoreState.deliver("onCreateFaceLabel", id, bean.getFaceLabelID(), NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int addFaceSampleToLabel(String aiGroupId, String labelId, String imageId) {
        int id = NativeCoreState.newRequestId();
        List<FaceSampleBean> samples = NativeCoreState.faceSamples.get(labelId);
        if (samples == null || samples.size() >= FACE_LABEL_CAPACITY) {
            NativeCoreState.deliver("onAddFaceSample", id, "", ErrorEnum.ERR.intValue());
            return id;
        }
        FaceSampleBean sample = new FaceSampleBean();
        sample.setFaceID("fs" + NativeCoreState.nextId.getAndIncrement());
        sample.setFaceFileID(imageId);
        sample.setFaceLabelID(labelId);
        sample.setCreateTime(String.valueOf(System.currentTimeMillis()));
        samples.add(sample);
        NativeCoreState.deliver("onAddFaceSample", id, sample.getFaceID(), NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int getFaceLabelList(String aiGroupId, int pageNo, int pageSize) {
        int id = NativeCoreState.newRequestId();
        List<FaceLabelBean> all = new ArrayList<>();
        for (FaceLabelBean bean : NativeCoreState.faceLabels.values()) {
            if (bean.getAIGroupId().equals(aiGroupId)) {
                all.add(copy(bean));
            }
        }
        int from = Math.min(all.size(), pageNo * pageSize);
        List<FaceLabelBean> page = new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
        NativeCoreState.deliver("onGetFaceLabel", id, page, NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int getFaceLabelInfo(String labelId) {
        int id = NativeCoreState.newRequestId();
        FaceLabelBean bean = NativeCoreState.faceLabels.get(labelId);
        NativeCoreState.deliver("onGetFaceLabelInfo", id, bean == null ? null : copy(bean),
                bean == null ? ErrorEnum.ERR.intValue() : NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int getFaceSampleList(String aiGroupId, String labelId) {
        int id = NativeCoreState.newRequestId();
        List<FaceSampleBean> samples = NativeCoreState.faceSamples.get(labelId);
        NativeCoreState.deliver("onGetFaceSample", id,
                samples == null ? new ArrayList<>() : new ArrayList<>(samples), NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int setFaceLabel(FaceLabelBean faceLabelBean) {
        FaceLabelBean bean = faceLabelBean == null ? null : NativeCoreState.faceLabels.get(faceLabelBean.getFaceLabelID());
        if (bean == null) {
            return NativeCoreState.common(ErrorEnum.ERR.intValue());
        }
        bean.setFaceLabelName(faceLabelBean.getFaceLabelName());
        bean.setFaceLabelDesc(faceLabelBean.getFaceLabelDesc());
        return NativeCoreState.common();
    }

    @Implementation
    protected int deleteFaceLabels(List<FaceLabelBean> faceLabels) {
        for (FaceLabelBean bean : faceLabels) {
            NativeCoreState.faceLabels.remove(bean.getFaceLabelID());
            NativeCoreState.faceSamples.remove(bean.getFaceLabelID());
        }
        return NativeCoreState.common();
    }

    @Implementation
    protected int deleteFaceSamples(List<FaceSampleBean> faceSamples) {
        for (FaceSampleBean sample : faceSamples) {
            List<FaceSampleBean> samples = NativeCoreState.faceSamples.get(sample.getFaceLabelID());
            if (samples != null) {
                samples.removeIf(s -> s.getFaceID().equals(sample.getFaceID()));
            }
        }
        return NativeCoreState.common();
    }

    /** The samples of the merged labels move to the main label, and the merged labels go. */
    @Implementation
    protected int mergeFaceLabel(List<String> faceLabelIds, String mainFaceLabelId) {
        List<FaceSampleBean> main = NativeCoreState.faceSamples.get(mainFaceLabelId);
        if (main == null) {
            return NativeCoreState.common(ErrorEnum.ERR.intValue());
        }
        for (String labelId : faceLabelIds) {
            if (labelId.equals(mainFaceLabelId)) {
                continue;
            }
            List<FaceSampleBean> samples = NativeCoreState.faceSamples.remove(labelId);
            if (samples != null) {
                for (FaceSampleBean s : samples) {
                    s.setFaceLabelID(mainFaceLabelId);
                    main.add(s);
                }
            }
            NativeCoreState.faceLabels.remove(labelId);
        }
        return NativeCoreState.common();
    }

    /** Every sample reaches the device; the list of failed ones comes back empty. */
    @Implementation
    protected int deployFaceSamples(String deviceId, List<FaceSampleBean> faceSamples) {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onDeployFaceSample", id, new ArrayList<>(), NativeCoreState.success());
        return id;
    }

    private static FaceLabelBean copy(FaceLabelBean bean) {
        try {
            return (FaceLabelBean) bean.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected int delPeerAllAIData(String deviceId) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int downloadFaceImage(String faceImageId) {
        return NativeCoreState.download(faceImageId, NativeCoreState.files.get(faceImageId));
    }
}
