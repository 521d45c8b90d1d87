/*
 * Tracks outstanding requests by an integer command code. sendRequest records the method name and
 * parameters, turns the name into a code, files the caller's callback under that code and starts a
 * timer for it. A reply passed to deliverResult goes to the filed callback, then the entry and its
 * timer are cleared; if the timer fires first, the callback gets onTimeout instead. All
 * bookkeeping lives in concurrent maps on one lazily created shared instance, which registers
 * itself with the default EventBus when built. Every method name the switch recognises resolves to
 * code 1 and any other name to 0, so requests share keys.
 */
package app.base;

import android.os.Handler;
import android.os.Looper;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.torrelia.framwork.bean.DeviceStateEvent;

import io.reactivex.Observable;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

import smarthome.request.RequestCallback;

import org.greenrobot.eventbus.ThreadMode;

public class ApiRequestManager {

    public final String TAG = ApiRequestManager.class.getSimpleName();

    public static ApiRequestManager instance;
    /**
     * Method name of the latest sendRequest call; resolveCommandCode switches on it, so it must be
     * set before a code is resolved.
     */
    public String method;
    /**
     * Parameters of the latest request; never null after construction or sendRequest, which puts
     * an empty map in place of null.
     */
    public Map params;
    public final int timeoutMs=15_000;
    public PermissionsResultListener permissionsResultListener;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Pending callback per command code; an entry leaves on delivery or on its own timeout, and a
     * later request with the same code overwrites it.
     */
    public Map<Integer, RequestCallback> responseCallbacks;
    /**
     * Timer handle per command code, looked up so a delivered result can dispose the matching
     * timeout.
     */
    public Map<Integer,Disposable> timeoutTasks;
    public ConcurrentHashMap<String,ResultListener> listeners;
    /**
     * Ack listeners keyed by command code, one per code; a second registration for a code replaces
     * the first.
     */
    public Map<Integer, AckListener> ackCallbacks;

    public ApiRequestManager() {
            params = new ConcurrentHashMap<>();
            responseCallbacks=new ConcurrentHashMap<>();
            timeoutTasks = new ConcurrentHashMap<>();
            listeners=new ConcurrentHashMap<>();
            ackCallbacks =new ConcurrentHashMap<>();
        // Greenrobot EventBus rejects registering a class that has no @Subscribe method, so
        // onDeviceStateEvent must stay annotated for this call to succeed.
        EventBus.getDefault().register(this);

    }

    public static ApiRequestManager getInstance() {
        // The instance is built on the first call; because the constructor registers with
        // EventBus, that first call also starts event delivery to it.
        if (instance == null) {
            instance = new ApiRequestManager();
        }
        return instance;
    }

    /**
     * Returns the command code, the key that deliverResult, cancelTimeout and the ack maps use for
     * this request. Order matters: method must be stored before resolveCommandCode reads it, and
     * the callback must be filed before startTimeout captures it. Example: sendRequest("logout",
     * null, 5000, cb) stores an empty map as params, resolves code 1, files cb under 1 and arms a
     * 5000 ms timer; the timeoutMs argument, which shadows the field of the same name, sets the
     * length.
     */
    public int sendRequest(String method, Map params,int timeoutMs, RequestCallback callback) {
        this.method = method;
        if (params == null) {
            params = new ConcurrentHashMap<>();
        }
        this.params = params;
        int cmd= resolveCommandCode();
        // Because every known method resolves to 1, this put replaces any callback still waiting
        // from an earlier request; that earlier callback then hears only from its own timer, as
        // onTimeout.
        responseCallbacks.put(cmd,callback);
        startTimeout(timeoutMs,cmd);
        return cmd;
    }


    /**
     * Looks up the callback by code; a reply for a code with nothing pending (already delivered,
     * timed out, or never sent) is dropped and leaves any timer for that code running. The
     * callback runs first, on whatever thread calls this method, and only then are its entry and
     * timer cleared.
     */
    public final void deliverResult(Map jsonResult,int cmd) {
        RequestCallback callback = responseCallbacks.get(cmd);
                if (callback == null) return;
         callback.onResponse(jsonResult);
        responseCallbacks.remove(cmd);
        cancelTimeout(cmd);
    }

