/*
 * Builds a list of start and end pairs from the intent, then downloads them strictly one at a
 * time. downloadNext takes the range at index current. The SDK callback, on success or on failure,
 * bumps current and calls downloadNext again until every range has been tried. Each success
 * appends to clips and lengths at the same index, and the pager adapter reads both once showResult
 * notifies it. downloadTask holds the running request so goBack can cancel it, and goBack also
 * wipes the temporary folder, so clips must be saved before leaving.
 */
package com.torrelia.care.viewer.timeLine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerRecord;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.MediaFileBean;
import com.evlevio.smarthome.viewer.callback.IDownloadProgressCallback;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.user.LocalFilePlayActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import alarm.ExtraKeys;
import app.binding.DownloadVideoByTimeBinding;
import app.binding.DownloadVideoItemBinding;
import app.common.CachePaths;
import app.common.StorageUtil;
import app.util3.DateUtil2;
import app.util3.MediaShareUtils;

/**
 * Downloads what the time line or the play back tab picked: a stretch of a camera's recording
 * ("startTime" to "endTime") or the clips of the events in "intent_event_list", from the cloud or
 * from the SD card ("is_cloud_video"), one after another through the SDK's record calls. The ring
 * shows the progress; then each clip shows in the pager and can be saved to the album (the
 * downloaded cloud or recorded videos) or shared. Cancel stops the download and closes the screen.
 */
public class DownLoadVideoByTimeActivity extends BaseActivity {
    /** Where the clips are downloaded to, until they are saved. */
    private static final String TEMP_DIR = CachePaths.cacheDir + "/download/temp/";

