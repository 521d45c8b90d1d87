/*
 * Runs the app's main screen: a bottom tab bar with five tabs whose fragments are all added once
 * to the same container. Tabs are switched by hiding the other fragments and capping them at
 * STARTED while the chosen one is shown and raised to RESUMED. onCreate binds the views and builds
 * the fragments. It also registers a screen and connectivity broadcast receiver and this activity
 * as an EventBus subscriber, starts nickname and ad work on a background executor, and routes the
 * launch intent's tab index, data URI and push content. Tab clicks, later intents and bus events
 * all go through showFragment, which keeps mCurrentTab, showIndex, the tab icons and the analytics
 * page reports in step.
 */
package com.torrelia.care.viewer.main;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.SystemNoticeBean;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.callback.IRefreshVcardCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.NoticeTypeEnum;
import com.evlevio.smarthome.viewer.constant.PushTypeEnum;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.eightbitlab.rxbus.Bus;
import com.hm.HmSdk;
import com.hm.base.AdAnalysisManager;
import com.hm.base.BaseApplication;
import com.torrelia.care.pay.google.GooglePayManagerV2;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.main.deviceList.DeviceListFragmentV2;
import com.torrelia.care.viewer.main.model.MainViewModel;
import com.torrelia.care.viewer.main.playBack.PlayBackFragment;
import com.torrelia.care.viewer.message.EventNoticeManager;
import com.torrelia.care.viewer.message.MessageDetailsActivity;
import com.torrelia.care.viewer.msg.MessageFragmentV2;
import com.torrelia.care.viewer.push.mediapush.MediaPushBean;
import com.torrelia.care.viewer.push.mediapush.NotificationManager;
import com.torrelia.care.viewer.push.mediapush.PushHandler;
import com.torrelia.care.viewer.utils.MarketUtils;
import com.torrelia.custommodule.model.PageFunctionModel;
import com.torrelia.framwork.activity.alexa.AlexaGemagtigActivity;
import com.torrelia.framwork.activity.googleHome.GoogleHomeGemagtigActivity;
import com.torrelia.framwork.manager.EventTracker;
import com.torrelia.framwork.network.model.Imglist;
import com.torrelia.framwork.network.model.ListBean;
import com.torrelia.framwork.utiles.DialogManager;
import com.torrelia.hubiotmodule.nvrDevice.storage.NVRLocalStorageActivity;

import ad.AdManager;
import listener.AdListener;
import app.alert.AlertEventConfig;
import app.common.ToastUtil;
import app.config2.AssetJsonLoader;
import app.display.DisplayUtils;
import app.push.PushClickRouter;
import app.task.TaskDispatcher;
import app.track.Payload;
import app.user.config.UserConfigManager;
import app.util.ExecutorHolder;
import app.util3.ActivityLifecycleHelper;
import app.util3.DateUtil2;
import app.util3.DateUtils3;
import app.util3.NetworkHelper;
import app.util3.PrefsHelper;
import app.util3.SystemNoticeHelper;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * Tab indices used throughout are 0 device list, 1 playback, 2 service, 3 messages and 4 user.
 * showFragment, hideOtherFragment, changeImageView and checkChangeMainIndex must all agree on this
 * mapping.
 */
public class CareMainActivity extends BaseActivity implements View.OnClickListener {

    private final String TAG = "HmLaunch";
    private RelativeLayout device_layout;
    private RelativeLayout user_layout;
    private RelativeLayout intelligent_service;
    private RelativeLayout message_layout;
    private RelativeLayout playback_layout;
    private ImageView device_iv;
    private ImageView playback_img;
    private ImageView user_img;
    private TextView user_txt;
    private ImageView intelligent_service_img;
    private ImageView message_img;
    private TextView device_tv;
    private TextView playback_txt;
    private TextView intelligent_service_txt;
    private TextView message_txt;
    /**
     * The five fragment fields are created once in initFragment and kept for the activity's life.
     * They stay null if onCreate throws before initFragment, which is why onDestroy and onKeyDown
     * check them before use.
     */
    private DeviceListFragmentV2 deviceListFragment;
    private PlayBackFragment playBackFragment;

    private UserFragment userFragment;
    private TelteVikFragment serviceFragment;
    private MessageFragmentV2 messageFragment;

