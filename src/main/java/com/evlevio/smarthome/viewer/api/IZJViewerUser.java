package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.EventIdBean;
import com.evlevio.smarthome.viewer.bean.config.PushInfoBean;
import com.evlevio.smarthome.viewer.bean.config.UserBean;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.callback.IBindAccountCallback;
import com.evlevio.smarthome.viewer.callback.ICacheSizeCallback;
import com.evlevio.smarthome.viewer.callback.IDeviceShareQRCallback;
import com.evlevio.smarthome.viewer.callback.IGetAccountTypeListCallback;
import com.evlevio.smarthome.viewer.callback.IGetBindCodeCallback;
import com.evlevio.smarthome.viewer.callback.IGetDidByLicenseCallback;
import com.evlevio.smarthome.viewer.callback.IGetPaasAccessTokenCallback;
import com.evlevio.smarthome.viewer.callback.IGetResourceCallback;
import com.evlevio.smarthome.viewer.callback.IGetUserIdCallback;
import com.evlevio.smarthome.viewer.callback.ILoginCallback;
import com.evlevio.smarthome.viewer.callback.IOwnerChangeQRCallback;
import com.evlevio.smarthome.viewer.callback.IRefreshVcardCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback;
import com.evlevio.smarthome.viewer.callback.IWeChatCurStatusCallback;
import com.evlevio.smarthome.viewer.callback.IWeChatQRCodeCallback;
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum;
import com.evlevio.smarthome.viewer.constant.VerifyCodePlatEnum;
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum;

import java.util.List;

/**
 * Account, login, sharing and cache operations. ITask-returning calls report through their
 * listener; plain getters such as getUserId read local state.
 */
public interface IZJViewerUser {


    /**************************************************** 公共配置API *******************************************************/



    /**
     * 获取用户id
     * @return 用户id
     */
    String getUserId();


    /**
     * 获取用户token
     * @return 用户登录信息token
     */
    String getUserToken();


    /**
     * 设置本地语言
     * @param language 语言
     */
    void setLocalLanguage(int language);

    /**
     *  是否已登录平台
     * @return true该账户已成功登陆 false未登陆
     */
    boolean isLogin();


    /**
     * 忽略app最新版本提醒
     *
     * @param version 版本
     */
    void userIgnoreNewAppVersion(int version);

    /**
     * 设置应用缓存工作模式
     *
     * @param mode 工作模式
     */
    int setAppCacheWorkMode(int mode);

    /**
     * 启动局域网搜索
     */
    void startLanSearch();

    /**
     * 生成设备所有者变更二维码
     *
     * @param deviceId 设备ID
     * @param userId 用户ID
     */
    void createOwnerChangeQR(String deviceId, String userId, IOwnerChangeQRCallback listener);

    /** 生成设备分享二维码
     *
     * @param deviceId 设备id
     * @param userId 被分享人用户id
     * @param listener 二维码生成回掉
     */
    void createDeviceShareQR(String deviceId, String userId, IDeviceShareQRCallback listener);

    /**
     * Shares a device through the QR flow; createDeviceShareQR produces the code this relies on.
     */
    void shareDeviceByQR(String deviceId, IResultCallback listener);

    /**
     * 删除用户账号
     * @param listener 结果回掉
     */
    ITask deleteAccount(IResultCallback listener);

    /**
     * 更换设备所有者
     *
     * @param deviceId 设备ID
     * @param userId   用户ID
     */
    void changeDeviceOwner(String deviceId, String userId, IResultCallback listener);


    /**************************************************** 用户模块API *******************************************************/


    /**
     * 登录第三方用户系统
     * @param accountType 第三方账号类型
     * @param openId 第三方账号 openID
     * @param token 第三方账号认证信息
     * @param listener 用户登录回掉
     * @return 登录请求任务
     */
    ITask loginByThirdParty(AccountTypeEnum accountType, String openId, String token, ILoginCallback listener);


    /**
     * Fetches a platform access token asynchronously; this only makes sense after a successful
     * login.
     */
    ITask getPaasAccessToken(IGetPaasAccessTokenCallback listener);
    /**
     * 登录第三方用户系统
     * @param accountType 第三方账号类型
     * @param openId 第三方账号 openID
     * @param token 第三方账号认证信息
     * @param listener 用户登录回掉
     * @return 登录请求任务
     */
    ITask loginByThirdParty(AccountTypeEnum accountType, String openId, String token, IResultCallback listener);

    /**
     * 绑定第三方账号
     *
     * @param accountType 账号类型
     * @param account 账号
     * @param verifyCode 验证码
     * @param verifyCodePlat 验证码平台
     * @param flag 标志
     * @param listener 绑定结果回掉
     * @return 请求任务
     */
    ITask bindAccountEx(AccountTypeEnum accountType, String account, String verifyCode, VerifyCodePlatEnum verifyCodePlat, int flag, IBindAccountCallback listener);