    private DownloadVideoByTimeBinding binding;
    private String deviceId;
    private int cameraId;
    private boolean isCloudVideo;
    /** the stretches to download, each a start and an end time */
    private final List<String[]> ranges = new ArrayList<>();
    /** the clips downloaded so far, with the camera each is of, and the length of each in seconds */
    private final List<DownloadMergeBean> clips = new ArrayList<>();
    private final List<Long> lengths = new ArrayList<>();
    /**
     * Set while a download runs and cleared in showResult, so goBack cancels only a live request.
     */
    private ITask downloadTask;
    /**
     * Index into ranges of the download in progress; it also counts the ranges already finished,
     * whether they succeeded or failed, which showProgress relies on.
     */
    private int current;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DownloadVideoByTimeBinding.inflate(getLayoutInflater());
        setContentView(false, binding.getRoot());
        setTitleContent(R.string.download_label);
        deviceId = getIntent().getStringExtra("deviceId");
        cameraId = getIntent().getIntExtra("cameraId", 0);
        isCloudVideo = getIntent().getBooleanExtra("is_cloud_video", false);
        Parcelable[] events = getIntent().getParcelableArrayExtra("intent_event_list");
        if (events != null) {
            for (Parcelable item : events) {
                EventBean event = (EventBean) item;
                // An event without an end gives the 30 seconds from its start, as a time picked
                // on the time line does.
                String end = TextUtils.isEmpty(event.getEndTime())
                        ? DateUtil2.stampToDate(event.getCreateTimeStamp() + 30 * 1000) : event.getEndTime();
                ranges.add(new String[] {event.getCreateTime(), end});
            }
        } else {
            // With no event list, the single range is the startTime and endTime extras exactly as
            // given.
            ranges.add(new String[] {getIntent().getStringExtra("startTime"), getIntent().getStringExtra("endTime")});
        }
        binding.cancelDownloadIv.setOnClickListener(v -> goBack());
        binding.videoPager.setAdapter(new ClipAdapter());
        // Starts the chain with current at 0; the pager stays empty until showResult.
        downloadNext();
    }

    /** The folder of the album the clips go to: downloaded cloud videos or recorded videos. */
    private String albumDir() {
        return isCloudVideo ? CachePaths.cloudDownloadDir : CachePaths.recordDownloadDir;
    }

    private void downloadNext() {
        // Past the last range every range has been tried, successful or not, so the result screen
        // follows.
        if (current >= ranges.size()) {
            showResult();
            return;
        }
        String[] range = ranges.get(current);
        // Reads the start as yyyy-MM-dd HH:mm:ss and names the file by it in yyyyMMdd_HHmmss form
        // with .mp4, inside the temporary folder.
        String name = DateUtil2.convertDateFormat(range[0], "yyyy-MM-dd HH:mm:ss", "yyyyMMdd_HHmmss") + ".mp4";
        File file = StorageUtil.getCacheFile(TEMP_DIR + name);
        // With no cache file available, this range is counted as done without a download and the
        // chain moves on.
        if (file == null) {
            current++;
            downloadNext();
            return;
        }
        // Resets the ring to this range's share before the request starts, e.g. range 2 of 4 shows
        // (100 + 0) / 4 = 25%.
        showProgress(0);
        IZJViewerRecord record = ZJViewerSdk.getInstance().newRecordInstance(deviceId);
        IDownloadProgressCallback callback = new IDownloadProgressCallback() {
            @Override
            public void onDownloadProgress(int cur, int total) {
                // Nothing to download (a total of 0) counts as failed, as for the message's clip.
                if (total <= 0) {
                    onError(total);
                } else if (cur >= total) {
                    // A finished download goes into clips and lengths together, so both lists stay
                    // index-aligned for the pager. The length comes from the requested range, not
                    // from the file, e.g. an event with no end gives 30000 ms / 1000 = 30 seconds.
                    MediaFileBean clip = new MediaFileBean();
                    clip.setFilePath(file.getAbsolutePath());
                    clips.add(new DownloadMergeBean(cameraId, clip));
                    lengths.add(Math.abs(DateUtil2.parseDateTimeMillis(range[1]) - DateUtil2.parseDateTimeMillis(range[0])) / 1000);
                    current++;
                    downloadNext();
                } else {
                    // Percent within this range, e.g. 512 of 2048 gives 25.
                    showProgress(cur * 100 / total);
                }
            }

            @Override
            public void onError(int errorCode) {
                // The partial file is deleted and the range is dropped, but the next one still
                // runs, so one failure does not stop the batch.
                StorageUtil.deleteFile(file);
                current++;
                downloadNext();
            }
        };
        // The flag sends the request to the cloud or to the SD card; the returned task is kept for
        // cancelling.
        downloadTask = isCloudVideo
                ? record.downloadCloudRecord(range[0], range[1], cameraId, file.getAbsolutePath(), callback)
                : record.downloadLocalRecord(range[0], range[1], cameraId, file.getAbsolutePath(), callback);
    }

    /** The progress of the clip being downloaded, within all of them. */
    private void showProgress(int percent) {
        // Each finished range counts 100 points and the current one its own percent, averaged over
        // all ranges: with 3 ranges, the second at 50% gives (100 + 50) / 3 = 50.
        int overall = (current * 100 + percent) / ranges.size();
        binding.ringProgressBar.setProgress(overall);
        binding.downloadStatusTv.setText(getString(R.string.timeline_downloading, overall));
        binding.downloadTipsTv.setText(R.string.timeline_download_keep_open);
    }

    private void showResult() {
        // Clearing the task here keeps goBack from cancelling a request that has already ended.
        downloadTask = null;
        binding.ringProgressBar.setVisibility(View.GONE);
        binding.downloadBg.setVisibility(View.GONE);
        // The adapter counts clips.size(), which is final only now, so the pager fills here.
        binding.videoPager.getAdapter().notifyDataSetChanged();
        // Success means at least one clip. If every range failed or was skipped, the failure texts
        // show and save and share get no listeners.
        boolean done = !clips.isEmpty();
        binding.downloadStatusTv.setText(done ? R.string.download_successful : R.string.timeline_download_failed);
        binding.downloadTipsTv.setText(done ? R.string.timeline_download_save_or_share : R.string.timeline_download_nothing);
        if (done) {
            binding.saveVideoIv.setEnabled(true);
            binding.sharedBtn.setEnabled(true);
            binding.saveVideoIv.setOnClickListener(v -> saveClips());
            // Shares the clip on the pager's current page, using the page index into clips.
            binding.sharedBtn.setOnClickListener(v -> MediaShareUtils.shareFile(this,
                    clips.get(binding.videoPager.getCurrentItem()).saveMediaFilePath.getFilePath()));
        }
    }

    /** Copies each clip into the album's folder, under the name it was downloaded with. */
    private void saveClips() {
        String dir = StorageUtil.getDirPath(albumDir());
        for (DownloadMergeBean clip : clips) {
            File file = new File(clip.saveMediaFilePath.getFilePath());
            // Each copy keeps the yyyyMMdd_HHmmss name of its temporary file and lives outside the
            // temporary folder, so it survives the deletion in goBack.
            StorageUtil.copyFile(file.getPath(), dir, file.getName());
        }
        showToast(R.string.client_save_video_suc_tips);
    }

    /** Leaving stops a download still running; the clips not saved are dropped. */
    @Override
    public void goBack() {
        if (downloadTask != null) {
            downloadTask.cancelRequest();
            downloadTask = null;
        }
        // Deletes the whole temporary folder, downloaded clips included; copies already saved to
        // the album are elsewhere and stay.
        StorageUtil.deleteFile(StorageUtil.getCacheFile(TEMP_DIR));
        super.goBack();
    }

    /** A page of the pager: the clip's picture, its length and the play button, which plays it. */
    private class ClipAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return clips.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated straight into the container; the returned root is the page key, which
            // isViewFromObject matches by identity.
            DownloadVideoItemBinding item = DownloadVideoItemBinding.inflate(getLayoutInflater(), container, true);
            String path = clips.get(position).saveMediaFilePath.getFilePath();
            Bitmap picture = MediaShareUtils.getVideoThumbnail(path);
            if (picture != null) {
                item.videoThumbnailIv.setImageBitmap(picture);
            }
            long seconds = lengths.get(position);
            // Shows minutes and seconds with no hour field, e.g. 95 s gives 01:35 and 3700 s gives
            // 61:40.
            item.videoDurationTv.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            item.videoPlayIv.setOnClickListener(v -> startActivity(new Intent(DownLoadVideoByTimeActivity.this,
                    LocalFilePlayActivity.class).putExtra(ExtraKeys.INTENT_FILE_PATH, path)));
            return item.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view that instantiateItem attached.
            container.removeView((View) object);
        }
    }
}