    /**
     * Begun afresh by initFragment and by each showFragment call. hideOtherFragment writes into
     * whichever transaction is current, so it may only run after one has been begun and before it
     * is committed.
     */
    FragmentTransaction transaction;
    /**
     * Index of the tab now shown. showFragment reads it as the previous tab for analytics before
     * overwriting it, and checkChangeMainIndex uses it to skip reselecting the same tab.
     */
    private int mCurrentTab = 0;
    private LinearLayout tabbar_layout;
    private View tabbar_line;
    /**
     * Written by hideOtherFragment and read through getShowIndex. Within showFragment it takes the
     * new index before mCurrentTab does.
     */
    private int showIndex = 0;
    /**
     * Loaded from assets in onCreate before initView, which reads its tabbar flags. The background
     * task in onCreate reads its ad flag.
     */
    private PageFunctionModel pageFunctionModel;
    private MainViewModel mDeviceVM;
    /**
     * Static, so every instance shares it; each onCreate sets it to true.
     */
    public static boolean isRequestMessage;
    /**
     * Set only after registerReceiver returns. onDestroy skips unregisterReceiver when it is
     * false, because unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    private boolean receiverRegistered;

    /**
     * Highlights the selected tab's icon and label and resets the others. The playback tab (1) has
     * no label handling in the branches and is switched through setMallUI instead. Any index
     * outside 0–4 changes nothing.
     */
    private void changeImageView(int showIndex) {
        if (showIndex == 0) {
            device_iv.setImageResource(R.drawable.main_camera_pressed);
            message_img.setImageResource(R.drawable.main_message);
            intelligent_service_img.setImageResource(R.drawable.tab_ic_service_n);
            user_img.setImageResource(R.drawable.main_user);
            setMallUI(false);
            device_tv.setTextColor(getResources().getColor(R.color.theme_color));
            message_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
            user_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
            intelligent_service_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
        } else if (showIndex == 1) {
            device_iv.setImageResource(R.drawable.main_camera);
            message_img.setImageResource(R.drawable.main_message);
            intelligent_service_img.setImageResource(R.drawable.tab_ic_service_n);
            user_img.setImageResource(R.drawable.main_user);
            setMallUI(true);
            device_tv.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
            message_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
            user_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
            intelligent_service_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
        } else if (showIndex == 2) {
            intelligent_service_img.setImageResource(R.drawable.tab_ic_service_h);
            device_iv.setImageResource(R.drawable.main_camera);
            message_img.setImageResource(R.drawable.main_message);
            user_img.setImageResource(R.drawable.main_user);
            setMallUI(false);
            device_tv.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
            message_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
            user_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
            intelligent_service_txt.setTextColor(getResources().getColor(R.color.theme_color));
        } else if (showIndex == 3) {
            device_iv.setImageResource(R.drawable.main_camera);
            message_img.setImageResource(R.drawable.main_message_pressed);
            intelligent_service_img.setImageResource(R.drawable.tab_ic_service_n);
            user_img.setImageResource(R.drawable.main_user);
            setMallUI(false);
            device_tv.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
            message_txt.setTextColor(getResources().getColor(R.color.theme_color));
            user_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
            intelligent_service_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
        } else if (showIndex == 4) {
            device_iv.setImageResource(R.drawable.main_camera);
            message_img.setImageResource(R.drawable.main_message);
            intelligent_service_img.setImageResource(R.drawable.tab_ic_service_n);
            user_img.setImageResource(R.drawable.main_user_pressed);
            setMallUI(false);
            device_tv.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
            message_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
            user_txt.setTextColor(getResources().getColor(R.color.theme_color));
            intelligent_service_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
        }

    }

    /**
     * Null notices are ignored. A flag of 2 makes the dialog a forced update, where cancelling
     * exits the app; any other flag gives an optional prompt. The brief text becomes the dialog
     * subtitle.
     */
    private void checkAppVersion(SystemNoticeBean version) {
        if (version == null) {
            return;
        }
        String appVersion = version.getVersion();
        String appUpdateSubject = version.getSubject();
        boolean shouldForceUpdate = false;
        String appUpdateUrl = version.getUrl();
        if (version.getFlag() == 2) {
            shouldForceUpdate = true;
        }

        openAppUpdateDialog(appVersion, appUpdateSubject, version.getBrief(),appUpdateUrl,shouldForceUpdate);

    }

    /**
     * Reads the requested tab from intent_main_page_index. The default −1, anything above 4, and
     * the tab already shown are all ignored, so a repeated intent does not rebuild the transaction
     * or re-send analytics. For example, an extra of 3 while on tab 0 shows messages, and an extra
     * of 5 does nothing.
     */
    private void checkChangeMainIndex(Intent intent) {
        int selectTabIndex;
        selectTabIndex = intent.getIntExtra("intent_main_page_index", -1);
        if (mCurrentTab != selectTabIndex && selectTabIndex > -1 && selectTabIndex <= 4) {
            showFragment(selectTabIndex);
        }
    }

    /**
     * Acts only when the event has a create time. The alarm screen opens only while the current
     * time is under create time plus 30000 ms: an event created at 12:00:00 opens it until
     * 12:00:30, and after that a timeout toast is shown instead.
     */
    private void checkJumpToAlarmMessage(EventBean bean) {
        if (!TextUtils.isEmpty(bean.getCreateTime())) {
            long createTime = DateUtils3.Companion.parseMillis(bean.getCreateTime());
            if (System.currentTimeMillis() < (createTime + 30 * 1000)) { // 超过多少时间不再提示
                Intent intent = new Intent();
                intent.setClass(this, AlarmStrongReminderActivity.class);
                intent.putExtra("eventType", bean.getEventType());
                intent.putExtra("intent_event_bean", bean);
                intent.putExtra("deviceId", bean.getDeviceId());
                // The group id is fetched from the SDK's device info for the event's device, so
                // the alarm screen gets it along with the other extras.
                intent.putExtra("groupId", ZJViewerSdk.getInstance().newDeviceInstance(bean.getDeviceId()).getDeviceInfo().getGroupId());
                startActivity(intent);
            } else {
                ToastUtil.show(getString(R.string.curr_video_call_timeout));
            }
        }
    }