    public final void startTimeout(int timeout, final int cmd) {
        // The timer runs on the io scheduler. When it fires it removes the request's entries (if a
        // later request has not taken the code) and tells the request's callback onTimeout.
        final RequestCallback callback = responseCallbacks.get(cmd);
        Disposable disposable=Observable.timer(timeout, TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        ZJLog.e(TAG,"request timeout!");
                        if (callback == null) return;
                        if (responseCallbacks.get(cmd) == callback) {
                            responseCallbacks.remove(cmd);
                            timeoutTasks.remove(cmd);
                        }
                        // Observable.timer emits on an io scheduler thread, so onTimeout runs off
                        // the main thread.
                        callback.onTimeout();
                    }
                });

        // Replaces any handle already stored under this code without disposing it, so an earlier
        // timer for the same code keeps running and cancelTimeout can no longer reach it.
        timeoutTasks.put(cmd,disposable);

    }

    /**
     * Disposing stops a timer that has not fired yet; a missing handle (already fired, removed or
     * never started) is ignored.
     */
    public final void cancelTimeout(int cmd) {
        Disposable disposable=timeoutTasks.get(cmd);
        if (disposable==null)return;
             disposable.dispose();
             timeoutTasks.remove(cmd);
    }



    /**
     * 根据当前请求的方法名得到命令码，未知方法返回0
     */
    public final int resolveCommandCode() {
        // Switching on a String throws NullPointerException when method is null, so a non-null
        // name must be stored first. Matching is exact and case-sensitive: "playSound" is listed,
        // while "play_sound" falls to the default and yields 0.
        switch (method) {
            case "login_by_phone":
                return loginByPhoneCode();
            case "login_by_email":
                return loginByEmailCode();
            case "login_by_third":
                return loginByThirdCode();
            case "login_by_verifycode":
                return loginByVerifyCodeCode();
            case "logout":
                return logoutCode();
            case "register_by_phone":
                return registerByPhoneCode();
            case "register_by_email":
                return registerByEmailCode();
            case "reset_pwd_by_phone":
                return resetPwdByPhoneCode();
            case "reset_pwd_by_email":
                return resetPwdByEmailCode();
            case "bind_phone":
                return bindPhoneCode();
            case "cancelAccount":
                return cancelAccountCode();
            case "get_account_info_by_phone":
                return getAccountInfoByPhoneCode();
            case "get_account_info_by_email":
                return getAccountInfoByEmailCode();
            case "get_verifycode_by_phone":
                return getVerifyCodeByPhoneCode();
            case "get_verifycode_by_email":
                return getVerifyCodeByEmailCode();
            case "delete_role":
                return deleteRoleCode();
            case "create_group":
                return createGroupCode();
            case "modify_role":
                return modifyRoleCode();
            case "authorize_user_access":
                return authorizeUserAccessCode();
            case "set_group_info":
                return setGroupInfoCode();
            case "create_role":
                return createRoleCode();
            case "add_dac":
                return addDacCode();
            case "cancel_user_access":
                return cancelUserAccessCode();
            case "exit_user_access":
                return exitUserAccessCode();
            case "remove_dac":
                return removeDacCode();
            case "operate_dac":
                return operateDacCode();
            case "add_device_by_did":
                return addDeviceByDidCode();
            case "add_device_by_lansearch":
                return addDeviceByLansearchCode();
            case "add_device_by_ap":
                return addDeviceByApCode();
            case "get_sdcard_info":
                return getSdcardInfoCode();
            case "get_timezone":
                return getTimezoneCode();
            case "set_time_zone":
                return setTimeZoneCode();
            case "get_wifi_list":
                return getWifiListCode();
            case "switch_torch":
                return switchTorchCode();
            case "set_wifi":
                return setWifiCode();
            case "get_led_status":
                return getLedStatusCode();
            case "format_sdcard":
                return formatSdcardCode();
            case "switch_camera":
                return switchCameraCode();
            case "set_wait_sleep_time":
                return setWaitSleepTimeCode();
            case "collect_log_file":
                return collectLogFileCode();
            case "switch_scene":
                return switchSceneCode();
            case "upload_file_to_cloud":
                return uploadFileToCloudCode();
            case "playSound":
                return playSoundCode();
            case "pushSoundFile":
                return pushSoundFileCode();
            case "getSoundList":
                return getSoundListCode();
            case "deleteSound":
                return deleteSoundCode();
            case "get_record_timeline_icon":
                return getRecordTimelineIconCode();
            case "reboot_device":
                return rebootDeviceCode();
            case "remove_device":
                return removeDeviceCode();
            case "setDACSound":
                return setDacSoundCode();
            case "setDACSoundLoop":
                return setDacSoundLoopCode();
                default:
                    return 0;
        }
    }

    /**
     * Each per-method getter from here down returns 1, so every name the switch lists resolves to
     * the same code, and only unlisted names get a different one, 0.
     */
    public final int loginByPhoneCode() {
        return 1;
    }

    public final int loginByEmailCode() {
        return 1;
    }

    public final int loginByThirdCode() {
        return 1;
    }

    public final int loginByVerifyCodeCode() {
        return 1;
    }

    public final int logoutCode() {
        return 1;
    }

    public final int registerByPhoneCode() {
        return 1;
    }

    public final int registerByEmailCode() {
        return 1;
    }

    public final int resetPwdByPhoneCode() {
        return 1;
    }

    public final int resetPwdByEmailCode() {
        return 1;
    }

    public final int bindPhoneCode() {
        return 1;
    }

    public final int cancelAccountCode() {
        return 1;
    }

    public final int getAccountInfoByPhoneCode() {
        return 1;
    }

    public final int getAccountInfoByEmailCode() {
        return 1;
    }

    public final int getVerifyCodeByPhoneCode() {
        return 1;
    }

    public final int getVerifyCodeByEmailCode() {
        return 1;
    }

    public final int deleteRoleCode() {
        return 1;
    }

    public final int createGroupCode() {
        return 1;
    }

    public final int modifyRoleCode() {
        return 1;
    }

    public final int authorizeUserAccessCode() {
        return 1;
    }

    public final int setGroupInfoCode() {
        return 1;
    }

    public final int createRoleCode() {
        return 1;
    }

    public final int addDacCode() {
        return 1;
    }

    public final int cancelUserAccessCode() {
        return 1;
    }

    public final int exitUserAccessCode() {
        return 1;
    }

    public final int removeDacCode() {
        return 1;
    }

    public final int operateDacCode() {
        return 1;
    }

    public final int addDeviceByDidCode() {
        return 1;
    }

    public final int addDeviceByLansearchCode() {
        return 1;
    }

    public final int addDeviceByApCode() {
        return 1;
    }

    public final int getSdcardInfoCode() {
        return 1;
    }

    public final int getTimezoneCode() {
        return 1;
    }

    public final int setTimeZoneCode() {
        return 1;
    }

    public final int getWifiListCode() {
        return 1;
    }

    public final int switchTorchCode() {
        return 1;
    }

    public final int setWifiCode() {
        return 1;
    }

    public final int getLedStatusCode() {
        return 1;
    }

    public final int formatSdcardCode() {
        return 1;
    }

    public final int switchCameraCode() {
        return 1;
    }

    public final int setWaitSleepTimeCode() {
        return 1;
    }

    public final int collectLogFileCode() {
        return 1;
    }

    public final int switchSceneCode() {
        return 1;
    }

    public final int uploadFileToCloudCode() {
        return 1;
    }

    public final int playSoundCode() {
        return 1;
    }

    public final int pushSoundFileCode() {
        return 1;
    }

    public final int getSoundListCode() {
        return 1;
    }

    public final int deleteSoundCode() {
        return 1;
    }

    public final int getRecordTimelineIconCode() {
        return 1;
    }

    public final int rebootDeviceCode() {
        return 1;
    }

    public final int removeDeviceCode() {
        return 1;
    }

    public final int setDacSoundCode() {
        return 1;
    }

    public final int setDacSoundLoopCode() {
        return 1;
    }


    /**
     * Runs on the main thread for each posted DeviceStateEvent; the body does nothing, but the
     * annotation is what lets the constructor register this class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceStateEvent(DeviceStateEvent event) {
    }

    public void registerListener(String id, ResultListener listener) {

    }

    /**
     * Keyed by command code; since the listed methods share code 1, one ack listener covers all of
     * them and a new registration replaces the previous one.
     */
    public void registerAckCallback(int cmd, AckListener callback) {
        ackCallbacks.put(cmd, callback);
    }

    public void removeAckCallback(int cmd) {
        ackCallbacks.remove(cmd);
    }
    public void onRequestCancelled(int cmd) {
    }

    public void removeTimeout(int cmd) {
        // Unlike cancelTimeout, this only forgets the timer without disposing it, so it can still
        // fire and report the timeout to its callback.
        timeoutTasks.remove(cmd);
    }

    public void releaseRequest(int cmd) {
    }

    /**
     * Holds a single listener: a later call replaces it, and passing null clears it.
     */
    public void setPermissionsResultListener(PermissionsResultListener listener) {
        this.permissionsResultListener = listener;
    }

    /**
     * Returns 1 for any input; the three check methods after it do the same.
     */
    public int checkIntParams(String method, int value, String hint, int inputLength, String regex) {
        return 1;
    }

    public int checkStringParams(String method, int inputLength, String value, String hint, String regex) {
        return 1;
    }

    public int checkIntParamsAlt(String method, int value, String hint, int inputLength, String regex) {
        return 1;
    }

    public int checkStringParamsAlt(String method, int inputLength, String value, String hint, String regex) {
        return 1;
    }


    //  ====================自定义内部类 ===============
    public interface ResultListener {
        void onSuccess();

        void onFailure(String message);
    }

    /**
     * Receives a command code together with a second integer status for that command.
     */
    public interface AckListener {
        void onAck(int cmd,int code);
    }

    public interface PermissionsResultListener {
        void onPermissionsResult(String[] permission);
    }

}
