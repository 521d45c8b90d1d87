/*
 * Shows a push alert with the title, body and time from intent extras. It plays the event's
 * downloaded cloud picture frames as a loop, 500 ms per frame, in a full-width 16:9 view. initData
 * starts the download; both callbacks send message 1000 to a main-looper handler, which draws one
 * frame, schedules the next and hides the progress bar. getImages can instead fill imageList from
 * a length-prefixed byte buffer and start the same loop. Full-screen alerts from
 * NotificationManager are switched off in onCreate and back on in onDestroy, which also drops
 * pending frame messages.
 */
package com.torrelia.care.viewer.push.mediapush;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IImageCloudCallback;
import com.hm.hrouter.utils.OverrideTransition;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.ad.AdvertisingActivity;
import com.torrelia.care.viewer.main.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.util3.StringUtils;

public class GIFShowActivity extends BaseActivity {
    private ImageView gifImageView;
    private ProgressBar progressBar;


    private TextView titleView;
    private TextView bodyView;
    private TextView timeView;
    private int mRequestId;//消息Id
    private String did;//devId
    private String title;
    private String body;
    private String time;
    private Bitmap encodeBitmap;


    /**
     * Index of the next frame to show; it is kept when imageList is swapped and wrapped to 0 by
     * the handler.
     */
    int frameIndex;
    private List<Bitmap> imageList = new ArrayList<>();
    private final int bufferHeadOffset = 4;// 消息开头预留4个字节
    private final int imageSizeBufferOffset = 4;// 用4个字节内存存放图片长度
    Handler handler;
    private String cloudImageFileId;