    /**
     * Finishes the activity and destroys the viewer SDK before the process is killed, so the SDK's
     * shutdown runs first. It is called only when a forced update is refused, and nothing after it
     * in the caller runs.
     */
    private void exitApp() {
        finish();
        ZJViewerSdk.getInstance().destroy();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }


    /**
     * Returns all ad positions known to AdManager as a single string.
     */
    private String getAdCode() {
        return AdManager.INSTANCE.getAllAdPositions();
    }

    /**
     * Routes the intent that created the activity: first the tab index, then any data URI, then
     * push content. A URI path of /applink/ opens AlexaGemagtigActivity, a URI whose whole text is
     * google_home_gemagtig opens GoogleHomeGemagtigActivity, and any other URI is checked for a
     * message query parameter.
     */
    private void handleCreateIntentPush() {
        checkChangeMainIndex(getIntent());

        Uri fromAlexaAppLinkUri = getIntent().getData();
        if (fromAlexaAppLinkUri != null) {
            if ("/applink/".equals(fromAlexaAppLinkUri.getPath())) {
                Intent alexaIntent = new Intent(this, AlexaGemagtigActivity.class).setData(fromAlexaAppLinkUri);
                startActivity(alexaIntent);
            } else if ("google_home_gemagtig".equals(fromAlexaAppLinkUri.toString())) {
                Intent googleHomeIntent = new Intent(this, GoogleHomeGemagtigActivity.class).setData(fromAlexaAppLinkUri);
                startActivity(googleHomeIntent);
            } else {
                String message = fromAlexaAppLinkUri.getQueryParameter("message");
                if (!TextUtils.isEmpty(message)) {
                    // A non-empty message is handed to PushClickRouter with empty second and third
                    // arguments.
                    PushClickRouter.getInstance().handleMessage(message, "", "");
                }
            }
        }

        // Runs for every launch intent, with or without a URI; startDoorbellReminder returns at
        // once when the intent has no push content extra.
        startDoorbellReminder(getIntent());
    }


    /**
     * Queues hide and STARTED-cap steps for the four fragments other than the given tab and
     * records that tab in showIndex. Capping at STARTED pauses hidden fragments without destroying
     * their views, so their state survives a switch back. It does not show the chosen fragment;
     * the caller does that. Indices outside 0–4 queue nothing.
     */
    private void hideOtherFragment(int showindex) {
        showIndex = showindex;
        switch (showindex) {
            case 0:
                transaction.hide(messageFragment);
                transaction.setMaxLifecycle(messageFragment, Lifecycle.State.STARTED);
                transaction.hide(playBackFragment);
                transaction.setMaxLifecycle(playBackFragment, Lifecycle.State.STARTED);
                transaction.hide(serviceFragment);
                transaction.setMaxLifecycle(serviceFragment, Lifecycle.State.STARTED);
                transaction.hide(userFragment);
                transaction.setMaxLifecycle(userFragment, Lifecycle.State.STARTED);
                break;
            case 1:
                transaction.hide(deviceListFragment);
                transaction.setMaxLifecycle(deviceListFragment, Lifecycle.State.STARTED);
                transaction.hide(messageFragment);
                transaction.setMaxLifecycle(messageFragment, Lifecycle.State.STARTED);
                transaction.hide(serviceFragment);
                transaction.setMaxLifecycle(serviceFragment, Lifecycle.State.STARTED);
                transaction.hide(userFragment);
                transaction.setMaxLifecycle(userFragment, Lifecycle.State.STARTED);
                break;
            case 2: // intelligent_service
                transaction.hide(deviceListFragment);
                transaction.setMaxLifecycle(deviceListFragment, Lifecycle.State.STARTED);
                transaction.hide(playBackFragment);
                transaction.setMaxLifecycle(playBackFragment, Lifecycle.State.STARTED);
                transaction.hide(messageFragment);
                transaction.setMaxLifecycle(messageFragment, Lifecycle.State.STARTED);
                transaction.hide(userFragment);
                transaction.setMaxLifecycle(userFragment, Lifecycle.State.STARTED);
                break;
            case 3:
                transaction.hide(deviceListFragment);
                transaction.setMaxLifecycle(deviceListFragment, Lifecycle.State.STARTED);
                transaction.hide(playBackFragment);
                transaction.setMaxLifecycle(playBackFragment, Lifecycle.State.STARTED);
                transaction.hide(serviceFragment);
                transaction.setMaxLifecycle(serviceFragment, Lifecycle.State.STARTED);
                transaction.hide(userFragment);
                transaction.setMaxLifecycle(userFragment, Lifecycle.State.STARTED);
                break;
            case 4:
                transaction.hide(deviceListFragment);
                transaction.setMaxLifecycle(deviceListFragment, Lifecycle.State.STARTED);
                transaction.hide(messageFragment);
                transaction.setMaxLifecycle(messageFragment, Lifecycle.State.STARTED);
                transaction.hide(serviceFragment);
                transaction.setMaxLifecycle(serviceFragment, Lifecycle.State.STARTED);
                transaction.hide(playBackFragment);
                transaction.setMaxLifecycle(playBackFragment, Lifecycle.State.STARTED);
            default:
                break;
        }
    }


