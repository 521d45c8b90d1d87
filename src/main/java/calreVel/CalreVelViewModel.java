/*
 * Backs the custom alarm-tone screens for a camera device. It records PCM audio through
 * G711Recorder, turns a recording into a WAV file for preview in a MediaPlayer, and converts tones
 * with pcmToG711 before pushing them to the device. It also writes the chosen tone name into the
 * buzzer outputs of the motion alarm policy. Recording and upload tasks run on one shared
 * ThreadPoolExecutor, and their results come back through playHandler, which init creates on the
 * thread that builds the view model. The tone list joins three fixed keys with CalreVelBean rows
 * stored by LitePal for the current account, and marks the one the policy names as selected.
 */
package calreVel;

import android.app.Activity;
import android.content.Context;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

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
import com.evlevio.smarthome.viewer.constant.AudioEncTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.hm.base.BaseApplication;
import com.hm.base.utils.JsonSerializer;
import com.torrelia.framwork.bean.DialogContentBean;
import com.torrelia.framwork.bean.output.BuzzerOutputParam;
import com.torrelia.framwork.manager.AlarmSoundManager;
import com.torrelia.calrevel.R;
import com.torrelia.calrevel.bean.CalreVelBean;

import callback.RecordCallback;
import device.listener.PushCallback;
import callback.DialogCallback2;
import callback.PromptToneListener;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.litepal.LitePal;

import listener.EmptyListListener;
import listener.VideoPlayListener;

import sound.SoundFileHelper;

import model.ToneItem;

import app.common.ToastUtil;

import app.device3.AppCacheDir;
import app.util3.PrefsHelper;
import app.util3.PromptDialog;
import app.util3.G711Recorder;

/**
 * All state is held in public fields that the nested tasks read through the view model reference,
 * so one instance serves one screen and one device.
 */
public class CalreVelViewModel {
    public static final int CHUNK_LIMIT = 200;
    public static int SAMPLE_RATE = 8000;
    public static int CHANNEL_COUNT = 2;
    public static int BYTES_PER_SAMPLE = 2;

    public Context context;
    public AudioRecord audioRecord;
    public int recordStatus;
    public ThreadPoolExecutor executor;
    public String audioDir;
    public ITask task;
    /**
     * Holds the RecordTask most recently queued by startRecording.
     */
    public RecordTask recordTask;
    /**
     * Holds the SoundLoadTask most recently queued by uploadSound, so removePendingTask can pull
     * it from the executor queue.
     */
    public SoundLoadTask playTask;
    public PlayHandler playHandler;
    public MediaPlayer mediaPlayer;
    public PromptToneListener playerListener;
    public String sendAudioDir;
    public String playDir;
    /**
     * Replaced by a new Handler on every auto-play start in playAndTrack, and used only to
     * reschedule progressUpdater.
     */
    public Handler handler;
    public String deviceId;
    public VideoPlayListener videoListener;
    public volatile boolean isRecording;
    /**
     * Only the float constructor sets this. Otherwise it stays 0.0f, and every G711Recorder.init
     * call receives that value.
     */
    public float gain;
    public EmptyListListener emptyListener;
    public SoundFileHelper soundHelper;
    /**
     * Shared by every getCloudSoundList2 call on this instance and never reset. Starting at 3,
     * errors seen at 3, 2, 1 and 0 each schedule a retry, so the fifth consecutive error reaches
     * the caller's onError.
     */
    public int remainingRetries = 3;
    /**
     * Counts immediate retries in getDeviceSoundList. It is reset only when an error is finally
     * reported, so failures left over from an earlier successful call still count.
     */
    public int attemptCount = 0;

    /**
     * Leaves gain at 0.0f; init must run here because the directories, executor and playHandler
     * are needed by every later call.
     */
    public CalreVelViewModel(Context context, String deviceId) {
        this.context = context;
        this.deviceId = deviceId;
        init(context);
    }

    /**
     * Leaves deviceId null, so mergeAudioSegments, convertPcmToWav, beginCapture, stopRecording
     * and release pass null to G711Recorder.init.
     */
    public CalreVelViewModel(Context applicationContext, float gain) {
        this.context = applicationContext;
        this.gain = gain;
        init(context);
    }

