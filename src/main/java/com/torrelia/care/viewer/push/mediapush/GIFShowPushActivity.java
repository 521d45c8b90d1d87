/*
 * Shows a push alert whose title, body, time and frame buffer all come from the media info stored
 * in PushHandler. It loops the frames every 500 ms as the background of a full-width 16:9 view.
 * showGifView runs on create and on every new intent: it prefers the old-format info when present
 * and parses PushHandler.getGifs() with getImages. It then restarts playRunnable, or closes the
 * screen when nothing can play. Full-screen alerts from NotificationManager are held off from
 * onCreate until onDestroy, which also removes playRunnable from the handler.
 */
package com.torrelia.care.viewer.push.mediapush;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.hm.hrouter.utils.OverrideTransition;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.ad.AdvertisingActivity;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.push.mediapush.old.OldMediaPushBean;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 从推送进入展示
 */
public class GIFShowPushActivity extends BaseActivity {
    private GifImageView gifImageView;
    private byte[] gifs;
    private TextView titleView;
    private TextView bodyView;
    private TextView timeView;
    private String did;//devId
    private String title;
    private String body;
    private String time;
    private int frameIndex;
    /**
     * Frames parsed by getImages; cleared and refilled on every showGifView call.
     */
    private List<BitmapDrawable> imageList = new ArrayList<>();
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * It is posted only after imageList was found non-empty, and it wraps frameIndex back to 0
     * past the end before drawing.
     */
    Runnable playRunnable = new Runnable() {
        @Override
        public void run() {
            if (frameIndex >= imageList.size()) {
                frameIndex = 0;
            }
            BitmapDrawable drawable = imageList.get(frameIndex);
            gifImageView.setBackgroundDrawable(drawable);
            handler.postDelayed(this, 500);
            frameIndex += 1;
        }
    };

    private void finishActivity() {
        finish();
        com.hm.hrouter.utils.OverrideTransition.overrideActivityTransition(
                GIFShowPushActivity.this, false, R.anim.alpha_out, R.anim.alpha_in);
    }

    /**
     * 获取图片集合
     */
    private void getImages(byte[] buffer) {
        imageList.clear();
        if (buffer.length < 8)
            return;
        // Header: buffer[0] must be 0 and buffer[1] gives the number of 4-byte words before each
        // image, the first word being the image length; bytes 2 and 3 are skipped.
        byte byte1 = buffer[0];
        byte byte2 = buffer[1];
        if (byte1 != 0x0)
            return;
        int offset = 4;
        int imageSize = 0;
        // 循环
        while (offset < buffer.length) {
            if (buffer.length - offset < 4) {
                break;
            }
            byte[] imageSizeBytes = new byte[4];
            System.arraycopy(buffer, offset, imageSizeBytes, 0, 4);
            imageSize = ZJUtil.byteArrayToInt(imageSizeBytes);
            if (imageSize <= 0) {
                break;
            }
            offset = offset + 4;
            // Words beyond the length word are skipped. For example, buffer[1] = 3 means a 4-byte
            // length, 8 skipped bytes, then the image; a value of 1, 0 or below skips nothing.
            if (byte2 > 0x1) {
                if (buffer.length - offset < 4 * (byte2 - 0x1)) {
                    break;
                }
                byte[] extra = new byte[4 * (byte2 - 0x1)];
                System.arraycopy(buffer, offset, extra, 0, extra.length);
                byte byteExtra = extra[0];
                offset += extra.length;
            }
            // Parsing stops on a length past the buffer end, as it does on a length of zero or
            // less or on a short tail; frames parsed so far are kept.
            if (imageSize > buffer.length - offset) {
                break;
            }
            byte[] imageBuffer = new byte[imageSize];
            System.arraycopy(buffer, offset, imageBuffer, 0, imageSize);
            Bitmap encodeBitmap = BitmapFactory.decodeByteArray(imageBuffer, 0, imageBuffer.length);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(encodeBitmap);
            imageList.add(bitmapDrawable);
            offset += imageSize;
        }
    }


    private void showGifView(Intent intent) {
        try {
            PushHandler pushHandler = PushHandler.getInstance();
            MediaPushBean.MediaInfoBean mediaInfoBean = pushHandler.getMediaInfoBean();
            OldMediaPushBean.MediaInfoBean oldMediaInfoBean = pushHandler.getOldMediaInfoBean();
            // Old-format info wins when PushHandler holds it, otherwise the new-format bean is
            // used; the intent itself is not read.
            if (oldMediaInfoBean != null) {
                title = oldMediaInfoBean.getTitle();
                body = oldMediaInfoBean.getBody();
                time = oldMediaInfoBean.getTime();
                did = oldMediaInfoBean.getDid();
            } else {
                title = mediaInfoBean.getTitle();
                body = mediaInfoBean.getBody();
                time = mediaInfoBean.getTime();
                did = mediaInfoBean.getDID();
            }
            gifs = pushHandler.getGifs();
            titleView.setText(title);
            bodyView.setText(body);
            timeView.setText(time);
            // The screen closes when PushHandler has no buffer or the buffer yields no frames.
            if (null != gifs) {
                getImages(gifs);
                if (null != imageList && imageList.size() > 0) {
                    // Frames are drawn as the background, so the foreground bitmap is cleared to
                    // let them show.
                    gifImageView.setImageBitmap(null);
                    // Removing before posting keeps a single playback chain when a new intent runs
                    // this again.
                    handler.removeCallbacks(playRunnable);
                    handler.post(playRunnable);
                } else {
                    handler.removeCallbacks(playRunnable);
                    finishActivity();
                }
            } else {
                finishActivity();
            }
        } catch (Exception e) {
            Log.e(TAG, "showGifView error:" + e.toString());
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
        int id2 = v.getId();
        if (id2 == R.id.push_app_btn) {
            Intent intent = new Intent(GIFShowPushActivity.this, AdvertisingActivity.class);
            intent.putExtra("active_launch", false);
            // Opens AdvertisingActivity in a new task kept out of recents, stops playback, and
            // finishes without the alpha transition that push_close uses.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent);
            handler.removeCallbacks(playRunnable);
            finish();
        } else if (id2 == R.id.push_close) {
            finishActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.e("GIFShowPushActivity", "onCreate");
        // The window background and the no-title feature are set before super.onCreate and
        // setContentView; requestWindowFeature after setContentView makes Android throw.
        getWindow().setBackgroundDrawableResource(R.color.half_transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.notification_gif_layout);
        // Full-screen alerts stay off until onDestroy turns them back on.
        NotificationManager.getInstance().setFullScreenAlert(false);

        initView();
        showGifView(getIntent());
    }

    /**
     * 初始化界面
     */
    private void initView() {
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
        // Integer division first: a width of 1080 gives 67 * 9 = 603.
        relativeLayoutParams.height = screenWidth / 16 * 9;
        gifImageView.setLayoutParams(relativeLayoutParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the self-reposting runnable so it no longer touches the view.
        handler.removeCallbacks(playRunnable);
        NotificationManager.getInstance().setFullScreenAlert(true);
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.e(TAG, "onNewIntent");
        super.onNewIntent(intent);
        setIntent(intent);
        // Reloads title, text and frames from PushHandler's current state.
        showGifView(getIntent());
    }
}