    /**
     * All five fragments are added to R.id.content in one transaction, so each is created once.
     * The device list starts visible and the rest start hidden and held at STARTED. This
     * transaction uses commit, while showFragment uses commitAllowingStateLoss.
     */
    private void initFragment() {
        transaction = getSupportFragmentManager().beginTransaction();
        // 设备列表
        deviceListFragment = new DeviceListFragmentV2();
        transaction.add(R.id.content, deviceListFragment);
        messageFragment = new MessageFragmentV2();
        transaction.add(R.id.content, messageFragment);
        userFragment = new UserFragment();
        playBackFragment = new PlayBackFragment();
        serviceFragment = new TelteVikFragment();
        transaction.add(R.id.content, userFragment);
        transaction.add(R.id.content, playBackFragment);
        transaction.add(R.id.content, serviceFragment);
        hideOtherFragment(0);
        transaction.show(deviceListFragment);

        transaction.commit();
        // Set directly instead of through showFragment, so no page event is reported for the first
        // tab.
        mCurrentTab = 0;
        changeImageView(mCurrentTab);
    }

    /**
     * Binds the tab bar views and sends each tab's click to onClick. pageFunctionModel must
     * already be loaded, because its tabbar flags decide the visibility of each tab.
     */
    private void initView() {
        tabbar_layout = findViewById(R.id.tabbar_layout);
        tabbar_line = findViewById(R.id.tabbar_line);

        device_layout = findViewById(R.id.device_layout);
        device_iv = findViewById(R.id.device_iv);
        device_tv = findViewById(R.id.device_tv);
        device_layout.setOnClickListener(this);
        user_layout = findViewById(R.id.user_layout);
        user_img = findViewById(R.id.profile_photo_iv);
        user_txt = findViewById(R.id.user_txt);
        user_layout.setOnClickListener(this);
        intelligent_service = findViewById(R.id.intelligent_service);
        intelligent_service_img = findViewById(R.id.intelligent_service_img);
        intelligent_service_txt = findViewById(R.id.intelligent_service_txt);
        intelligent_service.setOnClickListener(this);
        message_layout = findViewById(R.id.message_layout);
        message_img = findViewById(R.id.message_img);
        message_txt = findViewById(R.id.message_txt);
        message_layout.setOnClickListener(this);
        playback_layout = findViewById(R.id.playback_layout);
        playback_img = findViewById(R.id.playback_img);
        playback_txt = findViewById(R.id.playback_txt);
        playback_layout.setOnClickListener(this);

        // Test accounts get all five tabs hidden. Otherwise each tab's visibility follows its own
        // flag in the page function config.
        if (CareViewerApplication.getInstance().isTestAccount()) {
            device_layout.setVisibility(View.GONE);
            message_layout.setVisibility(View.GONE);
            playback_layout.setVisibility(View.GONE);
            user_layout.setVisibility(View.GONE);
            intelligent_service.setVisibility(View.GONE);
        } else {
            device_layout.setVisibility(pageFunctionModel.getTabbar().isHome() ? View.VISIBLE : View.GONE);
            message_layout.setVisibility(pageFunctionModel.getTabbar().isEvents() ? View.VISIBLE : View.GONE);
            playback_layout.setVisibility(pageFunctionModel.getTabbar().isDiscover() ? View.VISIBLE : View.GONE);
            user_layout.setVisibility(pageFunctionModel.getTabbar().isMe() ? View.VISIBLE : View.GONE);
            intelligent_service.setVisibility(pageFunctionModel.getTabbar().isTelteVik() ? View.VISIBLE : View.GONE);
        }
        setMallUI(false);

    }

    /**
     * Reads the owner's vCard from the SDK, sets its country to the current one and writes it back
     * through setOwnerVCardInfo.
     */
    private void refreshVcardCountry() {
        // 刷新数据
        UserVCardBean ownerVCardInfo = ZJViewerSdk.getInstance().getUserInstance().getOwnerVCardInfo();
        ownerVCardInfo.setCountry(ZJUtil.getCurCountry());
        ZJViewerSdk.getInstance().getUserInstance().setOwnerVCardInfo(ownerVCardInfo);
    }


    /**
     * Changes only the playback tab's icon and label colour. changeImageView passes true for tab 1
     * and false for every other tab.
     */
    private void setMallUI(boolean checked) {
        if (checked) {
            playback_img.setImageResource(R.drawable.main_playback_pressed);
            playback_txt.setTextColor(getResources().getColor(R.color.theme_color));
        } else {
            playback_img.setImageResource(R.drawable.main_playback);
            playback_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
        }
    }

