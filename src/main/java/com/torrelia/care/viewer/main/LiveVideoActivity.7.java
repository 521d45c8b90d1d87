package com.torrelia.care.viewer.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.hm.base.BaseApplication;
import com.hm.base.utils.KdToast;
import com.torrelia.care.view.zoom.ChangeVideoZoomView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.dialogmarketing.util.MarketingSpKt;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.pay.DeviceState;
import com.torrelia.care.viewer.pay.PackageViewModel;
import com.torrelia.care.viewer.pay.PayEvent;
import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.care.viewer.utils.WebJumpUtils;
import com.torrelia.carepro.model.ImageTitleBean;
import com.torrelia.framwork.bean.DeviceListInfoBean;
import com.torrelia.framwork.bean.MarketingInfoBean;
import com.torrelia.framwork.manager.AdvertisingManager;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.LiveImageManager;
import com.torrelia.framwork.network.model.PayInfoBean;
import com.torrelia.framwork.utiles.DialogManager;
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel;

import app.common.DevConfig;
import app.util3.ImageUtils;
import app.util3.PrefsHelper;
import app.util3.StringUtils;
import app.model.defaults.SdkLogger;
import app.adapter.IoTDeviceAdapter;
import app.track.PageTrack;
import binding.PageAnnotation;
import ui.banner.BannerLog;
import video.ad.adapter.VideoAdAdapter;
import executors.AppExecutors;

import callback.CheckChangeCallback;

import ig.b0_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

import binding.BindView;

