/*
 * Lists the locally stored files of one category and lets the user open, share or delete them. The
 * category comes from the "type" intent extra: local video, local picture, downloaded cloud video
 * or downloaded record video. onCreate sets the title and starts a background thread that runs
 * scannerToSD. That method walks the category folder one level deep, turns each file into a
 * LocalVideoBean through addLocalVideo, sorts the list newest first and posts message 2 so
 * VideoListHandler installs VideoCellAdapter on the UI thread. The adapter, the row click
 * listeners and the handler all read and write the activity's list, filetype, deleteFilename and
 * file_position fields directly. A delete must therefore set deleteFilename, and for a single row
 * file_position, before the confirm dialog's OK handler runs.
 */
package com.torrelia.care.viewer.user;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.evlevio.smarthome.viewer.api.IZJViewerStream;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;
import com.hm.base.BaseApplication;
import com.torrelia.care.modelBean.LocalVideoBean;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;

import app.device3.AppCacheDir;
import app.util.ExecutorHolder;
import app.util3.DateUtil2;
import app.util3.MediaShareUtils;
import app.util3.SizeFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import androidx.annotation.NonNull;

import permission.PermissionCallback;

public class VideoListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Rows in display order. The scan thread fills it, the adapter reads it, and it is cleared on
     * destroy and by delete-all.
     */
    private final List<LocalVideoBean> list = new ArrayList<>(0);
    private ListView expListView;
    private VideoCellAdapter adapter;
    /**
     * Shared Date whose time addLocalVideo sets to each file's last-modified time. setFileTime's
     * fallback reads it after that, so the fallback shows the current file's modified time.
     */
    private Date date = new Date();
    /**
     * Row index picked for a single delete. VideoDeleteClickListener sets it, and the OK handler
     * removes that entry once the file is deleted.
     */
    private int file_position;
    /**
     * Either "all" or "single". It picks the branch in the dialog's OK handler and in handler
     * message 3.
     */
    private String deleteFilename;
    private RelativeLayout no_video_rl;
    private MediaMetadataRetriever mediaMetadataRetriever;
    /**
     * Category from the intent: 1 local video, 2 local picture, 3 downloaded cloud video, 4
     * downloaded record video, matching the folders chosen in scannerToSD.
     */
    private int filetype;
    /**
     * Top-level entries of the scanned folder, kept so delete-all removes the same entries the
     * scan listed. It stays null until the folder is listed.
     */
    private File[] files;
    private Handler handler;
    /**
     * The zero-padded, fixed-width pattern makes string order match time order, and setAdapter's
     * string comparison depends on that. For example, "… 09:05:00" sorts before "… 10:00:00".
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.localvideolist);
        // The extra defaults to 0 when absent. No branch matches 0, so no title is set.
        filetype = getIntent().getIntExtra("type", 0);
        if(filetype == 1){
            setTitleContent(R.string.video_cagetory_local_recordings);
        }else if(filetype == 2){
            setTitleContent(R.string.pic_cagetory_local_recordings);
        } else if (filetype == 3) {
            setTitleContent(R.string.client_local_album_download_cloud_video2);
        } else if (filetype == 4) {
            setTitleContent(R.string.client_local_album_download_record_video);
        }
        setRightText(R.string.video_list_controller_delete_all_btn);
        // Created on the main thread before initView starts the scan thread, because that thread
        // posts its results to this handler.
        handler = new VideoListHandler(this);
        initView();
        mediaMetadataRetriever = new MediaMetadataRetriever();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        list.clear();
    }

    private void initView() {
        expListView = findViewById(R.id.locallist_listview);
        expListView.setOnItemClickListener(this);
        no_video_rl = findViewById(R.id.no_video_rl);
        // Only the picture category swaps the empty-state text.
        if(filetype == 2){
            ((TextView)findViewById(R.id.network_txt)).setText(R.string.warnning_no_picture_clips);
        }
        // handleMessage dismisses this progress dialog on every message, so each scan outcome
        // closes it.
        progressDialogs();
        // Keeps file listing and the per-file SDK probing off the UI thread. Results come back
        // only through handler messages.
        new Thread() {
            public void run() {
                scannerToSD();
            }
        }.start();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            LocalVideoBean localVideoBean = list.get(position);
            String localPath = localVideoBean.getFilePath();
            ZJLog.i(TAG, "onItemClick localVideoBean: " + localVideoBean.toString());
            // Clips whose names contain "jpeg" (typed in addLocalVideo) open in the in-app player
            // by path. Every other file goes to an external viewer through a content URI.
            if(localVideoBean.getVideoEncType() == VideoEncTypeEnum.JPEG) {
                startActivity(new Intent(this, LocalFilePlayActivity.class).putExtra("intent_file_path", localPath));
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The receiving app needs these grants to read the FileProvider content URI.
                // Passing a plain file URI to another app raises FileUriExposedException on
                // current Android.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                File extFile = new File(localPath);
                // getUriForFile throws IllegalArgumentException if the file lies outside the
                // provider's configured paths. The catch below only prints it.
                Uri mUri = FileProvider.getUriForFile(this, "com.sqcom.shangqing.fileprovider", extFile);

                if (filetype == 1 || filetype == 3 || filetype == 4) {
                    intent.setDataAndType(mUri, "video/mp4");
                } else {
                    intent.setDataAndType(mUri, "image/*");
                }
                startActivity(intent);
            }
        } catch (Exception e) {
            // Any failure, such as a stale position or no app for ACTION_VIEW
            // (ActivityNotFoundException), is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // Returns true for every key code, so this activity consumes all key-down events, not just
        // back.
        return true;
    }

    @Override
    public void rightClick(@NonNull View view) {
        // The mode is set before the dialog opens so the OK handler takes the delete-all branch.
        deleteFilename = "all";
        deleteVideoDig("all");
    }

    /**
     * filename is either a file path for a single delete or "all". It only picks the message text
     * and the path to delete; the OK branch is chosen by the deleteFilename field.
     */
    private void deleteVideoDig(final String filename) {
        String title = getResources().getString(R.string.alert_title);
        String message = "";
        if (filename.equals("all")) {
            if (filetype == 1 || filetype == 3 || filetype == 4) {
                message = getResources().getString(R.string.warnning_delete_all_video_file);
            } else {
                message = getResources().getString(
                        R.string.warnning_delete_all_pic_file);
            }

        } else {
            if (filetype == 1 || filetype == 3 || filetype == 4) {
                message = getResources().getString(R.string.warnning_delete_video_file);
            } else {
                message = getResources().getString(R.string.warnning_delete_pic_file);
            }
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (builder.create() != null) {
                    builder.create().dismiss();
                }
            }
        });
        builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,int which) {
                builder.create().dismiss();
                progressDialogs();
                // The list entry is removed only when the file delete succeeds, so the rows keep
                // matching the disk.
                if (deleteFilename.equals("single")) {
                    File file = new File(filename);
                    if (file.delete()) {
                        list.remove(file_position);
                    }
                } else {
                    // Removes every entry listed by the last scan and the files one level inside
                    // subfolders, matching the depth the scan reads.
                    if (files != null) {
                        for (int i = 0; i < files.length; i++) {
                            File f_file = files[i];
                            if (f_file.isDirectory()) {
                                File[] son_files = f_file.listFiles();
                                if (son_files.length > 0) {
                                    for (File son_file : son_files) {
                                        son_file.delete();
                                    }
                                }
                                f_file.delete();
                            } else {
                                f_file.delete();
                            }
                        }
                    }
                }
                // The click handler runs on the main thread. Message 3 then updates the list
                // state, empty view and adapter.
                handler.sendEmptyMessage(3);
                dismissDialog();
            }

        });
        AlertDialog alertDialog = builder.show();
        // AlertDialog.getButton returns buttons only after the dialog is created, so colours are
        // applied after show().
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.theme_color));
        alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.theme_color));
    }

    /**
     * Scans the app's storage folder for local files
     */
    private void scannerToSD() {
        // Unmounted external storage goes straight to the empty-state view through message 0.
        boolean isSDCardExit = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (!isSDCardExit) {
            handler.sendEmptyMessage(0);
            ZJLog.e(TAG, "file.exists()" + isSDCardExit);
            return;
        }

        try {
            String dirPath = "";
            if (filetype == 1) {
                dirPath = "Care/app_cache/local/video";
            } else if (filetype == 2) {
                dirPath = "Care/app_cache/local/picture";
            } else if (filetype == 3) {
                dirPath = "Care/app_cache/download/cloud";
            } else if (filetype == 4) {
                dirPath = "Care/app_cache/download/record";
            }

            // Each category has its own folder under the base dir returned by AppCacheDir.
            File file = new File(AppCacheDir.getBaseDir(this, "Care"), dirPath);
            if (!file.exists()) {
                handler.sendEmptyMessage(0);
                ZJLog.e(TAG, "file.exists()" + file.exists());
                return;
            }
            // listFiles gives no defined order, which is why setAdapter sorts afterwards.
            files = file.listFiles();
            if (files.length == 0) {
                handler.sendEmptyMessage(0);
                ZJLog.e(TAG, "this.files.length == 0:" + (files.length == 0));
                return;
            }
            // Scans one level deep: files directly in the folder, plus files inside its immediate
            // subfolders.
            for (int i = 0; i < files.length; i++) {
                File f_file = files[i];
                if (f_file.isDirectory()) {
                    File[] son_files = f_file.listFiles();
                    if (son_files.length != 0) {
                        for (File son_file : son_files) {
                            addLocalVideo(son_file);
                        }
                    }
                } else {
                    addLocalVideo(f_file);
                }

            }
            // Reached whenever the folder has entries. If the .mp4 filter skipped them all,
            // message 2 still installs an adapter with zero rows.
            setAdapter();
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.e(TAG, "scannerToSD error:" + e.toString());
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Adds a local file to the list
     *
     * @param file
     */
    private void addLocalVideo(File file) throws Exception {
        // Video categories (1, 3, 4) skip names without ".mp4". The picture category accepts every
        // file.
        String fileName = file.getName();
        if (filetype == 1 || filetype == 3 || filetype == 4) {
            if (!file.getName().contains(".mp4")) {
                return;
            }
        }

        // The stream is opened only to read the size through available().
        FileInputStream fis = new FileInputStream(file);
        LocalVideoBean bean = new LocalVideoBean();
        bean.setFileName(fileName);
        // available() is used as the file size. The stream is closed once the size is read.
        try {
            bean.setFileSize(fis.available());
        } finally {
            fis.close();
        }

        // Set before the branch so setFileTime's fallback sees this file's modified time.
        date.setTime(file.lastModified());
        // Downloaded videos take their time from the file name. Local files use the last-modified
        // time formatted with dateFormat.
        if (filetype == 3 || filetype == 4) {
            setFileTime(bean, file);
        } else {
            String time = dateFormat.format(date.getTime());
            bean.setFileTime(time);
        }
        // Probed by bare name. The result is used only for the encoding check of non-JPEG videos,
        // while the other probes use the absolute path.
        LocalFileParam param = ZJViewerSdk.getInstance().getStreamInstance().getLocalFileParam(fileName);
        if (filetype == 1 || filetype == 3 || filetype == 4) {
            // JPEG clips also keep width and height, which decodeFirstFrame uses to size its
            // buffer. The SDK duration is multiplied by 1000, so 75 becomes "75000", which
            // getDuration shows as 1 min 15 s.
            if (fileName.contains("jpeg")) {
                bean.setVideoEncType(VideoEncTypeEnum.JPEG);
                LocalFileParam localFileParam = ZJViewerSdk.getInstance().getStreamInstance().getLocalFileParam(file.getAbsolutePath());
                bean.setDuration(String.valueOf((localFileParam.getDuration()) * 1000));
                bean.setWidth(localFileParam.getWidth());
                bean.setHeight(localFileParam.getHeight());
            } else {
                // Any encoding other than H265 is labelled H264. Both branches store the duration
                // in the same milliseconds string form.
                if(param.getEncType() == VideoEncTypeEnum.H265) {
                    bean.setVideoEncType(VideoEncTypeEnum.H265);
                    LocalFileParam localFileParam = ZJViewerSdk.getInstance().getStreamInstance().getLocalFileParam(file.getAbsolutePath());
                    bean.setDuration(String.valueOf(localFileParam.getDuration() * 1000));
                } else {
                    bean.setVideoEncType(VideoEncTypeEnum.H264);
                    LocalFileParam localFileParam = ZJViewerSdk.getInstance().getStreamInstance().getLocalFileParam(file.getAbsolutePath());
                    bean.setDuration(String.valueOf(localFileParam.getDuration() * 1000));
                }
            }
        }
        bean.setFilePath(file.getAbsolutePath());
        // Called from the scan thread. The adapter is installed only after the scan finishes,
        // through message 2.
        list.add(bean);
    }


    /**
     * Get the video duration
     *
     * @param filePath
     * @return the duration in milliseconds, or 0 on failure
     */
    private int getVideoDuration(String filePath) {
        // Reads the container's duration metadata through the file descriptor, in milliseconds.
        // Returns 0 when opening, reading or parsing fails, including a null metadata value.
        FileInputStream fis;
        try {
            fis = new FileInputStream(new File(filePath).getAbsolutePath());
            if (mediaMetadataRetriever == null) {
                mediaMetadataRetriever = new MediaMetadataRetriever();
            }
            mediaMetadataRetriever.setDataSource(fis.getFD());
            return Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));

        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.e(TAG, "getVideoDuration error:" + e.toString());
        }
        return 0;
    }

    /**
     * Sorts the list newest first and shows it
     */
    private void setAdapter() {
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        Collections.sort(list,new Comparator<LocalVideoBean>() {
            @Override
            public int compare(LocalVideoBean lhs, LocalVideoBean rhs) {
                // Comparing rhs to lhs gives descending order, newest first. Correct order relies
                // on every fileTime string sharing the fixed-width yyyy-MM-dd HH:mm:ss form.
                return rhs.getFileTime().compareTo(lhs.getFileTime());
            }
        });
        // Hands the sorted list to the main thread, where the adapter is created.
        handler.sendEmptyMessage(2);
    }

    /** Handles UI updates posted from the scanning and deleting code */
    public static class VideoListHandler extends Handler {
    	public VideoListActivity activity;
    	
        public VideoListHandler(VideoListActivity activity){
        	this.activity = new WeakReference<>(activity).get();
        } 

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            activity.dismissDialog();
            switch (msg.what) {
                case 0:
                	activity.no_video_rl.setVisibility(View.VISIBLE);
                	activity.setRightBtnVisible(false);
                    break;
                case 1:
                	activity.showToast(R.string.sd_card_not_exist);
                    activity.setRightBtnVisible(false);
                    break;
                case 2:
                	activity.adapter = new VideoCellAdapter(activity);
                	activity.expListView.setAdapter(activity.adapter);
                    break;
                case 3:
                	// A single delete already removed its entry in the OK handler, so this branch
                	// only needs to show the empty view when the last row is gone.
                	if("all".equals(activity.deleteFilename)){
                		activity.list.clear();
                		activity.no_video_rl.setVisibility(View.VISIBLE);
                		activity.setRightBtnVisible(false);
                    }else{
                    	try {
							if(activity.list.size() <1){
								activity.no_video_rl.setVisibility(View.VISIBLE);
								activity.setRightBtnVisible(false);
							}
						} catch (IndexOutOfBoundsException e) {
							e.printStackTrace();
						}
                    }
                    activity.showToast(R.string.warnning_delete_success);
                    // adapter is null when the scan never reached message 2. Otherwise the rows
                    // are redrawn from the changed list.
                    if(activity.adapter != null) {
                        activity.adapter.notifyDataSetChanged();
                    }
                    break;
                case 4:
                    activity.dismissDialog();
                    break;
            }
        }
    }

    /**
     * One instance per inflated row, reused when the row is recycled. getView updates position on
     * each bind.
     */
    public static class VideoDeleteClickListener implements View.OnClickListener {
        public int position;
        public VideoListActivity activity;

        public VideoDeleteClickListener(VideoListActivity activity){
            this.activity = new WeakReference<>(activity).get();
        }

        public void setPosition(int position) {
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            activity.deleteFilename="single";
            activity.file_position=position;
            // Bounds check against the current list size, which may have shrunk since the row was
            // bound.
            if(activity.list!=null&&position<activity.list.size()){
			    activity.deleteVideoDig(activity.list.get(position).getFilePath());
            }
        }
    }

    public static class VideoPlayClickListener implements View.OnClickListener {
        public int position;
        public VideoListActivity activity;
        public VideoPlayClickListener(VideoListActivity activity){
            this.activity = new WeakReference<>(activity).get();
        }
        public void setPosition(int position) {
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            // Paths containing "_jpeg.mp4" request READ_MEDIA_VIDEO; any other path, or a stale
            // position, requests READ_MEDIA_IMAGES.
            String permissionMedia = Manifest.permission.READ_MEDIA_VIDEO;
            if(activity.list != null && position < activity.list.size()) {
                String filePath = activity.list.get(position).getFilePath();
                if (!filePath.contains("_jpeg.mp4")) {
                    permissionMedia = Manifest.permission.READ_MEDIA_IMAGES;
                }
            } else {
                ZJLog.d("VideoListActivity", "activity.list is null or out");
            }

            // Playing or sharing happens only in the granted callback.
            activity.requestPermission(permissionMedia, activity.getString(R.string.no_device_storage_limit_savingvideos), new PermissionCallback() {
                @Override
                public void onGranted() {
                    VideoPlayClickListener.this.convertOrPlay();
                }
            });
        }

        /**
         * Runs on the executor thread. Converts an MJPEG MP4 to H.264 through the SDK, then shares
         * the converted file on success or the original on failure. Message 4 closes the progress
         * dialog opened in convertOrPlay.
         */
        public final void convertAndShare(String filePath, String destPath) {
            boolean ret = ZJViewerSdk.getInstance().getStreamInstance().formatMp4MJpegToH264(filePath, destPath);
            ZJLog.i(TAG, "formatMp4MJpegToH264 " +
                    "srcPath = " + filePath +
                    ", destPath = " + destPath +
                    ", ret = " + ret);
            activity.handler.sendEmptyMessage(4);
            MediaShareUtils.shareFile(activity, ret ? destPath : filePath);
        }

        public final void convertOrPlay() {
            try {
                if (activity.list!=null && position < activity.list.size()) {
                    String filePath = activity.list.get(position).getFilePath();
                    if (filePath.contains("_jpeg.mp4")) {
                        activity.progressDialogs();
                        // For example, "cam_jpeg.mp4" becomes "cam_format.mp4" in the same folder.
                        // replace changes every occurrence of "_jpeg.mp4" in the path.
                        String destPath = filePath.replace("_jpeg.mp4", "_format.mp4");
                        // The conversion runs off the main thread, and convertAndShare reports
                        // back through the handler.
                        ExecutorHolder.Companion.peekInstance().getExecutor().execute(() -> convertAndShare(filePath, destPath));
                    } else {
                        // Files that need no conversion are shared as they are, without a progress
                        // dialog.
                        MediaShareUtils.shareFile(activity, filePath);
                    }
                }
            } catch (Exception e) {
                ZJLog.d("VideoListActivity", "CommUtil = " + e.toString());
            }
        }
    }

    /**
     * list adaptor
     */
    public static class VideoCellAdapter extends BaseAdapter {
        public LayoutInflater inflater;
        public VideoListActivity activity;
        /**
         * Allocated once, from the first JPEG clip's width and height, and reused for every later
         * row.
         */
        public byte[] frameBuffer;

        public VideoCellAdapter(VideoListActivity activity) {
            this.activity = activity;
           inflater = LayoutInflater.from(BaseApplication.getInstance());
        }

        @Override
        public int getCount() {
            return activity.list.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Listeners are stored as view tags keyed by view id, so a recycled row reuses them
            // and only its position changes.
            VideoDeleteClickListener timelineDel_listener = null;
            VideoPlayClickListener timelineVideoPlay_listener = null;
            if (convertView == null) {
                holder = new ViewHolder();
                timelineDel_listener = new VideoDeleteClickListener(activity);
                timelineVideoPlay_listener = new VideoPlayClickListener(activity);
                convertView = inflater.inflate(R.layout.local_video_list_item, null);
                holder.iconView = convertView.findViewById(R.id.videolist_cell_icon);
                holder.videoSizeLayout = convertView.findViewById(R.id.videolist_cell_video_size_layout);
                holder.pictureSizeLayout = convertView.findViewById(R.id.videolist_cell_picture_size_layout);
                holder.videoSizeText = convertView.findViewById(R.id.videolist_cell_video_size);
                holder.dateText = convertView.findViewById(R.id.videolist_cell_date);
                holder.durationText = convertView.findViewById(R.id.videolist_cell_video_duration);
                holder.separatorText = convertView.findViewById(R.id.videolist_cell_video_size_separator);
                holder.pictureSizeText = convertView.findViewById(R.id.videolist_cell_picture_size);
                holder.arrowView = convertView.findViewById(R.id.videolist_cell_arrow);
                holder.forwardView = convertView.findViewById(R.id.videolist_cell_forward);
                holder.arrowView.setOnClickListener(timelineDel_listener);
                holder.forwardView.setOnClickListener(timelineVideoPlay_listener);
                // View.setTag(int, Object) requires an application resource id as the key. The
                // view ids from R.id meet that.
                convertView.setTag(holder.arrowView.getId(), timelineDel_listener);
                convertView.setTag(holder.forwardView.getId(), timelineVideoPlay_listener);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                timelineDel_listener = (VideoDeleteClickListener) convertView.getTag(holder.arrowView.getId());
                timelineVideoPlay_listener = (VideoPlayClickListener) convertView.getTag(holder.forwardView.getId());
            }

            if (activity.list.size() > 0) {
                LocalVideoBean video = activity.list.get(position);
                // Glide.with throws IllegalArgumentException for a destroyed activity, so
                // thumbnails are skipped then.
                if(!activity.isDestroyed()) {
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.drawable.cloud_snap_default)
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    // JPEG clips get their first frame decoded through the SDK. Other files are
                    // passed to Glide as paths, and Glide extracts a frame from local video files.
                    if(video.getVideoEncType() == VideoEncTypeEnum.JPEG) {
                        Bitmap bitmap = decodeFirstFrame(video);
                        Glide.with(activity).load(bitmap).apply(requestOptions).transition(new DrawableTransitionOptions().crossFade()).into(holder.iconView);
                    } else {
                        Glide.with(activity).load(video.getFilePath()).apply(requestOptions).into(holder.iconView);
                    }
                }
                String fileTime = video.getFileTime();
                String dateTimePattern = DateUtil2.dateTimePattern;
                // Same pattern for input and output; DateUtil2 only localizes the stored time
                // string.
                holder.dateText.setText(DateUtil2.convertDateFormatLocalized(fileTime, dateTimePattern, dateTimePattern));
                // Every "B" character is removed from the formatted size text.
                String formattedFileSize = SizeFormatter.Companion.getInstance().formatSizeMegaOrKilo((float) video.getFileSize()).replace("B", "");
                if(activity.filetype == 2) {
                    holder.videoSizeLayout.setVisibility(View.GONE);
                    holder.pictureSizeLayout.setVisibility(View.VISIBLE);
                    holder.pictureSizeText.setText(formattedFileSize);
                } else {
                    holder.videoSizeLayout.setVisibility(View.VISIBLE);
                    holder.pictureSizeLayout.setVisibility(View.GONE);
                    holder.videoSizeText.setText(formattedFileSize);
                    String duration = activity.getDuration(video.getDuration());
                    // An empty duration (missing, "0" or unparsable) hides both the duration text
                    // and its separator.
                    if(duration.equals("")) {
                        holder.durationText.setVisibility(View.GONE);
                        holder.separatorText.setVisibility(View.GONE);
                    } else {
                        holder.durationText.setText(duration);
                    }
                }
                // Positions are rebound on every call, so recycled listeners act on the row now
                // shown.
                timelineDel_listener.setPosition(position);
                timelineVideoPlay_listener.setPosition(position);
            }
            return convertView;
        }

        /**
         * The buffer holds width × height bytes, e.g. 640 × 480 = 307200 when size is unknown. The
         * SDK writes the first frame into it, and BitmapFactory returns null when the bytes do not
         * decode.
         */
        public final Bitmap decodeFirstFrame(LocalVideoBean video) {
            if(frameBuffer == null) {
                int width = video.getWidth();
                int height = video.getHeight();
                if(width == 0 || height == 0) {
                    width = 640;
                    height = 480;
                }
                frameBuffer = new byte[width * height];
            }
            IZJViewerStream instance = ZJViewerSdk.getInstance().getStreamInstance();
            instance.getLocalFileFirstFrame(video.getFilePath(), frameBuffer, frameBuffer.length);
            return BitmapFactory.decodeByteArray(frameBuffer, 0, frameBuffer.length);
        }
    }

    /**
     * Cached row views, stored as the row's default tag so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        public LinearLayout videoSizeLayout;
        public LinearLayout pictureSizeLayout;
        public TextView dateText;
        public TextView videoSizeText;
        public TextView durationText;
        public TextView pictureSizeText;
        public TextView separatorText;
        public ImageView iconView;
        public View arrowView;
        public View forwardView;
    }

    /**
     * Formats a duration given in milliseconds
     *
     * @return the formatted duration, or an empty string
     */
    private String getDuration(String time) {
        try {
            if (TextUtils.isEmpty(time) || time.equals("0")) {
                return "";
            }
            int timeLength = Integer.parseInt(time) / 1000;
            int hour = timeLength / 3600;
            int minute = timeLength / 60 - hour * 60;
            int second = timeLength - timeLength / 60 * 60;
            if (hour > 0) {
                return String.format(getResources().getString(R.string.record_video_hour_min_sec), hour, minute, second);
            } else if (minute > 0) {
                return String.format(getResources().getString(R.string.video_list_video_time_duration_label), minute, second);
            } else {
                return String.format(getResources().getString(R.string.video_list_video_time_duration_label_sec), second);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Set the time
     *
     * @param bean
     * @param file
     */
    private void setFileTime(LocalVideoBean bean, File file) {
        try {
            String name = file.getName();
            int mp4Index = name.indexOf(".mp4");
            name = name.substring(0, mp4Index);
            String[] split = name.split("_");

            String currentTime = DateUtil2.getCurrentTime("yyyy-MM-dd HH:mm:ss");
            String dateStr = split[1];
            String timeStr = split[1];

            if (DateUtil2.isValidDate(dateStr, "yyyyMMddHHmmss")) {
                currentTime = DateUtil2.convertDateFormat(dateStr, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
            } else if (DateUtil2.isValidDate(timeStr, "HHmmss")) {
                currentTime = DateUtil2.convertDateFormat(split[0] + split[1], "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
            } else {
                long modifyTime = file.lastModified();
                if (modifyTime >= 0) {
                    currentTime = DateUtil2.formatDateTime(file.lastModified());
                }
            }
            bean.setFileTime(currentTime);
        } catch (Exception e) {
            e.printStackTrace();
            // A name without ".mp4" (substring gets −1) or without "_" (no split[1]) throws and
            // lands here. date already holds this file's modified time.
            bean.setFileTime(dateFormat.format(date.getTime()));
        }
    }
}