    /**
     * Main tab switch: it begins a new transaction, hides the other fragments, shows and resumes
     * the chosen one, reports analytics, updates mCurrentTab and the icons, and commits. It is
     * reached from clicks, intents and EventBus handlers. commitAllowingStateLoss lets a switch
     * requested after onSaveInstanceState commit instead of throwing IllegalStateException.
     */
    private void showFragment(int tabIndex) {
        transaction = getSupportFragmentManager().beginTransaction();

        // Any tab switch clears the user fragment's firstLoad flag, whichever tab is chosen.
        if (userFragment != null) {
            userFragment.firstLoad = false;
        }

        // Tabs 3 and 1 turn off the dark status bar font; every other tab sets a transparent
        // status bar colour.
        if (tabIndex == 3 || tabIndex == 1) {
            ActivityLifecycleHelper.setStatusBarDarkFont(this, false);
        } else {
            ActivityLifecycleHelper.setStatusBarColor(this, R.color.color_trans);
        }

        switch (tabIndex) {
            case 0:
                hideOtherFragment(0);
                transaction.show(deviceListFragment);
                transaction.setMaxLifecycle(deviceListFragment, Lifecycle.State.RESUMED);
                break;
            case 3:
                hideOtherFragment(3);
                transaction.show(messageFragment);
                transaction.setMaxLifecycle(messageFragment, Lifecycle.State.RESUMED);


                break;
            case 1:
                hideOtherFragment(1);
                transaction.show(playBackFragment);
                transaction.setMaxLifecycle(playBackFragment, Lifecycle.State.RESUMED);
                break;
            case 4:
                hideOtherFragment(4);
                // Checked before the transaction commits, so isHidden still reflects the old
                // state. The banner refresh and onStart call run only when arriving from another
                // tab, not when tab 4 is tapped again.
                if (userFragment.isHidden()) {
                    userFragment.refreshBanner();
                    userFragment.onStart();
                }
                transaction.show(userFragment);
                transaction.setMaxLifecycle(userFragment, Lifecycle.State.RESUMED);

                break;
            case 2:
                hideOtherFragment(2);
                transaction.show(serviceFragment);
                transaction.setMaxLifecycle(serviceFragment, Lifecycle.State.RESUMED);
                // As with tab 4, this isHidden check runs before commit, so showStoreFragment runs
                // only when the service tab was hidden before this switch.
                if (serviceFragment.isHidden()) {
                    serviceFragment.showStoreFragment();
                }
            default:
                break;
        }
        // Tab 1 sends no analytics. mCurrentTab still holds the tab being left, so the referrer
        // page code comes from the old tab. For example, switching from 0 to 3 reports index 3
        // with the page code of index 0 and calls reportPageSwitch(3, 0).
        if (tabIndex != 1) {
            HashMap<String, String> mParams = new HashMap();
            mParams.put("index", String.valueOf(mCurrentTab));
            AdAnalysisManager adAnalysisManager = AdAnalysisManager.INSTANCE;
            String referrerName = adAnalysisManager.getPageCode(this, mParams);
            setPId(String.valueOf(tabIndex));
            HashMap<String, String> pageParams = new HashMap<>();
            pageParams.put("index", String.valueOf(tabIndex));
            pageParams.put("ReferrerName", referrerName);
            adAnalysisManager.setPageEvent(this, 300, pageParams);

            adAnalysisManager.reportPageSwitch(tabIndex, mCurrentTab);

            HashMap<String, String> params = new HashMap<>();
            params.put("index", String.valueOf(tabIndex));
            setReportParams(params);
        }
        // Updated only after the analytics above have used the old value.
        mCurrentTab = tabIndex;
        changeImageView(mCurrentTab);

        // The queued hide, show and lifecycle steps take effect only here.
        transaction.commitAllowingStateLoss();
    }


    /**
     * Acts on push content in intent_launch_content and returns when it is absent. A URL push with
     * URL mode "2" and a non-empty URL opens the resolved URL intent and stops. Otherwise an
     * EventBean is built from the push and the device type picks the branch: NVR or AI box devices
     * open local storage only for the insufficient-disk event, other devices open the alarm screen
     * only for the three call-type IoT types, and anything else does nothing.
     */
    private void startDoorbellReminder(Intent intent) {
        MediaPushBean.MediaInfoBean mediaInfoBean = (MediaPushBean.MediaInfoBean) intent.getSerializableExtra("intent_launch_content");
        if (mediaInfoBean != null) {
            if (mediaInfoBean.getPushFlag() == PushTypeEnum.PUSH_URL.intValue() && TextUtils.equals(mediaInfoBean.getURLMode(), "2") && !TextUtils.isEmpty(mediaInfoBean.getURL())) {
                startActivity(SystemNoticeHelper.INSTANCE.resolveUrlIntent(this, mediaInfoBean.getURL(), mediaInfoBean.getDID()));
                return;
            }
        } else {
            return;
        }
        ZJLog.d("startDoorbellRnminder", "content:" + mediaInfoBean);
        EventBean eventBean = new EventBean();
        eventBean.setDeviceId(mediaInfoBean.getDID());
        eventBean.setIoTId(mediaInfoBean.getAIIoTID());
        eventBean.setIoTType(mediaInfoBean.getAIIoTType());
        eventBean.setCreateTime(mediaInfoBean.getTime());
        eventBean.setEventId(mediaInfoBean.getEventID());

        String imageTime = mediaInfoBean.getTime();

        // Looks up the push's device through the SDK; its type alone decides which branch below
        // runs.
        DeviceTypeEnum deviceType = ZJViewerSdk.getInstance().newDeviceInstance(mediaInfoBean.getDID()).getDeviceInfo().getDeviceType();

        if (deviceType == DeviceTypeEnum.NVR || deviceType == DeviceTypeEnum.AI_BOX) {
            if (eventBean.getEventId() == EventTypeID.INSUFFICIENT_DISK) {
                Intent intentNvr = new Intent(this, NVRLocalStorageActivity.class);
                intentNvr.putExtra("deviceId", mediaInfoBean.getDID());
                startActivity(intentNvr);
            }
        } else if (eventBean.getIoTType() == AIIoTTypeEnum.INNER_DOORBELL.intValue()
                || eventBean.getIoTType() == AIIoTTypeEnum.SIGNLANGUAGE.intValue()
                || eventBean.getIoTType() == AIIoTTypeEnum.TOUCHCALL.intValue()) {
            // The image name is looked up from the device id and the push time, and both are
            // passed on to the alarm screen.
            String imgName = EventNoticeManager.getInstance2(CareViewerApplication.getInstance().getContext()).getImageName(mediaInfoBean.getDID(), imageTime);

            Intent intentDescription = new Intent(this, MessageDetailsActivity.class);

            // The intent is created for MessageDetailsActivity, but setClass retargets it, so
            // AlarmStrongReminderActivity is the screen launched.
            intentDescription.setClass(this, AlarmStrongReminderActivity.class);

            // Records a new event notice for the device with the current date and time before the
            // alarm screen starts.
            EventNoticeManager.getInstance2(this).onNewEventNotify(eventBean.getDeviceId(),
                    44444444, DateUtil2.getCurrentDateTime());


            intentDescription.putExtra("deviceId", eventBean.getDeviceId());
            intentDescription.putExtra("eventType", eventBean.getEventType());
            intentDescription.putExtra("intent_event_bean", eventBean);
            intentDescription.putExtra("image_time", imageTime);
            intentDescription.putExtra("image_name", imgName);
            startActivity(intentDescription);
        }

    }

