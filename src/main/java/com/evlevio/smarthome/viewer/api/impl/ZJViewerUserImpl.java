/*
 * Implements the user-account side of the viewer SDK as one shared instance that holds no state of
 * its own: tokens, ids and settings are read from and written to NativeUser, NativeClient and
 * NativeCommand on each call. Most asynchronous methods wrap one native call in a BaseTask, or in
 * a RetryTask that retries the start and registers itself with NativeInternal under the returned
 * request id once a start succeeds; both return the task as an ITask and report through the
 * caller's callback. Login state is derived from the native user token, so the login methods
 * refuse to start while a token is present, and deleteAccount refuses while any group still lists
 * devices. The owner-change QR request goes over HTTP through Retrofit, and device sharing and
 * owner transfer are passed to separate handler classes. Simple getters and setters forward
 * synchronously with no task.
 */
package com.evlevio.smarthome.viewer.api.impl;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.purchase.impl.RetrofitManager;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.OwnerChangeQRReq;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.OwnerChangeQRResp;
import com.evlevio.smarthome.viewer.bean.config.EventIdBean;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.GroupDeviceBean;
import com.evlevio.smarthome.viewer.bean.config.PushInfoBean;
import com.evlevio.smarthome.viewer.bean.config.UserBean;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.business.impl.NativeClient;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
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
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.VerifyCodePlatEnum;
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum;
import com.evlevio.smarthome.viewer.internal.ChangerOwnerHandler;
import com.evlevio.smarthome.viewer.internal.ShareDeviceQRHandler;
import com.evlevio.smarthome.viewer.internal.callback.IRequestCallback;
import com.evlevio.smarthome.viewer.internal.callback.IRetryCallback;
import com.evlevio.smarthome.viewer.internal.util.ZJConstants;
import com.evlevio.smarthome.viewer.util.ZJUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every public method overrides IZJViewerUser, and the class declares no fields, so nothing here
 * caches login or account data; each call asks the native layer again.
 */
public class ZJViewerUserImpl implements IZJViewerUser {

    /**
     * Private so that the only instance is the one built by SingleFactory, which as a nested class
     * can still call this constructor.
     */
    private ZJViewerUserImpl() {
    }

    /**
     * The instance is created once, when SingleFactory is first initialized under the JVM's
     * class-initialization lock, so every call returns the same object; the synchronized modifier
     * adds a lock per call but does not change which object is returned.
     */
    public static synchronized ZJViewerUserImpl getInstance() {
        return SingleFactory.instance;
    }