@PageTrack
@PageAnnotation
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener,
    View.OnLongClickListener, ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.TalkVolumeCallback, VideoRateLisener,
    IFailureLisener, IDeviceCfgUpdateListener, IDeviceStatusListener {
    private String TAG = LiveVideoActivity.class.getSimpleName();

    @BindView
    public ZJMediaRenderView hmMediaRenderView;
    @BindView
    ConstraintLayout ptz_layout;
    private AppCompatTextView duplexing_device_intercomb_prompt, electronic_zoom_icon;
    private TextView live_direction_recovery_view;
    private PresetFragment presetFragment;
    private View added_preset_icon;
    private ImageView landSoundIcon, landSoundIconDog;
    @BindView
    ImageButton sound_imgBtn;
    @BindView
    ImageView mic_image, landscape_mic_image;
    @BindView
    RecyclerView recycler_view;
    @BindView
    RelativeLayout no_dac_view;
    protected DeviceBean deviceInfo;
    private View video_ic_buzzer_layout, land_video_ic_buzzer_layout;
    private AppCompatTextView video_ic_buzzer_tv;
    private AppCompatImageView video_ic_buzzer_iv;
    @BindView
    View disable_view;

    private List<HubIoTBean> dacInfoList = new ArrayList<>();

    private IoTDeviceAdapter recyclerAdapter;
    public ChangeVideoZoomView change_video_zoom;
    TextView mLiveVideoLenText;
    public boolean exit;
    LiveVideoHandler mHandler;
    private CameraBean mCameraBean;
    private String adCode;
    public boolean irAuto = true;
    protected int orientationStatus = Configuration.ORIENTATION_PORTRAIT;
    private boolean talkAutoPlayAudio;
    private int count = 0;
    protected String mDeviceId;
    private boolean isMarketingFinish = false;
    private IRModeEnum irMode = IRModeEnum.AUTO;
    public boolean supportRd;
    private PackageViewModel packageViewModel;
    private PayInfoBean mPayInfo;

    private boolean isPackageLoading = false;
    private boolean mIsClickPackage;
    private boolean mIsShowPackageLoading;
    private VideoAdAdapter liveAdAdapter;

    private RecyclerView liveAdRv;

    private ConstraintLayout liveAdPopupCL;

    private ImageView livePackUpIv;
    private ImageView liveAdPopupCloseIv;

    private DialogManager mLoadingDialog;

    private void initPresetLayout() {
        boolean isSupportPreset = DeviceAbilityTools.INSTANCE.isSupportPreset(this, mDeviceId);
        if (DevConfig.obtain(this).isPresetPage() && isSupportPreset) {
            boolean isSharedDevice = DeviceManager.getInstance().isShareDevice(mDeviceId);
            if (DevConfig.obtain(this).isPresetPage() && isSupportPreset) {
                added_preset_icon.setVisibility(View.VISIBLE);

                if (!isSharedDevice) {
                    live_direction_recovery_view.setVisibility(View.VISIBLE);
                } else {
                    live_direction_recovery_view.setVisibility(View.GONE);
                }
            } else {
                added_preset_icon.setVisibility(View.GONE);
            }

            showPresetFragment(false);
            presetFragment.setPtzStausListener((presetModelKey, obj) -> {
                onPresetSelected(presetModelKey, obj);
            });

            if (presetFragment != null) {
                presetFragment.setOnClickPrestListener(new CheckChangeCallback<PresetModel>() {
                    @Override
                    public void onCheckChanged(PresetModel presetModel) {
                        // Focal lengths below 1 are raised to "1.0" before the zoom view sees
                        // them, so a preset never zooms out past the unzoomed view.
                        if (presetModel != null && (Float.parseFloat(presetModel.getFocalLength()) < 1)) {
                            presetModel.setFocalLength("1.0");
                        }
                        // Zoom is applied only when the camera has more than one lens. A
                        // single-lens device keeps its current zoom when a preset is chosen.
                        if (change_video_zoom != null && mCameraBean != null && mCameraBean.getLensList() != null && mCameraBean.getLensList().size() > 1) {
                            change_video_zoom.setZoom(Float.parseFloat(presetModel.getFocalLength()));

                            // When the stored value is exactly "1.0", it is re-applied as the
                            // double 1.0 so the zoom view lands on its base level. For example, a
                            // preset saved at "0.5" is first rewritten to "1.0" and then ends
                            // here.
                            if ("1.0".equals(presetModel.getFocalLength())) {
                                change_video_zoom.setZoom(1.0d);
                            }

                        }
                    }

                    @Override
                    public void onDisableStateChanged(Boolean disable, PresetModel curr) {
                        // While the preset list reports a disabled state, disable_view is shown
                        // over the controls. It is hidden again as soon as the state clears.
                        if (disable) {
                            disable_view.setVisibility(View.VISIBLE);
                        } else {
                            disable_view.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    }

    private void initRecyclerView() {
        refreshDACRecyclerView();

        // Items in the device grid can be dragged through RecyclerItemDragCallback.
        ItemTouchHelper ithWidthSwipeItemTouchHelper = new ItemTouchHelper(new RecyclerItemDragCallback());

        recyclerAdapter = new IoTDeviceAdapter(this, mDeviceId, dacInfoList);
        // Three columns, laid out vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        recycler_view.setAdapter(recyclerAdapter);

        recycler_view.setLayoutManager(gridLayoutManager);
        ithWidthSwipeItemTouchHelper.attachToRecyclerView(recycler_view);
        no_dac_view.setOnClickListener(this);

        // Relay-state polling starts only when the device supports it and its IoT hub is
        // connected.
        boolean isHubOnline = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId).getIoTHubInfo().isHubConnect();
        if (supportRd && isHubOnline) {
            recyclerAdapter.startPolling();
        }

    }

    private boolean is4GDeviceWired() {
        // The device counts as wired only if its cached info exists and the network type is
        // exactly "WIRED". A missing id, cache or entry returns false.
        if (TextUtils.isEmpty(mDeviceId) || DeviceManager.deviceInfoCache == null || !DeviceManager.deviceInfoCache.containsKey(mDeviceId)) {
            return false;
        }

        DeviceListInfoBean deviceInfo = DeviceManager.deviceInfoCache.get(mDeviceId);
        if (deviceInfo == null) {
            return false;
        }

        String networkType = deviceInfo.getNetworkType();
        return TextUtils.equals(networkType, "WIRED");
    }

    private void isShowMarketing(MarketingInfoBean marketingInfoBean) {
        ImageTitleBean imageTitleBean = marketingInfoBean.getImageTitleBean();
        // The display-record key joins adCode, the strategy type, the ad id and the page name, so
        // each ad on each page has its own shown/count record.
        String key = adCode + imageTitleBean.getStrategy_type() + imageTitleBean.getAdId() + imageTitleBean.getPage_name();
        BannerLog.logDebug("lrequestMarketAd isShowMarketing" + MarketingSpKt.getMarketing(this, key));
        // If the ad was already shown, no dialog appears. exit() is called only when marketing has
        // finished.
        if (MarketingSpKt.getMarketing(this, key).isShow()) {
            if (isMarketingFinish) {
                exit();
            }

        } else {
            switch (imageTitleBean.getStrategy_type()) {
                case 1:
                    // For strategy 1 with pop type 3, the dialog appears only when the stored
                    // count equals pop_value exactly. pop_value is parsed as an int, so text that
                    // is not a number throws NumberFormatException.
                    if (imageTitleBean.getRule_conf().getPop_type() == 3) {
                        if (MarketingSpKt.getMarketing(this, key).getCount() == Integer.valueOf(imageTitleBean.getRule_conf().getPop_value()).intValue()) {
                            count++;
                            createMarketingDialog(key, marketingInfoBean);
                            count = 0;
                        }
                    } else {
                        count++;
                        createMarketingDialog(key, marketingInfoBean);
                        count = 0;
                    }
                    break;
                // Strategy 0 shows its dialog only after marketing has finished.
                case 0:
                    if (isMarketingFinish) {
                        count++;
                        createMarketingDialog(key, marketingInfoBean);
                        count = 0;
                    }
                    break;
            }
        }
    }

    private void isShowSlidingView(boolean landscape) {
        // In landscape with the PTZ layout hidden there is nothing to adjust, so the method
        // returns early.
        if (landscape && ptz_layout.getVisibility() == View.GONE) {
            return;
        }
        if (!checkShowZoomIcon()) {
            mLiveVideoLenText.setVisibility(View.GONE);
            if (orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
                if (!(electronic_zoom_icon == null)) {
                    electronic_zoom_icon.setVisibility(View.GONE);
                }
            }
        }
    }

    private void captureVideoFrame(b0_2 emitter) throws Exception {
        Bitmap bitmap = hmMediaRenderView.captureVideoImage();
        // A null bitmap or emitter ends the capture: the user sees a load-failure toast and the
        // loading dialog is closed, because nothing downstream will close it.
        if (emitter != null && bitmap != null) {
            emitter.onNext(bitmap);
        } else {
            KdToast.showToast(R.string.load_url_fail_tips);
            mLoadingDialog.dismissDialogs();
        }
    }

    private void addPresetFromBitmap(Bitmap originBitmap) throws Exception {
        Bitmap bitmap = ImageUtils.Companion.getInstance().downsample(originBitmap);
        if (originBitmap == null && bitmap != null) {
            originBitmap = bitmap;
        }

        if (originBitmap != null) {
            addPresetPosition(originBitmap);
        }
        // The loading dialog is dismissed whether or not a preset was added.
        mLoadingDialog.dismissDialogs();
    }

    private void applyIrMode(IRModeEnum irMode) {
        this.irMode = irMode;
        progressDialogs();
        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).setCamIRMode(this.irMode, new IResultCallback() {

            @Override
            public void onError(int error) {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                dismissDialog();
                // After a manual IR mode is set, irAuto becomes false and both default day/night
                // timer policies are deleted, so a schedule cannot switch the mode back.
                irAuto = false;
                DeviceManager.getInstance().deleteTimerPolicy2(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_1.intValue(), null);
                DeviceManager.getInstance().deleteTimerPolicy2(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_2.intValue(), null);
            }
        });
    }

    private void saveScreenshotToLocal() {
        Bitmap bitmap = hmMediaRenderView.captureVideoImage();
        if (bitmap != null) {
            if (DeviceManager.getInstance().isPanoramicLens(mDeviceId)) {
                // Panoramic lenses have their frame corrected before it is saved as the device
                // snapshot.
                bitmap = StringUtils.correctPanoramicBitmap(bitmap);
            }
            LiveImageManager.getInstance().saveSnapshot(mDeviceId, bitmap);
            // The snapshot time is stored per device as epoch milliseconds under
            // "get_screenshot_time" plus the device id.
            PrefsHelper.getInstance(BaseApplication.getInstance()).putString("get_screenshot_time" + mDeviceId, String.valueOf(System.currentTimeMillis()));
            // The bitmap is recycled right after saving and must not be used after this line.
            bitmap.recycle();
        }
    }

    private void restoreAutoRotation() {
        int currentRotation = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        // Orientation is released to the sensor only when the system auto-rotate setting is on
        // (1). Otherwise the current forced orientation stays.
        if (currentRotation == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    private void requestAudioPermission(Runnable runnable) {
        checkAudioPermission(runnable);
    }

    private static int compareDacInfo(HubIoTBean infoA, HubIoTBean infoB) {
        if (infoA.getIoTType().intValue() == AIIoTTypeEnum.JACK.intValue()) {
            return -1;
        }
        return 1;
    }

    private void applyDuplexTalkState() {
        mic_image.setImageResource(R.mipmap.video_ic_speak_on);
        landscape_mic_image.setImageResource(R.mipmap.land_ic_speak_on);
        land_video_ic_buzzer_layout.setEnabled(false);
        video_ic_buzzer_iv.setImageResource(R.mipmap.video_ic_buzzernon_enable);
        video_ic_buzzer_layout.setEnabled(false);
        video_ic_buzzer_tv.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_66666666));
        duplexing_device_intercomb_prompt.setText(R.string.click_close_intercom);
        sound_imgBtn.setImageResource(R.drawable.sound_open_selector);
        landSoundIcon.setImageResource(R.mipmap.land_open_sound_icon);
        landSoundIconDog.setImageResource(R.mipmap.land_open_sound_icon);
        // Duplex talk turns the sound on and greys out the buzzer. Mute is stopped and voice
        // activated before startTalk, so both sides are heard.
        talkAutoPlayAudio = true;
        hmMediaRenderView.stopMute();
        hmMediaRenderView.activateVoice();
        startTalk();
    }

    private static Boolean allTrue(Object[] array) throws Exception {
        for (Object element : array) {
            // Any element that is not a Boolean makes the result false. An empty array gives true.
            if (!(element instanceof Boolean)) {
                return Boolean.FALSE;
            }

            if (!((Boolean)element)) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }

    private void onLiveAdItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        SdkLogger.INSTANCE.infoWithTag(TAG, "liveAdAdapter onclick position:" + position + "//mPayInfo:");
        // Position 0 of the ad list is the cloud-package entry. Every other position is a
        // marketing item taken from liveAdAdapter's data.
        if (position == 0) {

            // mIsClickPackage blocks repeated taps on the package entry. It is never cleared in
            // this class, so only the first tap acts. It also tells handlePayEvent to start a
            // purchase once the package list arrives.
            if (mIsClickPackage) return;
            mIsClickPackage = true;

            // 4G devices get a toast instead of a purchase flow, and showPurchaseTip runs 5000 ms
            // later through mHandler.
            if (deviceInfo != null && deviceInfo.isSupport4G()) {
                showToast(R.string.cloud_purchase_tips);
                mHandler.postDelayed(this::showPurchaseTip, 5000);
            } else {

                if (mPayInfo != null) {
                    SdkLogger.INSTANCE.infoWithTag(TAG, "liveAdAdapter onclick position:" + position + "//mPayInfo:" + mPayInfo.getPoid());
                    buyCloudPackage(mPayInfo);
                } else {
                    // No package is known yet, so the loading dialog is shown, and handlePayEvent
                    // dismisses it when the list loads or fails. The request is sent only when
                    // none is already in flight (isPackageLoading).
                    mIsShowPackageLoading = true;
                    progressDialogs();
                    if (!isPackageLoading && deviceInfo != null) {

                        if (!deviceInfo.isSupport4G()) {
                            isPackageLoading = true;
                            // 当前没有云套餐并且没有加载套餐,加载套餐
                            packageViewModel.dispatchAction(new DeviceState.DeviceStateChanged(mDeviceId, mIsShowPackageLoading));
                        }
                    }
                }
            }
        } else {
            SdkLogger.INSTANCE.infoWithTag(TAG, "liveAdAdapter onclick position:" + position + "//mPayInfo is null");
            ImageTitleBean imageTitleBean = (ImageTitleBean) liveAdAdapter.getData().get(position);
            // An item with click == 0 or an empty click URL does nothing when tapped.
            if (imageTitleBean.getClick() == 0 || TextUtils.isEmpty(imageTitleBean.getClickUrl())) {
                return;
            }
            try {
                // Jump type "1" opens the URL in an outside app through ACTION_VIEW. Other values
                // open it in the in-app web page with the device id and language appended.
                if ("1".equals(imageTitleBean.getJumpType())) {
                    Uri uri = Uri.parse(imageTitleBean.getClickUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // resolveActivity returning null means no installed app can handle the URI, so
                    // the user sees a toast. startActivity would throw ActivityNotFoundException
                    // in that case.
                    if (intent.resolveActivity(BaseApplication.getInstance().getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, "No app available", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (TextUtils.isEmpty(imageTitleBean.getClickUrl())) {
                        return;
                    }
                    String path = imageTitleBean.getClickUrl();
                    if (path.contains("did=")) {
                        path = path.replace("did=", "");
                    }
                    String deviceParams = "did=" + mDeviceId + "&language=" + ZJUtil.getCurLanguage();
                    String url = path.indexOf("?") == -1 ? path + "?" + deviceParams : path + deviceParams;
                    WebJumpUtils.INSTANCE.openUrl(this, url);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void loadLocalAds(String adCode) {
        ArrayList<ImageTitleBean> localMarketAds = AdvertisingManager.Companion.getInstance3().getLocalMarketAds(adCode);
        if (localMarketAds != null && localMarketAds.size() > 0) {
            // isPackageLoading is set before dispatching so that a tap on the package entry during
            // the request does not send a second one. The flag is reset in handlePayEvent on both
            // success and failure.
            isPackageLoading = true;
            if (deviceInfo != null && !deviceInfo.isSupport4G()) {
                packageViewModel.dispatchAction(new DeviceState.DeviceStateChanged(mDeviceId, mIsShowPackageLoading));
            }
            liveAdAdapter.setNewInstance(localMarketAds);

            // The ad strip and its pack-up button are shown only when the ad state code is 0. The
            // popup stays INVISIBLE rather than GONE, so it still takes up layout space.
            // rockerViewReSize then adjusts the PTZ control to the changed space.
            if (AdvertisingManager.Companion.getAdStateCode() == 0) {
                liveAdRv.setVisibility(View.VISIBLE);
                livePackUpIv.setVisibility(View.VISIBLE);
                liveAdPopupCloseIv.setVisibility(View.GONE);
                liveAdPopupCL.setVisibility(View.INVISIBLE);
                rockerViewReSize();
            }
        }
    }

    private void loadAdsAsync(String adCode) {
        // Local ads are applied on the main thread because loadLocalAds changes views and the
        // adapter.
        AppExecutors.getInstance().mainThread().execute(() -> loadLocalAds(adCode));
    }

    /**
     * Returns Unit because this handler is used as a Kotlin function callback. Only
     * PayInfoListLoaded and GoodInfoFail are handled, and any other event is ignored.
     */
    private Unit handlePayEvent(PayEvent event) {
        if (event instanceof PayEvent.PayInfoListLoaded) {
            isPackageLoading = false;
            PayEvent.PayInfoListLoaded payInfoEvent = (PayEvent.PayInfoListLoaded) event;

            List<PayInfoBean> payInfoList = payInfoEvent.getPayInfoList();
            if (payInfoList != null && payInfoList.size() > 0) {
                // Only the first package in the list is kept, and it is the one bought on tap.
                mPayInfo = payInfoList.get(0);
                if (mIsClickPackage) {
                    // A purchase started by an earlier tap runs only for devices without 4G
                    // support, which matches the tap handler.
                    if (deviceInfo != null && !deviceInfo.isSupport4G()) {
                        buyCloudPackage(mPayInfo);
                    }
                }

                // The dialog is dismissed only if the tap handler showed it. The flag is cleared
                // first so that a later event cannot dismiss an unrelated dialog.
                if (mIsShowPackageLoading) {
                    mIsShowPackageLoading = false;
                    dismissDialog();
                }

                SdkLogger.INSTANCE.infoWithTag("====///===", "payInfo:" + payInfoEvent.getPayInfoList().size());

            }
        } else if (event instanceof PayEvent.GoodInfoFail) {
            isPackageLoading = false;
            if (mIsShowPackageLoading) {
                mIsShowPackageLoading = false;
                dismissDialog();
            }
        }

        return null;
    }


}