    /**
     * Runs only for sessions flagged from_third_login. It fetches the server vCard and, when its
     * nickname differs from the one saved in preferences, writes the saved nickname and icon into
     * the owner vCard. A null vCard, a matching nickname or an error leaves everything unchanged.
     * It runs on the executor started in onCreate.
     */
    private void uploadThirdNickname() {
        boolean from_third_login = getIntent().getBooleanExtra("from_third_login", false);
        if (!from_third_login) {
            return;
        }
        final String nickname = PrefsHelper.getInstance(this).getStringOrDefault("nickname", "");
        final String userIcon = PrefsHelper.getInstance(this).getStringOrDefault("userIcon", "");

        ZJViewerSdk.getInstance().getUserInstance().refreshUserVCardInfo(ZJViewerSdk.getInstance().getUserInstance().getUserId(), new IRefreshVcardCallback() {
            @Override
            public void onGetUserVcardInfo(UserVCardBean userVCardBean) {
                if (userVCardBean != null && !nickname.equals(userVCardBean.getNickName())) {
                    UserVCardBean bean = ZJViewerSdk.getInstance().getUserInstance().getOwnerVCardInfo();
                    bean.setNickName(nickname);
                    bean.setPhotoProfile(userIcon);

                    ZJViewerSdk.getInstance().getUserInstance().setOwnerVCardInfo(bean);
                }
            }

            @Override
            public void onError(int errorCode) {

            }
        });

    }

    /**
     * True sets the divider to 1 dp and the tab bar to dp_61 height, making both visible. False
     * collapses both to 0 height. The helper is then told of the new state.
     */
    public void changeTabLayout(boolean hideTabLayout) {
        ViewGroup.LayoutParams layoutParams = tabbar_line.getLayoutParams();
        layoutParams.height = hideTabLayout ? DisplayUtils.INSTANCE.dpToPx(BaseApplication.getInstance(), 1f)
                : 0;
        tabbar_line.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParam = tabbar_layout.getLayoutParams();
        layoutParam.height = hideTabLayout ? (int) getResources().getDimension(R.dimen.dp_61) : 0;
        tabbar_layout.setLayoutParams(layoutParam);
        ActivityLifecycleHelper.Companion.onTabLayoutChanged(this, hideTabLayout);
    }

    /**
     * Scans up to 100 running tasks. It returns true if any task's top or base activity has the
     * package name com.ad, and false when the list is null or empty.
     */
    public boolean isRun(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> infos = manager.getRunningTasks(100);
        boolean isAppRunning = false;
        if (infos != null && infos.size() > 0) {
            for (ActivityManager.RunningTaskInfo info : infos) {
                if (info.topActivity.getPackageName().equals("com.ad")
                        || info.baseActivity.getPackageName().equals("com.ad")) {
                    isAppRunning = true;
                    // find it, break
                    break;
                }
            }
        }
        return isAppRunning;
    }

    /**
     * Shows the service tab through the normal switch, with its analytics and icon updates.
     */
    public void jumpToTelteVik(){
        showFragment(2);
    }
    /**
     * Switches to the messages tab and then narrows it to one device. The message tab click passes
     * an empty id.
     */
    public void jumpToMessage(String deviceId) {
        showFragment(3);
        messageFragment.showDeviceMessages(deviceId);
    }