    /**
     * 绑定邮箱
     *
     * @param email    用户Email
     * @param verifyCode  邮箱验证码
     * @param listener 绑定结果回掉
     * @return 请求任务
     */
    ITask bindEmail(String email, String verifyCode, IResultCallback listener);

    /**
     * 绑定手机
     *
     * @param mobile       用户手机
     * @param verifyCode   验证码
     * @param countryCode  国家区号,不包含+号 如:中国,国家区号为86
     * @param  verifyCodePlat 验证码平台
     * @param listener 绑定结果回掉
     * @return 请求任务
     */
    ITask bindMobile(String mobile, String verifyCode, String countryCode, VerifyCodePlatEnum verifyCodePlat, IResultCallback listener);

    /**
     * 使用邮箱进行注册
     *
     * @param email   用户Email
     * @param pwd 用户密码
     * @param verifyCode 验证码
     * @param flag 注册标志
     * @param listener   注册结果回掉
     * @return 请求任务
     */
    ITask registerByEmail(String email, String pwd, String verifyCode, int flag, IResultCallback listener);

    /**
     * 使用邮箱进行注册
     *
     * @param email    用户Email
     * @param password 用户密码
     * @param listener 收到注册结果
     * @return 请求任务
     */
    ITask registerByEmail(String email, String password, IResultCallback listener);

    /**
     * 使用手机进行注册
     *
     * @param mobile       用户手机
     * @param password          用户密码
     * @param verifyCode   验证码
     * @param countryCode  国家区号,不包含+号 如:中国,国家区号为86
     * @param verifyCodePlat 验证码平台
     * @param listener 注册结果回掉
     * @return 请求任务
     */
    ITask registerByMobile(String mobile, String password, String verifyCode, String countryCode, VerifyCodePlatEnum verifyCodePlat, IResultCallback listener);

    /**
     * 使用邮箱进行登陆,
     *
     * @param email    用户Email
     * @param password 用户密码
     * @param listener 收到登陆结果
     * @return 请求任务
     */
    ITask loginByEmail(String email, String password, ILoginCallback listener);

    /**
     * 使用邮箱进行登陆,
     *
     * @param email    用户Email
     * @param password 用户密码
     * @param listener 收到登陆结果
     * @return 请求任务
     */
    ITask loginByEmail(String email, String password, IResultCallback listener);

    /**
     * 使用手机号进行登陆
     *
     * @param mobile      用户手机号
     * @param password         用户密码
     * @param countryCode 国家区号
     * @param listener    请求结果回掉
     * @return 请求任务
     */
    ITask loginByMobile(String mobile, String password, String countryCode, ILoginCallback listener);

    /**
     * 使用手机号进行登陆
     *
     * @param mobile      用户手机号
     * @param password         用户密码
     * @param countryCode 国家区号
     * @param listener    请求结果回掉
     * @return 请求任务
     */
    ITask loginByMobile(String mobile, String password, String countryCode, IResultCallback listener);

    /**
     * 使用邮箱进行密码重置
     *
     * @param email     用户Email
     * @param verifyCode    用户验证码
     * @param newPassword   需要设定的新密码
     * @param listener 密码重置结果回掉
     * @return 密码重置请求任务
     */
    ITask resetPasswordByEmail(String email, String verifyCode, String newPassword, IResultCallback listener);

    /**
     * 根据手机验证码进行密码重置
     *
     * @param mobile     用户手机
     * @param verifyCode    用户验证码
     * @param password   需要设定的新密码
     * @param countryCode 国家区号
     * @param verifyCodePlat 验证码平台
     * @param listener    密码重置结果回掉
     * @return 密码重置请求任务
     */
    ITask resetPasswordByMobile(String mobile, String verifyCode, String password, String countryCode, VerifyCodePlatEnum verifyCodePlat, IResultCallback listener);

    /**
     * 获取邮箱验证码
     *
     * @param email    用户 email
     * @param verifyCodeType 验证码类型,如:注册验证码,密码更改验证码
     * @param listener 收到获取结果
     * @return 请求任务
     */
    ITask getVerifyCodeByEmail(String email, VerifyCodeTypeEnum verifyCodeType, IResultCallback listener);


    /**
     * Asks for a verification code by SMS. countryCode is written without the plus sign, for
     * example 86, as in the other mobile calls.
     */
    ITask getVerifyCodeByMobile(String mobile, String countryCode, VerifyCodeTypeEnum verifyCodeType, VerifyCodePlatEnum verifyCodePlat, IResultCallback listener);