    public GIFShowActivity() {
        // Built on the main looper, so message 1000 is always handled on the UI thread, whichever
        // thread sends it. With three frames the view shows 0, 1, 2, 0 and so on; with none, the
        // handler only hides the progress bar and schedules nothing.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1000) {
                    if (null != imageList && imageList.size() > 0) {
                        if (frameIndex >= imageList.size()) {
                            frameIndex = 0;
                        }
                        Bitmap drawable = imageList.get(frameIndex);
                        gifImageView.setImageBitmap(drawable);
                        handler.sendEmptyMessageDelayed(1000, 500);
                        frameIndex += 1;
                    }
                    progressBar.setVisibility(View.GONE);
                }
            }
        };
    }

    private void finishActivity() {
        finish();
        // Overriding the transition right after finish() makes the closing screen use the alpha
        // animations.
        com.hm.hrouter.utils.OverrideTransition.overrideActivityTransition(
                GIFShowActivity.this, false, R.anim.alpha_out, R.anim.alpha_in);
    }

    /**
     * 获取图片集合
     */
    private void getImages(byte[] buffer) {
        imageList.clear();
        // A buffer shorter than 8 bytes leaves the list empty and starts no playback.
        if (buffer.length < bufferHeadOffset + imageSizeBufferOffset) {
            return;
        }
        // Layout: 4 header bytes, then records made of a 4-byte length followed by that many image
        // bytes. For example 4 + 4 + 100 bytes with a length of 100 yields one frame.
        int offset = bufferHeadOffset;
        int imageSize;
        // 循环
        while (offset < buffer.length) {
            // Parsing stops when fewer than 4 bytes remain, when a length is zero or less, or when
            // a length runs past the buffer end; frames already parsed are kept.
            if (buffer.length - offset < imageSizeBufferOffset) {
                break;
            }
            byte[] imageSizeBuffer = new byte[imageSizeBufferOffset];
            System.arraycopy(buffer, offset, imageSizeBuffer, 0, imageSizeBufferOffset);
            imageSize = StringUtils.bytesToInt(imageSizeBuffer);
            if (imageSize <= 0) {// Jpeg图片长度大于0
                break;
            }
            offset = offset + imageSizeBufferOffset;
            if (imageSize > buffer.length - offset) {
                break;
            }
            byte[] imageBuffer = new byte[imageSize];
            System.arraycopy(buffer, offset, imageBuffer, 0, imageSize);
            // encodeBitmap holds only the last decoded frame, while every frame also goes into
            // imageList.
            encodeBitmap = BitmapFactory.decodeByteArray(imageBuffer, 0, imageBuffer.length);
            imageList.add(encodeBitmap);
            offset = offset + imageSize;
        }
        // Playback starts even when no frame was parsed, in which case the handler only hides the
        // progress bar.
        handler.sendEmptyMessage(1000);
    }

    private void showGifView() {
        try {
            // Runs on a new intent without reading its extras again. With frames, the view is
            // blanked until the running loop draws its next frame; without frames, the screen
            // closes.
            if (null != imageList && imageList.size() > 0) {
                gifImageView.setImageBitmap(null);
            } else {
                finishActivity();
            }
        } catch (Exception e) {
            ZJLog.i(TAG, "showGifView: error:" + e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Opens AdvertisingActivity in a new task with active_launch false and leaves this screen
        // open; push_close closes it with the alpha transition.
        if (id == R.id.push_app_btn) {
            Intent intent = new Intent(this, AdvertisingActivity.class);
            intent.putExtra("active_launch", false);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (id == R.id.push_close) {
            finishActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.e(TAG, "onCreate");
        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_gif_layout2);
        // Full-screen alerts stay off while this screen exists.
        NotificationManager.getInstance().setFullScreenAlert(false);
        initView();
        initData(getIntent());
        // Shown once the download has been started; message 1000 hides it again.
        progressBar.setVisibility(View.VISIBLE);
    }

    /***初始化界面*/
    private void initView() {
        progressBar = findViewById(R.id.progressBar);
        gifImageView = findViewById(R.id.gif_view);
        titleView = findViewById(R.id.push_title);
        bodyView = findViewById(R.id.push_body);
        timeView = findViewById(R.id.push_time);
        Button appButton = findViewById(R.id.push_app_btn);
        ImageView closeButton = findViewById(R.id.push_close);
        appButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) gifImageView.getLayoutParams();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        relativeLayoutParams.width = screenWidth;
        // The integer division happens first: a width of 1080 gives 1080 / 16 = 67, times 9 = 603,
        // not 607.
        relativeLayoutParams.height = screenWidth / 16 * 9;
        gifImageView.setLayoutParams(relativeLayoutParams);
    }

    /**
     * 初始化操作
     */
    private void initData(Intent intent) {
        title = intent.getStringExtra("push_title");
        body = intent.getStringExtra("push_body");
        time = intent.getStringExtra("push_time");
        did = intent.getStringExtra("push_did");
        cloudImageFileId = intent.getStringExtra("cloudImageFileId");
        titleView.setText(title);
        bodyView.setText(body);
        timeView.setText(time);
        // The event's cloud picture is downloaded and its frames played by the handler (message
        // 1000), which also hides the spinner, on a failed download too.
        ZJViewerSdk.getInstance().newImageInstance(did).downloadCloudImage(cloudImageFileId,
                intent.getStringExtra("push_create_time"), new IImageCloudCallback() {
                    @Override
                    public void onSuccess(String imgName, List<Bitmap> images) {
                        // Frames that arrive after the activity is destroyed are dropped;
                        // otherwise the SDK's list replaces imageList as it is, and playback
                        // starts.
                        if (images != null && !isDestroyed()) {
                            imageList = images;
                            handler.sendEmptyMessage(1000);
                        }
                    }

                    @Override
                    public void onError(int error) {
                        handler.sendEmptyMessage(1000);
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued frame message, so the loop stops and no view is touched after
        // destruction.
        handler.removeMessages(1000);
        NotificationManager.getInstance().setFullScreenAlert(true);
    }


    @Override
    public void onNewIntent(Intent intent) {
        Log.e(TAG, "onNewIntent");
        super.onNewIntent(intent);
        setIntent(intent);
        showGifView();

    }
}
