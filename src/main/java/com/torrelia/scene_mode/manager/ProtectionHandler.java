/*
 * Switches a camera device between home, away and removal protection modes and rolls the change
 * back when a step fails. setProtectionMode saves the mode parameters first. On success,
 * applyMotionPolicy rewrites the device's motion alarm policy, then applyHubPolicies writes each
 * hub accessory in parallel, then applyProtectionMode performs the switch itself. Each stage
 * starts the next only from its success callback, and the fields hold state across these
 * asynchronous steps: the pre-change snapshots, the policy instance, the hub entries and the
 * pending counter. createDefaultParam and the fill methods build default parameter sets from the
 * cached hub list, and the nested adapter lists hub results in the failure dialog.
 */
package com.torrelia.scene_mode.manager;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.policy.MotionAlarmPolicyBean;
import com.evlevio.smarthome.viewer.api.protection.ProtectionManager;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum;
import com.evlevio.smarthome.viewer.constant.PushTypeEnum;
import com.google.gson.reflect.TypeToken;
import com.hm.base.utils.JsonSerializer;
import com.hm.base.utils.KdToast;
import com.torrelia.framwork.bean.output.BuzzerOutputParam;
import com.torrelia.framwork.bean.output.CommonOutputParam;
import com.torrelia.framwork.bean.output.EventOutputParam;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.utiles.DialogManager;
import com.torrelia.scene_mode.R;
import device.cache.DeviceConfigCache;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ProtectionHandler {

    public final String TAG = "ProtectionHandler";

    /**
     * Device that every SDK call in this class targets; fixed at construction.
     */
    public String deviceId;

    /**
     * Hosts the loading and failure dialogs and is finished after a successful switch when
     * finishOnSuccess is set.
     */
    public Activity activity;

    /**
     * Mode chosen in setProtectionMode; HOME and AWAY pick their sections of modeParam, and any
     * other value falls through to the removal section.
     */
    public ProtectionModeEnum mode;

    /**
     * Parameters being applied; the policy, output and hub steps all read the chosen mode's
     * section from here.
     */
    public ProtectionModeParam modeParam;

    /**
     * Caller's callback; may be null, so every use is null-checked.
     */
    public IResultCallback callback;

    public boolean finishOnSuccess;

    /**
     * Policy instance created in applyMotionPolicy and reused by applyHubPolicies and both policy
     * rollbacks, so it is null until the first call to setProtectionMode reaches that step.
     */
    public IZJViewerPolicy policy;

    /**
     * JSON copy of the motion policy taken before it is modified; rollbackMotionPolicy sends it
     * back unchanged.
     */
    public MotionAlarmPolicyBean motionPolicy;

    /**
     * JSON deep copy of the parameters as passed in, made before the request; rollbackModeParam
     * writes it back to the device.
     */
    public ProtectionModeParam originalModeParam;

    /**
     * Hub writes still awaiting success; it only reaches zero when every write succeeds, because
     * onError never decrements it.
     */
    public int pendingCount;

    /**
     * Holds every hub entry being written, not only failures; each entry's success flag drives
     * both the rollback filter and the dialog colors.
     */
    public List<SetHubIoTPolicyModel> failedHubs = new ArrayList<>();

    /**
     * Pre-change copy of failedHubs, index-aligned with it, used to revert hubs that were already
     * written.
     */
    public List<SetHubIoTPolicyModel> rollbackHubPolicies = new ArrayList<>();

    /**
     * Guards showSwitchFailure so that several failing hub callbacks show one dialog and run the
     * rollbacks only once.
     */
    public boolean failDialogShowing;

    public ProtectionHandler(Activity activity, String deviceId) {
        this.activity = activity;
        this.deviceId = deviceId;
    }

    /**
     * Entry point of the switch chain; stores the request in fields because the later stages run
     * in callbacks and read them from there.
     */
    public void setProtectionMode(ProtectionModeEnum mode, ProtectionModeParam mParam, boolean finishAfterSuccess,
                                  IResultCallback resultCallback) {
        this.mode = mode;
        this.modeParam = mParam;
        this.finishOnSuccess = finishAfterSuccess;
        this.callback = resultCallback;

        // The serialize-then-parse round trip gives an independent copy, so later edits to mParam
        // cannot change the rollback snapshot.
        String bean = JsonSerializer.toJson(mParam);
        originalModeParam = JsonSerializer.fromJson(bean, ProtectionModeParam.class);

        ProtectionManager protectionManager = (ProtectionManager) ZJViewerSdk.getInstance().getSystemService(ZJViewerSdk.PROTECTION_SERVICE);

        DialogManager dialog = DialogManager.getInstance();

        // The loading dialog stays up across every later stage and is dismissed by whichever stage
        // ends the chain.
        dialog.showLoading(activity);

        protectionManager.setProtectionModeParam(deviceId, mParam, new IResultCallback() {
            @Override
            public void onSuccess() {
                // The parameters are now saved, so the motion policy step can read them.
                applyMotionPolicy(deviceId, dialog);
            }

            @Override
            public void onError(int errorCode) {
                // Nothing has been changed on the device yet, so this failure needs no rollback.
                dialog.dismissDialogs();
                KdToast.showToast(R.string.warnning_request_failed);
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });

    }

    /**
     * Pairs each hub in the chosen mode with its alarm policy, snapshots the pairs for rollback,
     * then writes them all at once and counts down the successes before switching modes. JACK hubs
     * are controlled directly instead of through a policy. Hubs of other types with no matching
     * policy are silently left out, and a hub that matches several policies yields one entry per
     * policy.
     */
    public final void applyHubPolicies(List<ProtectionModeParam.HubBean> hubList, DialogManager dialog) {
        // State from an earlier run is cleared so that the counter, the dialog guard and the index
        // alignment start fresh.
        failDialogShowing = false;
        failedHubs.clear();
        rollbackHubPolicies.clear();

        // Reads the policy instance set in applyMotionPolicy, so that step must have run first.
        List<AlarmPolicyBean> alarmPolicyInfo = policy.getAlarmPolicyInfo();

        for (ProtectionModeParam.HubBean hubBean1 : hubList) {

            //jack
            if (hubBean1.getType() == AIIoTTypeEnum.JACK.intValue()) {
                // JACK entries carry a null policy; later loops test the hub type to decide how to
                // write them.
                SetHubIoTPolicyModel policyModel = new SetHubIoTPolicyModel(null, hubBean1);
                failedHubs.add(policyModel);
                continue;
            }

            for (AlarmPolicyBean bean : alarmPolicyInfo) {
                if (hubBean1.getType() == bean.getIoTType() && hubBean1.getId() == bean.getIoTId()) {
                    SetHubIoTPolicyModel policyModel = new SetHubIoTPolicyModel(bean, hubBean1);
                    failedHubs.add(policyModel);
                }
            }
        }

        // With no hub to write, the chain goes straight to the mode switch. For example, a list
        // holding only hubs without a matching policy ends here.
        if (failedHubs == null || failedHubs.size() == 0) {
            applyProtectionMode(dialog);
            return;
        }

        //回滚用，深复制
        Type type = new TypeToken<ArrayList<SetHubIoTPolicyModel>>() {
        }.getType();
        // Success flags are all false at copy time and the copy is never updated later.
        // rollbackHubPolicies reads each entry's success from the matching entry in failedHubs.
        rollbackHubPolicies = JsonSerializer.fromJsonList(JsonSerializer.toJson(failedHubs), type);

        // The open flags are set only after the copy above, so the rollback copy keeps each
        // policy's previous open flag. Hub status 1 means enabled.
        for (SetHubIoTPolicyModel hubModel : failedHubs) {
            if (hubModel.alarmPolicy != null) {
                hubModel.alarmPolicy.setOpenFlag(hubModel.hubBean.getStatus() == 1);
            }
        }

        //设置ioT
        IZJViewerIoT iot = ZJViewerSdk.getInstance().newIoTInstance(deviceId);
        // Set before any request is sent, so a callback that arrives early cannot bring the
        // counter to zero too soon. For example, with three entries the switch runs only after the
        // third success.
        pendingCount = failedHubs.size();

        for (SetHubIoTPolicyModel model : failedHubs) {

            //jack
            if (model.hubBean.getType() == AIIoTTypeEnum.JACK.intValue()) {

                // A JACK hub's status is sent as a string output command, for example status 1
                // becomes "1".
                iot.ctrlAIIotDevice(AIIoTTypeEnum.valueOfInt(model.hubBean.getType()), model.hubBean.getId(),
                        JsonSerializer.toJson(new CommonOutputParam(String.valueOf(model.hubBean.getStatus()))), new IResultCallback() {
                            @Override
                            public void onSuccess() {
                                model.success = true;
                                pendingCount--;
                                if (pendingCount == 0) {
                                    applyProtectionMode(dialog);
                                }
                            }

                            @Override
                            public void onError(int errorCode) {
                                // A failure ends the chain: pendingCount can no longer reach zero,
                                // so applyProtectionMode is never called. The caller's onError may
                                // fire once per failing hub.
                                dialog.dismissDialogs();

                                // Reverts the mode parameters, the motion policy and any hubs
                                // already written, then shows which hubs succeeded.
                                showSwitchFailure();

                                if (callback != null) {
                                    callback.onError(errorCode);
                                }
                            }
                        });
                continue;
            }

            // Sends the policy whose open flag was just set from the hub status.
            policy.setAlarmPolicy(model.alarmPolicy, new IResultCallback() {
                @Override
                public void onSuccess() {
                    model.success = true;

                    pendingCount--;
                    if (pendingCount == 0) {
                        applyProtectionMode(dialog);
                    }
                }

                @Override
                public void onError(int errorCode) {
                    dialog.dismissDialogs();

                    showSwitchFailure();

                    if (callback != null) {
                        callback.onError(errorCode);
                    }
                }
            });
        }
    }

    /**
     * Pairs one hub from the mode parameters with the alarm policy that controls it, plus a flag
     * marking whether its write succeeded. It is Parcelable and is also deep-copied through JSON
     * for rollback.
     */
    public static class SetHubIoTPolicyModel implements Parcelable {
        /**
         * Null for JACK hubs, which are controlled directly instead of through a policy.
         */
        public AlarmPolicyBean alarmPolicy; //可为空
        public ProtectionModeParam.HubBean hubBean;
        public boolean success;

        public SetHubIoTPolicyModel(AlarmPolicyBean alarmPolicy, ProtectionModeParam.HubBean hubBean) {
            this.alarmPolicy = alarmPolicy;
            this.hubBean = hubBean;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order (policy, hub, success byte) must match the read order in
            // readFromParcel and in the Parcel constructor.
            dest.writeParcelable(this.alarmPolicy, flags);
            dest.writeParcelable(this.hubBean, flags);
            // A boolean is stored as one byte: 1 for true, 0 for false.
            dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        }

        /**
         * Same field order as the Parcel constructor below; it refills an existing instance
         * instead of creating one.
         */
        public void readFromParcel(Parcel source) {
            this.alarmPolicy = source.readParcelable(AlarmPolicyBean.class.getClassLoader());
            this.hubBean = source.readParcelable(ProtectionModeParam.HubBean.class.getClassLoader());
            this.success = source.readByte() != 0;
        }

        public SetHubIoTPolicyModel(Parcel in) {
            this.alarmPolicy = in.readParcelable(AlarmPolicyBean.class.getClassLoader());
            this.hubBean = in.readParcelable(ProtectionModeParam.HubBean.class.getClassLoader());
            this.success = in.readByte() != 0;
        }

        public static final Creator<SetHubIoTPolicyModel> CREATOR = new Creator<SetHubIoTPolicyModel>() {
            @Override
            public SetHubIoTPolicyModel createFromParcel(Parcel source) {
                return new SetHubIoTPolicyModel(source);
            }

            @Override
            public SetHubIoTPolicyModel[] newArray(int size) {
                return new SetHubIoTPolicyModel[size];
            }
        };
    }

    /**
     * Last stage of the chain, switching the device to the stored mode. A failure here only
     * reports the error and rolls nothing back.
     */
    public final void applyProtectionMode(DialogManager dialog) {
        ProtectionManager manager = (ProtectionManager) ZJViewerSdk.getInstance()
                .getSystemService(ZJViewerSdk.PROTECTION_SERVICE);
        manager.switchProtectionMode(deviceId, mode, new IResultCallback() {
            @Override
            public void onSuccess() {
                dialog.dismissDialogs();

                KdToast.showToast(R.string.setting_successfully, R.mipmap.success_icon);
                // Called only on success, so a failed switch leaves the device config cache
                // untouched.
                DeviceConfigCache.getInstance().createDeviceConfig(deviceId);

                if (callback != null) {
                    callback.onSuccess();
                }
                // The activity closes after the caller's onSuccess has run.
                if (finishOnSuccess) {
                    activity.finish();
                }
            }

            @Override
            public void onError(int errorCode) {
                dialog.dismissDialogs();
                KdToast.showToast(R.string.warnning_request_failed);
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    /**
     * Finds the device's default motion alarm policy, or creates and initialises a new one. It
     * snapshots the policy for rollback, then sets its event flags, buzzer and push outputs and
     * bean-level flags from the chosen mode. It saves the policy and continues to the hub step.
     */
    public final void applyMotionPolicy(String deviceId, DialogManager dialog) {
        // Stored in the field so that the hub step and the rollbacks use the same instance.
        policy = ZJViewerSdk.getInstance().newPolicyInstance(deviceId);
        List<MotionAlarmPolicyBean> motionAlarmPolicyInfo = policy.getAlarmPolicyInfo(AIIoTTypeEnum.MOTION);
        MotionAlarmPolicyBean alarmPolicyBean = null;
        if (motionAlarmPolicyInfo != null && motionAlarmPolicyInfo.size() > 0) {
            for (MotionAlarmPolicyBean bean : motionAlarmPolicyInfo) {
                // Only the policy with the default motion alarm ID is used; other motion policies
                // are ignored.
                if (bean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    alarmPolicyBean = bean;
                    break;
                }
            }
        }

        if (alarmPolicyBean == null) {
            alarmPolicyBean = new MotionAlarmPolicyBean(deviceId);
            alarmPolicyBean.init();
        }

        // The snapshot is taken before any flag below is changed, so rollbackMotionPolicy restores
        // the previous state.
        String json = JsonSerializer.toJson(alarmPolicyBean);
        motionPolicy = JsonSerializer.fromJson(json, MotionAlarmPolicyBean.class);

        List<PolicyEventBean> list = alarmPolicyBean.getPolicyEventList();
        // Per-event flags and outputs follow the chosen mode, as do the bean-level flags below.
        for (PolicyEventBean policyEventBean : list) {
            if (policyEventBean.getEventId() == EventTypeID.MOTION) { //移动侦测

                // Status 1 turns the event on. For example, in AWAY mode with the away motion
                // status 0, the motion event is switched off.
                policyEventBean.setOpenFlag((mode == ProtectionModeEnum.HOME ? modeParam.getHome().getMotion()
                        : mode == ProtectionModeEnum.AWAY ? modeParam.getAway().getMotion()
                        : modeParam.getRemoval().getMotion()).getStatus() == 1);
                // Both output updates assume the event already has buzzer and event outputs, and
                // throw if one is missing.
                updateBuzzerOutput(policyEventBean);
                updateEventOutput(policyEventBean);

            } else if (policyEventBean.getEventId() == EventTypeID.HUMAN_DETECT) { //人体侦测
                policyEventBean.setOpenFlag((mode == ProtectionModeEnum.HOME ? modeParam.getHome().getHuman()
                        : mode == ProtectionModeEnum.AWAY ? modeParam.getAway().getHuman()
                        : modeParam.getRemoval().getHuman()).getStatus() == 1);
                updateBuzzerOutput(policyEventBean);
                updateEventOutput(policyEventBean);

            } else if (policyEventBean.getEventId() == EventTypeID.FACE) { //人脸侦测
                policyEventBean.setOpenFlag((mode == ProtectionModeEnum.HOME ? modeParam.getHome().getFace()
                        : mode == ProtectionModeEnum.AWAY ? modeParam.getAway().getFace()
                        : modeParam.getRemoval().getFace()).getStatus() == 1);
                updateBuzzerOutput(policyEventBean);
                updateEventOutput(policyEventBean);
            }
        }

        // Only the three flags of the chosen mode are ever set below; the other six stay false, so
        // open reduces to whether any of the chosen mode's motion, human or face statuses is 1.
        boolean open = false;

        boolean hmotionOpen = false;
        boolean hhumanOpen = false;
        boolean hfaceOpen = false;

        boolean amotionOpen = false;
        boolean ahumanOpen = false;
        boolean afaceOpen = false;

        boolean rmotionOpen = false;
        boolean rhumanOpen = false;
        boolean rfaceOpen = false;

        if (mode == ProtectionModeEnum.HOME) {
            alarmPolicyBean.setMotionOpenFlag(modeParam.getHome().getMotion().getStatus() == 1);
            alarmPolicyBean.setHumanOpenFlag(modeParam.getHome().getHuman().getStatus() == 1);
            alarmPolicyBean.setFaceOpenFlag(modeParam.getHome().getFace().getStatus() == 1);
            // The chosen section's integer push flag is mapped through PushTypeEnum.
            alarmPolicyBean.setPushFlag(PushTypeEnum.vauleOfInt(modeParam.getHome().getPushFlag()));
            alarmPolicyBean.setBuzzerOpenFlag(modeParam.getHome().getBuzzerFlag() == 1);

            hmotionOpen = modeParam.getHome().getMotion().getStatus() == 1;
            hhumanOpen = modeParam.getHome().getHuman().getStatus() == 1;
            hfaceOpen = modeParam.getHome().getFace().getStatus() == 1;


        } else if (mode == ProtectionModeEnum.AWAY) {
            alarmPolicyBean.setMotionOpenFlag(modeParam.getAway().getMotion().getStatus() == 1);
            alarmPolicyBean.setHumanOpenFlag(modeParam.getAway().getHuman().getStatus() == 1);
            alarmPolicyBean.setFaceOpenFlag(modeParam.getAway().getFace().getStatus() == 1);
            alarmPolicyBean.setPushFlag(PushTypeEnum.vauleOfInt(modeParam.getAway().getPushFlag()));
            alarmPolicyBean.setBuzzerOpenFlag(modeParam.getAway().getBuzzerFlag() == 1);

            amotionOpen = modeParam.getAway().getMotion().getStatus() == 1;
            ahumanOpen = modeParam.getAway().getHuman().getStatus() == 1;
            afaceOpen = modeParam.getAway().getFace().getStatus() == 1;

        } else {
            alarmPolicyBean.setMotionOpenFlag(modeParam.getRemoval().getMotion().getStatus() == 1);
            alarmPolicyBean.setHumanOpenFlag(modeParam.getRemoval().getHuman().getStatus() == 1);
            alarmPolicyBean.setFaceOpenFlag(modeParam.getRemoval().getFace().getStatus() == 1);
            alarmPolicyBean.setPushFlag(PushTypeEnum.vauleOfInt(modeParam.getRemoval().getPushFlag()));
            alarmPolicyBean.setBuzzerOpenFlag(modeParam.getRemoval().getBuzzerFlag() == 1);

            rmotionOpen = modeParam.getRemoval().getMotion().getStatus() == 1;
            rhumanOpen = modeParam.getRemoval().getHuman().getStatus() == 1;
            rfaceOpen = modeParam.getRemoval().getFace().getStatus() == 1;
        }

        if (hmotionOpen || hhumanOpen || hfaceOpen || amotionOpen || ahumanOpen || afaceOpen || rmotionOpen || rhumanOpen || rfaceOpen) {
            open = true;
        }
        // 只打开，不关闭
        if (open) {
            // The bean's master open flag can only be raised here; if all three detections are
            // off, it keeps its previous value.
            alarmPolicyBean.setOpenFlag(true);
        }

        policy.setAlarmPolicy(alarmPolicyBean, new IResultCallback() {
            @Override
            public void onSuccess() {

                // Same mode-to-section selection as above, with removal as the fallback.
                List<ProtectionModeParam.HubBean> hubList = null;
                if (mode == ProtectionModeEnum.HOME) {
                    hubList = modeParam.getHome().getHubList();
                } else if (mode == ProtectionModeEnum.AWAY) {
                    hubList = modeParam.getAway().getHubList();
                } else {
                    hubList = modeParam.getRemoval().getHubList();
                }

                // A null hub list skips the hub step. An empty list reaches applyHubPolicies and
                // ends there at the empty check.
                if (hubList == null) {
                    applyProtectionMode(dialog);
                } else {
                    applyHubPolicies(hubList, dialog);
                }
            }

            @Override
            public void onError(int errorCode) {
                // The mode parameters were saved in the first stage, so they are reverted. The
                // motion policy write itself failed, so there is nothing to roll back for it.
                rollbackModeParam();

                dialog.dismissDialogs();
                KdToast.showToast(R.string.warnning_request_failed);
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    /**
     * Assumes the event has an EVENT output with parseable params. A missing output makes bean
     * null and the call throws. The push flag comes from the chosen mode.
     */
    public final void updateEventOutput(PolicyEventBean policyEventBean) {
        OutputBean bean = policyEventBean.getEventOutputBean(AIIoTTypeEnum.EVENT);
        // The output param is a JSON string, so it is parsed, edited and written back as JSON.
        EventOutputParam outputParam = JsonSerializer.fromJson(bean.getParam(), EventOutputParam.class);
        outputParam.setPushFlag(mode == ProtectionModeEnum.HOME ? modeParam.getHome().getPushFlag()
                : mode == ProtectionModeEnum.AWAY ? modeParam.getAway().getPushFlag()
                : modeParam.getRemoval().getPushFlag());
        bean.setParam(JsonSerializer.toJson(outputParam));
    }

    /**
     * Buzzer ctrlType is "1" when the chosen mode's buzzer flag is 1 and "0" otherwise.
     */
    public final void updateBuzzerOutput(PolicyEventBean policyEventBean) {
        // Same pattern as updateEventOutput: a missing BUZZER output leaves bean null, and the
        // next line throws.
        OutputBean bean = policyEventBean.getEventOutputBean(AIIoTTypeEnum.BUZZER);
        BuzzerOutputParam outputParam = JsonSerializer.fromJson(bean.getParam(), BuzzerOutputParam.class);
        outputParam.setCtrlType((mode == ProtectionModeEnum.HOME ? modeParam.getHome().getBuzzerFlag()
                : mode == ProtectionModeEnum.AWAY ? modeParam.getAway().getBuzzerFlag()
                : modeParam.getRemoval().getBuzzerFlag()) == 1 ? "1" : "0");
        bean.setParam(JsonSerializer.toJson(outputParam));
    }

    /**
     * Saves protection parameters on their own, without changing any policy or switching modes. It
     * shows a toast only on failure, and never rolls back.
     */
    public void setModeParam(ProtectionModeParam modeParam, IResultCallback resultCallback) {
        ProtectionManager manager = (ProtectionManager) ZJViewerSdk.getInstance()
                .getSystemService(ZJViewerSdk.PROTECTION_SERVICE);

        DialogManager dialog = DialogManager.getInstance();

        dialog.showLoading(activity);

        manager.setProtectionModeParam(deviceId, modeParam, new IResultCallback() {
            @Override
            public void onSuccess() {
                dialog.dismissDialogs();

                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }

            @Override
            public void onError(int errorCode) {
                dialog.dismissDialogs();
                KdToast.showToast(R.string.warnning_request_failed);
                if (resultCallback != null) {
                    resultCallback.onError(errorCode);
                }
            }
        });
    }

    /**
     * Builds a full parameter set from the device's cached hub list. HOME turns on all three
     * detections with push and buzzer off, and all hubs on except PIR. AWAY turns everything on.
     * REMOVAL turns everything off. The overall open flag is 0.
     */
    public ProtectionModeParam createDefaultParam() {
        ProtectionModeParam.MotionBean motionBean1 = new ProtectionModeParam.MotionBean();
        motionBean1.setStatus(1);

        ProtectionModeParam.HumanBean humanBean1 = new ProtectionModeParam.HumanBean();
        humanBean1.setStatus(1);

        ProtectionModeParam.FaceBean faceBean1 = new ProtectionModeParam.FaceBean();
        faceBean1.setStatus(1);


        // Separate beans with status 0 for the removal section; HOME and AWAY below share the
        // status-1 instances.
        ProtectionModeParam.MotionBean motionBean2 = new ProtectionModeParam.MotionBean();
        motionBean2.setStatus(0);

        ProtectionModeParam.HumanBean humanBean2 = new ProtectionModeParam.HumanBean();
        humanBean2.setStatus(0);

        ProtectionModeParam.FaceBean faceBean2 = new ProtectionModeParam.FaceBean();
        faceBean2.setStatus(0);


        List<ProtectionModeParam.HubBean> hubList1 = new ArrayList<>();
        List<ProtectionModeParam.HubBean> hubList2 = new ArrayList<>();
        List<ProtectionModeParam.HubBean> hubList3 = new ArrayList<>();

        List<HubIoTBean> hubIoTList = DeviceConfigCache.getInstance().getDeviceConfig(deviceId)
                .getHubIoTList();
        if (hubIoTList != null && hubIoTList.size() > 0) {
            for (HubIoTBean hubIoTBean : hubIoTList) {
                AIIoTTypeEnum ioTType = hubIoTBean.getIoTType();
                // JACK and DOORBELL hubs are left out of every mode's list, so the hub step never
                // sees them from this default.
                if (ioTType == AIIoTTypeEnum.JACK
                        || ioTType == AIIoTTypeEnum.DOORBELL) { // 过滤 JACK 和门铃
                    continue;
                }
                // Three separate beans per hub, so that each mode's status can differ.
                ProtectionModeParam.HubBean hubBean1 = toHubBean(hubIoTBean);
                ProtectionModeParam.HubBean hubBean2 = toHubBean(hubIoTBean);
                ProtectionModeParam.HubBean hubBean3 = toHubBean(hubIoTBean);

                // For example, a PIR hub ends up with status 0 at home, 1 away and 0 in removal,
                // while any other kept hub gets 1, 1 and 0.
                hubBean1.setStatus(ioTType == AIIoTTypeEnum.PIR ? 0 : 1);
                hubBean2.setStatus(1);
                hubBean3.setStatus(0);

                hubList1.add(hubBean1);
                hubList2.add(hubBean2);
                hubList3.add(hubBean3);
            }
        }

        ProtectionModeParam.HomeBean home = new ProtectionModeParam.HomeBean();
        home.setMotion(motionBean1);
        home.setHuman(humanBean1);
        home.setFace(faceBean1);
        home.setPushFlag(0);
        home.setBuzzerFlag(0);
        home
                .setHubList(hubList1);

        ProtectionModeParam.AwayBean away = new ProtectionModeParam.AwayBean();
        // The same motion, human and face instances as home, so changing one of these status
        // objects in memory changes both modes.
        away.setMotion(motionBean1);
        away.setHuman(humanBean1);
        away.setFace(faceBean1);
        away.setPushFlag(1);
        away.setBuzzerFlag(1);
        away.setHubList(hubList2);

        ProtectionModeParam.RemovalBean removal = new ProtectionModeParam.RemovalBean();
        removal.setMotion(motionBean2);
        removal.setHuman(humanBean2);
        removal.setFace(faceBean2);
        removal.setPushFlag(0);
        removal.setBuzzerFlag(0);
        removal
                .setHubList(hubList3);

        ProtectionModeParam param = new ProtectionModeParam();
        param.setOpenFlag(0);
        param.setHome(home);
        param.setAway(away);
        param.setRemoval(removal);

        return param;
    }

    /**
     * Copies the id, name and integer type; the caller must set the status, which is left at its
     * default here.
     */
    public final ProtectionModeParam.HubBean toHubBean(HubIoTBean hubIoTBean) {
        ProtectionModeParam.HubBean hubBean = new ProtectionModeParam.HubBean();
        hubBean.setId(hubIoTBean.getIoTId());
        hubBean.setName(hubIoTBean.getIoTName());
        hubBean.setType(hubIoTBean.getIoTType().intValue());
        return hubBean;
    }

    /**
     * Replaces only the away section of param, using the same values as createDefaultParam but
     * with new bean instances.
     */
    public void fillAwayMode(ProtectionModeParam param) {
        ProtectionModeParam.MotionBean motionBean1 = new ProtectionModeParam.MotionBean();
        motionBean1.setStatus(1);

        ProtectionModeParam.HumanBean humanBean1 = new ProtectionModeParam.HumanBean();
        humanBean1.setStatus(1);

        ProtectionModeParam.FaceBean faceBean1 = new ProtectionModeParam.FaceBean();
        faceBean1.setStatus(1);

        List<ProtectionModeParam.HubBean> hubList2 = new ArrayList<>();

        List<HubIoTBean> hubIoTList = DeviceConfigCache.getInstance().getDeviceConfig(deviceId)
                .getHubIoTList();
        if (hubIoTList != null && hubIoTList.size() > 0) {
            for (HubIoTBean hubIoTBean : hubIoTList) {
                AIIoTTypeEnum ioTType = hubIoTBean.getIoTType();
                if (ioTType == AIIoTTypeEnum.JACK
                        || ioTType == AIIoTTypeEnum.DOORBELL) { // 过滤 JACK 和门铃
                    continue;
                }
                ProtectionModeParam.HubBean hubBean2 = toHubBean(hubIoTBean);
                hubBean2.setStatus(1);

                hubList2.add(hubBean2);
            }
        }

        ProtectionModeParam.AwayBean away = new ProtectionModeParam.AwayBean();
        away.setMotion(motionBean1);
        away.setHuman(humanBean1);
        away.setFace(faceBean1);
        away.setPushFlag(1);
        away.setBuzzerFlag(1);
        away.setHubList(hubList2);

        param.setAway(away);
    }

    /**
     * Replaces only the home section of param, using the same values as createDefaultParam,
     * including PIR status 0.
     */
    public void fillHomeMode(ProtectionModeParam param) {
        ProtectionModeParam.MotionBean motionBean1 = new ProtectionModeParam.MotionBean();
        motionBean1.setStatus(1);

        ProtectionModeParam.HumanBean humanBean1 = new ProtectionModeParam.HumanBean();
        humanBean1.setStatus(1);

        ProtectionModeParam.FaceBean faceBean1 = new ProtectionModeParam.FaceBean();
        faceBean1.setStatus(1);

        List<ProtectionModeParam.HubBean> hubList1 = new ArrayList<>();

        List<HubIoTBean> hubIoTList = DeviceConfigCache.getInstance().getDeviceConfig(deviceId)
                .getHubIoTList();
        if (hubIoTList != null && hubIoTList.size() > 0) {
            for (HubIoTBean hubIoTBean : hubIoTList) {
                AIIoTTypeEnum ioTType = hubIoTBean.getIoTType();
                if (ioTType == AIIoTTypeEnum.JACK
                        || ioTType == AIIoTTypeEnum.DOORBELL) { // 过滤 JACK 和门铃
                    continue;
                }

                ProtectionModeParam.HubBean hubBean1 = toHubBean(hubIoTBean);
                hubBean1.setStatus(ioTType == AIIoTTypeEnum.PIR ? 0 : 1);
                hubList1.add(hubBean1);
            }
        }

        ProtectionModeParam.HomeBean home = new ProtectionModeParam.HomeBean();
        home.setMotion(motionBean1);
        home.setHuman(humanBean1);
        home.setFace(faceBean1);
        home.setPushFlag(0);
        home.setBuzzerFlag(0);
        home
                .setHubList(hubList1);

        param.setHome(home);
    }


    /**
     * Runs after a hub write fails. It reverts the mode parameters, the motion policy and the hubs
     * already written, in that order, without waiting for any of them. It then shows a dialog that
     * lists every hub entry and its result.
     */
    public final void showSwitchFailure() {
        // Later failures from the same parallel batch stop here, so the rollbacks and the dialog
        // happen once.
        if (failDialogShowing) {
            return;
        }

        failDialogShowing = true;

        rollbackModeParam();

        rollbackMotionPolicy();

        rollbackHubPolicies();

        View failView = LayoutInflater.from(activity).inflate(R.layout.mode_swich_fail_layout, null);

        DialogManager dialog = DialogManager.getInstance();
        dialog.showDialogNoDismiss(activity, failView);

        TextView deviceNameTv = failView.findViewById(R.id.device_name_tv);
        ImageView closeIv = failView.findViewById(R.id.close_iv);
        RecyclerView failRecycler = failView.findViewById(R.id.fail_recyclerview);

        deviceNameTv.setText(DeviceManager.getInstance().getDeviceDisplayName(deviceId));

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the guard lets a later failure show the dialog again; applyHubPolicies
                // clears it too.
                failDialogShowing = false;
                dialog.dismissDialogs();
            }
        });

        // The adapter reads failedHubs directly, so entries still pending when the dialog opens
        // show as abnormal.
        FailHubAdapter adapter = new FailHubAdapter();
        failRecycler.setAdapter(adapter);
        failRecycler.setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * Reverts only the entries whose write succeeded, sending each one's pre-change copy. The
     * requests are sent without waiting for results, and their outcomes are ignored.
     */
    public final void rollbackHubPolicies() {
        ZJLog.i(TAG, "rollbackHubIoTPolicy");

        if (rollbackHubPolicies == null || rollbackHubPolicies.size() == 0) {
            return;
        }

        IZJViewerIoT iot = ZJViewerSdk.getInstance().newIoTInstance(deviceId);

        for (SetHubIoTPolicyModel model : rollbackHubPolicies) {

            // The copy's own success flags are always false, so the live entry at the same index
            // is checked. indexOf finds the position because the model class does not override
            // equals.
            if (!failedHubs.get(rollbackHubPolicies.indexOf(model)).success) {
                continue;
            }

            //jack
            if (model.hubBean.getType() == AIIoTTypeEnum.JACK.intValue()) {

                // Sends the status held in the copied hub bean as the JACK output command.
                iot.ctrlAIIotDevice(AIIoTTypeEnum.valueOfInt(model.hubBean.getType()), model.hubBean.getId(),
                        JsonSerializer.toJson(new CommonOutputParam(String.valueOf(model.hubBean.getStatus()))), new IResultCallback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(int errorCode) {

                            }
                        });
            } else {
                // Sends the copied policy, which still has the open flag it had before
                // applyHubPolicies changed it.
                policy.setAlarmPolicy(model.alarmPolicy, new IResultCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int errorCode) {

                    }
                });
            }


        }
    }

    public final void rollbackMotionPolicy() {
        ZJLog.i(TAG, "rollbackMotionPolicy");
        // Relies on policy and motionPolicy having been set by applyMotionPolicy; the result is
        // ignored.
        policy.setAlarmPolicy(motionPolicy, new IResultCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    /**
     * Writes back the snapshot taken in setProtectionMode without waiting for the result. Both
     * failure paths after the parameter save call it.
     */
    public final void rollbackModeParam() {
        ZJLog.i(TAG, "rollbackModeParam");

        ProtectionManager manager = (ProtectionManager) ZJViewerSdk.getInstance()
                .getSystemService(ZJViewerSdk.PROTECTION_SERVICE);
        manager.setProtectionModeParam(deviceId, originalModeParam, new IResultCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int errorCode) {

            }
        });


    }

    /**
     * Lists the hub entries from failedHubs in the failure dialog, one row per entry.
     */
    public class FailHubAdapter extends RecyclerView.Adapter<FailHubViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull FailHubViewHolder holder, int position) {
            // Guard against an empty list; getItemCount already returns 0 in that case.
            if (failedHubs == null || failedHubs.size() == 0) {
                return;
            }
            SetHubIoTPolicyModel model = failedHubs.get(position);
            holder.nameView.setText(model.hubBean.getName());
            // A succeeded entry gets the normal-state text in color_22B128, and any other entry
            // gets the abnormal-state text in color_E2263B, on both the status and the name.
            if (model.success) {
                holder.statusView.setText(R.string.scene_normal_state);
                holder.statusView.setTextColor(activity.getResources().getColor(R.color.color_22B128));
                holder.nameView.setTextColor(activity.getResources().getColor(R.color.color_22B128));
            } else {
                holder.statusView.setText(R.string.scene_abnormal_state);
                holder.statusView.setTextColor(activity.getResources().getColor(R.color.color_E2263B));
                holder.nameView.setTextColor(activity.getResources().getColor(R.color.color_E2263B));
            }
        }

        @NonNull
        @Override
        public FailHubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mode_switch_fail_item, parent, false);
            return new FailHubViewHolder(v);
        }

        @Override
        public int getItemCount() {
            // Counts every entry, succeeded or not, matching the bind step.
            return failedHubs == null ? 0 : failedHubs.size();
        }
    }

    /**
     * Holds the name and status text views of one row in the failure list.
     */
    public class FailHubViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView statusView;

        public FailHubViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.iot_name_tv);
            statusView = itemView.findViewById(R.id.iot_status_tv);
        }
    }
}