    /**
     * Maps each tab view id to its index. The playback tab is the only one that logs no
     * EventTracker event.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.device_layout) {
            showFragment(0);
            // 摄像机
            EventTracker.onEvent(CareMainActivity.this, "摄像机");
        } else if (id == R.id.playback_layout) {
            showFragment(1);
        }else if (id == R.id.intelligent_service) {
            showFragment(2);
            // 服务
            EventTracker.onEvent(CareMainActivity.this, "服务");
        } else if (id == R.id.message_layout) {
            jumpToMessage("");
            // 消息
            EventTracker.onEvent(CareMainActivity.this, "消息");
        } else if (id == R.id.user_layout) {
            showFragment(4);
            EventTracker.onEvent(CareMainActivity.this, "我");
        }
    }

    /**
     * Order matters here. The window feature must be requested before super.onCreate and
     * setContentView, pageFunctionModel must be loaded before initView, and initView must run
     * before initFragment, since changeImageView uses the bound views. Any exception finishes the
     * activity and leaves the later fields null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            super.onCreate(savedInstanceState);
            isRequestMessage = true;
            setContentView(true, R.layout.main_layout);
            // -10000 marks no pending pay result; onResume forwards any other value to the
            // playback fragment.
            BaseApplication.payResultCode = -10000;
            ViewerSdkHelper.init(CareViewerApplication.getInstance());

            mDeviceVM = new ViewModelProvider(this).get(MainViewModel.class);
            // The view model observes this activity's lifecycle.
            getLifecycle().addObserver(mDeviceVM);
            pageFunctionModel = AssetJsonLoader.loadPageFunctionModel(this);
            ActivityLifecycleHelper.with(this).init();
            setAlarmMarginTop(true);
            initView();
            initFragment();


            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction(Intent.ACTION_USER_PRESENT);
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            intentFilter.setPriority(1000);
            registerReceiver(broadReceiver, intentFilter); // 注册
            receiverRegistered = true;
            PushHandler.getInstance().selectPushPlatform(this);


            // onUserTokenInvalid is a sticky subscriber, so a matching Payload posted earlier is
            // delivered as soon as this registers.
            EventBus.getDefault().register(this);
            refreshVcardCountry();
            //主页需要进行一些操作的线程池
            ExecutorHolder.Companion.getInstance().getExecutor().execute(() ->
            {
                uploadThirdNickname();
                if (pageFunctionModel.getAd().isShowAd()) {
                    AdManager.INSTANCE.handleAdEvent(this, "", false);
                }
                // The interstitial runs only when the launch intent asks for it and the build is
                // not the Google Play version. The current ad code is set while it shows and
                // cleared when it closes or fails.
                if (getIntent().getBooleanExtra("show_interstitial_ad", false) &&
                        !BaseApplication.isGooglePlayVersion()) {
                    setCurrentAdCode("home_interstitial");
                    AdManager.INSTANCE.showFullScreenAd(CareMainActivity.this, "home_interstitial", false, new AdListener() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onAdClosed() {
                            setCurrentAdCode("");

                        }

                        @Override
                        public void onAdShown() {

                        }

                        @Override
                        public void onError() {
                            setCurrentAdCode("");

                        }
                    });
                }});

            // Launch intent routing runs after initFragment, because a tab index in the intent
            // calls showFragment, which needs the fragments in place.
            handleCreateIntentPush();

            if (BaseApplication.isGooglePlayVersion()) {
                // 启动时先连接Google Play检测
                GooglePayManagerV2.Companion.getInstance(BaseApplication.getInstance()).startConnection(null, null);
            }
        } catch (Exception ex) {
            finish();
        }
    }

    /**
     * Releases what onCreate set up: the message fragment, the EventBus registration and the
     * receiver. It then preloads two ad placements.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // messageFragment is null if onCreate failed before initFragment, so it is skipped then.
        if (messageFragment != null) {
            messageFragment.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        if (receiverRegistered) {
            unregisterReceiver(broadReceiver); // 取消注册
        }
        AdManager.INSTANCE.preloadInterstitial("user_banner");
        AdManager.INSTANCE.preloadRewardAd("home_interstitial");

    }

    /**
     * Back is offered first to the playback fragment and then to the device list. If neither
     * consumes it, startLauncher is called and the event is reported as handled. Other keys get
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (playBackFragment != null && playBackFragment.onKeyDown(keyCode, event)) {
                return true;
            }
            if (deviceListFragment != null && deviceListFragment.onKeyDown(keyCode, event)) {
                return true;
            }
            startLauncher();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles intents delivered to the running instance: the tab index first, then a
     * video-call-answer event goes to the time-checked alarm screen, and anything else goes to the
     * push content handler. getIntent is not replaced here, so code that reads getIntent keeps
     * seeing the first intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        checkChangeMainIndex(intent);
        EventBean bean = intent.getParcelableExtra("intent_event_bean");
        if (bean != null && bean.getEventId() == EventTypeID.VIDEO_CALL_ANSWER) {
            checkJumpToAlarmMessage(bean);
        } else {
            startDoorbellReminder(intent);
        }
    }

    /**
     * Clears the tracker user id and flushes events; onResume sets the same id again.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventTracker.clearUserId("启动页");
        EventTracker.flushEvents(this);
    }

    /**
     * Report params carry the current tab and are set before super.onResume runs.
     */
    @Override
    public void onResume() {
        HashMap<String, String> params = new HashMap<>();
        params.put("index", String.valueOf(mCurrentTab));
        setReportParams(params);
        super.onResume();
        EventTracker.setUserId("启动页");
        EventTracker.initTracker(this);
        PrefsHelper.getInstance(this).putString("account",
                UserConfigManager.getInstance(this).getOwnerDisplayName());
        // Any value other than -10000 is passed to the playback fragment on each resume; the value
        // is not reset here.
        int payResultCode = BaseApplication.payResultCode;
        if (payResultCode != -10000) {
            playBackFragment.onPayResult(payResultCode);
        }
    }