    /**
     * 根据邮箱或手机号获取用户ID
     */
    ITask getUserIdByEmail(String email, IGetUserIdCallback listener);
    /**
     * Needs the same countryCode format as the other mobile calls, with no plus sign.
     */
    ITask getUserIdByMobile(String mobile, String countryCode, IGetUserIdCallback listener);


    /**
     * 刷新用户VCard
     * @param userId 待获取的用户id
     * @param  listener 用户vCard获取回掉
     * @return 获取VCard的任务
     */
    ITask refreshUserVCardInfo(String userId, IRefreshVcardCallback listener);




    /**
     * 注销平台
     * @return 注销请求任务
     */
    ITask logout(IResultCallback listener);

    /**
     * 刷新设备状态
     *
     * @param  listener 结果回掉
     */
    ITask refreshDeviceStatus(IResultCallback listener);

    /**
     * 微信公众号消息推送开关
     * @param flag 是否开启
     * @param listener 结果回掉
     */
    ITask setWeChatPushFlag(boolean flag, IResultCallback listener);

    /**
     * 获取微信绑定状态
     * @param listener 状态回掉
     */
    ITask getWeChatCurStatus(IWeChatCurStatusCallback listener);

    /**
     * 获取微信二维码
     * @param deviceId 设备ID
     * @param listener 二维码回掉
     */
    ITask getWeChatQRCode(String deviceId, IWeChatQRCodeCallback listener);


    /**
     * 设置推送token
     */
    ITask setPushToken(PushInfoBean pushInfoBean, IResultCallback listener);


    /************************************ 常用API *****************************************/


    /**
     * 根据事件ID获取资源
     *
     * @param event_id 事件ID列表
     * @param listener 资源回掉
     */
    ITask getResourceByEventID(List<EventIdBean> event_id, IGetResourceCallback listener);


    /**
     * 用户同意合并账号
     */
    ITask userAgreeMergeAccout(String unionUserId, IResultCallback listener);


    /**
     * 用户支付新订单
     */
    ITask userPaidNewOrder(String paidFlag, String orderId, String productId, IResultCallback listener);


    /**
     * 获取分享用户vcard
     *
     * @param userId 用户id
     * @return 用户vcard
     */
    UserVCardBean getShareUserVCardInfo(String userId);


    /**
     * 清空本地缓存
     *
     * @param in_type 缓存类型
     */
    ITask cleanLocalCache(String in_dev_id, int in_type, IResultCallback listener);
    /**
     * Overload without a device id; the cache cleaned is chosen by in_type alone.
     */
    ITask cleanLocalCache(int in_type, IResultCallback listener);

    /**
     * 获取本地缓存大小API
     *
     * @param listener 返回结果
     */
    ITask getLocalCacheSize(ICacheSizeCallback listener);


    /**************************************** 我是如此丑陋的分割线 *******************************************/



    /**
     * 上传人脸相片
     *
     * @param fileName 待上传的图片
     * @param targetFileName 目标文件名
     */
    ITask uploadFaceImageToCloud(String fileName, String targetFileName, IUploadFileCallback listener);


    /**
     * 根据授权码获取设备Id
     * @param code 授权码
     * @param listener 结果回掉
     */
    ITask getDeviceIdByLicense(String code, IGetDidByLicenseCallback listener);

    /**
     * 上传PTZ截图
     * @param fileName 待上传的图片本机地址
     * @param filePath  目标路径
     * @param listener 上传回掉
     */
    ITask uploadPTZImageToCloud(String fileName, String filePath, IUploadFileCallback listener);


    /**
     * 根据设备id获取绑定码
     * @param deviceId 设备id
     * @param listener 结果回掉
     */
    ITask getBindCode(String deviceId, IGetBindCodeCallback listener);



    /**
     * 获取vCard
     *
     * @return 返回的VCard信息
     */
    UserVCardBean getOwnerVCardInfo();


    /**
     * 设置用户VCard
     *
     * @param userVCardBean 需要设置的用户VCard
     */
     void setOwnerVCardInfo(UserVCardBean userVCardBean);



    /**
     * 删除云端文件
     *
     * @param deviceId 设备id
     * @param in_key_name 需要删除的文件名
     */
    ITask deleteCloudFile(String deviceId, String in_key_name, IResultCallback listener);


    /**
     * 设置国家代号
     *
     * @param countryCode 国家代号 如:中国,为86
     */
    void setCountryCode(String countryCode);


    /**
     * 获取某个国家可注册账号类型列表
     *
     * @param countryCode 国家代号 如:中国,为86
     */
    ITask getSupportRegisterAccountTypeList(String countryCode, IGetAccountTypeListCallback listener);

    /**
     * 获取账户信息
     *
     * @return 账户信息
     */
    UserBean getOwnerAccountInfo();

}
