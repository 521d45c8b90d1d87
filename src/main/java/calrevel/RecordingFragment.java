/*
 * Records audio into a PCM file while the record icon is held down, then lets the user play it
 * back, delete the last segment, or save it under a new name. A press held for 500 ms asks for the
 * microphone permission and then starts capture through CalreVelViewModel. That recorder reports
 * back through onRecordProgress, onProgress and videoPlayCompleted. RecordingHandler moves
 * progress and trim results onto the progress bar, and ProgressTicker keeps the seconds label
 * current. Deleting a segment runs TrimTask on the recorder's executor, which shortens or removes
 * the file shared by fileName and recordFile.
 */
package calrevel;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import androidx.core.content.ContextCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.torrelia.framwork.bean.DialogContentBean;
import com.torrelia.framwork.bean.TitleStatus;
import com.torrelia.calrevel.R;
import com.torrelia.calrevel.bean.CalreVelBean;

import app.base.BaseFragment;

import callback.DialogCallback2;
import callback.PromptToneListener;

import databinding.RecodingFragmentBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import calreVel.CalreVelViewModel;

import app.util3.ActivityLifecycleHelper;
import app.util3.PrefsHelper;
import app.util3.PromptDialog;

/**
 * Acts as its own touch, click and recorder listener, so every callback lands on the same fields
 * of this single instance.
 */
public class RecordingFragment extends BaseFragment implements View.OnTouchListener, PromptToneListener, View.OnClickListener {

    /**
     * Used only as a marker in Message.arg2, set by TrimTask.notifyDone and checked in
     * RecordingHandler; it must stay nonzero, because progress messages leave arg2 at 0.
     */
    public int limitMillis = 300;
    private float progressSeconds;
    /**
     * Static, so it is shared by every instance; it is set when capture starts and cleared on
     * finger release or on playback completion.
     */
    public static boolean recording = false;
    /**
     * Replaced in onCreate by the "number" argument; it is the progress bar maximum and the
     * seconds cap checked by startTimer, startRecordingTimer and isWithinLimit.
     */
    private int maxSeconds = 100;
    protected RecodingFragmentBinding binding;
    private File recordFile;
    private CalreVelViewModel recorder;
    private RecordingHandler handler;
    private GestureDetector gestureDetector;
    private String fileName;
    private long startTime;
    /**
     * True between the start of capture and the first onRecordProgress callback, which uses it to
     * start the ticker exactly once.
     */
    private boolean starting = false;
    private Handler uiHandler;
    private ProgressTicker ticker;
    private boolean playing;
    private String deviceId;
    private String durationText;
    private TrimTask trimTask;
    List<String> fileNames;
    boolean finishOnBack = false;

    PermissionRequest2 permissionRequest = new PermissionRequest2();

    private void bindListeners() {

        binding.recodingIcon.setOnTouchListener(this);
        View doneBtn = binding.getRoot().findViewById(R.id.recoding_done);
        doneBtn.setOnClickListener(this);

        View deleteBtn = binding.getRoot().findViewById(R.id.delete_recoding);
        deleteBtn.setOnClickListener(this);

        View playBtn = binding.getRoot().findViewById(R.id.recoding_play);
        playBtn.setOnClickListener(this);

    }


    public class PermissionRequest2 implements Runnable {
        @Override
        public void run() {
            requestPermission(Manifest.permission.RECORD_AUDIO, getString(R.string.audio_permission_propmt), () -> onPermissionGranted());
        }

        public final void onPermissionGranted() {
            startRecordingTimer();
        }
    }


    public File tempFile = null;


    /**
     * Runs once the permission is granted. It marks the recording as active, seeds the progress
     * bar from any audio already in the file, starts capture into fileName, and greys out the
     * other controls while recording.
     */
    public final boolean startRecordingTimer() {
        starting = true;
        recording = true;
        File file = new File(recorder.audioDir + "/" + fileName + ".pcm");
        // When earlier segments exist and are still under the cap, the bar gets the current file
        // length as a node, so the new segment continues after the old ones.
        if (file.exists() && file.length() > 0 && maxSeconds > getFileDuration(recordFile) / 1000) {
            binding.progressBar.setNodes(getFileDuration(file));
        }
        recorder.beginCapture(fileName, () -> doNothing());
        setControlsEnabled(false);
        return false;
    }

    public static void doNothing() {
    }

