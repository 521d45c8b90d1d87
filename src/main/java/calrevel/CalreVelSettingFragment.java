/*
 * Lets the user choose a device's alarm tone from a list, preview it, and save it to the device. A
 * click in onItemClick sets currentItem, enables the save button and starts a local preview; a
 * record slot opens RecordingFragment instead. A save in onRefresh wakes the device, reads its
 * sound list and pushes a non-default tone with replaceSoundOnDevice. applySelectedSound then
 * stores the name in AlarmSoundManager and DeviceDetectEntity and writes it into the motion alarm
 * policy's buzzer outputs. The saving flag spans that whole asynchronous chain, and
 * applyAlarmPolicy reads it to decide whether to offer an audition on the device. The more dialog
 * stores its target in toneItem for rename and delete, and DeleteSoundListener reaches the
 * fragment's state through the static accessors at the end.
 */
package calrevel;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.policy.IMotionAlarmPolicy;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.config.RingFileBn;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity;
import com.hm.base.BaseApplication;
import com.hm.base.utils.JsonSerializer;
import com.torrelia.framwork.bean.DialogContentBean;
import com.torrelia.framwork.bean.TitleStatus;
import com.torrelia.framwork.bean.output.BuzzerOutputParam;
import com.torrelia.framwork.manager.AlarmSoundManager;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.calrevel.R;
import com.torrelia.calrevel.bean.CalreVelBean;

import app.base.BaseFragment;
import app.common.ToastUtil;
import app.tone.ui.ToneSettingAdapter;
import app.util3.PromptDialog;
import app.widget.CardItem;

import androidx.core.content.ContextCompat;

import callback.ActionCallback;
import callback.DialogCallback2;
import device.listener.PushCallback;

import databinding.CalreVelSettingBinding;
import databinding.PromptTontListMoreSettingBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import executors.AppExecutors;

import org.litepal.LitePal;

import model.ToneItem;

import calreVel.CalreVelViewModel;

import listener.EmptyListListener;
import listener.ItemClickListener;
import listener.VideoPlayListener;

/**
 * 铃声设置
 */
public class CalreVelSettingFragment extends BaseFragment implements ItemClickListener, VideoPlayListener, EmptyListListener {
    /**
     * Bundle kept from onAttach; it supplies the device id and the optional event id.
     */
    public Bundle arguments;

    /**
     * Device id from the "deviceID" argument, used for every SDK, manager and database call below.
     */
    public String deviceId;

    /**
     * Rows shown by the adapter, built by presenter.buildCalreVelList in setupList;
     * removeSoundItem removes rows from it.
     */
    public List<ToneItem> soundItems;

    public ToneSettingAdapter adapter;

    public CalreVelViewModel presenter;

    /**
     * Event to patch in the motion alarm policy; -1 makes applyAlarmPolicy build the whole motion
     * policy instead of patching one event.
     */
    public int eventId;

    /**
     * Recording screen opened for an empty record slot; stopSoundPreview and getFragment reach it
     * through this field.
     */
    public RecordingFragment soundDetailFragment;

    public CalreVelSettingBinding binding;
    /**
     * Tone last clicked. The save chain, the audition dialog and deleteTempSoundFile all read it,
     * so it must be set before a save runs.
     */
    public ToneItem currentItem;
    /**
     * The bottom "more" dialog from showMoreDialog; onClick dismisses it after a rename or delete.
     */
    public AlertDialog dialog;
    /**
     * Tone the more dialog was opened for, read by onClick and renameConfirm and cleared by
     * removeSoundItem.
     */
    public ToneItem toneItem;
    public String lastSelectedName;
    /**
     * Passed to RecordingFragment as "number"; when it is 0, a save stops with a failure toast
     * before the device is queried.
     */
    public int maxSoundCount = 100;

    /**
     * Armed in onAttach so the no-setting hint in showNoSettingDialog appears at most once per
     * attach.
     */
    public boolean pendingNoSettingHint;
    /**
     * Set on entry to a save and cleared by applySelectedSound or by either error handler. While
     * it is set, a further save request opens the audition dialog instead.
     */
    public boolean saving = false;

    /**
     * Flipped on each built-in preview in onItemClick and reset to false by videoPlayCompleted.
     */
    public boolean playing;
    /**
     * Pending device sound-list request, cancelled when the user leaves with back.
     */
    public ITask soundTask;

