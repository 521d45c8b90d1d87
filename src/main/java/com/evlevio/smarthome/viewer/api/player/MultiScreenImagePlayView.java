/*
 * Shows a device stream as a series of still images in a PinchImageView, pulled one frame at a
 * time on the main thread. A caller sets the stream id and buffer size with setMediaDescribe,
 * picks live or recorded mode with startRealTimeStream or startRecordStream, then calls
 * requestRender for each frame. Each call posts message 1000 to MyHandler, which runs
 * getVideoFrame. That method fills the shared frameData and frameInfo from the SDK, decodes the
 * bytes, may draw a time watermark, and hands the image to the view, firing the first-frame and
 * timestamp callbacks on the way. stop drops queued pulls, and destroy also makes later pulls
 * return at once.
 */
package com.evlevio.smarthome.viewer.api.player;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;

import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean;
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.internal.view.PinchImageView;
import com.evlevio.smarthome.viewer.util.ZJUtil;


import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MultiScreenImagePlayView extends FrameLayout {

    private final String TAG = "ImagePlayView";
    private SimpleDateFormat simpleDateFormat;
    private String playDay;

    private Bitmap bitmap;
    /**
     * Filled by the SDK on each pull: index 0 is read as an unsigned timestamp, and index 1 must
     * be positive for a frame to count and is also published as the video rate.
     */
    private int[] frameInfo = new int[4];
    private Context mContext;
    /**
     * Makes the first-frame callback fire once per stream start; startRealTimeStream,
     * startRecordStream and stop reset it.
     */
    private boolean hasCallFirstFrame = false;
    private ZJPlayerView.FirstVideoFrameShowCallback firstVideoFrameShowCallback;
    private ZJPlayerView.TimeStampChangedCallback timeStampChangedCallback;
    private int mStreamId;
    private float mScreenWidth;
    private float mScreenHeight;
    private MyHandler myHandler;
    /**
     * Re-read from camera info on each stream start; when true no watermark is drawn and captures
     * decode frameData directly.
     */
    private boolean supportOSD = true;

    /**
     * Shared frame buffer, null until setMediaDescribe sizes it; the SDK writes into it, and both
     * rendering and capture decode it.
     */
    private byte[] frameData;
    // 默认图片帧宽度
    private final float defaultImageFrameWidth = 640;
    // 时间水印字体大小系数
    private float timeWaterScale = 24f / defaultImageFrameWidth;
    // 时间水印位置系数 X轴
    private final float timeWaterXScale = 24f / defaultImageFrameWidth;
    // 时间水印位置系数 Y轴
    private final float timeWaterYScale = 18f / defaultImageFrameWidth;
    /**
     * Picks the OSD text getVideoFrame builds: current wall-clock time when live, playDay plus the
     * frame timestamp for recordings.
     */
    private boolean isRealTimeStream;
    private String deviceId;
    private boolean isPlay = true;
    /**
     * Records which orientation the zoom was last reset for, so PinchImageView.reset runs once per
     * orientation change rather than on every frame.
     */
    private boolean isDefaultScale = true;
    private ConstraintLayout mConstraintLayout;
    private PinchImageView pinchImageView;
    private boolean isScale = true;
    private String dstZone = "GMT+08";
    private String dstArea = "Asia/Shanghai";
    private DeviceTypeEnum mDeviceType;

    public static class MyHandler extends Handler {
        private MultiScreenImagePlayView imagePlayView;

        public MyHandler(Looper looper, MultiScreenImagePlayView imagePlayView) {
            super(looper);
            this.imagePlayView = new WeakReference<>(imagePlayView).get();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only requestRender posts 1000; an exception from a frame pull is logged here
                // instead of being thrown out of the main-thread handler.
                case 1000:{
                    try {
                        imagePlayView.getVideoFrame();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ZJLog.e("ImagePlayView", "getVideoFrame exception: " + e.toString());
                    }
                }
            }
        }
    }

    public MultiScreenImagePlayView(Context context) {
        super(context);
        init(context);
    }

    public MultiScreenImagePlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MultiScreenImagePlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        if (mContext != null) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            mScreenWidth = dm.widthPixels;
            mScreenHeight = dm.heightPixels;
        }

        // Bound to the main looper, so frame pulls and image updates run on the UI thread
        // whichever thread calls requestRender.
        myHandler = new MyHandler(Looper.getMainLooper(), this);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.hm_image_play_main, this);
        initView(view);
    }

    private void initView(View view) {
        mConstraintLayout = view.findViewById(R.id.container);
        pinchImageView = view.findViewById(R.id.play_iv);
        // FIT_XY stretches each frame to the view bounds; live picture doorbells are switched to
        // CENTER in startRealTimeStream.
        pinchImageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * 改变时间水印大小
     *
     * @param fScale 水印字体大小
     */
    public void changeTimeOSDSize(float fScale) {
        // Stored relative to the 640-px reference width, so fScale is the font size on a 640-wide
        // frame and grows in step on wider ones: fScale 32 on a 1920-wide frame gives 1920 * 32 /
        // 640 = 96.
        this.timeWaterScale = fScale / defaultImageFrameWidth;
    }

    private void getVideoFrame() {
        // destroy sets this false, so messages still queued after it do nothing.
        if(!isPlay){
            return;
        }
        String timeWaterStr = "";
        // ret 0 together with a positive frameInfo[1] is the only case that renders; anything else
        // leaves the last image on screen.
        int ret = ZJViewerSdk.getInstance().getStreamInstance().getVideoFrame(mStreamId, frameData, frameInfo);
        if (frameInfo[1] > 0 && ret == 0) {
            // If no callback is set yet, the flag stays false, so a callback set later still
            // receives the first shown frame.
            if (!hasCallFirstFrame) {
                if (this.firstVideoFrameShowCallback != null) {
                    hasCallFirstFrame = true;
                    this.firstVideoFrameShowCallback.onFirstVideoFrameShow();
                    ZJLog.e(TAG, "onFirstVideoFrameShow");
                }
            }

            // frameInfo[0] is read as unsigned 32-bit, so -1 becomes 4294967295 and still passes
            // the > 0 check.
            long videoTimeStamp = getUnsignedInt(frameInfo[0]);
            if (videoTimeStamp > 0) {
                if (this.timeStampChangedCallback != null) {
                    this.timeStampChangedCallback.onTimeStampChanged(videoTimeStamp);
                }
                // With supportOSD true the text stays empty, so getTimeWaterBitmap returns the
                // decoded frame unchanged.
                if (supportOSD) {
                    timeWaterStr = "";
                } else {
                    if (isRealTimeStream) {
                        timeWaterStr = showRealTimeOSD();
                    } else {
                        timeWaterStr = showRecordOSD(videoTimeStamp);
                    }
                }
            }
            // BitmapFactory returns null when the bytes are not a decodable image; that null
            // passes through getTimeWaterBitmap and is caught by the check below.
            bitmap = BitmapFactory.decodeByteArray(frameData, 0, frameData.length);

            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (!isDefaultScale) {
                    pinchImageView.reset();
                    isDefaultScale = true;
                }
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (isDefaultScale) {
                    pinchImageView.reset();
                    isDefaultScale = false;
                }
            }

            bitmap = getTimeWaterBitmap(bitmap, timeWaterStr);
            if(bitmap == null) {
                return;
            }
            // Reached only with a non-null bitmap, so the rate is published only for frames that
            // are shown.
            ZJPlayerView.setVideoRate((long) frameInfo[1]);
            pinchImageView.setImageBitmap(bitmap);
        }

    }

    private String showRecordOSD(long videoTimeStamp) {
        // The day comes from the currTime given to startRecordStream, followed by the frame
        // timestamp formatted by ZJUtil.generateTime.
        return isRealTimeStream ? "" : playDay + " " + ZJUtil.generateTime(videoTimeStamp);
    }

    private String showRealTimeOSD() {
        if (!isRealTimeStream) {
            return "";
        }
        String timeStr;
        // timeMode 0 selects the 24-hour HH pattern; any other value uses 12-hour hh, and only 1
        // appends AM or PM.
        int timeMode = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getTimeMode();
        if (!TextUtils.isEmpty(deviceId) && (timeMode == 0)) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        } else {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
        }
        // Formats the current wall clock in the dstArea zone, not the frame's own timestamp.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(dstArea));
        timeStr = simpleDateFormat.format(new Date());

        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        if (timeMode == 1) {
            if (calendar.get(Calendar.AM_PM) == 0) {
                timeStr = timeStr + " " + "AM";
            } else {
                timeStr = timeStr + " " + "PM";
            }
        }
        return timeStr;
    }

    /**
     * 给图片加水印  水印时间
     *
     * @param src
     * @param timeWaterStr
     * @return
     */
    private Bitmap getTimeWaterBitmap(Bitmap src, String timeWaterStr) {
        if (src == null) {
            return src;
        }
        if (TextUtils.isEmpty(timeWaterStr)) {
            return src;
        }

        // Draws on a mutable copy and then recycles the source, so callers must use only the
        // returned bitmap.
        Bitmap watermarkBitmap = src.copy(src.getConfig(), true);
        Canvas canvas = new Canvas(watermarkBitmap);
        int bitmapWidth = src.getWidth();

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);

        // 水印的字体大小
        paint.setTextSize(bitmapWidth * timeWaterScale);

        // The text height from these bounds is added to the y offset so the glyphs sit below the
        // top margin. For a 1280-wide frame at default scales, size is 1280 * 24 / 640 = 48, x is
        // 48 and y is 36 plus that height.
        Rect bounds = new Rect();
        paint.getTextBounds(timeWaterStr, 0, timeWaterStr.length(), bounds);
        // 在canvas上画 前两位是x y 轴的起始点
        canvas.drawText(timeWaterStr, bitmapWidth * timeWaterXScale, bitmapWidth * timeWaterYScale + bounds.height(), paint);
        src.recycle();
        return watermarkBitmap;
    }

    /**
     * Returns the value of the <tt>uint</tt> argument as a <tt>long</tt>.
     *
     * @param x a 32-bit integer.
     * @return the unsigned value of the argument as a long.
     */
    public long getUnsignedInt(int x) {
        // Masks off sign extension: -2 becomes 4294967294.
        long u = x & 0x00000000ffffffffL;
        return u;
    }

    /**
     * 返回视频帧Bitmap
     */
    public Bitmap captureVideoImage() {
        ZJLog.i(TAG, "captureVideoImage");
        // Nothing can be captured until setMediaDescribe has allocated the buffer.
        if (frameData == null || frameData.length == 0) {
            ZJLog.i(TAG, "captureVideoImage return null");
            return null;
        }

        // With no watermark drawn, the raw frame is decoded again into a new bitmap separate from
        // the one on screen.
        if (supportOSD) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(frameData, 0, frameData.length);
            return bitmap;
        } else {
            // Picture doorbells return the last rendered bitmap, which already carries any
            // watermark.
            if(mDeviceType == DeviceTypeEnum.PICTURE_DOORBELL){
                return bitmap;
            }
            //截取本地播放画面 并处理时间时间戳水印(多加一层水印时间戳）
            mConstraintLayout.setDrawingCacheEnabled(true);
            // Captures the layout as drawn, including zoom and watermark; the cache is copied
            // before it is destroyed so the returned bitmap outlives the teardown.
            Bitmap bitmap = mConstraintLayout.getDrawingCache();
            if (null == bitmap) {
                Bitmap bmp = BitmapFactory.decodeByteArray(frameData, 0, frameData.length);
                mConstraintLayout.setDrawingCacheEnabled(false);
                mConstraintLayout.destroyDrawingCache();

                ZJLog.e(TAG, "getDrawingCache null");
                // Fallback order is a fresh decode of frameData, then the last rendered bitmap.
                return bmp == null ? this.bitmap : bmp;
            }
            Bitmap bmp = Bitmap.createBitmap(bitmap);
            mConstraintLayout.setDrawingCacheEnabled(false);
            mConstraintLayout.destroyDrawingCache();
            return bmp;
        }
    }

    public void setRenderType(ZJPlayerView.VideoRenderType renderType) {
        ZJLog.i(TAG, "setRenderType: " + renderType);
    }

    public void destroy() {
        ZJLog.i(TAG, "destroy");
        // isPlay is cleared before stop so that a pull already running or queued ends without
        // drawing.
        isPlay = false;
        stop();
    }

    public void orientationChanged(int orientation) {
        this.orientation = orientation;
        // Only records the orientation here; the matching zoom reset happens on the next rendered
        // frame.
        pinchImageView.orientationChanged(orientation);
    }

    /**
     * 设置图片bitmap的大小
     *
     * @param bitmap
     */
    public Bitmap setImgSize(Bitmap bitmap, float screenWidth) {
        // Scales both axes by screenWidth / width, so a 640x360 bitmap with screenWidth 1080 uses
        // factor 1.6875 and comes out 1080 wide with its height scaled by the same factor.
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        //设置想要的大小
        float newWidth = screenWidth;
        //计算压缩的比率
        float scaleWidth = newWidth / w;
        //获取想要缩放的matrix
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        //获取新的bitmap
        if (mDeviceType != DeviceTypeEnum.PICTURE_DOORBELL) {
            // For devices other than picture doorbells the same matrix is also written into the
            // view's outer matrix.
            pinchImageView.mOuterMatrix.set(matrix);
        }
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        return bitmap;
    }

    /**
     * Starts as portrait; getVideoFrame compares it with the Configuration constants, so any other
     * value skips the zoom reset.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    public void setMediaDescribe(int streamId, StreamDescBean streamDescBean) {
        this.mStreamId = streamId;

        int videoWidth, videoHeight;
        // With no stream description the buffer is sized for 1920x1080.
        if (streamDescBean == null) {
            videoWidth = 1920;
            videoHeight = 1080;
        } else {
            videoWidth = streamDescBean.getVideoParam().getVideoWidth();
            videoHeight = streamDescBean.getVideoParam().getVideoHeight();
        }
        // The buffer only grows: a smaller stream keeps the existing buffer.
        if (frameData == null || frameData.length < videoWidth * videoHeight * 3 / 2) {
            // Sized as width*height*3/2, which is 3110400 bytes for 1920x1080. A later larger
            // stream gets a new, larger buffer.
            frameData = new byte[videoWidth * videoHeight * 3 / 2];
        }
    }

    public void requestRender() {
        // Each call queues one frame pull, so calls in quick succession queue several.
        myHandler.sendEmptyMessage(1000);
    }

    public void setFirstVideoFrameShowCallback(ZJPlayerView.FirstVideoFrameShowCallback callback) {
        this.firstVideoFrameShowCallback = callback;
    }

    public void setTimeZone(String dstArea, String dstZone) {
        // dstArea为空时使用默认时区
        if (!TextUtils.isEmpty(dstArea)) {
            this.dstZone = dstZone;
            this.dstArea = dstArea;
        } else {
            this.dstArea = TimeZone.getDefault().getID();
        }
        // On each gain of focus, the device's zone is fetched and passed back through this method;
        // errors are ignored.
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getZoneAndTime(new IGetTimeZoneCallback() {
                        @Override
                        public void onSuccess(boolean synced, String time, int zone, String dstArea, String dstZone) {
                            setTimeZone(dstArea, dstZone);
                        }

                        @Override
                        public void onError(int errorCode) {

                        }
                    });
                }
            }
        });
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // Routes clicks to the image view instead of to this layout.
        if (pinchImageView != null) {
            pinchImageView.setOnClickListener(onClickListener);
        }
    }

    public void setTimeStampChangedCallback(ZJPlayerView.TimeStampChangedCallback callback) {
        this.timeStampChangedCallback = callback;
    }

    public void startRecordStream(String deviceId, String currTime) {
        isRealTimeStream = false;
        this.deviceId = deviceId;
        supportOSD = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().isSupportOSD();
        try {
            // The first space-separated part of currTime is kept as the OSD day; if currTime is
            // null the exception is caught and playDay keeps its earlier value.
            String[] arrs = currTime.split(" ");
            playDay = arrs[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        ZJLog.i(TAG, "playDay: " + playDay);

        hasCallFirstFrame = false;
    }

    public void startRealTimeStream(String deviceId) {
        isRealTimeStream = true;
        this.deviceId = deviceId;
        supportOSD = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().isSupportOSD();
        hasCallFirstFrame = false;

        // Device type is set only on live start; a recorded start keeps whatever value was there
        // before.
        mDeviceType = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceType();
        ZJLog.i(TAG, "startRealTimeStream deviceId: " + deviceId + "  supportOSD: " + supportOSD + "  mDeviceType = " + mDeviceType);
        if(mDeviceType == DeviceTypeEnum.PICTURE_DOORBELL){
            pinchImageView.setScaleType(ImageView.ScaleType.CENTER);
        }
    }

    public void stop() {
        ZJLog.i(TAG, "stop");
        hasCallFirstFrame = false;
        ZJPlayerView.setVideoRate(0);
        // Drops every queued frame pull; a later requestRender still renders while isPlay stays
        // true.
        myHandler.removeCallbacksAndMessages(null);
    }
}
