package com.torrelia.care.viewer.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.I4GChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.callback.I4GChargePackageCallback;
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.IResultValueCallback;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.hm.base.BaseApplication;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cloud.OtherWebPageActivity;
import com.torrelia.care.viewer.dialogmarketing.MarketingDialogKt;
import com.torrelia.care.viewer.dialogmarketing.util.MarketingSpKt;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.bean.MarketingInfoBean;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.network.model.PayInfoBean;
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;
import app.track.PageTrack;
import app.common.UrlRouter;
import app.device3.DensityUtils;
import utils.DateUtils;
import app.util3.PrefsHelper;
import app.util3.SizeFormatter;
import cloud.BuyCloudDialogManager;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import binding.BindView;
import binding.PageAnnotation;
import animation.AnimationBinding;

/**
 * 直播视频界面
 */
@PageAnnotation
@PageTrack
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener, ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.TalkVolumeCallback, VideoRateLisener, IFailureLisener, IDeviceCfgUpdateListener, IDeviceStatusListener {

    protected DeviceBean deviceInfo;
    protected String mDeviceId;

    @BindView
    public ZJMediaRenderView hmMediaRenderView;
    @BindView
    RelativeLayout land_left_rocker_rl;
    @BindView
    RelativeLayout relative_up;
    ConstraintLayout relative_down;
    private View land_zoom_layout;
    public boolean showLandPtz;
    @AnimationBinding
    public Animation slide_left_out;
    @AnimationBinding
    public Animation slide_right_out;
    @AnimationBinding
    public Animation slide_up_out;
    LiveVideoHandler mHandler;

    /**
     * 单屏模式
     */
    int currentMode = VideoPlayModeSelector.getSingleScreenMode();

    /**
     * 是否退出当前
     */
    public boolean exit;

    private String adCode;

    private MarketingInfoBean dialogBean;

    private boolean isMarketingFinish = false;

    private boolean isDoubleScreenPlay;


    /**
     * Hides both toolbars and the zoom layout. The rocker slides out only when landscape PTZ is
     * enabled and it is currently visible, but it is always set to GONE afterwards.
     */
    private void commAnimationUi(){
        relative_up.startAnimation(slide_up_out);
        relative_up.setVisibility(View.GONE);

        relative_down.startAnimation(slide_right_out);
        relative_down.setVisibility(View.GONE);

        land_zoom_layout.setVisibility(View.GONE);

        if (showLandPtz) {
            if (land_left_rocker_rl.getVisibility()==View.VISIBLE){
                land_left_rocker_rl.startAnimation(slide_left_out);
            }
        }
        land_left_rocker_rl.setVisibility(View.GONE);

        checkCallTimerMargin(false);
    }

    /**
     * 按 dac 值降序排序
     */
    private void compareDacInfoList(List<HubIoTBean> dacInfoList) {
        // Makes later sorts on this JVM use the legacy merge sort, which does not throw when a
        // comparator breaks its contract. The setting is process-wide and lasts after this method
        // returns.
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        // Arguments are swapped (i2 against i1), so the sort is descending: dac values 3, 9, 5 end
        // up as 9, 5, 3. A null dac value on the left-hand side throws NullPointerException.
        Collections.sort(dacInfoList, (i1, i2) -> i2.getDac_value().compareTo(i1.getDac_value()));
    }

    private void createMarketingDialog(String source, MarketingInfoBean markingInfoBean) {
        // The current count and device id are passed along so the marketing helper can track how
        // often it is shown for this device.
        MarketingDialogKt.createMarketing(this, count, mDeviceId, source, markingInfoBean, new Function1<MarketingInfoBean, Unit>() {
            @Override
            public Unit invoke(final MarketingInfoBean info) {
                // Click action type 1 buys the package attached to the dialog. On the Google Play
                // build, the purchase flow runs first and buyCloudPackage follows in its callback.
                if (info.getImageTitleBean().getAfter_click_action().getType() == 1) {
                    if (BaseApplication.isGooglePlayVersion()) {
                        List<PayInfoBean> moreListData = new ArrayList<>();
                        moreListData.add(info.getPayInfoBean());
                        mBuyCloudDialogManager.purchase(moreListData, new IResultValueCallback<List<PayInfoBean>>() {
                            @Override
                            public void onResult(List<PayInfoBean> result) {
                                buyCloudPackage(info.getPayInfoBean());
                            }

                        });
                    } else {
                        buyCloudPackage(info.getPayInfoBean());
                    }
                }
                if (info.getImageTitleBean().getAfter_click_action().getType() == 2) {
                    // Action type 2 opens the link, with int_ext 1 loading it in the in-app web
                    // page and any other value handing it to the URL router.
                    if (info.getImageTitleBean().getAfter_click_action().getBody().getInt_ext() == 1) {//1-内嵌；2-外跳
                        //跳转内嵌页面
                        Intent intent = new Intent(LiveVideoActivity.this, OtherWebPageActivity.class);
                        intent.putExtra("web_url", info.getImageTitleBean().getAfter_click_action().getBody().getLink());
                        intent.putExtra("deviceId", mDeviceId);
                        startActivity(intent);
                    } else {
                        //跳转外嵌页面
                        UrlRouter.Companion.open(LiveVideoActivity.this, info.getImageTitleBean().getAfter_click_action().getBody().getLink().toString());
                    }
                }
                // Returns null because Kotlin's Unit return is not used by the caller here.
                return null;
            }
        });
    }


    private ImageView net_icon, wifi_signal_iv,vertical_wifi_signal_iv, net_icon_dog, wifi_signal_dog_iv;
    private TextView network_type,vertical_network_type, network_type_dog;
    private LinearLayout traffic_and_signals,vertical_traffic_and_signals;
    private LinearLayout traffic_and_signals_dog;
    private ImageView vertical_net_icon;



    private static int time = 5;
    private ConstraintLayout mDeviceTrafficTips;
    private CameraBean mCameraBean;

    private BuyCloudDialogManager mBuyCloudDialogManager;

    private void deviceTrafficTips(View view) {
        ZJViewerSdk.getInstance().getChargeInstance().get4GPackage(deviceInfo.getDeviceId(), new I4GChargePackageCallback() {
            @Override
            public void onGet4GChargePackage(I4GChargePackageBean i4GChargePackageBean) {
                String endDate = i4GChargePackageBean.getExpireTime();
                float residueDay = DateUtils.Companion.daysUntil(endDate);
                int remaining = i4GChargePackageBean.getRemain();
                // A negative total stops the countdown and hides the tip, and the traffic and
                // expiry checks are skipped.
                if (i4GChargePackageBean.getTotal() < 0) {
                    time = 0;
                    view.setVisibility(View.GONE);
                } else {
                    // Divides the remaining amount by 1024 with integer division, so the fraction
                    // is dropped. For example, 150000 remaining gives 146, and 102399 gives 99,
                    // which triggers the low-traffic tip.
                    int mobileFormatSize = remaining / 1024;
                    // The tip appears only when traffic is at or below 100 units, or when 5 or
                    // fewer days are left. Otherwise the view keeps whatever visibility it already
                    // had.
                    if (mobileFormatSize <= 100 || residueDay <= 5) {
                        TextView traffic_tips_title = view.findViewById(R.id.traffic_tips_title);
                        TextView content = view.findViewById(R.id.content);
                        View shut_down = view.findViewById(R.id.shut_down);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDeviceTrafficTips.getLayoutParams();
                        // Low traffic is checked before expiry. When both hold, the taller
                        // two-line tip about traffic wins over the shorter expiry tip.
                        if (mobileFormatSize <= 100) {
                            layoutParams.height = DensityUtils.dpToPx(LiveVideoActivity.this, 58.0F);
                            traffic_tips_title.setVisibility(View.VISIBLE);
                            String camera_flow_recharge_tip = getResources().getString(R.string.camera_flow_recharge_tip);
                            String camera_flow_exhausted = getString(R.string.camera_flow_exhausted);
                            int deviceStatus = DeviceManager.getInstance().getDeviceState(mDeviceId);
                            // For a usable or online device, the remaining amount is formatted as
                            // given. Otherwise, a value of zero or below is shown as "0KB" rather
                            // than being passed to the formatter.
                            if (deviceStatus == DeviceStatusEnum.CANUSE.intValue() || deviceStatus == DeviceStatusEnum.ONLINE.intValue()) {
                                content.setText(String.format(camera_flow_recharge_tip, SizeFormatter.Companion.getInstance().formatSize(Float.valueOf(remaining))));
                            } else {
                                if (remaining <= 0) {
                                    content.setText(String.format(camera_flow_recharge_tip, "0KB"));
                                } else {
                                    content.setText(String.format(camera_flow_recharge_tip, SizeFormatter.Companion.getInstance().formatSize(Float.valueOf(remaining))));
                                }
                            }
                        } else if (residueDay <= 5) {
                            layoutParams.height = DensityUtils.dpToPx(LiveVideoActivity.this, 42.0F);
                            traffic_tips_title.setVisibility(View.GONE);
                            content.setText(getResources().getString(R.string.camera_package_recharge));
                        }
                        mDeviceTrafficTips.setLayoutParams(layoutParams);
                        // Closing the tip only hides it. The package is queried again on the next
                        // call.
                        shut_down.setOnClickListener(v -> mDeviceTrafficTips.setVisibility(View.GONE));
                        // Even after the text and height are set, the tip becomes visible only for
                        // a platform card that still has days or traffic left, and only then does
                        // the countdown start.
                        if (i4GChargePackageBean.isPlatCard() && (residueDay > 0 || remaining > 0)) {
                            view.setVisibility(View.VISIBLE);
                            startTime();
                        }
                    }
                }
            }

            @Override
            public void onError(int error) {
            }
        });
    }

    private int count = 0;


    /**
     * Cancels any pending dismissal first so repeated calls leave exactly one queued.
     * Double-screen play delays the dismissal by 500 ms, while single-screen play posts it at
     * once.
     */
    private void dismissBottomWaitBg() {
        mHandler.removeCallbacks(dismissWaitRunnable);
        if (isDoubleScreenPlay) {
            mHandler.postDelayed(dismissWaitRunnable, 500);
        } else {
            mHandler.post(dismissWaitRunnable);
        }
    }


    private void finishToDialog() {
        // The dialog-on-exit path applies only to strategy type 0 on page "P19". Any other
        // marketing data, or none, leads straight to exit().
        if (dialogBean != null && dialogBean.getImageTitleBean() != null && dialogBean.getImageTitleBean().getStrategy_type() == 0 && dialogBean.getImageTitleBean().getPage_name().equals("P19")) {
            // This key is built the same way the stored marketing state is looked up, as ad code,
            // strategy type, ad id and page name concatenated. Changing the order breaks the
            // lookup of earlier records.
            String tag = adCode + dialogBean.getImageTitleBean().getStrategy_type() + dialogBean.getImageTitleBean().getAdId() + dialogBean.getImageTitleBean().getPage_name();
            // The marketing dialog is shown on exit only when a record exists and has not yet been
            // shown. isMarketingFinish marks that the activity should end after the dialog.
            if (MarketingSpKt.getMarketing(this, tag) != null && !MarketingSpKt.getMarketing(this, tag).isShow()) {
                isMarketingFinish = true;
                isShowMarketing(dialogBean);
            } else {
                exit();
            }
        } else {
            exit();
        }
    }

    private void defaultElectronicCruise() {
        // Auto movement starts only for cameras with rectify ability, a known device id and an
        // existing render view.
        if (mCameraBean != null && mCameraBean.supportRectifyAbility() && !TextUtils.isEmpty(mDeviceId) && hmMediaRenderView != null) {
            // The auto-cruise preference is stored per device under the device id followed by
            // "ElectronicCruise", and it defaults to off.
            if (PrefsHelper.getInstance(this).getBooleanOrDefault(mDeviceId + "ElectronicCruise", false)) {
                hmMediaRenderView.startAutoPtzMove(currentMode == VideoPlayModeSelector.getDoubleScreenMode() ? true : false);
            }
        }
    }


    private void getDeviceNetworkStatus(int reTryCount) {
        // A one-element array holds the retry budget so the anonymous callback can decrement it.
        int[] retryCount = new int[]{reTryCount};
        // Every network indicator is hidden before the query, so a stale Wi-Fi, wired or SIM state
        // never remains visible while waiting or after a type change.
        wifi_signal_iv.setVisibility(View.GONE);
        wifi_signal_dog_iv.setVisibility(View.GONE);
        vertical_wifi_signal_iv.setVisibility(View.GONE);
        traffic_and_signals.setVisibility(View.GONE);
        traffic_and_signals_dog.setVisibility(View.GONE);
        net_icon.setVisibility(View.GONE);
        net_icon_dog.setVisibility(View.GONE);
        network_type.setVisibility(View.GONE);
        network_type_dog.setVisibility(View.GONE);
        vertical_traffic_and_signals.setVisibility(View.GONE);
        vertical_net_icon.setVisibility(View.GONE);
        vertical_network_type.setVisibility(View.GONE);
        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCurNetworkInfo(new ICurNetWorkCallback() {
            @Override
            public void onError(int errorCode) {
                ZJLog.d("LiveVideoActivity11", "errorCode = " + errorCode);
                // Each failure retries after 2 s with one fewer attempt. For example, a call with
                // 2 makes up to 3 queries in total, and when the budget reaches 0 the signal icons
                // stay hidden.
                if (retryCount[0] > 0) {
                    retryCount[0] -= 1;
                    mHandler.postDelayed(() -> getDeviceNetworkStatus(retryCount[0]),2000);
                } else {
                    wifi_signal_dog_iv.setVisibility(View.GONE);
                    vertical_wifi_signal_iv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(NetworkBean networkBean) {
                ZJLog.d("LiveVideoActivity11", "networkBean = " + networkBean);
                wifi_signal_iv.setVisibility(View.GONE);
                wifi_signal_dog_iv.setVisibility(View.GONE);
                vertical_wifi_signal_iv.setVisibility(View.GONE);
                if (NetWorkTypeEnum.WIFI.intValue() == networkBean.getNetType().intValue()) {
                    int signalStrength = networkBean.getSignalStrength();
                    wifi_signal_iv.setVisibility(View.VISIBLE);
                    wifi_signal_dog_iv.setVisibility(View.VISIBLE);
                    vertical_wifi_signal_iv.setVisibility(View.VISIBLE);
                    // Wi-Fi strength buckets: 71 and above shows three bars, 31 to 70 shows two, 1
                    // to 30 shows one, and 0 or negative shows none.
                    if (signalStrength >= 71) {
                        wifi_signal_iv.setImageResource(R.mipmap.ic_wifi_3);
                        wifi_signal_dog_iv.setImageResource(R.mipmap.ic_wifi_3);
                        vertical_wifi_signal_iv.setImageResource(R.mipmap.ic_wifi_3);
                    } else if (signalStrength >= 31) {
                        wifi_signal_iv.setImageResource(R.mipmap.ic_wifi_2);
                        wifi_signal_dog_iv.setImageResource(R.mipmap.ic_wifi_2);
                        vertical_wifi_signal_iv.setImageResource(R.mipmap.ic_wifi_2);
                    } else if (signalStrength > 0) {
                        wifi_signal_iv.setImageResource(R.mipmap.ic_wifi_1);
                        wifi_signal_dog_iv.setImageResource(R.mipmap.ic_wifi_1);
                        vertical_wifi_signal_iv.setImageResource(R.mipmap.ic_wifi_1);
                    } else {
                        wifi_signal_iv.setImageResource(R.mipmap.ic_wifi_0);
                        wifi_signal_dog_iv.setImageResource(R.mipmap.ic_wifi_0);
                        vertical_wifi_signal_iv.setImageResource(R.mipmap.ic_wifi_0);
                    }
                } else if (NetWorkTypeEnum.WIRED.intValue() == networkBean.getNetType().intValue()) {
                    // For a wired connection, the cable image is applied to the dog and vertical
                    // icons. The landscape icon is made visible with its current image, and the
                    // dog icon keeps the hidden state set above.
                    wifi_signal_iv.setVisibility(View.VISIBLE);
                    wifi_signal_dog_iv.setImageResource(R.drawable.cable_line);
                    vertical_wifi_signal_iv.setVisibility(View.VISIBLE);
                    vertical_wifi_signal_iv.setImageResource(R.drawable.cable_line);
                } else if (NetWorkTypeEnum.SIM.intValue() == networkBean.getNetType().intValue()) {
                    int networkType = networkBean.getSignalType();
                    traffic_and_signals.setVisibility(View.VISIBLE);
                    traffic_and_signals_dog.setVisibility(View.VISIBLE);
                    net_icon.setVisibility(View.VISIBLE);
                    net_icon_dog.setVisibility(View.VISIBLE);
                    network_type.setVisibility(View.VISIBLE);
                    network_type_dog.setVisibility(View.VISIBLE);
                    vertical_traffic_and_signals.setVisibility(View.VISIBLE);
                    vertical_net_icon.setVisibility(View.VISIBLE);
                    vertical_network_type.setVisibility(View.VISIBLE);
                    // Signal type 2 or 3 selects its own label, and every other value falls back
                    // to the type-4 label.
                    switch (networkType) {
                        case 2:
                            network_type.setText(getString(R.string.network_type2));
                            network_type_dog.setText(getString(R.string.network_type2));
                            vertical_network_type.setText(getString(R.string.network_type2));
                            break;
                        case 3:
                            network_type.setText(getString(R.string.network_type3));
                            network_type_dog.setText(getString(R.string.network_type3));
                            vertical_network_type.setText(getString(R.string.network_type3));
                            break;
                        default:
                            network_type.setText(getString(R.string.network_type4));
                            network_type_dog.setText(getString(R.string.network_type4));
                            vertical_network_type.setText(getString(R.string.network_type4));
                            break;
                    }
                    int signalStrength = networkBean.getSignalStrength();
                    // SIM strength buckets are five levels in steps of 20 (for example, 65 shows
                    // level 4). A value of 0 or below sets no image, so the icon keeps its
                    // previous one.
                    if (signalStrength > 80) {
                        net_icon.setImageResource(R.mipmap.network_5);
                        net_icon_dog.setImageResource(R.mipmap.network_5);
                        vertical_net_icon.setImageResource(R.mipmap.network_5);
                    } else if (signalStrength > 60) {
                        net_icon.setImageResource(R.mipmap.network_4);
                        net_icon_dog.setImageResource(R.mipmap.network_4);
                        vertical_net_icon.setImageResource(R.mipmap.network_4);
                    } else if (signalStrength > 40) {
                        net_icon.setImageResource(R.mipmap.network_3);
                        net_icon_dog.setImageResource(R.mipmap.network_3);
                        vertical_net_icon.setImageResource(R.mipmap.network_3);
                    } else if (signalStrength > 20) {
                        net_icon.setImageResource(R.mipmap.network_2);
                        net_icon_dog.setImageResource(R.mipmap.network_2);
                        vertical_net_icon.setImageResource(R.mipmap.network_2);
                    } else if (signalStrength > 0) {
                        net_icon.setImageResource(R.mipmap.network_1);
                        net_icon_dog.setImageResource(R.mipmap.network_1);
                        vertical_net_icon.setImageResource(R.mipmap.network_1);
                    }
                } else {
                    wifi_signal_dog_iv.setVisibility(View.GONE);
                    vertical_wifi_signal_iv.setVisibility(View.GONE);
                }
            }
        });
    }
}