    /**
     * Non-empty file names from the device's last sound list. They are passed to
     * replaceSoundOnDevice, and their first entry picks the delete prompt's wording.
     */
    public List<String> soundNames;
    /**
     * Time of the last list click in milliseconds, used for the 500 ms debounce in onItemClick.
     */
    public long lastClickTime = 0L;
    /**
     * Device handle used for the on-device audition and for deleting a sound from the device.
     */
    public IZJViewerDevice viewerDevice;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        arguments = getArguments();
        if (arguments != null) {
            // With no "eventID" argument, the -1 default leaves the policy path on
            // buildMotionPolicy.
            eventId = arguments.getInt("eventID", -1);
        }
        deviceId = arguments.getString("deviceID");
        // The adapter gets this fragment both as its constructor argument and as its listener, so
        // clicks and the more menu call back here.
        adapter = new ToneSettingAdapter(this);
        adapter.setListener(this);
        pendingNoSettingHint = true;
        // A separate device instance is created here for playSound and deleteSound; the save path
        // creates its own for getSoundList.
        viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);

    }

    @Override
    public View createContentView(ViewGroup container) {
        // Inflated without a parent; the fragment base class attaches the returned root.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.prompt_tone_setting_layout, null, false);
        // The view model needs deviceId, which onAttach has already read, and it must exist before
        // setupViews builds the list from it.
        presenter = new CalreVelViewModel(getContext(), deviceId);
        presenter.setEmptyListener(this);
        presenter.setVideoListener(this);
        setupViews();
        if (soundDetailFragment != null) {
            soundDetailFragment = null;
        }
        return binding.getRoot();
    }

    private void setupViews() {
        showLoading(false);
        setupList();
    }

    @Override
    public void onTitleBound(TextView titleView) {
        // Disabled until onItemClick enables it and turns it to the active color, so a save cannot
        // start before any tone is chosen.
        saveButton = titleView;
        saveButton.setEnabled(false);
        saveButton.setTextColor(ContextCompat.getColor(getContext(), R.color.navigation_check_color));
    }

    @Override
    public TitleStatus getTitleStatus() {
        TitleStatus titleStatus = new TitleStatus();
        titleStatus.setRightText(getString(R.string.save_btn));
        titleStatus.setNextStepVisible(true);
        titleStatus.setRightTextColor(getResources().getColor(R.color.navigation_check_color));
        titleStatus.setBackVisible(true);
        titleStatus.setTitle(getString(R.string.alarm_settings_voice_tips));
        return titleStatus;
    }

    @Override
    public void onBackKeyPressed() {
        super.onBackKeyPressed();
        // Outstanding presenter work and the sound-list request are cancelled before the activity
        // finishes.
        presenter.cancelAllRequests();
        if (soundTask != null) {
            soundTask.cancelRequest();
        }
        getActivity().finish();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Save flow: the device is woken first, and all further work happens in onReady.
        DeviceManager.getInstance().wakeDeviceForMode(deviceId, true, new ActionCallback() {
            @Override
            public void onReady() {
                // The first call marks the save in progress. A call that arrives while a save is
                // running shows the audition dialog and returns without starting another save.
                if (!saving) {
                    saving = true;
                } else {
                    showSaveAuditionDialog();
                    return;
                }
                if (maxSoundCount == 0) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        ToastUtil.show(getResources().getString(R.string.save_faild));
                    }
                    return;
                }
                showLoading(false);
                // The device's stored files come back first, because their names are needed before
                // anything is pushed.
                soundTask = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getSoundList(new IGetSoundListCallback() {
                    @Override
                    public void onGetSoundList(int soundTotal, int soundLeft, List<RingFileBn> soundList) {
                        soundNames = extractFileNames(soundList);
                        // The "default" tone has no file to push, so it is applied at once. Any
                        // other tone is pushed with its id, its sound name and the device's
                        // current names, and is applied only after the push completes.
                        if (currentItem.getId().equals("default")) {
                            applySelectedSound();
                        } else {
                            presenter.replaceSoundOnDevice(new PushCallback() {
                                        @Override
                                        public void onComplete() {
                                            // Completion is moved onto the app executor before
                                            // applySelectedSound runs.
                                            AppExecutors.getInstance().getExecutor().execute(() -> {
                                                applySelectedSound();
                                            });
                                        }

                                        @Override
                                        public void onError(ErrorEnum errorEnum) {
                                            // A failed push removes the temporary file, hides the
                                            // loading view and clears saving, so the user can try
                                            // the save again.
                                            AppExecutors.getInstance().getExecutor().execute(() -> {
                                                ZJLog.i("CMD_PUSH_SOUND_FILE", "失败 = " + errorEnum);
                                                deleteTempSoundFile();
                                                dismissLoading();
                                                if (getActivity() != null && !getActivity().isFinishing()) {
                                                    ToastUtil.show(getResources().getString(R.string.save_faild));
                                                }
                                                saving = false;

                                            });

                                        }
                                    }, deviceId, currentItem.getId(), currentItem.getSoundName(),
                                    soundNames);
                        }
                    }


                    // A failure to read the sound list gets the same cleanup as a failed push, and
                    // saving is cleared here as well.
                    @Override
                    public void onError(int errorCode) {
                        ZJLog.i("CMD_PUSH_SOUND_FILE", "失败1 = " + errorCode);
                        deleteTempSoundFile();
                        dismissLoading();
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            ToastUtil.show(getResources().getString(R.string.save_faild));
                        }
                        saving = false;
                    }


                });
            }


        });
    }

    /**
     * Asks whether to play the chosen tone on the device and plays it when the user confirms.
     */
    public final void showSaveAuditionDialog() {
        PromptDialog dialog = new PromptDialog(getActivity());
        DialogContentBean dialogContentBean = new DialogContentBean();
        dialogContentBean.setRightBtnText(getResources().getString(R.string.alarm_record_audition));
        dialogContentBean.setRightBtnTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
        dialogContentBean.setLeftBtnText(getResources().getString(R.string.cancel_btn));
        dialogContentBean.setLeftBtnTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
        dialogContentBean.setTitleImageVisible(true);
        dialogContentBean.setContent(getResources().getString(R.string.alarm_record_save));
        dialog.show(getContext(), dialogContentBean, new DialogCallback2() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(String content) {
                // The dialog switches to its busy view while the device plays, and both result
                // callbacks switch it back.
                dialog.switchView(true);
                String soundName = currentItem.getId();
                // Ids "b1" and "c1" are sent as the id itself and "a1" as an empty string; any
                // other tone is sent by its sound name. For example, a tone with id "c1" plays
                // "c1", and a tone named "door" plays "door".
                if (soundName.equals("b1") || soundName.equals("c1") || soundName.equals("a1")) {
                    soundName = soundName.equals("a1") ? "" : soundName;
                } else {
                    soundName = currentItem.getSoundName();
                }
                ZJLog.i("CalreVel", "playDeviceSound = " + soundName);
                viewerDevice.playSound(soundName, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        ZJLog.i("playDeviceSound", "设备提示音试听成功");
                        dialog.switchView(false);
                    }

                    @Override
                    public void onError(int errorCode) {
                        ZJLog.i("playDeviceSound", "设备提示音试听失败 Error = " + errorCode);
                        dialog.switchView(false);
                    }
                });
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending presenter requests and tasks are dropped and any local preview is stopped when
        // the fragment is destroyed.
        presenter.cancelRequest();
        presenter.removePendingTask();
        presenter.stopPlayback();
        if (soundDetailFragment != null) {
            soundDetailFragment = null;
        }
    }

    @Override
    public void onItemClick(ToneItem soundItem) {
        // Rows still loading ignore clicks.
        if (soundItem.isLoading()) {
            return;
        }
        // currentItem is set before the debounce check, so even a click dropped by the debounce
        // changes the tone a later save uses.
        currentItem = soundItem;
        // An empty record slot opens the recording screen in content_layout. This skips the
        // debounce and leaves the selection and the save button unchanged.
        if (soundItem.isRecordSlot() && !soundItem.isCustom()) {
            presenter.stopPlayback();
            Bundle bundle = new Bundle();
            bundle.putString("deviceID", deviceId);
            bundle.putInt("number", maxSoundCount);
            soundDetailFragment = new RecordingFragment();
            soundDetailFragment.setArguments(bundle);
            soundDetailFragment.setHostActivity(getHostActivity());
            replaceFragment(R.id.content_layout, soundDetailFragment);
        } else {
            // Clicks less than 500 ms after the previous one are ignored. For example, clicks at
            // t=1000 and t=1300 are 300 ms apart, so the second is dropped.
            if (System.currentTimeMillis() - lastClickTime > 500) {
                if (saveButton != null) {
                    saveButton.setEnabled(true);
                    saveButton.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
                }
                presenter.stopPlayback();
                if (soundItem.getId().equals("default")) {
                    // indexOf followed by get swaps in the list's own element that equals the
                    // clicked one.
                    int index = soundItems.indexOf(soundItem);
                    currentItem = soundItems.get(index);
                } else {
                    if (!soundItem.isCustom()) {
                        int index = soundItems.indexOf(soundItem);
                        currentItem = soundItems.get(index);

                        // Built-in tones are previewed through the view model, and each such click
                        // flips playing.
                        presenter.startRecording(soundItem.getId(), false);
                        if (!TextUtils.isEmpty(lastSelectedName)) {
                            presenter.mergeAudioSegments();
                            lastSelectedName = soundItem.getId();
                        }
                        playing = !playing;
                    } else {
                        // Custom tones with ids a1, b1 or c1 play the matching raw resource; any
                        // other id, d1 included, passes 0 to playResource.
                        int videoResId = 0;
                        if (soundItem.getId().equals("a1")) {
                            videoResId = R.raw.a_video;
                        } else if (soundItem.getId().equals("b1")) {
                            videoResId = R.raw.b_video;
                        } else if (soundItem.getId().equals("c1")) {
                            videoResId = R.raw.c_video;
                        } else if (soundItem.getId().equals("d1")) {
                        }
                        presenter.playResource(videoResId);
                    }
                }
                // Selection and the list refresh run only for clicks that pass the debounce.
                markSelected(soundItem);
                adapter.notifyDataSetChanged();
            }
        }

        // Recorded for every click, dropped ones included, so rapid tapping keeps restarting the
        // 500 ms window.
        lastClickTime = System.currentTimeMillis();
    }

    @Override
    public void showMoreDialog(ToneItem soundItem) {
        // Remembered so onClick and renameConfirm act on this row.
        toneItem = soundItem;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.prompt_tont_list_more_setting, null);
        dialog = new AlertDialog.Builder(getContext(), R.style.dialogNoBg).create();

        PromptTontListMoreSettingBinding binding = DataBindingUtil.bind(view);
        binding.setListener(this);
        String name = toneItem.getSoundName();
        // Only the part before the first underscore is shown. For example, "door_12" shows as
        // "door", and a name with no underscore is shown whole.
        int underscoreIndex = name.indexOf("_");
        if (underscoreIndex != -1) {
            name = name.substring(0, underscoreIndex);
        }
        binding.setName(name);
        // The bound layout, the full width and the bottom gravity are applied to the window after
        // show(), replacing the dialog's default content.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(binding.getRoot());
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);

    }

    @Override
    public void showNoSettingDialog() {
        // One-shot guard: after the first hint, later calls do nothing until the next attach.
        if (!pendingNoSettingHint) {
            return;
        }
        pendingNoSettingHint = false;

        CardItem cardItem = new CardItem();
        cardItem.setSelected(true);
        cardItem.setName(getResources().getString(R.string.prompt));
        cardItem.setSummary(getResources().getString(R.string.list_no_setting));
        cardItem.setTag(getResources().getString(R.string.confirm_know_btn));
        cardItem.setVisible(true);
        cardItem.setIndex(ContextCompat.getColor(getContext(), R.color.color_007AFF));
        // The card's button closes the dialog through onOkClicked.
        cardItem.setClickListener(this::onOkClicked);
        showCustomDialog(getActivity(), cardItem);
    }

    /**
     * Keeps device file names in their order and skips entries whose name is null or empty.
     */
    public final List<String> extractFileNames(List<RingFileBn> list) {
        List<String> fileNames = new ArrayList<>();
        for (RingFileBn ringFileBn : list) {
            if (TextUtils.isEmpty(ringFileBn.getFileName())) {
                continue;
            }
            fileNames.add(ringFileBn.getFileName());
        }
        return fileNames;
    }

    public final void onOkClicked(final View v) {
        if (v.getId() == R.id.ok_btn) {
            dismissDialog();
        }
    }

    /**
     * Three modes. A built-in tone selects the rows whose id equals its id. A custom tone selects
     * the rows with the same sound name. A null argument selects the row whose id equals the
     * stored alarm sound name.
     */
    public final void markSelected(ToneItem soundItem) {
        if (soundItems == null) {
            return;
        }
        String alarmSoundName = AlarmSoundManager.getInstance(BaseApplication.getInstance(), deviceId).findAlarmSoundName(deviceId);

        for (ToneItem item : soundItems) {
            if (soundItem != null) {
                if (!soundItem.isCustom()) {
                    String soundItemId = "";
                    if (!TextUtils.isEmpty(soundItem.getId())) {
                        soundItemId = soundItem.getId();
                    }

                    item.setSelected(soundItemId.equals(item.getId()));
                    continue;
                }

                String soundName = "";
                if (!TextUtils.isEmpty(soundItem.getSoundName())) {
                    soundName = soundItem.getSoundName();
                }

                item.setSelected(soundName.equals(item.getSoundName()));
                continue;
            }
            // In the null mode the loop stops at the first match. For example, with stored name
            // "b1" and rows a1, b1, c1, a1 is cleared, b1 is selected and c1 keeps its previous
            // state.
            if (!TextUtils.isEmpty(alarmSoundName) && alarmSoundName.equals(item.getId())) {
                item.setSelected(true);
                return;
            }
            item.setSelected(false);
        }
    }

    public void onClick(View v) {
        if (v.getId() == R.id.chege_name) {
            // Rename is handed to the view model, which reports back through renameConfirm.
            presenter.renameTone(getActivity(), toneItem);
        } else if (v.getId() == R.id.delete_item) {
            // Captured for the confirm listener, because removeSoundItem later clears the toneItem
            // field.
            final  ToneItem toneItem1 = toneItem;
            PromptDialog dialog = new PromptDialog(getActivity());

            DialogContentBean dialogContentBean = new DialogContentBean();
            dialogContentBean.setTitle(getResources().getString(R.string.prompt));

            dialogContentBean.setRightBtnText(getResources().getString(R.string.delete));
            dialogContentBean.setRightBtnTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
            dialogContentBean.setLeftBtnTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
            dialogContentBean.setLeftBtnText(getResources().getString(R.string.cancel_btn));

            // The wording depends on whether this tone's name equals the first file name the
            // device reported; with no list it is compared to an empty string.
            if (toneItem.getSoundName().equals(soundNames != null && soundNames.size() > 0 ? soundNames.get(0) : "")) {
                dialogContentBean.setContent(getResources().getString(R.string.alarm_confirm_delete1));
            } else {
                dialogContentBean.setContent(getResources().getString(R.string.alarm_confirm_delete));
            }
            dialog.show(getContext(), dialogContentBean, new DeleteSoundListener(this, dialog, toneItem1));
        }
        // At this point dialog is the field, the more menu, because the local PromptDialog exists
        // only inside the delete branch.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void renameConfirm(String name) {
        // The row's "filename" column receives the new name.
        ContentValues contentValues = new ContentValues();
        contentValues.put("filename", name);
        // The stored row is renamed by uuid, the item's id, before the in-memory item and, when it
        // names this tone, the saved alarm sound name are updated.
        LitePal.updateAll(CalreVelBean.class, contentValues, "uuid = ?",
                toneItem.getId());
        // The old name must be read before the item is renamed, because the alarm-sound comparison
        // below depends on it.
        String oldName = toneItem.getSoundName();
        toneItem.setSoundName(name);
        if (oldName != null && oldName.equals(AlarmSoundManager.getInstance(getContext(), deviceId).findAlarmSoundName(deviceId))) {
            AlarmSoundManager.getInstance(getContext(), deviceId).setSoundName(name);
        }
        adapter.notifyDataSetChanged();
    }


    public RecordingFragment getFragment() {
        return soundDetailFragment;
    }



    @Override
    public void videoPlayCompleted() {
        // Cleared so that the next built-in preview starts its toggle from stopped.
        playing = false;
    }


    /**
     * Commits currentItem as the alarm tone after any upload has finished.
     */
    public final void applySelectedSound() {
        String soundName;
        // A custom tone is stored under its id and a built-in tone under its sound name.
        if (currentItem.isCustom()) {
            soundName = currentItem.getId();
        } else {
            soundName = currentItem.getSoundName();
        }

        Context appContext = getContext();
        AlarmSoundManager.getInstance(appContext, deviceId)
                .setSoundName(soundName);

        DeviceDetectEntity.getInstance(deviceId)
                .setSoundName(soundName, EventTypeID.MOTION);

        // Runs while saving is still true so that applyAlarmPolicy offers the audition. Clearing
        // saving first would suppress the audition.
        applyAlarmPolicy(soundName);

        String AUDIO_SEND_FILE = "CMD_PUSH_SOUND_FILE";
        // The temporary upload file is no longer needed once the tone is applied.
        deleteTempSoundFile();

        ZJLog.i(AUDIO_SEND_FILE, "成功");

        // Saving ends by clearing the busy state; the audition of the new sound on the device is
        // offered once the device accepts the alarm policy.
        dismissLoading();
        saving = false;
    }

    public final void applyAlarmPolicy(String soundName) {
        // With an event id, only that event's buzzer outputs are patched; without one, the whole
        // motion policy is rebuilt.
        AlarmPolicyBean policyBean = eventId != -1
                ? buildEventPolicy(soundName)
                : buildMotionPolicy(soundName);

        // A null policy comes only from buildEventPolicy, when there is no policy list or no
        // motion alarm policy. Nothing is sent and no toast appears.
        if (policyBean == null) {
            return;
        }

        // Only a save (not the fallback after a delete) offers the audition.
        boolean offerAudition = saving;
        ZJViewerSdk.getInstance()
                .newPolicyInstance(deviceId)
                .setAlarmPolicy(policyBean, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        if (offerAudition) {
                            showSaveAuditionDialog();
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        // A rejected policy shows a failure toast when the activity is still
                        // alive.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            ToastUtil.show(getResources().getString(R.string.save_faild));
                        }
                    }
                });
    }

    /**
     * Returns the first motion alarm policy with the buzzer sound name written into the outputs of
     * events whose id equals eventId.
     */
    public final AlarmPolicyBean buildEventPolicy(String soundName) {
        List<AlarmPolicyBean> policyList =
                ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getAlarmPolicyInfo();

        if (policyList == null) {
            return null;
        }

        for (AlarmPolicyBean policy : policyList) {
            if (policy.getPolicyId() != DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                continue;
            }

            // A policy with no event list is returned unchanged.
            if (policy.getPolicyEventList() == null) {
                return policy;
            }

            for (PolicyEventBean event : policy.getPolicyEventList()) {
                // Events with other ids, or with no outputs, are left untouched. The policy is
                // still returned even if no event matched.
                if (event.getEventId() != eventId || event.getOutputList() == null) {
                    continue;
                }

                for (OutputBean output : event.getOutputList()) {
                    if (output.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {
                        BuzzerOutputParam param = output.getParamObj(BuzzerOutputParam.class);
                        // Buzzer outputs whose parameters do not parse are skipped.
                        if (param == null) {
                            continue;
                        }
                        param.setSoundName(soundName.equals("a1") ? "a1" : soundName);
                        // The parameter object is serialized back into the output's param string,
                        // since only that string travels with the policy.
                        output.setParam(JsonSerializer.toJson(param));
                    }
                }
            }
            return policy;
        }
        return null;
    }

    @NonNull
    public final AlarmPolicyBean buildMotionPolicy(String soundName) {
        List<AlarmPolicyBean> policyList =
                ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getAlarmPolicyInfo();

        AlarmPolicyBean policyBean = null;

        if (policyList != null && policyList.size() > 0) {
            for (AlarmPolicyBean bean : policyList) {
                if (bean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    policyBean = bean;
                    break;
                }

            }
        }

        if (policyBean == null) {
            policyBean = ZJViewerSdk.getInstance()
                    .getPolicyFactoryInstance()
                    .createMotionAlarmPolicy(deviceId,
                            new IMotionAlarmPolicy.Builder()
                                    .policyId(DefaultPolicyIDEnum.MOTION_ALARM.intValue()))
                    .getAlarmPolicyBean();
        }

        List<PolicyEventBean> eventList = policyBean.getPolicyEventList();

        // A missing or empty event list is replaced by the events of a freshly created default
        // motion alarm policy.
        if (eventList == null || eventList.size() == 0) {
            eventList = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(deviceId).getAlarmPolicyBean().getPolicyEventList();
        }

        if (eventList != null && eventList.size() > 0) {
            for (PolicyEventBean bean : eventList) {

                List<OutputBean> outputList = bean.getOutputList();

                if (outputList != null && outputList.size() > 0) {
                    for (OutputBean outputBean : outputList) {
                        if (outputBean.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {
                            BuzzerOutputParam buzzerOutputParam = JsonSerializer.fromJson(outputBean.getParam(), BuzzerOutputParam.class);

                            // A buzzer output with no parsable parameters gets new ones with
                            // ctrlType "0" and an alarm type taken from the policy's IoT type.
                            if (buzzerOutputParam == null) {
                                buzzerOutputParam = new BuzzerOutputParam();
                                buzzerOutputParam.setCtrlType("0");
                                buzzerOutputParam.setAlarmType(String.valueOf(policyBean.getIoTType()));
                            }
                            buzzerOutputParam.setSoundName(soundName.equals("a1") ? "a1" : soundName);
                            outputBean.setParam(JsonSerializer.toJson(buzzerOutputParam));

                        }
                    }
                }
            }
        }
        // Written back so that events borrowed from the default policy become part of the returned
        // policy.
        policyBean.setPolicyEventList(eventList);
        return policyBean;
    }

    /**
     * Delegates to the recording screen's handleBack2 when one is open; otherwise does nothing.
     */
    public void stopSoundPreview() {
        if (soundDetailFragment != null) {
            soundDetailFragment.handleBack2();
        }

    }

    public final void setupList() {
        RecyclerView recyclerView = binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        dismissLoading();
        // The list is built synchronously by the view model. The cast requires it to return an
        // ArrayList.
        soundItems = presenter.buildCalreVelList(deviceId);
        ArrayList<ToneItem> list = (ArrayList<ToneItem>) soundItems;
        adapter.setData(list);
        recyclerView.setAdapter(adapter);

    }
    /**
     * Title-bar save text, null until onTitleBound runs, which is why onItemClick checks it.
     */
    public TextView saveButton;

    /**
     * Confirm handler for the delete prompt. It holds the fragment, the prompt and the tone to
     * delete.
     */
    public static class DeleteSoundListener implements DialogCallback2 {
        public final CalreVelSettingFragment fragment;
        public final PromptDialog dialog;
        public final ToneItem item;

        public DeleteSoundListener(CalreVelSettingFragment fragment, PromptDialog dialog, ToneItem item) {
            this.fragment=fragment;
            this.dialog = dialog;
            this.item = item;
        }

        @Override
        public void onCancel() {
            dialog.dismiss();
        }

        @Override
        public void onConfirm(String content) {
            // The tone's local recording is the .pcm file named by its id in the view model's
            // audio directory.
            File file = new File(fragment.presenter.audioDir.concat(item.getId().concat(".pcm")));
            String soundName = AlarmSoundManager.getInstance(fragment.getContext(), getDeviceId(fragment)).findAlarmSoundName(getDeviceId(fragment));
            // If the tone is the device's current alarm sound, it is deleted on the device first
            // and the local cleanup waits for success. Otherwise the tone is removed locally and
            // the selection falls back to the stored alarm sound.
            if (!TextUtils.isEmpty(soundName) && soundName.equals(item.getSoundName())) {
                fragment.viewerDevice.deleteSound(soundName, new DeleteSoundCallback(this, soundName, file));
            } else {
                deleteSoundFile(fragment, file, item, dialog);
                fragment. markSelected(null);
                getAdapter(fragment).notifyDataSetChanged();
            }
        }

        /**
         * An inner class, so item refers to the enclosing listener's tone.
         */
        public class DeleteSoundCallback implements IResultCallback {
            public final DeleteSoundListener listener;
            public final String soundName;
            public final File file;

            public DeleteSoundCallback(DeleteSoundListener deleteSoundListener, String soundName, File file) {
                this.listener = deleteSoundListener;
                this.soundName = soundName;
                this.file = file;
            }

            @Override
            public void onSuccess() {
                ZJLog.i("CalreVel", "deleteSoundName = " + soundName);
                // The policy is pointed at "a1". Since no save is running here, no audition is
                // offered.
                applySound(listener.fragment, "a1");
                // The size is checked before the tone is removed. With more than two rows, the
                // second row becomes the current tone, is selected, and becomes the stored alarm
                // sound name.
                if (getSoundItems(listener.fragment) != null && getSoundItems(listener.fragment).size() > 2) {
                    setCurrentItem(listener.fragment, (ToneItem) getSoundItems(listener.fragment).get(1));
                }
                updateSelection(listener.fragment, getCurrentItem(listener.fragment));
                AlarmSoundManager.getInstance(listener.fragment.getContext(), getDeviceId(listener.fragment)).setSoundName(getCurrentItem(listener.fragment).getSoundName());
                deleteSoundFile(listener.fragment, file, item, listener.dialog);
                getAdapter(listener.fragment).notifyDataSetChanged();
            }

            @Override
            public void onError(int errorCode) {
                ZJLog.e("CalreVel", "删除设备提示音失败" + errorCode);
                // On failure the file and the row stay, and only the prompt closes.
                listener.dialog.dismiss();
            }
        }
    }

    /**
     * Removes a tone's recording file, its database row keyed by uuid, and its list entry, then
     * closes the prompt.
     */
    public final void removeSoundItem(File file, ToneItem item, PromptDialog dialog) {
        if (file.exists()) {
            file.delete();
        }

        LitePal.deleteAll(CalreVelBean.class, "uuid = ?", item.getId());
        // The entry removed from the list is the toneItem field, which holds the row the more menu
        // was opened for.
        soundItems.remove(toneItem);

        // When six rows remain, the row at index 4 has its sound name cleared.
        if (soundItems.size() == 6) {
            int RECORD_SLOT_INDEX = 4;
            final int DEFAULT_SLOT_INDEX = 4;
            ToneItem record = soundItems.get(RECORD_SLOT_INDEX);
            record.setSoundName("");
            soundItems.set(DEFAULT_SLOT_INDEX, record);
        }

        // Cleared so that a later rename or delete needs the more menu to be opened again.
        toneItem = null;
        dialog.dismiss();

    }

    /**
     * Static helpers from here on reach fields and methods through a fragment argument;
     * DeleteSoundListener uses several of them.
     */
    public static boolean isSaving(CalreVelSettingFragment fragment) {
        return fragment.saving;
    }

    /**
     * Returns the value just assigned.
     */
    public static boolean setSaving(CalreVelSettingFragment fragment, boolean saving) {
        return fragment.saving = saving;
    }

    public static int getMaxSoundCount(CalreVelSettingFragment fragment) {
        return fragment.maxSoundCount;

    }

    public static void showAuditionDialog(CalreVelSettingFragment fragment) {
        fragment.showSaveAuditionDialog();
    }

    /**
     * Removes the temporary upload file in the view model's send directory, named by currentItem's
     * sound name plus ".pcm", if it exists. currentItem must be set.
     */
    public final void deleteTempSoundFile() {
        String AUDIO_SEND_FILE = "CMD_PUSH_SOUND_FILE";
        File tempFile = new File(presenter.sendAudioDir.concat(currentItem.getSoundName().concat(".pcm")));
        if (tempFile.exists()) {
            tempFile.delete();
            Log.e(AUDIO_SEND_FILE, "删除临时文件成功");
        }
    }

    public static IZJViewerDevice getViewerDevice(CalreVelSettingFragment calreVelSettingFragment) {
        return calreVelSettingFragment.viewerDevice;
    }

    /**
     * Goes through applyAlarmPolicy, so the audition is offered only while a save is running.
     */
    public static void applySound(CalreVelSettingFragment fragment, String soundName) {
        fragment.applyAlarmPolicy(soundName);
    }

    public static List getSoundItems(CalreVelSettingFragment fragment) {
        return fragment.soundItems;
    }

    public static void updateSelection(CalreVelSettingFragment fragment, ToneItem item) {
        fragment.markSelected(item);
    }

    public static void deleteSoundFile(CalreVelSettingFragment fragment, File file, ToneItem item, PromptDialog dialog) {
        fragment.removeSoundItem(file, item, dialog);
    }

    public static ToneSettingAdapter getAdapter(CalreVelSettingFragment calreVelSettingFragment) {
        return calreVelSettingFragment.adapter;
    }

    public static ITask setSoundTask(CalreVelSettingFragment calreVelSettingFragment, ITask iTask) {
        return calreVelSettingFragment.soundTask = iTask;
    }

    public static List setSoundNames(CalreVelSettingFragment calreVelSettingFragment, List list) {
        return calreVelSettingFragment.soundNames = list;
    }

    public static List getSoundNames(CalreVelSettingFragment calreVelSettingFragment) {
        return calreVelSettingFragment.soundNames;
    }

    /**
     * Same filtering as extractFileNames: empty names are dropped.
     */
    public static List filterSoundNames(CalreVelSettingFragment calreVelSettingFragment, List list) {
        return calreVelSettingFragment.extractFileNames(list);
    }


    public static ToneItem getCurrentItem(CalreVelSettingFragment calreVelSettingFragment) {

        return calreVelSettingFragment.currentItem;
    }

    /**
     * Runs the same commit as the end of a save, including clearing saving.
     */
    public static void commitSelectedSound(CalreVelSettingFragment fragment) {
        fragment.applySelectedSound();
    }

    public static void removeTempSoundFile(CalreVelSettingFragment fragment) {
        fragment.deleteTempSoundFile();
    }

    /**
     * Returns the value just assigned.
     */
    public static ToneItem setCurrentItem(CalreVelSettingFragment calreVelSettingFragment, ToneItem toneItem) {
        return calreVelSettingFragment.currentItem = toneItem;
    }

    public static String getDeviceId(CalreVelSettingFragment fragment) {
        return fragment.deviceId;
    }

    public static CalreVelViewModel getPresenter(CalreVelSettingFragment fragment) {
        return fragment.presenter;
    }
}