    /**
     * Turns off weak notices and enables full-screen alerts each time the activity becomes
     * visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        NotificationManager.getInstance().setWeakNotice(false);
        AlertEventConfig.fullScreenAlert = true;
    }

    @Override
    public void onStop() {
        super.onStop();

        // Pauses Glide image requests tied to this activity while it is stopped.
        Glide.with(this).pauseRequests();
    }

    /**
     * Acts only on type 1016 with level UTOKEN_NOT_EXIST. It logs out on the IO dispatcher, calls
     * ReLogin, deletes stored ListBean and Imglist rows, and removes both this sticky event and
     * any sticky Payload so later subscribers do not receive it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserTokenInvalid(Payload e) {
        if ((e.getType() == 1016
                && e.getLevel() == ErrorEnum.UTOKEN_NOT_EXIST.intValue())) {
            ZJLog.e("BasicActivity", "onTokenInvalid");
            TaskDispatcher.getInstance().io().execute(() -> ZJViewerSdk.getInstance().getUserInstance().logout(null));
            ReLogin();
            LitePal.deleteAll(ListBean.class);
            LitePal.deleteAll(Imglist.class);
            EventBus.getDefault().removeStickyEvent(e);
            EventBus.getDefault().removeStickyEvent(Payload.class);
        }
    }

    /**
     * Builds the update dialog. Confirm opens the store link and dismisses. Cancel exits the app
     * for a forced update; otherwise it reports the ignore choice (1 if the checkbox is ticked,
     * else 0) and dismisses. The do-not-remind row is hidden for forced updates, and tapping it
     * toggles the checkbox.
     */
    public void openAppUpdateDialog(String appVersion, String appUpdateSubject,String appUpdateBrief,String appUpdateUrl,boolean isForce ){
        DialogManager dialogManager = DialogManager.getInstance();
        View view = LayoutInflater.from(CareMainActivity.this).inflate(R.layout.dialog_update_layout, null);

        TextView title=view.findViewById(R.id.title);
        TextView subTitle=view.findViewById(R.id.content_title);
        title.setText(appUpdateSubject);
        subTitle.setText(appUpdateBrief);
        CheckBox updateTipCB = view.findViewById(R.id.checkbox_update_tips_cb);
        ConstraintLayout checkLayout=view.findViewById(R.id.check_cl);

        View conformButton = view.findViewById(R.id.ok_btn);
        conformButton.setOnClickListener(v -> {
            MarketUtils.INSTANCE.openStoreLink(CareMainActivity.this, appUpdateUrl, 1);

            dialogManager.dismissDialogs();
        });

        View cancelButton = view.findViewById(R.id.reject_btn);
        cancelButton.setOnClickListener(v -> {
            if (isForce) {
                exitApp();// 强制更新app，强制退出
            } else {
                HmSdk.Companion.getInstance().getUserInstance().userIgnoreNewAppVersion(updateTipCB.isChecked() ? 1 : 0);
                dialogManager.dismissDialogs();
            }

        });
        if (isForce){
            checkLayout.setVisibility(View.GONE);
        }else {
            checkLayout.setVisibility(View.VISIBLE);
            checkLayout.setOnClickListener(v -> {
                updateTipCB.setChecked(!updateTipCB.isChecked());
            });
        }

        dialogManager.showDialog(CareMainActivity.this, view, false);
    }

    /**
     * Payload type 1051 switches to the service tab; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showStoreEvent(Payload e){
        if (e.getType()== 1051){
            showFragment(2);
        }
    }

    /**
     * Only APP_UPDATE notices reach the update check; other notice types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSystemNoticeEvent(SystemNoticeBean systemNoticeBean){
        // 检查app更新
        if (systemNoticeBean.getNoticeType() == NoticeTypeEnum.APP_UPDATE) {
            checkAppVersion(systemNoticeBean);
        }
    }
    /**
     * Returns the tab last recorded by hideOtherFragment, which is 0 after initFragment.
     */
    public int getShowIndex() {
        return showIndex;
    }

    /**
     * Returns false; showFragment sets the status bar per tab instead.
     */
    @Override
    public boolean isSettingStatusBar() {
        return false;
    }


    /**
     * Does nothing once the activity is finishing. A connectivity change sends Payload 1034 on
     * RxBus and then on EventBus whatever the connection state, and user present posts Payload
     * 2021. Screen on and off are in the filter but match neither branch, so they trigger nothing.
     */
    private final BroadcastReceiver broadReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (isFinishing()) return;

            final String action = intent.getAction();

            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                boolean connected = NetworkHelper.isNetworkConnected();
                Bus.INSTANCE.send(new Payload<Integer>(1034));
                if (connected) {
                    EventBus.getDefault().post(new Payload<Integer>(1034));
                } else {
                    EventBus.getDefault().post(new Payload<Integer>(1034));
                }

            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {

                EventBus.getDefault().post(new Payload<Integer>(2021));
            }

        }
    };
}
