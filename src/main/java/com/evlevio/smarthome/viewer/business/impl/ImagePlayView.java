/*
 * Shows a video stream as a sequence of still images inside a pinch-zoomable image view.
 * setMediaDescribe picks the stream id and sizes the shared frame buffer. startRealTimeStream or
 * startRecordStream then sets the mode and OSD support and resets the first-frame flag. Each
 * requestRender posts message 1000 to a main-looper handler, which calls getVideoFrame: it pulls
 * one frame from the SDK into the buffer, reports the first frame and timestamps, decodes the
 * bytes with BitmapFactory, draws a time watermark when the device has no OSD, and sets the bitmap
 * on the image view. stop drops queued fetches, and destroy also turns off fetching.
 */
package com.evlevio.smarthome.viewer.business.impl;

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
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean;
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.internal.view.PinchImageView;
import com.evlevio.smarthome.viewer.util.ZJUtil;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ImagePlayView extends FrameLayout {
    private final String TAG = "ImagePlayView";
    private ConstraintLayout mConstraintLayout;
    private PinchImageView pinchImageView;
    private MyHandler myHandler;
    private int mStreamId;
    private byte[] frameData;
    /**
     * Filled by the SDK with each frame: index 0 is the timestamp, read as unsigned, and index 1
     * must be above zero for the frame to be shown; it is also passed on as the video rate.
     */
    private int[] frameInfo = new int[4];
    private Context mContext;
    private float mScreenWidth;
    private float mScreenHeight;
    private ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback;
    private boolean hasCallFirstFrame = false; // 是否已经回调过首帧
    private boolean isRealTimeStream;
    private String deviceId;
    /**
     * Last bitmap shown, watermark included; captureVideoImage returns it for picture doorbells or
     * as a fallback.
     */
    private Bitmap bitmap;
    private boolean supportOSD = true;
    private SimpleDateFormat simpleDateFormat;
    private String playDay;
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    private ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback;
    private DeviceTypeEnum mDeviceType;

    private final float defaultImageFrameWidth = 640f; //默认传入Bitmap的宽度
    private float timeWaterScale = 0.0375f; //时间水印比例换算 24 / 640
    private final float timeWaterXScale = 0.0375f; //时间水印比例换算 24 / 640
    private final float timeWaterYScale = 0.028125f; //时间水印比例换算 18 / 640


    public ImagePlayView(Context context) {
        super(context);
        init(context);
    }

    public ImagePlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImagePlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * isPlay gates getVideoFrame; isDefaultScale is true while the zoom was last reset for
     * portrait.
     */
    private boolean isPlay = true;
    private boolean isDefaultScale = true;
    private boolean isScale = true;

    private void init(Context context) {
        this.mContext = context;
        if (mContext != null) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            mScreenWidth = dm.widthPixels;
            mScreenHeight = dm.heightPixels;
        }
        // The handler runs on the main looper, so getVideoFrame and its image-view updates run on
        // the UI thread whichever thread calls requestRender.
        myHandler = new MyHandler(Looper.getMainLooper(), this);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.hm_image_play_main, this);
        initView(v);
    }


    /**
     * Sets the watermark text size as a fraction of bitmap width, e.g. 30 gives 30 / 640 =
     * 0.046875, so a 1280-wide frame gets 60-pixel text.
     */
    public void changeTimeOSDSize(float changeTimeOSDSizeSort) {
        this.timeWaterScale = changeTimeOSDSizeSort / defaultImageFrameWidth;
    }

    private void initView(View v) {
        mConstraintLayout = v.findViewById(R.id.container);
        pinchImageView = v.findViewById(R.id.play_iv);
        // FIT_XY stretches frames to the view; startRealTimeStream switches picture doorbells to
        // CENTER.
        pinchImageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * With device OSD, returns the raw decoded frame. Without it, picture doorbells return the
     * last watermarked bitmap, and other devices snapshot the layout's drawing cache. If the cache
     * is null, it falls back to decoding frameData, then to the last bitmap. Returns null when no
     * frame buffer exists yet.
     */
    public Bitmap captureVideoImage() {
        ZJLog.i(TAG, "captureVideoImage");
        if (this.frameData == null || frameData.length == 0) {
            ZJLog.i(TAG, "captureVideoImage return null");
            return null;
        }
        if (supportOSD) {
            return BitmapFactory.decodeByteArray(frameData, 0, frameData.length);
        } else {
            if (mDeviceType == DeviceTypeEnum.PICTURE_DOORBELL) {
                return bitmap;
            }
            mConstraintLayout.setDrawingCacheEnabled(true); //设置ConstraintLayout可以进行绘制缓存, 最后生成Bitmap
            Bitmap bitmap = mConstraintLayout.getDrawingCache(); //获取在ConstraintLayout上生成的Bitmap
            if (bitmap == null) {
                Bitmap bitmap1 = BitmapFactory.decodeByteArray(frameData, 0, frameData.length); // 图片解码
                mConstraintLayout.setDrawingCacheEnabled(false);
                mConstraintLayout.destroyDrawingCache();
                ZJLog.e(TAG, "getDrawingCache null");
                return bitmap1 == null ? this.bitmap : bitmap1;
            }
            // A copy is needed because destroyDrawingCache releases the cached bitmap, so handing
            // out the cache bitmap itself would give the caller a bitmap that is then freed.
            Bitmap bm = Bitmap.createBitmap(bitmap); //返回绘制缓存的副本
            mConstraintLayout.setDrawingCacheEnabled(false); //关闭绘制缓存
            mConstraintLayout.destroyDrawingCache(); //清除当前ConstraintLayout绘制缓存
            return bm;
        }

    }

    /**
     * Setting isPlay to false makes any fetch that still arrives a no-op; stop then removes queued
     * fetches.
     */
    public void destroy() {
        ZJLog.i(TAG, "destroy");
        isPlay = false;
        stop();
    }

    /**
     * getVideoFrame reads the stored orientation to decide when to reset the zoom.
     */
    public void orientationChanged(int orientation) {
        this.orientation = orientation;
        pinchImageView.orientationChanged(orientation);
    }

    /**
     * On message 1000, calls getVideoFrame on the held view and logs any exception, so one bad
     * frame does not propagate out of the main-thread handler.
     */
    public static class MyHandler extends Handler {
        private ImagePlayView imagePlayView;

        public MyHandler(Looper looper, ImagePlayView imagePlayView) {
            super(looper);
            WeakReference<ImagePlayView> imagePlayViewWeakReference = new WeakReference<>(imagePlayView);
            this.imagePlayView = imagePlayViewWeakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    try {
                       imagePlayView.getVideoFrame();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ZJLog.e("ImagePlayView", "getVideoFrame exception: " + e.toString());
                    }
                    break;
            }

        }
    }

    /**
     * Queues one frame fetch per call; stop removes any that have not run yet.
     */
    public void requestRender() {
        myHandler.sendEmptyMessage(1000);
    }

    /**
     * A frame counts only when the SDK returns 0 and frameInfo[1] is above zero; otherwise the
     * display is left untouched. The first-frame callback fires once per start, because
     * hasCallFirstFrame is reset by startRealTimeStream, startRecordStream and stop.
     */
    private void getVideoFrame() {
        if (isPlay) {
            int ret = ZJViewerSdk.getInstance().getStreamInstance().getVideoFrame(mStreamId, frameData, frameInfo);
            if (frameInfo[1] > 0 && ret == 0) {
                if (!hasCallFirstFrame && firstVideoFrameShowCallback != null) {
                    hasCallFirstFrame = true;
                    firstVideoFrameShowCallback.onFirstVideoFrameShow();
                    ZJLog.e(TAG, "onFirstVideoFrameShow");
                }
            } else {
                return;
            }

            // The timestamp is read as unsigned, so an int of -1 becomes 4294967295. A value of 0
            // sends no timestamp callback and draws no watermark.
            long time = getUnsignedInt(frameInfo[0]);
            String timeStr = "";
            if (time > 0) {
                if (timeStampChangedCallback != null) {
                    timeStampChangedCallback.onTimeStampChanged(time);
                }
                // The watermark is drawn here only when the device does not overlay OSD itself;
                // otherwise timeStr stays empty and the decoded frame is shown as is.
                if (!supportOSD) {
                    if (isRealTimeStream) {
                        timeStr = showRealTimeOSD();
                    } else {
                        timeStr = showRecordOSD(time);
                    }
                }
            }
            // If the bytes do not decode, BitmapFactory gives null and getTimeWaterBitmap passes
            // it through, so the bitmap field becomes null.
            bitmap = getTimeWaterBitmap(BitmapFactory.decodeByteArray(frameData, 0, frameData.length), timeStr);

            // The zoom resets only when orientation moves between landscape and portrait, because
            // isDefaultScale records which one was last reset for. This step runs before the null
            // check below.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE && isDefaultScale) {
                pinchImageView.reset();
                isDefaultScale = false;
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT && !isDefaultScale) {
                pinchImageView.reset();
                isDefaultScale = true;
            }
            if (bitmap == null) {
                return;
            }

            ZJMediaRenderView.setVideoRate(frameInfo[1]);

            pinchImageView.setImageBitmap(bitmap);
        }
    }

    private String dstZone = "GMT+08";
    private String dstArea = "Asia/Shanghai";

    /**
     * Formats the phone's current clock in dstArea, not the frame timestamp. With timeMode 0 it
     * uses 24-hour HH. Otherwise it uses 12-hour hh, and timeMode 1 appends AM or PM, so 13:05:09
     * becomes 01:05:09 PM.
     */
    private String showRealTimeOSD() {
        if (!isRealTimeStream) {
            return "";
        }

        int timeMode = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getTimeMode();
        boolean newDoorbell = !TextUtils.isEmpty(deviceId) && timeMode == 0;
        if (newDoorbell) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        } else {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
        }
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(dstArea));

        String timeStr = simpleDateFormat.format(new Date());

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(dstArea), Locale.getDefault());
        if (timeMode == 1) { //时间模式 1 12小时， 0 24小时
            int time_ = calendar.get(Calendar.AM_PM);
            if (time_ == Calendar.AM) {//上午
                timeStr += " AM";
            } else {//下午
                timeStr += " PM";
            }
        }

        return timeStr;
    }

    /**
     * Joins the day kept by startRecordStream with the frame's seconds as formatted by
     * ZJUtil.generateTime.
     */
    private String showRecordOSD(long secondTime) {
        if (isRealTimeStream) {
            return "";
        }
        String timeStr = playDay + " " + ZJUtil.generateTime(secondTime);
        return timeStr;
    }

    public void setRenderType(ZJMediaRenderView.VideoRenderType videoRenderType) {
        ZJLog.i(TAG, "setRenderType: " + videoRenderType);
    }

    /**
     * Stores the stream id used by getVideoFrame and must run before frames are fetched, since
     * frameData starts out null. Without a description it assumes 1920x1080, and the buffer only
     * ever grows.
     */
    public void setMediaDescribe(int streamId, StreamDescBean streamDescBean) {
        this.mStreamId = streamId;
        int height = 1080;
        int width = 1920;
        if (streamDescBean == null) {
            height = 1080;
            width = 1920;
        } else {
            width = streamDescBean.getVideoParam().getVideoWidth();
            height = streamDescBean.getVideoParam().getVideoHeight();
        }
        if (frameData == null || frameData.length < width * height * 3 / 2) {
            // Sized as width*height*3/2, a YUV 4:2:0 frame size. Example: 1920x1080 gives
            // 3,110,400 bytes. A later larger stream gets a new, larger buffer.
            frameData = new byte[width * height * 3 / 2];
        }
    }

    /**
     * Forwards clicks to the image view, since it covers this layout; the null check covers calls
     * made before initView has set it.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        if (pinchImageView != null) {
            pinchImageView.setOnClickListener(l);
        }
    }

    /**
     * An empty area falls back to the phone's default zone ID and leaves dstZone unchanged. The
     * focus listener fetches the device zone again whenever focus is gained and feeds it back
     * through this method, which installs a new listener in place of the old one. Errors leave the
     * current zone in place.
     */
    public void setTimeZone(final String deviceTimeArea, final String deviceTimeZone) {
        if (!TextUtils.isEmpty(deviceTimeArea)) {
            dstZone = deviceTimeZone;
            dstArea = deviceTimeArea;
        } else {
            TimeZone tz = TimeZone.getDefault();
            dstArea = tz.getID();
        }

        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getZoneAndTime(new IGetTimeZoneCallback() {
                        @Override
                        public void onSuccess(boolean zoneAuto, String ntpSvr, int ntpEn, final String deviceTimeArea, final String deviceTimeZone) {
                            setTimeZone(deviceTimeArea, deviceTimeZone);
                        }

                        @Override
                        public void onError(int error) {

                        }
                    });
                }
            }
        });
    }

    /**
     * Reads OSD support and device type for deviceId and resets the first-frame flag so the next
     * shown frame fires the callback.
     */
    public void startRealTimeStream(String deviceId) {
        this.isRealTimeStream = true;
        this.deviceId = deviceId;
        supportOSD = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().isSupportOSD();
        this.hasCallFirstFrame = false;

        mDeviceType = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceType();
        ZJLog.i(TAG, "startRealTimeStream deviceId: " + deviceId + "  supportOSD: " + supportOSD + "  mDeviceType = " + mDeviceType);

        if (mDeviceType == DeviceTypeEnum.PICTURE_DOORBELL) {
            pinchImageView.setScaleType(ImageView.ScaleType.CENTER);
        }
    }

    /**
     * Keeps only the text before the first space of playDay, so "A B" stores "A". A null playDay
     * throws inside the try and leaves the previous value in place.
     */
    public void startRecordStream(String deviceId, String playDay) {
        this.isRealTimeStream = false;
        this.deviceId = deviceId;
        supportOSD = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().isSupportOSD();
        try {
            String[] ss = playDay.split(" ");
            this.playDay = ss[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        ZJLog.i(TAG, "playDay: " + this.playDay);
        this.hasCallFirstFrame = false;
    }

    /**
     * Resets the reported video rate to 0 and drops queued fetches; isPlay stays true, so a later
     * requestRender still fetches.
     */
    public void stop() {
        ZJLog.i(TAG, "stop");
        hasCallFirstFrame = false;
        double videoRate = 0;
        ZJMediaRenderView.setVideoRate((long) videoRate);
        myHandler.removeCallbacksAndMessages(null);


    }


    public void setFirstVideoFrameShowCallback(ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback) {
        this.firstVideoFrameShowCallback = firstVideoFrameShowCallback;
    }

    public void setTimeStampChangedCallback(ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback) {
        this.timeStampChangedCallback = timeStampChangedCallback;
    }


    /**
     * Masking with 0xffffffff keeps the low 32 bits in a long, e.g. 0x80000000 as an int gives
     * 2147483648.
     */
    public long getUnsignedInt(int in) // 将int转为无符号数
    {
        return in & 0x0ffffffffl;
    }

    /**
     * An empty string returns src unchanged. Otherwise it draws on a mutable copy in white at the
     * top left. For a 640-wide frame this gives 24-pixel text at x = 24 and a baseline at the text
     * height plus 18. src is recycled, so callers must use only the returned bitmap.
     */
    private Bitmap getTimeWaterBitmap(Bitmap src, String waterStr) {
        if (src == null || TextUtils.isEmpty(waterStr)) {
            return src;
        }

        Bitmap bitmap = src.copy(src.getConfig(), true);
        Canvas canvas = new Canvas(bitmap);

        int srcWidth = src.getWidth();

        Paint p = new Paint();
        // 字体大小按图片宽度比例计算
        p.setColor(Color.WHITE); //设置颜色
        p.setTextSize(srcWidth * timeWaterScale);//设置字体大小
        Rect bounds = new Rect();
        p.getTextBounds(waterStr, 0, waterStr.length(), bounds);
        canvas.drawText(waterStr, srcWidth * timeWaterXScale,
                bounds.height() + srcWidth * timeWaterYScale, p);//绘制左上角文字
        src.recycle();
        return bitmap;
    }

    /**
     * Scales width and height by the same factor, e.g. 640x360 to a newWidth of 1280 gives a scale
     * of 2 and 1280x720. For devices other than picture doorbells it also sets the image view's
     * outer matrix to that scale.
     */
    public Bitmap setImgSize(Bitmap bitmap, float newWidth) {
        if (bitmap == null) {
            return null;
        }

        float width = bitmap.getWidth();
        float height = bitmap.getHeight();

        float scaleWidth = newWidth / width;

        Matrix m = new Matrix();
        //宽高按同一比例缩放
        m.postScale(scaleWidth, scaleWidth);
        // 非门铃设备同步修改外部缩放矩阵
        if (mDeviceType != DeviceTypeEnum.PICTURE_DOORBELL) {
            pinchImageView.mOuterMatrix.set(m);
        }
        Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);

        return bm;
    }
}