    private void setControlsEnabled(boolean isEnabled) {
        binding.recodingPlayLayout.setEnabled(isEnabled);

        binding.recodingDoneLayout.setEnabled(isEnabled);
        binding.deleteRecodingLayout.setEnabled(isEnabled);

        binding.playIcon.setImageResource(isEnabled ? R.mipmap.play1 : R.mipmap.enable_play1);

        binding.deleteIcon.setImageResource(isEnabled ? R.mipmap.del : R.mipmap.enable_del);

        binding.doneIcon.setImageResource(isEnabled ? R.mipmap.white : R.mipmap.enable_white);


        setTextColors(isEnabled);
    }


    @Override
    public View createContentView(ViewGroup parent) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.recoding_fragment, parent, false);
        binding.setListener(this);
        // Nothing is recorded yet, so play, delete and done start disabled; only the record icon
        // is enabled below.
        setControlsEnabled(false);
        binding.progressBar.setMax(maxSeconds);
        bindListeners();
        binding.recodingIcon.setEnabled(true);
        return binding.getRoot();
    }


    /**
     * Runs on the thread that created it, which is the main thread in onCreate, so progress bar
     * updates from recorder or executor threads go through here.
     */
    public static class RecordingHandler extends Handler {

        private RecordingFragment fragment;

        public RecordingHandler(RecordingFragment fragment) {

            this.fragment = new WeakReference<>(fragment).get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // A trim-finished message from TrimTask.notifyDone advances the bar to the next state
            // and drops the finished task from the executor queue; otherwise a message with what
            // 3000 carries the recording length in obj.
            if (msg.arg2 == fragment.limitMillis) {
                fragment.binding.progressBar.advanceProgress();
                fragment.recorder.executor.remove(fragment.trimTask);
            } else if (msg.what == 3000) {
                long duration = (long) msg.obj;
                fragment.binding.progressBar.setRecodingProgress(duration);
            }
        }

    }

    @Override
    public TitleStatus getTitleStatus() {
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRecordProgress(long millis) {
        // At 101 or more the capture is stopped, and no further progress is posted for that
        // callback.
        if (millis >= 101) {
            recorder.stopRecording();
            return;
        }
        // Only the first callback after startRecordingTimer takes the start time and launches
        // ProgressTicker.
        if (starting) {
            startTime = System.currentTimeMillis();
            startTimer(startTime);

            starting = false;
        }

        Message msg = new Message();
        msg.what = 3000;
        msg.obj = millis;
        handler.sendMessage(msg);
    }

    // Estimated from the size of the recorded PCM file
    public long getFileDuration(File file) {
        if (file.exists()) {

            return (recordFile.length() + 20) / 2;

        }

        return 0;
    }


    @Override
    public void onProgress(long currentPosition, long duration) {
        if (progressSeconds == 0) {
            String last = recorder.getLastSegment().replace("s", "");
            float progressSeconds = Float.parseFloat(last);
        }

        // Position 0 is skipped, so the bar is not reset to the start when playback first reports.
        if (currentPosition != 0) {
            binding.progressBar.setPlayProgress(currentPosition, duration);

        }

    }

    @NonNull
    public final boolean isWithinLimit(File file) {
        return maxSeconds == 0
                || (getFileDuration(file) / 1000 >=
                maxSeconds);
    }

    /**
     * Turns wall-clock time since startMillis, plus the seconds already shown when the timer
     * began, into a two-decimal label such as "3.85s".
     */
    public class ProgressTicker implements Runnable {
        private long startMillis;
        private String lastText = null;
        private SimpleDateFormat timeFormat = new SimpleDateFormat("ss.SS");

        public void setStartMillis(long startMillis) {
            this.startMillis = startMillis;
        }

        @Override
        public void run() {

            long end = System.currentTimeMillis();
            // durationText is the label captured by startTimer. For example, "1.50" gives 1500 ms,
            // and 2345 ms of elapsed time gives 3845, which becomes "3.845" and rounds half-up to
            // "3.85".
            double timePerSecond = Double.parseDouble(durationText) * 1000;
            long duration = end - startMillis + (long) timePerSecond;
            String last = BigDecimal.valueOf(duration, 3).toPlainString();
            final String text = new BigDecimal(last)
                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toString();
            // While capture runs and the bar does not report recording progress, the label is
            // refreshed. The segment text is stored once the limit check passes; otherwise the
            // ticker posts itself again after 1 ms and keeps counting.
            if (recording && !binding.progressBar.getRecordingProgress()) {
                lastText = text;
                binding.timeTv.setText(lastText + "s");

                if (isWithinLimit(recordFile)) {
                    recorder.addSegment(lastText + "s");
                } else {
                    uiHandler.postDelayed(this, 1);
                }

            } else if (lastText != null) {
                recorder.addSegment(lastText + "s");
                if (!recording && Double.parseDouble(text) <= 10 && !binding.progressBar.getRecordingProgress()) {
                    return;
                }
                progressSeconds = (float) Double.parseDouble(lastText);

            }
        }
    }


    /**
     * Asks the user to confirm leaving while audio exists. Confirming pops this fragment and, when
     * finishOnBack is set, also finishes the host activity.
     */
    public final void showExitDialog() {
        PromptDialog dialog = new PromptDialog(getActivity());
        DialogContentBean contentBean = new DialogContentBean();
        contentBean.setContent(getResources().getString(R.string.alarm_record_confirm_back));
        contentBean.setTitle(getResources().getString(R.string.prompt));
        contentBean.setRightBtnText(getResources().getString(R.string.back_nav_item));
        contentBean.setRightBtnTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
        contentBean.setLeftBtnTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
        contentBean.setLeftBtnText(getResources().getString(R.string.cancel_btn));
        dialog.show(getActivity(), contentBean, new DialogCallback2() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(String text) {
                dialog.dismiss();
                popFragmentOrFinish();
                if (finishOnBack) {
                    getActivity().finish();
                }

            }
        });

    }


    /**
     * Does nothing unless recordFile holds data. Confirming queues the trim and then immediately
     * rolls the label back to the previous segment's text, while the file is still being cut in
     * the background.
     */
    public final void showDeleteDialog() {
        if (recordFile.exists() && recordFile.length() > 0) {
            PromptDialog dialog = new PromptDialog(getHostActivity());
            DialogContentBean contentBean = new DialogContentBean();
            contentBean.setContent(getResources().getString(R.string.alarm_record_confirm_delete));
            contentBean.setTitle(getResources().getString(R.string.prompt));
            contentBean.setRightBtnText(getResources().getString(R.string.camera_tips_confirm));
            contentBean.setRightBtnTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
            contentBean.setLeftBtnText(getResources().getString(R.string.cancel_btn));
            contentBean.setLeftBtnTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
            dialog.show(getContext(), contentBean, new DialogCallback2() {
                @Override
                public void onCancel() {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(String text) {
                    if (binding.progressBar.getNodes() != null) {
                        // A single TrimTask is created lazily and reused, so RecordingHandler can
                        // remove that same instance from the executor.
                        if (trimTask == null) {
                            trimTask = new TrimTask(RecordingFragment.this);
                        }
                        recorder.executor.execute(trimTask);
                        recorder.removeLastSegment();
                        String secondsString = recorder.getLastSegment();
                        binding.timeTv.setText(secondsString);
                    }

                    dialog.dismiss();
                }
            });
        }

    }


    public void startTimer(long startTime) {
        // The "s" suffix is stripped so ProgressTicker can parse the label as seconds.
        durationText = binding.timeTv.getText().toString().replace("s", "");
        long duration = getFileDuration(recordFile) / 1000;

        // The ticker only starts while the file's estimated seconds are below the cap; its first
        // run comes 10 ms later.
        if (duration < maxSeconds) {
            ticker.setStartMillis(startTime);
            uiHandler.postDelayed(ticker, 10);
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.back_icon) {
            // Leaving with recorded data asks for confirmation first; without data, finishOnBack
            // decides between finishing the activity and popping the fragment.
            if (recordFile != null && recordFile.exists() && recordFile.length() > 0) {
                showExitDialog();
            } else if (finishOnBack) {
                requireActivity().finish();
            } else {
                popFragmentOrFinish();
            }
        } else if (id == R.id.recoding_play) {
            // The playing flag is flipped only after the branch runs. Starting passes the file
            // name with true to recorder.startRecording and locks recording; stopping restores the
            // play icon and unlocks the controls.
            if (!playing) {
                recorder.startRecording(fileName, true);
                setPlayState(false, R.mipmap.playstop, getResources().getString(R.string.voice_stop));
                binding.playText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_CCFFFFFF));
                binding.recodingIcon.setEnabled(false);
                binding.progressBar.setPlaying(true);
            } else {
                recorder.stopRecording();
                setPlayState(true, R.mipmap.play1, getResources().getString(R.string.alarm_record_paly));
                setControlsEnabled(true);
                binding.recodingIcon.setEnabled(true);
                binding.progressBar.setPlaying(false);
            }
            playing = !playing;
        } else if (id == R.id.delete_recoding) {

            showDeleteDialog();
        } else if (id == R.id.recoding_done) {

            // The editor opens only for a non-empty file; fileNames may be null when no
            // "nameArray" argument was given.
            if (recordFile != null && recordFile.exists()) {
                if (recordFile.length() > 0) {
                    recorder.showCalreVelEditor(getActivity(), null, fileNames);
                }
            }
        }
    }

    public final void setTextColors(boolean isEnabled) {
        int disabledColor = ContextCompat.getColor(getContext(), R.color.color_4CFFFFFF);
        int enabledColor = ContextCompat.getColor(getContext(), R.color.color_CCFFFFFF);
        binding.delText.setTextColor(isEnabled ? enabledColor : disabledColor);
        binding.playText.setTextColor(isEnabled ? enabledColor : disabledColor);
        binding.whiteText.setTextColor(isEnabled ? enabledColor : disabledColor);
    }

    /**
     * Expects recodingPlayLayout to hold an ImageView at child 0 and a TextView at child 1; the
     * casts fail if the layout changes.
     */
    public final void setPlayState(boolean isDone, int res, String des) {
        ImageView img = (ImageView) binding.recodingPlayLayout.getChildAt(0);
        TextView text = (TextView) binding.recodingPlayLayout.getChildAt(1);
        img.setImageResource(res);
        text.setText(des);
        binding.recodingIcon.setEnabled(isDone);
        binding.deleteRecodingLayout.setEnabled(isDone);
        binding.recodingDoneLayout.setEnabled(isDone);
        binding.doneIcon.setImageResource(isDone ? R.mipmap.white : R.mipmap.enable_white);
        binding.deleteIcon.setImageResource(isDone ? R.mipmap.del : R.mipmap.enable_del);
        setTextColors(isDone);
    }

    @Override
    public void onCreate(@Nullable Bundle savedState) {
        super.onCreate(savedState);
        setStatusBarColor2(R.color.color_333333);
        Window window = getActivity().getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

        // Requires an arguments bundle; a missing "number" leaves maxSeconds at 0, which makes
        // isWithinLimit always true.
        Bundle bundle = getArguments();
        deviceId = bundle.getString("deviceID");
        maxSeconds = bundle.getInt("number");
        finishOnBack = bundle.getBoolean("intent_active_back", false);
        String[] fileNameList = bundle.getStringArray("nameArray");
        if (fileNameList != null) {
            fileNames = Arrays.asList(fileNameList);
        }
        recorder = new CalreVelViewModel(getContext(), maxSeconds);
        recorder.setPlayerListener(this);
        fileName = recorder.generateUuid();
        // The same audioDir/fileName.pcm path is rebuilt in startRecordingTimer and TrimTask, so
        // all three refer to one file.
        recordFile = new File(recorder.audioDir.concat("/" + fileName.concat(".pcm")));
        handler = new RecordingHandler(this);
        uiHandler = new Handler();
        ticker = new ProgressTicker();
        startTime = 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending long-press and ticker callbacks are removed so they cannot touch the binding
        // after destruction, before playback stops and the recorder is released.
        handler.removeCallbacks(permissionRequest);
        uiHandler.removeCallbacks(ticker);
        recorder.stopPlayback();
        recorder.release();
        ActivityLifecycleHelper.setNavigationBarColor(getActivity(), true, R.color.navigation_color);

    }


    /**
     * Removes the most recent segment from the file on an executor thread, then reports back
     * through the fragment's handler.
     */
    public static class TrimTask implements Runnable {
        private RecordingFragment fragment;

        public TrimTask(RecordingFragment fragment) {
            this.fragment = fragment;
        }

        // Truncates the PCM file to the end of the last remaining segment
        @Override
        public void run() {
            List<Long> nodes = fragment.binding.progressBar.getNodes();
            String filepath = fragment.recorder.audioDir.concat("/" + fragment.fileName + ".pcm");
            File file = new File(filepath);
            // With no nodes left, the whole file is deleted and the controls are disabled on the
            // UI thread; notifyDone is sent only if the file existed.
            if (fragment.binding.progressBar.getNodes().size() <= 0) {
                if (file.exists()) {
                    file.delete();
                    fragment.getActivity().runOnUiThread(() -> {
                        resetRecordingState();
                    });
                    notifyDone();
                }
            } else {
                // Turns the last node back into a byte count with the inverse of getFileDuration;
                // for example, node 1010 gives 1010 * 2 - 20 = 2000 bytes kept.
                int endcount = Integer.parseInt(String.valueOf(nodes.get(nodes.size() - 1) * 2 - 20));

                byte[] bytes = new byte[endcount];

                FileInputStream fileInputStream = null;
                FileOutputStream fos = null;
                try {
                    fileInputStream = new FileInputStream(file);

                    // The file is read before FileOutputStream is opened on it, because opening
                    // that stream truncates the file; only the bytes actually read are written
                    // back.
                    int read = fileInputStream.read(bytes);
                    fos = new FileOutputStream(file);
                    fos.write(bytes, 0, read);
                    notifyDone();
                } catch (Exception e) {
                    Log.e("RecordingFragment", "\u5220\u9664\u6bb5\u843d\u5931\u8d25\uff1a" + e);
                } finally {
                    try {
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (Exception e) {
                        Log.e("RecordingFragment", "\u5173\u95ed\u6d41\u5220\u9664\u6bb5\u843d\u6d41\u5931\u8d25" + e);
                    }
                }
            }
        }

        public final void resetRecordingState() {
            fragment.setControlsEnabled(false);
        }

        /**
         * Marks the message with limitMillis in arg2 so RecordingHandler treats it as a finished
         * trim rather than progress.
         */
        public final void notifyDone() {
            Message msg = new Message();
            msg.arg2 = fragment.limitMillis;
            fragment.handler.sendMessage(msg);
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Recording starts only after the finger has been held for 500 ms; an earlier release
            // removes the pending request below.
            handler.postDelayed(permissionRequest, 500);
        } else if (action == MotionEvent.ACTION_UP) {
            handler.removeCallbacks(permissionRequest);
            starting = false;
            // Capture is stopped only if it actually began, and the controls are unlocked for
            // play, delete and done.
            if (recording) {
                setControlsEnabled(true);
                recorder.stopRecording();
            }
            recording = false;
        } else {
            // Other actions, such as moves, are reported as not consumed.
            return false;
        }
        return true;
    }

    /**
     * Matches the back-icon path, but without the finishOnBack shortcut.
     */
    public void handleBack2() {
        if (recordFile.exists() && recordFile.length() > 0) {
            showExitDialog();
        } else {
            popFragmentOrFinish();
        }
    }

    @Override
    public void renameConfirm(String newName) {
        CalreVelBean bean = new CalreVelBean();
        bean.setUuid(fileName);
        bean.setFileName(newName);

        // Uses the same length estimate as getFileDuration, shown in KB; for example, 204780 bytes
        // gives 102400, which becomes "100.0k".
        long a = (recordFile.length() + 20) / 2;
        String sizeStr = new BigDecimal(a / 1024.0).setScale(1, BigDecimal.ROUND_HALF_UP).toString().concat("k");
        bean.setFileSize(sizeStr);
        bean.setAccount(PrefsHelper.getInstance(getContext()).getString("account"));
        bean.save();
        // When finishOnBack is set, the saved bean is returned to the calling activity with result
        // code 2020 instead of popping this fragment.
        if (finishOnBack) {
            Intent intent = new Intent();
            intent.putExtra("model", bean);
            getActivity().setResult(2020, intent);
            getActivity().finish();
        } else {
            popFragmentOrFinish();
        }
    }

    @Override
    public void videoPlayCompleted() {
        recorder.stopRecording();
        // The recorder is stopped first, but no views are touched once the activity is finishing.
        if (getActivity().isFinishing()) {
            return;
        }
        setPlayState(true, R.mipmap.play1, getResources().getString(R.string.alarm_record_paly));
        // Clears both flags so the next tap on play starts playback again and a new hold can
        // record.
        recording = false;
        playing = false;
        binding.progressBar.setPlaying(false);
        binding.recodingIcon.setEnabled(true);
        setControlsEnabled(true);

    }
}