    /**
     * Enum arguments are converted with intValue() only inside onStartRequest, so they are
     * dereferenced when the task starts the request, not when this method is entered.
     */
    @Override
    public ITask bindAccountEx(final AccountTypeEnum accountType, final String account, final String verifiCode,
            final VerifyCodePlatEnum verPlat, final int firstLoginFlag, final IBindAccountCallback callback) {
        // The account, its type, the platform and firstLoginFlag are logged as given, while the
        // verification code is written as asterisks.
        ZJLog.d("ZJViewerUser",
                "mAccountType:" + accountType + "//account:" + account + "//verifiCode:***" + "//verPlat:"
                        + verPlat + "//firstLoginFlag:" + firstLoginFlag);
        // BaseTask pattern used throughout: the IRequestCallback returns the int from the native
        // call, startRequest is given that callback together with the caller's callback, and the
        // task is returned so the caller holds an ITask handle for the request.
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeUser.getInstance().bindAccountEx(accountType.intValue(), account, verifiCode,
                        verPlat.intValue(), firstLoginFlag);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask bindEmail(final String email, final String code, final IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeUser.getInstance().bindEmail(email, code);
            }
        }, callback);
        return task;
    }

    /**
     * Binds a phone number to the current account; like every mobile method in this class, it
     * sends country code and number as one string.
     */
    @Override
    public ITask bindMobile(final String countryCode, final String phoneNum, final String code,
            final VerifyCodePlatEnum verifyCodePlatform, final IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Country code and number are joined with a hyphen, so "44" and "7000" become
                // "44-7000"; no trimming or validation happens before the join.
                return NativeUser.getInstance().bindMobile(countryCode + "-" + phoneNum, code,
                        verifyCodePlatform.intValue());
            }
        }, callback);
        return task;
    }

    /**
     * Both strings are null-checked first; token then configures a new ChangerOwnerHandler, which
     * receives node together with the current user token read through getUserToken() at call time,
     * and reports only through callback because nothing is returned.
     */
    @Override
    public void changeDeviceOwner(String node, String token, final IResultCallback callback) {
        ZJUtil.checkNull(node, "ownerChangeQR");
        ZJUtil.checkNull(token, "dstGroupId");
        new ChangerOwnerHandler(token).changeDeviceOwner(node, this.getUserToken(), callback);
    }

    /**
     * Same as the three-argument overload with an empty country code.
     */
    @Override
    public ITask cleanLocalCache(int flag, IResultCallback callback) {
        return cleanLocalCache("", flag, callback);
    }

    /**
     * After the two null checks, a new ShareDeviceQRHandler is created for this call alone; the
     * method returns void, so there is no ITask and the outcome arrives only through callback.
     */
    @Override
    public void createDeviceShareQR(String groupId, String countryCode, final IDeviceShareQRCallback callback) {
        ZJUtil.checkNull(groupId, "groupId");
        ZJUtil.checkNull(countryCode, "groupToken");
        new ShareDeviceQRHandler().createDeviceShareQR(groupId, countryCode, callback);
    }

    /**
     * Requests an owner-change link over HTTP rather than through the native layer, then turns the
     * link into the string handed to onSuccess.
     */
    @Override
    public void createOwnerChangeQR(String groupId, String deviceId, final IOwnerChangeQRCallback callback) {
        ZJUtil.checkNull(groupId, "srcGroupId");
        ZJUtil.checkNull(deviceId, "deviceId");
        // The request body carries the group id, the device id and the user token as read when
        // this method runs.
        OwnerChangeQRReq req = new OwnerChangeQRReq();
        req.setGid(groupId);
        req.setDid(deviceId);
        req.setUtoken(getUserToken());
        // The call targets the fixed ZJConstants.CREATE_OWNER_CHANGE_URL, and enqueue runs it
        // asynchronously, so this method returns before any callback fires.
        Call<OwnerChangeQRResp> call = RetrofitManager.getInstance().getHttpService()
                .createOwnerChangeQR(ZJConstants.CREATE_OWNER_CHANGE_URL, req);
        call.enqueue(new Callback<OwnerChangeQRResp>() {
            @Override
            public void onResponse(Call<OwnerChangeQRResp> call,
                    Response<OwnerChangeQRResp> response) {
                // A non-null body is required as well as a successful HTTP status; either missing
                // leads to the generic ERR code.
                if (response.isSuccessful() && response.body() != null) {
                    OwnerChangeQRResp resp = response.body();
                    // Only a response code of 1000 goes on to parse links; any other code is
                    // passed to onError unchanged, so callers can receive server codes here rather
                    // than ErrorEnum values.
                    if (resp.getCode() != 1000) {
                        if (callback != null) {
                            callback.onError(resp.getCode());
                        }
                        return;
                    }
                    // Scans the returned links for the first whose rel is "self"; if none matches,
                    // the loop ends without calling onSuccess or onError.
                    for (OwnerChangeQRResp.DataBean bean : resp.getData()) {
                        if (!bean.getRel().equals("self")) {
                            continue;
                        }
                        // The flag is appended according to whether a query already exists:
                        // "/qr?id=7" becomes "/qr?id=7&flag=30" and "/qr" becomes "/qr?flag=30".
                        String node = bean.getHref();
                        if (node.contains("?")) {
                            node = node + "&flag=30";
                        } else {
                            node = node + "?flag=30";
                        }
                        if (callback != null) {
                            callback.onSuccess(node);
                        }
                        // Stops after the first "self" link, so later entries with the same rel
                        // are ignored and onSuccess runs at most once.
                        break;
                    }
                } else {
                    if (callback != null) {
                        callback.onError(ErrorEnum.ERR.intValue());
                    }
                }
            }

            // A transport failure with no HTTP response is reported with the same ERR code as an
            // unsuccessful or empty response, so callers cannot tell the two apart by code.
            @Override
            public void onFailure(Call<OwnerChangeQRResp> call, Throwable t) {
                if (callback != null) {
                    callback.onError(ErrorEnum.ERR.intValue());
                }
            }
        });
    }

    /**
     * 删除账户
     *
     * @param callback 返回删除账号成功与否的回调，操作为异步操作
     * @return 任务id 可用停止异步任务
     */
    @Override
    public ITask deleteAccount(IResultCallback callback) {
        //获取数据
        List<GroupBean> listGroup = ZJViewerSdk.getInstance().getGroupManagerInstance().getGroupList();

        // 当用户下面存在不为0的设备列表，提示需要先删除设备后才能删除账户
        if (null != listGroup && listGroup.size() > 0) {
            // Any single group with at least one device blocks deletion: for groups A with no
            // devices and B with two, the loop passes A, reaches B, reports DEVICE_NOT_REMOVE and
            // stops.
            for (GroupBean beanGroup : listGroup) {
                List<GroupDeviceBean> listDevice = beanGroup.getDeviceList();
                if (null != listDevice && listDevice.size() > 0) {
                    if (callback != null) {
                        callback.onError(ErrorEnum.DEVICE_NOT_REMOVE.intValue());
                    }
                    // Returns null instead of a task, so callers must check the return value; the
                    // native deleteAccount is not called in this case.
                    return null;
                }
            }
        }

        // Reached only when the group list is null or empty, or when every group's device list is
        // null or empty.
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeUser.getInstance().deleteAccount();
            }
        }, callback);
        return task;
    }

    /**
     * Both ids go to the native layer as given, with no local checks.
     */
    @Override
    public ITask deleteCloudFile(final String deviceId, final String fileId, final IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeUser.getInstance().deleteCloudFile(deviceId, fileId);
            }
        }, callback);
        return task;

    }

    /**
     * Fetches a bind code using the retry pattern shared by registration, login and the user-id
     * lookups.
     */
    @Override
    public ITask getBindCode(String countryCode, final IGetBindCodeCallback callback) {
        // RetryTask pattern: onStartRequest issues the native call and keeps its id,
        // onRetrySuccess attaches the caller's callback to the task and registers the task with
        // NativeInternal under that id, and onRetryFail reports TIME_OUT straight to the caller.
        RetryTask retryTask = new RetryTask();
        retryTask.startRequestWithRetry(new IRetryCallback() {
            // Field of the anonymous callback, overwritten on each onStartRequest call, so
            // onRetrySuccess registers under the id of the most recent start.
            int requestId;

            @Override
            public int onStartRequest() {
                requestId = NativeUser.getInstance().getBindCode(countryCode);
                return requestId;
            }

            @Override
            public void onRetrySuccess() {
                // The callback is attached only at this point, so the task has no base callback
                // before a start succeeds; registration under requestId comes right after.
                retryTask.setBaseCallback(callback);
                NativeInternal.getInstance().addCallback(requestId, retryTask);
            }

            @Override
            public void onRetryFail() {
                // The task is not registered with NativeInternal on this path; the caller's
                // callback receives TIME_OUT directly.
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        });
        return retryTask;

    }

    /**
     * The native lookup takes three strings; this method fills the first two with empty strings
     * and puts the license third.
     */
    @Override
    public ITask getDeviceIdByLicense(final String license, final IGetDidByLicenseCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeUser.getInstance().getDeviceIdByCTEI("", "", license);
            }
        }, callback);
        return task;
    }

    /**
     * Cache size is read through NativeClient rather than NativeUser, but uses the same BaseTask
     * flow.
     */
    @Override
    public ITask getLocalCacheSize(final ICacheSizeCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeClient.getInstance().getLocalCacheSize();
            }
        }, callback);
        return task;
    }

    /**
     * Synchronous read from the native layer; no task and no callback.
     */
    @Override
    public UserBean getOwnerAccountInfo() {
        return NativeUser.getInstance().getOwnerAccountInfo();
    }

    /**
     * Synchronous read of the current user's vCard from the native layer.
     */
    @Override
    public UserVCardBean getOwnerVCardInfo() {
        return NativeUser.getInstance().getOwnerVCardInfo();
    }

    @Override
    public ITask getPaasAccessToken(IGetPaasAccessTokenCallback callback) {
        BaseTask task = new BaseTask();
        // Lambda form of the BaseTask pattern: the native token request's return value is what the
        // task receives.
        task.startRequest(() -> NativeUser.getInstance().getPaasPlatAccessToken(), callback);
        return task;
    }

    @Override
    public ITask getResourceByEventID(final List<EventIdBean> event, final IGetResourceCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // The event list goes to the native call unchanged; it is read when onStartRequest
                // runs.
                return NativeUser.getInstance().getResourceByEventID(event);
            }
        }, callback);
        return task;
    }

    /**
     * Synchronous lookup of another user's vCard by account, with no task.
     */
    @Override
    public UserVCardBean getShareUserVCardInfo(String account) {
        return NativeUser.getInstance().getShareUserVCardInfo(account);
    }

    @Override
    public ITask getSupportRegisterAccountTypeList(String countryCode, IGetAccountTypeListCallback callback) {
        BaseTask task = new BaseTask();
        // The timeout is set before startRequest; its unit is defined by BaseTask, and 5 here
        // compares with 15 in userPaidNewOrder.
        task.setTimeout(5);
        task.startRequest(() -> NativeUser.getInstance().getSupportRegistAccoutTyps(countryCode), callback);
        return task;
    }

    @Override
    public String getUserId() {
        // Read from the native layer on every call.
        return NativeUser.getInstance().getUsrId();
    }

    @Override
    public ITask getUserIdByEmail(final String email, final IGetUserIdCallback callback) {
        // Same retry and registration flow as getBindCode, keyed by the id from the email lookup.
        RetryTask retryTask = new RetryTask();
        retryTask.startRequestWithRetry(new IRetryCallback() {
            int requestId;

            @Override
            public int onStartRequest() {
                requestId = NativeUser.getInstance().getUserIdByEmail(email);
                return requestId;
            }

            @Override
            public void onRetrySuccess() {
                retryTask.setBaseCallback(callback);
                NativeInternal.getInstance().addCallback(requestId, retryTask);
            }

            @Override
            public void onRetryFail() {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        });
        return retryTask;

    }

    @Override
    public ITask getUserIdByMobile(final String countryCode, final String phoneNum, final IGetUserIdCallback callback) {
        RetryTask retryTask = new RetryTask();
        retryTask.startRequestWithRetry(new IRetryCallback() {
            int requestId;

            @Override
            public int onStartRequest() {
                // Number joined with the country code as "code-number", matching the other mobile
                // methods.
                requestId = NativeUser.getInstance().getUserIdByMobile(countryCode + "-" + phoneNum);
                return requestId;
            }

            @Override
            public void onRetrySuccess() {
                retryTask.setBaseCallback(callback);
                NativeInternal.getInstance().addCallback(requestId, retryTask);
            }

            @Override
            public void onRetryFail() {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        });
        return retryTask;


    }

    @Override
    public String getUserToken() {
        // isLogin and the owner-change request both rely on this token read.
        return NativeUser.getInstance().getUsrToken();
    }

    @Override
    public ITask getVerifyCodeByEmail(final String email, final VerifyCodeTypeEnum verifyCodeType,
            final IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // The code type enum is converted to its int value when the request starts.
                return NativeUser.getInstance().getVerifyCodeByEmail(email, verifyCodeType.intValue());
            }
        }, callback);
        return task;

    }

    @Override
    public ITask getVerifyCodeByMobile(final String countryCode, final String phoneNum,
            final VerifyCodeTypeEnum verifyCodeType,
            final VerifyCodePlatEnum verifyCodePlatform, final IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Sends the hyphen-joined number plus the int values of the code type and the
                // delivery platform.
                return NativeUser.getInstance().getVerifyCodeByMobile(countryCode + "-" + phoneNum,
                        verifyCodeType.intValue(), verifyCodePlatform.intValue());
            }
        }, callback);
        return task;
    }

    @Override
    public ITask getWeChatCurStatus(IWeChatCurStatusCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // getUserId() is called inside onStartRequest, so the id is read when the request
                // starts, not when this method is called.
                return NativeUser.getInstance().getWeChatCurStatus(getUserId());
            }
        }, callback);
        return task;

    }

    @Override
    public ITask getWeChatQRCode(final String gatewayId, final IWeChatQRCodeCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Also reads the user id when the request starts and passes the gateway id after
                // it.
                return NativeUser.getInstance().getWeChatQRCode(getUserId(), gatewayId);
            }
        }, callback);
        return task;

    }

    @Override
    public boolean isLogin() {
        // Logged in exactly when the native token is neither null nor empty, since
        // TextUtils.isEmpty covers both cases.
        return !TextUtils.isEmpty(NativeUser.getInstance().getUsrToken());
    }

    @Override
    public ITask loginByEmail(final String email, final String password, final IResultCallback callback) {
        // Guard shared by all login methods: with a token present, the caller gets ALREADY_LOGGED
        // and a null return, and no native login is started.
        if (isLogin()) {
            //如果已经登录，直接调用回调返回
            callback.onError(ErrorEnum.ALREADY_LOGGED.intValue());
            return null;
        }
        RetryTask retryTask = new RetryTask();
        // Same retry flow as getBindCode; the id from the email login identifies the attempt that
        // gets registered.
        retryTask.startRequestWithRetry(new IRetryCallback() {
            int requestId;

            @Override
            public int onStartRequest() {
                requestId = NativeUser.getInstance().loginByEmail(email, password);
                return requestId;
            }

            @Override
            public void onRetrySuccess() {
                retryTask.setBaseCallback(callback);
                NativeInternal.getInstance().addCallback(requestId, retryTask);
            }

            @Override
            public void onRetryFail() {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        });
        return retryTask;

    }

    @Override
    public ITask loginByEmail(final String email, final String password, final ILoginCallback callback) {
        if (isLogin()) {
            //如果已经登录，直接调用回调返回
            callback.onError(ErrorEnum.ALREADY_LOGGED.intValue());
            return null;
        }
        RetryTask retryTask = new RetryTask();
        retryTask.startRequestWithRetry(new IRetryCallback() {
            int requestId;

            @Override
            public int onStartRequest() {
                requestId = NativeUser.getInstance().loginByEmail(email, password);
                return requestId;
            }

            @Override
            public void onRetrySuccess() {
                retryTask.setBaseCallback(callback);
                NativeInternal.getInstance().addCallback(requestId, retryTask);
            }

            @Override
            public void onRetryFail() {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        });
        return retryTask;

    }

    @Override
    public ITask loginByMobile(final String countryCode, final String mobile, final String password,
            final IResultCallback callback) {
        if (isLogin()) {
            //如果已经登录，直接调用回调返回
            callback.onError(ErrorEnum.ALREADY_LOGGED.intValue());
            return null;
        }
        RetryTask retryTask = new RetryTask();
        retryTask.startRequestWithRetry(new IRetryCallback() {
            int requestId;

            @Override
            public int onStartRequest() {
                requestId = NativeUser.getInstance().loginByMobile(countryCode + "-" + mobile, password);
                return requestId;
            }

            @Override
            public void onRetrySuccess() {
                retryTask.setBaseCallback(callback);
                NativeInternal.getInstance().addCallback(requestId, retryTask);
            }

            @Override
            public void onRetryFail() {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        });
        return retryTask;

    }

    @Override
    public ITask loginByMobile(final String countryCode, final String mobile, final String password,
            final ILoginCallback callback) {
        if (isLogin()) {
            //如果已经登录，直接调用回调返回
            callback.onError(ErrorEnum.ALREADY_LOGGED.intValue());
            return null;
        }
        RetryTask retryTask = new RetryTask();
        retryTask.startRequestWithRetry(new IRetryCallback() {
            int requestId;

            @Override
            public int onStartRequest() {
                requestId = NativeUser.getInstance().loginByMobile(countryCode + "-" + mobile, password);
                return requestId;
            }

            @Override
            public void onRetrySuccess() {
                retryTask.setBaseCallback(callback);
                NativeInternal.getInstance().addCallback(requestId, retryTask);
            }

            @Override
            public void onRetryFail() {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        });
        return retryTask;

    }

    @Override
    public ITask loginByThirdParty(final AccountTypeEnum accountType, final String thirdPartyUid,
            final String thirdPartyToken, final IResultCallback callback) {
        if (isLogin()) {
            //如果已经登录，直接调用回调返回
            callback.onError(ErrorEnum.ALREADY_LOGGED.intValue());
            return null;
        }
        RetryTask retryTask = new RetryTask();
        retryTask.startRequestWithRetry(new IRetryCallback() {
            int requestId;

            @Override
            public int onStartRequest() {
                requestId = NativeUser.getInstance()
                        .loginByThirdParty(accountType.intValue(), thirdPartyUid, thirdPartyToken);
                return requestId;
            }

            @Override
            public void onRetrySuccess() {
                retryTask.setBaseCallback(callback);
                NativeInternal.getInstance().addCallback(requestId, retryTask);
            }

            @Override
            public void onRetryFail() {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        });
        return retryTask;

    }

    @Override
    public ITask loginByThirdParty(final AccountTypeEnum accountType, final String thirdPartyUid,
            final String thirdPartyToken, final ILoginCallback callback) {
        if (isLogin()) {
            //如果已经登录，直接调用回调返回
            callback.onError(ErrorEnum.ALREADY_LOGGED.intValue());
            return null;
        }
        RetryTask retryTask = new RetryTask();
        retryTask.startRequestWithRetry(new IRetryCallback() {
            int requestId;

            @Override
            public int onStartRequest() {
                // Only this overload writes this log entry, and because it sits inside
                // onStartRequest it is written again on each attempt; the token is shown as
                // asterisks.
                ZJLog.writeLogToFile("loginByThirdParty",
                        "accountType:" + accountType.intValue() + "//thirdPartyUid:" + thirdPartyUid
                                + "//thirdPartyToken:***");
                requestId = NativeUser.getInstance()
                        .loginByThirdParty(accountType.intValue(), thirdPartyUid, thirdPartyToken);
                return requestId;
            }

            @Override
            public void onRetrySuccess() {
                retryTask.setBaseCallback(callback);
                NativeInternal.getInstance().addCallback(requestId, retryTask);
            }

            @Override
            public void onRetryFail() {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        });
        return retryTask;

    }

    @Override
    public ITask logout(final IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeUser.getInstance().logout();
            }
        }, callback);
        return task;
    }

    @Override
    public ITask refreshDeviceStatus(final IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeUser.getInstance().refreshDevicesStatus();
            }
        }, callback);
        return task;
    }

    @Override
    public ITask refreshUserVCardInfo(final String userId, final IRefreshVcardCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeUser.getInstance().refreshUserVCardInfo(userId);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask registerByEmail(String email, String password, IResultCallback callback) {
        return registerByEmail(email, password, "", 0, callback);
    }

    @Override
    public ITask registerByEmail(final String email, final String password, final String verifyCode,
            final int verifyCodePlatform, final IResultCallback callback) {
        RetryTask retryTask = new RetryTask();
        retryTask.startRequestWithRetry(new IRetryCallback() {
            int requestId;

            @Override
            public int onStartRequest() {
                requestId = NativeUser.getInstance()
                        .registerByEmail(email, password, verifyCode, verifyCodePlatform);
                return requestId;
            }

            @Override
            public void onRetrySuccess() {
                retryTask.setBaseCallback(callback);
                NativeInternal.getInstance().addCallback(requestId, retryTask);
            }

            @Override
            public void onRetryFail() {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        });
        return retryTask;

    }

    @Override
    public ITask registerByMobile(final String countryCode, final String mobile, final String password,
            final String verifyCode, final VerifyCodePlatEnum verifyCodePlatform, final IResultCallback callback) {
        // Mobile registration: the number is hyphen-joined, the platform enum converted, and the
        // retry and registration steps are the same as for email.
        RetryTask retryTask = new RetryTask();
        retryTask.startRequestWithRetry(new IRetryCallback() {
            int requestId;

            @Override
            public int onStartRequest() {
                requestId = NativeUser.getInstance().registerByMobile(countryCode + "-" + mobile, password, verifyCode,
                        verifyCodePlatform.intValue());
                return requestId;
            }

            @Override
            public void onRetrySuccess() {
                retryTask.setBaseCallback(callback);
                NativeInternal.getInstance().addCallback(requestId, retryTask);
            }

            @Override
            public void onRetryFail() {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        });
        return retryTask;

    }

    @Override
    public ITask resetPasswordByEmail(final String email, final String newPassword, final String verifyCode,
            final IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeUser.getInstance().resetPasswordByEmail(email, newPassword, verifyCode);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask resetPasswordByMobile(final String countryCode, final String phoneNum, final String newPassword,
            final String verifyCode, final VerifyCodePlatEnum verifyCodePlatform, final IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Number joined as "code-number" and the platform enum converted before the reset
                // call.
                return NativeUser.getInstance().resetPasswordByMobile(countryCode + "-" + phoneNum, newPassword, verifyCode, verifyCodePlatform.intValue());
            }
        }, callback);
        return task;
    }

    @Override
    public int setAppCacheWorkMode(int mode) {
        // Returns the native result code directly instead of going through a task.
        return NativeCommand.getInstance().setAppCacheWorkMode(mode);
    }

    @Override
    public void setCountryCode(String countryCode) {
        // Stored in the native layer and read there by later requests; nothing here keeps a copy.
        NativeUser.getInstance().setCountryCode(countryCode);
    }

    @Override
    public void setLocalLanguage(int language) {
        // Forwarded to the native setter as the raw int.
        NativeUser.getInstance().SetLocalLanguage(language);
    }

    @Override
    public void setOwnerVCardInfo(UserVCardBean userVcardBean) {
        // Synchronous write of the current user's vCard.
        NativeUser.getInstance().setOwnerVCardInfo(userVcardBean);
    }

    @Override
    public ITask setPushToken(PushInfoBean pushInfoBean, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(() -> {
            // Logs the whole bean's toString() each time the request starts.
            ZJLog.i("setPushInfo", "pushInfoBean = " + pushInfoBean.toString());
            // The version string is the SDK version name, plus "_" and the version code when the
            // code is non-empty: name "3.2" with code "45" gives "3.2_45", and with an empty code
            // it stays "3.2".
            StringBuilder sdkVersionBuilder = new StringBuilder(pushInfoBean.getPushSDKVersionName());
            if (!TextUtils.isEmpty(pushInfoBean.getPushSDKVersionCode())) {
                sdkVersionBuilder.append("_").append(pushInfoBean.getPushSDKVersionCode());
            }
            // The current language is read through ZJUtil when the request starts; the platform is
            // sent as its type name rather than an int.
            return NativeUser.getInstance()
                    .setPushToken(ZJUtil.getCurLanguage(), pushInfoBean.getPlatform().getTypeName(),
                            pushInfoBean.getPushToken(),
                            pushInfoBean.getOsVersion(), sdkVersionBuilder.toString(), pushInfoBean.getAppVersion());
        }, callback);
        return task;
    }

    @Override
    public ITask setWeChatPushFlag(final boolean flag, final IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // The boolean is mapped to the values the native call takes: true sends 1, false
                // sends 2; the user id is read when the request starts.
                return NativeUser.getInstance().setWeChatPushFlag(getUserId(), flag ? 1 : 2);
            }
        }, callback);
        return task;
    }

    @Override
    public void shareDeviceByQR(String token, IResultCallback callback) {
        // Only the token is checked; a fresh ShareDeviceQRHandler handles the share, and the
        // result comes back through callback.
        ZJUtil.checkNull(token, "deviceShareQR");
        new ShareDeviceQRHandler().shareDeviceByQR(token, callback);
    }

    @Override
    public void startLanSearch() {
        // Starts the native LAN search synchronously; there is no callback, so results are not
        // delivered through this method.
        NativeUser.getInstance().startLansearch();
    }

    @Override
    public ITask uploadFaceImageToCloud(final String deviceId, final String fileDir,
            final IUploadFileCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Device id and file path go to the native upload unchanged; progress and result
                // arrive through the upload callback.
                return NativeUser.getInstance().uploadFaceImageToCloud(deviceId, fileDir);
            }
        }, callback);
        return task;

    }

    @Override
    public ITask uploadPTZImageToCloud(final String deviceId, final String fileDir,
            final IUploadFileCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Same flow as the face-image upload, through a separate native entry point.
                return NativeUser.getInstance().uploadPTZImageToCloud(deviceId, fileDir);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask userAgreeMergeAccout(final String appToken, final IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // The app token is passed straight to the native merge call.
                return NativeUser.getInstance().userAgreeMergeAccout(appToken);
            }
        }, callback);
        return task;
    }

    @Override
    public void userIgnoreNewAppVersion(int version) {
        // Records the ignored version number in the native layer; no task is created.
        NativeUser.getInstance().userIgnoreNewAppVersion(version);
    }

    @Override
    public ITask userPaidNewOrder(final String orderId, final String productId, final String payReceipt,
            IResultCallback callback) {
        BaseTask task = new BaseTask();
        // Longer timeout than the account-type query, set before startRequest so it applies to
        // this request.
        task.setTimeout(15);
        task.startRequest(() -> NativeUser.getInstance().userPaidNewOrder(orderId, productId, payReceipt), callback);
        return task;
    }

    @Override
    public ITask cleanLocalCache(String countryCode, int flag, IResultCallback callback) {
        BaseTask task = new BaseTask();
        // Full form of the cache clear, which the one-argument overload calls with an empty
        // country code; NativeClient handles it, not NativeUser.
        task.startRequest(() -> NativeClient.getInstance().cleanLocalCache(countryCode, flag), callback);
        return task;
    }

    /**
     * Holder class: instance is created when SingleFactory is first initialized, which happens on
     * the first getInstance() call.
     */
    public static class SingleFactory {
        /**
         * Static and final, so it is assigned once during class initialization and never replaced.
         */
        private static final ZJViewerUserImpl instance = new ZJViewerUserImpl();

        private SingleFactory() {

        }
    }
}