    /**
     * Success is forwarded as is. Each error schedules a full new request one second later on
     * playHandler, and the returned ITask belongs to the first request only.
     */
    public ITask getCloudSoundList2(String deviceId, IGetSoundListCallback callback) {
        return ZJViewerSdk.getInstance().newSoundInstance(deviceId).getCloudSoundList(new IGetSoundListCallback() {
            @Override
            public void onGetSoundList(int soundTotal, int soundLeft, List<RingFileBn> soundList) {
                callback.onGetSoundList(soundTotal, soundLeft, soundList);
            }

            @Override
            public void onError(final int errorCode) {
                // Retries wait 1000 ms on playHandler's thread instead of calling straight back
                // from the error callback.
                playHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (remainingRetries >= 0) {
                            getCloudSoundList2(deviceId, callback);
                        } else {
                            callback.onError(errorCode);
                        }
                        // The counter drops only after the retry is issued, which is why a count
                        // of 0 still earns one more attempt.
                        remainingRetries--;
                    }
                }, 1000L);
            }
        });
    }

    /**
     * 查找或创建移动侦测策略，并为蜂鸣器输出设置提示音
     * @return 返回策略对象
     */
    @NonNull
    public final AlarmPolicyBean findOrCreateMotionPolicy(String deviceId, String soundName) {
        // 1. 查找或创建移动侦测策略
        List<AlarmPolicyBean> alarmPolicyInfo =    ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getAlarmPolicyInfo();
        AlarmPolicyBean policy = null;
        // 1, 2. 遍历获取
        if (alarmPolicyInfo != null && alarmPolicyInfo.size() > 0) {
            // The first policy whose id equals MOTION_ALARM is kept; any later match is ignored.
            for (AlarmPolicyBean policyBean :alarmPolicyInfo) {
                if (policyBean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    policy = policyBean;
                    break;
                }
            }
        }
        // 3. 对象策略为空时
        if (policy == null) {
            // A policy built locally by the factory is not sent to the device here; setAlarmSound
            // does that with the returned bean.
            policy = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(deviceId, new IMotionAlarmPolicy.Builder().policyId(DefaultPolicyIDEnum.MOTION_ALARM.intValue())).getAlarmPolicyBean();

        }
        // 4. 获取事件列表
        List<PolicyEventBean> policyEventList = policy.getPolicyEventList();
        if (policyEventList == null || policyEventList.size() == 0) {
            // This second factory call passes no builder, and only the default event list is taken
            // from its result.
            policyEventList = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(deviceId).getAlarmPolicyBean().getPolicyEventList();
        }
        // 5. 更新蜂鸣器输出参数
        if (policyEventList != null && policyEventList.size() > 0) {
            for (PolicyEventBean eventPolicyBean :policyEventList) {
                List<OutputBean> outputList = eventPolicyBean.getOutputList();
                if (outputList != null && outputList.size() > 0) {
                    for (OutputBean output : outputList) {
                        if (output.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {
                            // 5, 1. 编辑蜂鸣器参数并设置
                            BuzzerOutputParam outputParam = JsonSerializer.fromJson(output.getParam(),BuzzerOutputParam.class);
                            // When the stored param JSON yields no object, a fresh one is built
                            // with ctrlType "0" and alarmType taken from the policy's IoT type.
                            if (outputParam == null) {
                                outputParam = new BuzzerOutputParam();
                                outputParam.setCtrlType(String.valueOf(0));
                                outputParam.setAlarmType(String.valueOf(policy.getIoTType()));

                            }

                            // Every buzzer output in every event gets the same name, so the whole
                            // motion policy plays one tone.
                            outputParam.setSoundName(soundName);
                            output.setParam(JsonSerializer.toJson(outputParam));
                        }
                    }
                }
            }
        }
        // 6. 更新策略中的事件列表
        policy.setPolicyEventList(policyEventList);
        return policy;
    }

    /**
     * Returns the position in milliseconds, or 0 while no player exists.
     */
    public final long getCurrentPosition2() {
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Reports progress every 100 ms. It stops rescheduling itself as soon as the player is null or
     * not playing, so a pause or stop ends the loop and a later start must post it again.
     */
    public Runnable progressUpdater = new Runnable() {

        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                int currentPosition = mediaPlayer.getCurrentPosition();
                // playerListener is called here without a check, so it has to be set before an
                // auto-play recording is previewed.
                playerListener.onProgress(currentPosition, mediaPlayer.getDuration());
                Log.e("playrunnable", "playrunnable  == " + (float) currentPosition / 100 + "   getDuration = " + mediaPlayer.getDuration() + "   kkkkk = " + (1000 - currentPosition % 1000));
                handler.postDelayed(this, 100);
            }
        }
    };

    /**
     * Receives what 1001 from RecordTask and starts playback on the thread that owns this handler,
     * not on the executor thread that prepared the player.
     */
    public class PlayHandler extends Handler {

        public CalreVelViewModel viewModel;

        public PlayHandler(CalreVelViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                // RecordTask boxes its autoPlay flag into obj, so this cast unboxes a Boolean.
                boolean autoPlay = (boolean) msg.obj;
                playAndTrack(autoPlay);
            }
        }
    }

    /**
     * Starts the player prepared by startPlayback. Only with the auto flag does it create a
     * Handler on the calling thread and begin progress polling 100 ms later.
     */
    public void playAndTrack(boolean isAutoPlay) {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            if (isAutoPlay) {
                this.handler = new Handler();
                handler.postDelayed(progressUpdater, 100);
            }
        }
    }

    /**
     * Runs on the executor. It reads the PCM file that beginCapture wrote under the same name,
     * prepares the WAV preview off the main thread, then hands the start call to playHandler.
     */
    public class RecordTask implements Runnable {
        public String sourceDir;
        public String targetDir;
        public boolean autoPlay;
        public String fileName;

        public RecordTask(String sourceDir, String targetDir, String fileName, boolean playAudio) {
            this.sourceDir = sourceDir;
            this.targetDir = targetDir;
            this.fileName = fileName;
            this.autoPlay = playAudio;

        }

        @Override
        public void run() {
            // With fileName "rec1" the input is audioDir + "/rec1.pcm" and the output is playDir +
            // "/rec1.wav".
            String wavPath = convertPcmToWav(sourceDir.concat("/" + fileName.concat(".pcm")), targetDir, fileName);
            // Preparation is synchronous. A failure there is only printed, and the handler message
            // is still sent, so start may then be called on an unprepared player.
            playFile(wavPath);
            Message message = new Message();
            message.what = 1001;
            message.obj = autoPlay;
            playHandler.sendMessage(message);
            // The flag clears once the start message is queued, not when playback ends.
            recording = false;
        }
    }

    public void setPlayerListener(PromptToneListener listener) {
        this.playerListener = listener;
    }

    /**
     * Runs from both constructors. With an unbounded LinkedBlockingQueue the pool keeps at most
     * its 5 core threads, because extra threads are added only when the queue refuses a task.
     * PlayHandler takes the calling thread's Looper, so construction needs a Looper thread.
     */
    public final void init(Context context) {
        soundHelper = SoundFileHelper.getInstance(context);
        audioDir = AppCacheDir.getDir(context, "Care/audio/");
        playDir = AppCacheDir.getDir(context, "Care/audio/play/");
        sendAudioDir = app.device3.AppCacheDir.getDir(context, "Care/audio/sendAudio/");
        executor = new ThreadPoolExecutor(5, 6, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
        playHandler = new PlayHandler(this);
    }

    public void setEmptyListener(EmptyListListener listener) {
        this.emptyListener = listener;
    }

    public void setVideoListener(VideoPlayListener listener) {
        this.videoListener = listener;
    }





    /**
     * Segments are kept as plain strings in call order, and the last one serves as the displayed
     * length.
     */
    public void addSegment(String segment) {
        segments.add(segment);
    }

    /**
     * With no segments the label "00.00s" is returned.
     */
    public String getLastSegment() {
        if (segments.size() > 0) {
            return segments.get(segments.size() - 1);
        }
        return "00.00s";
    }

    public List<String> segments = new ArrayList<>();

    //用于移除最后一个块
    public void removeLastSegment() {
        if (segments.size() > 0)
            segments.remove(segments.size() - 1);
    }

    public int state = 1;


    /**
     * Any previous player is released first, so only one MediaPlayer exists at a time. If
     * setDataSource or prepare throws, the error is printed and the new, unprepared player stays
     * in mediaPlayer.
     */
    public final void startPlayback(String filePath, boolean internalResource) {

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // When internalResource is set the path is passed through unchanged; otherwise File
        // resolves a relative path against the process working directory.
        String absolutePath = internalResource ? filePath : new File(filePath).getAbsolutePath();
        try {
            mediaPlayer.setDataSource(absolutePath);
            mediaPlayer.prepare();
            // 设置播放完毕时的监听器
            mediaPlayer.setOnCompletionListener((player) -> {
                // 播放完毕
                if (videoListener != null) {
                    videoListener.videoPlayCompleted();
                }

                if (playerListener != null) {
                    playerListener.videoPlayCompleted();
                }
                // After each completed playback, and only after both listeners are told, the
                // recorder's clearCache runs on sendAudioDir and playDir.
                mergeAudioSegments();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Calls G711Recorder.clearCache with the send and preview directories.
     */
    public void mergeAudioSegments() {
        G711Recorder.getInstance().init(context, gain, deviceId).clearCache(sendAudioDir, playDir);

    }





    public void playFile(String filePath) {
        startPlayback(filePath, false);
    }

    public void playSource(String filePath, boolean internalResource) {
        startPlayback(filePath, internalResource);
    }

    /**
     * Creates outDir when it is missing and ignores the mkdirs result. The returned path outDir +
     * "/" + wavName + ".wav" is built before conversion and returned whatever the conversion did.
     */
    @NonNull
    public String convertPcmToWav(String pcmPath, String outDir, String wavName) {
        File file = new File(outDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        G711Recorder instance = G711Recorder.getInstance();
        String outPath = outDir.concat("/" + wavName + ".wav");
        instance.init(context, gain, deviceId).convertPcmToWav(pcmPath, outPath);
        return outPath;
    }


    /**
     * The push task is stored in the task field so cancelRequest can stop it; a newer push
     * overwrites the reference. Integer error codes are mapped to ErrorEnum before reaching the
     * PushCallback.
     */
    public final void pushSoundFile2(Context context, String deviceId, String sendpath, PushCallback callback) {
        ZJLog.i("CalreVel", "pushSoundFilePath = " + sendpath);
        task = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).pushSoundFile(sendpath, new IResultCallback() {
            @Override
            public void onSuccess() {
                callback.onComplete();
            }

            @Override
            public void onError(int errorCode) {
                callback.onError(ErrorEnum.valueOfInt(errorCode));
            }
        });
    }

    /**
     * Set in startRecording and cleared at the end of RecordTask.run.
     */
    public boolean recording = false;

    /**
     * An empty name is prefilled when no item is given, and the null bean means the rename dialog
     * has no stored row behind it.
     */
    public void renameTone(Activity activity, ToneItem mCurrentCalreVelItem) {
        showRenameDialog(activity, mCurrentCalreVelItem == null ? "" : mCurrentCalreVelItem.getName(), null);
    }

    /**
     * Static so it holds no implicit outer reference; setup must supply the owner, device, names
     * and callback before run.
     */
    public static class SoundLoadTask implements Runnable {
        public PushCallback callback;
        public String deviceId;
        public CalreVelViewModel owner;
        public String soundName;
        public String localName;

        @Override
        public void run() {

            // An empty name returns without any callback, so the caller gets neither onComplete
            // nor onError.
            if (TextUtils.isEmpty(soundName)) return;
            // The four fixed keys use bundled raw audio; every other name is read from a file
            // under audioDir.
            if (soundName.equals("a1") || soundName.equals("b1") || soundName.equals("c1") || soundName.equals("d1")) {
                String filePath = owner.audioDir.concat(soundName.equals("a1") ? "" : soundName.concat(".pcm"));
                InputStream inputStream = null;

                // The device's audio encoding picks the resource set. For an encoding other than
                // these three, and for "a1", no stream is opened and inputStream stays null.
                int encType = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getAudioParam().getEncType().intValue();
                if (encType == AudioEncTypeEnum.G711A.intValue()) {
                    if (soundName.equals("b1")) {
                        inputStream = owner.context.getResources().openRawResource(R.raw.b_video);
                    } else if (soundName.equals("c1")) {
                        inputStream = owner.context.getResources().openRawResource(R.raw.c_video);
                    } else if (soundName.equals("d1")) {
                        inputStream = owner.context.getResources().openRawResource(R.raw.d_video);

                    }
                } else if (encType == AudioEncTypeEnum.G711U.intValue()) {
                    if (soundName.equals("b1")) {
                        inputStream = owner.context.getResources().openRawResource(R.raw.u_b_video);
                    } else if (soundName.equals("c1")) {
                        inputStream = owner.context.getResources().openRawResource(R.raw.u_c_video);
                    } else if (soundName.equals("d1")) {
                        inputStream = owner.context.getResources().openRawResource(R.raw.d_video);

                    }

                } else if (encType == AudioEncTypeEnum.PCM16.intValue()) {
                    if (soundName.equals("b1")) {
                        inputStream = owner.context.getResources().openRawResource(R.raw.b);
                    } else if (soundName.equals("c1")) {
                        inputStream = owner.context.getResources().openRawResource(R.raw.c);
                    } else if (soundName.equals("d1")) {
                        inputStream = owner.context.getResources().openRawResource(R.raw.d);

                    }

                }
                // Completes at once through playHandler, with no conversion and no push.
                if ("a1".equals(soundName)) { //出厂提示音不处理
                    owner.playHandler.post(callback::onComplete);
                } else {
                    // The bundled stream is the source (the path argument is empty), and the
                    // output goes to sendAudioDir under soundName. A ready file is pushed to the
                    // device, and a failure is posted to playHandler as ErrorEnum.ERR.
                    G711Recorder.getInstance().init(owner.context, owner.gain, deviceId).pcmToG711("", owner.sendAudioDir, soundName, new RecordCallback() {
                                @Override
                                public void onFileReady(String sendPath) {
                                    onPlayFileReady(sendPath);
                                }

                                @Override
                                public void onFileFailed() {
                                    owner.playHandler.post(() -> callback.onError(ErrorEnum.ERR));
                                }

                                @Override
                                public void onRecordFinished() {
                                }
                            },
                            inputStream);
                }

            } else {
                // Source is audioDir + "/" + soundName and output is named localName; for
                // soundName "x" the input path is audioDir + "/x". No stream is passed here.
                G711Recorder.getInstance().init(owner.context, owner.gain, deviceId).pcmToG711(owner.audioDir.concat("/" + soundName), owner.sendAudioDir, localName, new RecordCallback() {
                            @Override
                            public void onFileReady(String sendPath) {
                                onDownloadReady(sendPath);
                            }

                            @Override
                            public void onFileFailed() {
                                owner.playHandler.post(() -> callback.onError(ErrorEnum.ERR));
                            }

                            @Override
                            public void onRecordFinished() {
                            }
                        }, null);
            }
        }

        /**
         * Both ready paths push the converted file with the task's callback, so onComplete or
         * onError comes from pushSoundFile2.
         */
        public final void onPlayFileReady(String sendPath) {
            owner.pushSoundFile2(owner.context, deviceId, sendPath, callback);
        }

        public final void onDownloadReady(String filePath) {
            owner.pushSoundFile2(owner.context, deviceId, filePath, callback);
        }

        /**
         * Must be called before the task reaches the executor, because run reads all five fields
         * without checks.
         */
        public void setup(CalreVelViewModel viewModel, PushCallback callback, String deviceId, String soundName, String localName) {
            this.callback = callback;
            this.deviceId = deviceId;
            this.owner = viewModel;
            this.soundName = soundName;
            this.localName = localName;
        }
    }


    /**
     * Cancels only the most recent push, since each push replaces the task field.
     */
    public void cancelRequest() {
        if (task != null) {
            task.cancelRequest();
        }
    }

    /**
     * The database rows go even when the file is missing or its delete fails, because the delete
     * result is not checked. Every row with the bean's uuid is removed.
     */
    public void deleteLocalCalreVel(File file, CalreVelBean bean) {
        if (file.exists()) {
            file.delete();
        }
        LitePal.deleteAll(CalreVelBean.class, "uuid = ?", bean.getUuid());
    }

    /**
     * A header item is always added, but it gets the custom-tone title only when stored rows
     * exist; an "add" item with a divider always ends the list.
     */
    public final void addPromptTones(ArrayList<ToneItem> list, String soundname) {

        ToneItem item = new ToneItem();
        item.setHeader(true);

        // Rows are filtered by the account string saved in PrefsHelper, so another account's tones
        // stay hidden.
        List<CalreVelBean> all = LitePal.where("account = ?", PrefsHelper.getInstance(context).getString("account")).find(CalreVelBean.class);
        // Reversing the stored order puts the last stored row first in the list.
        Collections.reverse(all);
        if (all != null && all.size() > 0) {
            item.setTitle(context.getResources().getString(R.string.alarm_record_customize));
        }
        list.add(item);
        if (all != null) {

            for (CalreVelBean toneBean : all) {

                ToneItem toneItem = new ToneItem();
                if (!TextUtils.isEmpty(soundname)) {
                    String fileName = toneBean.getFileName();
                    // Only the first row whose file name equals soundname is marked, because
                    // soundname is cleared right after. The mark changes the bean in memory only.
                    if (!TextUtils.isEmpty(soundname) && soundname.equals(fileName)) {
                        toneBean.setSelect(true);
                        soundname = null;
                    }

                }
                toneItem.setBean(toneBean);
                list.add(toneItem);

            }
        }
        // A name still left means no fixed key and no stored row matched. For example, a policy
        // naming "old.pcm" with no such row triggers the no-setting dialog.
        if (!TextUtils.isEmpty(soundname) && emptyListener != null) { //如果未选中，则说明该提示音 已被删除
            emptyListener.showNoSettingDialog();
        }
        ToneItem calreVelItem = createCalreVelItem(false, context.getResources().getString(R.string.device_add_btn), "");
        calreVelItem.setDivider(true);

        list.add(calreVelItem);

    }

    /**
     * Set by showCalreVelEditor and read when a rename is confirmed. renameTone leaves the
     * previous list in place.
     */
    public List<String> existingNames;

    public void showCalreVelEditor(Activity activity, CalreVelBean clickedCalreVelBean, List<String> existingNames) {
        this.existingNames = existingNames;
        showRenameDialog(activity, clickedCalreVelBean == null ? "" : clickedCalreVelBean.getFileName(), clickedCalreVelBean);
    }


    /**
     * Reads the motion-event tone name, then builds the list. It starts with a "default" entry
     * that is selected when no name is set, followed by a header and the fixed keys a1, b1 and c1,
     * before the stored rows.
     */
    public ArrayList<ToneItem> buildCalreVelList(String deviceId) {
        String soundName = AlarmSoundManager.getInstance(context, deviceId).findAlarmSoundNameByEvent(deviceId, EventTypeID.MOTION);
        ArrayList<ToneItem> list = new ArrayList<>();
        ToneItem calreVelBeanOne = new ToneItem();
        calreVelBeanOne.setHeader(false);
        calreVelBeanOne.setTitle("");
        calreVelBeanOne.setKey("default");
        if (TextUtils.isEmpty(soundName)) {
            calreVelBeanOne.setSelected(true);
            soundName = null;
        }
        list.add(calreVelBeanOne);

        ToneItem headerTone = new ToneItem();
        headerTone.setHeader(true);
        headerTone.setTitle(context.getResources().getString(R.string.alarm_settings_rmd));
        list.add(headerTone);
        String[] titleArray = {BaseApplication.getInstance().getResources().getString(R.string.alarm_sound), BaseApplication.getInstance().getResources().getString(R.string.alarm_siren), BaseApplication.getInstance().getResources().getString(R.string.alarm_caveat)};

        for (int i = 0; i < titleArray.length; i++) {
            String key = titleArray[i];
            ToneItem icon = createCalreVelItem(false, key, "");
            // A matching name is cleared as soon as one item is selected, so later items and
            // addPromptTones see null. A name of "a1" is seen at the first iteration and selects
            // the first item.
            if (TextUtils.equals(soundName, "a1")) {
                icon.setSelected(true);
                soundName = null;
            } else if (!TextUtils.isEmpty(soundName)) {
                // "b1" selects the second title and "c1" the third. Other names, such as "d1",
                // pass through to addPromptTones, which shows the no-setting dialog unless a
                // stored row has that file name.
                if (soundName.equals("b1") && key.equals(titleArray[1])) {
                    icon.setSelected(true);
                    soundName = null;
                } else if (soundName.equals("c1") && key.equals(titleArray[2])) {
                    icon.setSelected(true);
                    soundName = null;
                }
            }

            // Keys are assigned by comparing the localized title text with the array entries; only
            // the c1 item gets a divider.
            if (key.equals(titleArray[0]))
                icon.setKey("a1");
            else if (key.equals(titleArray[1])) {
                icon.setKey("b1");
            } else if (key.equals(titleArray[2])) {

                icon.setKey("c1");
                icon.setDivider(true);
            }
            icon.setSelectable(true);
            list.add(icon);
        }

        ZJLog.d("PromptToneViewModel12", "soundName:" + soundName);
        addPromptTones(list, soundName);
        return list;

    }

    /**
     * The prefilled name drops the extension: "door.pcm" shows "door", and a name without a dot
     * shows empty. The clear button appears whenever a name, even an empty one, is passed.
     */
    public void showRenameDialog(Activity activity, String clickedFileName, CalreVelBean clickedCalreVelBean) {
        PromptDialog dialog = new PromptDialog(activity);
        DialogContentBean contentBean = new DialogContentBean();
        contentBean.setTitle(context.getResources().getString(R.string.setting_device_name));
        contentBean.setRightBtnText(context.getResources().getString(R.string.camera_tips_confirm));
        contentBean.setRightBtnTextColor(ContextCompat.getColor(context, R.color.color_999999));
        contentBean.setLeftBtnTextColor(ContextCompat.getColor(context, R.color.theme_color));
        contentBean.setLeftBtnText(context.getResources().getString(R.string.cancel_btn));
        contentBean.setEditTextHint(context.getResources().getString(R.string.please_input_alarm));
        contentBean.setRenameEditVisible(true);
        if (clickedFileName != null) {
            contentBean.setFileName(TextUtils.isEmpty(clickedFileName) || !clickedFileName.contains(".") ? "" : clickedFileName.substring(0, clickedFileName.lastIndexOf(".")));

            contentBean.setClearVisisble(true);
            if (!TextUtils.isEmpty(clickedFileName)) {
                // The confirm text stays grey for an empty name and turns to the theme colour once
                // a name exists.
                contentBean.setRightBtnTextColor(ContextCompat.getColor(context, R.color.theme_color));
            }
        }
        dialog.show(context, contentBean, new DialogCallback2() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(String newName) {
                // An empty entry does nothing and leaves the dialog open.
                if (TextUtils.isEmpty(newName)) return;

                // existingNames is checked against the typed text before the extension is added
                // back; a clash shows a toast and keeps the dialog open.
                if (existingNames != null && existingNames.contains(newName)) {
                    ToastUtil.showToast(R.string.current_name_conflict);
                    return;
                }
                // The clicked name's extension is added back: typing "bell" for "door.pcm" gives
                // "bell.pcm".
                if (!TextUtils.isEmpty(clickedFileName) && clickedFileName.contains(".")) {
                    newName += clickedFileName.substring(clickedFileName.lastIndexOf("."));
                }
                // 查询数据库中是否存在相同的名称
                List<CalreVelBean> calreVelBeans = LitePal.findAll(CalreVelBean.class);

                // All stored rows, from every account, are compared with this probe bean.
                CalreVelBean calreVelBean = new CalreVelBean();
                calreVelBean.setFileName(newName);
                // The duplicate check relies on CalreVelBean equality, so it only finds a clash
                // if that equality compares file names.
                if (calreVelBeans.contains(calreVelBean)) {
                    ToastUtil.showToast(BaseApplication.getInstance().getString(R.string.alarm_exiest_reenter));
                } else {
                    // Only one listener is told, and playerListener wins when both are set; the
                    // dialog closes either way.
                    if (playerListener != null)
                        playerListener.renameConfirm(newName);
                    else if (videoListener != null)
                        videoListener.renameConfirm(newName);
                    dialog.dismiss();
                }

            }
        });
    }

    /**
     * Builds a plain item with only selection and title; callers set key, header, divider and
     * selectable.
     */
    public final ToneItem createCalreVelItem(boolean isSelected, String text, String soundPath) {
        ToneItem item = new ToneItem();
        item.setSelected(isSelected);
        item.setTitle(text);
        return item;
    }

    /**
     * Errors retry at once, with no delay. While attemptCount is 0 to 3 a new request is made, so
     * the fifth consecutive error is reported and resets the counter.
     */
    public ITask getDeviceSoundList(String deviceId, IGetSoundListCallback callback) {
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getSoundList(new IGetSoundListCallback() {
            @Override
            public void onGetSoundList(int soundTotal, int soundLeft, List<RingFileBn> soundList) {
                callback.onGetSoundList(soundTotal, soundLeft, soundList);
            }

            @Override
            public void onError(int errorCode) {
                if (attemptCount <= 3) {
                    attemptCount++;
                    getDeviceSoundList(deviceId, callback);
                } else {
                    attemptCount = 0;
                    callback.onError(errorCode);
                }
            }
        });

    }

    /**
     * Does not capture sound; it queues a RecordTask that converts the PCM file beginCapture wrote
     * under saveFileName, then plays it back.
     */
    public void startRecording(String saveFileName, boolean playAudio) {
        recording = true;
        RecordTask task = new RecordTask(audioDir, playDir, saveFileName, playAudio);
        this.recordTask = task;
        executor.execute(task);

    }

    /**
     * The recorder reports progress to playerListener, so that listener should be set first.
     * initRecorder runs before startRecording, and the file is written to audioDir as saveFileName
     * + ".pcm".
     */
    public void beginCapture(String saveFileName, RecordCallback recordCallback) {
        G711Recorder instance = G711Recorder.getInstance().init(context, gain, deviceId);
        instance.setProgressListener(playerListener);
        instance.initRecorder();
        instance.startRecording(audioDir, saveFileName.concat(".pcm"), recordCallback);
    }

    /**
     * Stops only a playing player; the player itself is kept, and startPlayback or playResource
     * releases it later.
     */
    public void stopPlayback() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    /**
     * Preview playback stops before the recorder. Any exception from either step is swallowed and
     * logged with a fixed message.
     */
    public void stopRecording() {
        try {
            stopPlayback();
            G711Recorder instance = G711Recorder.getInstance();
            instance.init(context, gain, deviceId).stopRecording(gain);
        } catch (Exception e) {
            ZJLog.d("CalreVelViewModel", "stopRecord error");
        }
    }

    /**
     * Returns a random (version 4) UUID in its standard string form.
     */
    public String generateUuid() {
        UUID uniqueID = UUID.randomUUID();
        String uuid = uniqueID.toString();
        new StringBuilder().append("----->UUID").append(uniqueID);
        return uuid;
    }

    /**
     * Cancels the most recent push task.
     */
    public void cancelAllRequests() {
        if (task != null) {
            task.cancelRequest();
        }
        executor.remove(null);
    }

    /**
     * Cancels the recorder's own tasks; the player and the executor are not touched here.
     */
    public void release() {
        G711Recorder instance = G711Recorder.getInstance();
        instance.init(context, gain, deviceId).cancelTasks();
    }

    /**
     * A playing player is stopped and any player released before MediaPlayer.create prepares the
     * resource. No completion listener is attached, so the listeners and the cache clear in
     * startPlayback do not run for it.
     */
    public void playResource(int resourceId) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(context, resourceId);
        mediaPlayer.start();
    }

    /**
     * The cloud copy is deleted by uuid, sent as the sound file id, and only after that succeeds
     * is the device copy deleted by file name. The caller gets onSuccess only when both succeed,
     * and the first error otherwise.
     */
    public void deleteCloudCalreVel(String deviceId, CalreVelBean bean, IResultCallback callback) {
        List<RingFileBn> arrayList = new ArrayList<>();
        RingFileBn ringFileBn = new RingFileBn();
        ringFileBn.setSoundFileId(bean.getUuid());
        arrayList.add(ringFileBn);

        ZJViewerSdk.getInstance().newSoundInstance(deviceId).delCloudSoundFile(arrayList, new IResultCallback() {
            @Override
            public void onSuccess() {
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deleteSound(bean.getFileName(), new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(int errorCode) {
                        callback.onError(errorCode);
                    }
                });
            }

            @Override
            public void onError(int errorCode) {
                callback.onError(errorCode);
            }
        });

    }

    public void removePendingTask() {
        // The pending upload is removed only when a push task exists and the pool has had any
        // task; playTask is then null until the next upload.
        if (task != null && executor.getTaskCount() > 0) {
            // ThreadPoolExecutor.remove takes only a task still waiting in the queue, so an upload
            // that has already started runs to the end.
            executor.remove(playTask);
            playTask = null;
        }
    }

    public final void uploadSound(PushCallback callback, String deviceId, String soundName, String localName) {
        // Each upload runs its own task; playTask keeps the latest one for removePendingTask.
        SoundLoadTask loadTask = new SoundLoadTask();
        loadTask.setup(this, callback, deviceId, soundName, localName);
        playTask = loadTask;
        executor.execute(loadTask);
    }

    /**
     * Deletes the tone the device currently uses, then uploads the new one whether that delete
     * succeeds or fails. Only after a successful delete are the other listed names deleted too,
     * without waiting for their results. With no current tone, the list is not touched and the
     * upload starts at once.
     */
    public void replaceSoundOnDevice(PushCallback callback, String deviceId, String soundName, String localName, List<String> name) {
        String currentSoundName = AlarmSoundManager.getInstance(context, deviceId).findAlarmSoundName(deviceId);
        if (!TextUtils.isEmpty(currentSoundName)) {
            IZJViewerDevice device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);

            device.deleteSound(currentSoundName, new IResultCallback() {
                @Override
                public void onSuccess() {
                    ZJLog.i("CalreVel", "deleteSoundName = " + currentSoundName);
                    if (name != null) {
                        for (String text : name) {
                            if (!TextUtils.isEmpty(text) && !text.equals(currentSoundName)) {
                                device.deleteSound(text, new IResultCallback() {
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
                    uploadSound(callback, deviceId, soundName, localName);

                }

                @Override
                public void onError(int errorCode) {
                    ZJLog.e("CalreVel", "删除设备提示音失败"+errorCode+"   soundName1 = " +currentSoundName);
                    uploadSound(callback, deviceId, soundName, localName);
                }
            });
        } else {
            uploadSound(callback, deviceId, soundName, localName);

        }
    }

    public void setAlarmSound(String deviceId, String soundName, int eventId) {
        // An eventId of -1 rewrites every buzzer output of the motion policy; any other id changes
        // only that event's buzzers.
        AlarmPolicyBean policyBean = eventId != -1 ? updateEventSound(deviceId, soundName, eventId) : findOrCreateMotionPolicy(deviceId, soundName);
        if (policyBean == null) return;
        // The device's reply is ignored, so neither success nor failure is reported.
        ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setAlarmPolicy(policyBean, new IResultCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    public final AlarmPolicyBean updateEventSound(String deviceId, String soundName, int eventId) {
        List<AlarmPolicyBean> alarmPolicyInfo =    ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getAlarmPolicyInfo();

        // A missing policy list gives null; missing event lists, output lists or buzzer
        // parameters are skipped.
        if (alarmPolicyInfo == null) return null;
        for (AlarmPolicyBean policyBean :alarmPolicyInfo) {
            if (policyBean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                List<PolicyEventBean> policyEventList = policyBean.getPolicyEventList();
                // A motion policy with no event list is returned unchanged and is still sent by
                // setAlarmSound.
                if (policyEventList == null) return policyBean;
                for (PolicyEventBean event : policyEventList) {
                    if (event.getEventId() == eventId) {
                        List<OutputBean> outputList = event.getOutputList();
                        if (outputList == null) continue;
                        for (OutputBean output : outputList) {
                            if (output.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {
                                // 编辑蜂鸣器参数并设置
                                BuzzerOutputParam outputParam = output.getParamObj(BuzzerOutputParam.class);
                                // Unlike findOrCreateMotionPolicy, a missing buzzer parameter is
                                // skipped here rather than created with defaults.
                                if (outputParam == null) continue;
                                outputParam.setSoundName(soundName);
                                output.setParam(JsonSerializer.toJson(outputParam));
                            }
                        }
                    }
                }
                // The first motion policy is returned even when no event matched eventId, so it
                // can be sent with no changes.
                return policyBean;
            }
        }
        // Null is returned when no motion alarm policy exists, and setAlarmSound then sends
        // nothing.
        return null;
    }
}
