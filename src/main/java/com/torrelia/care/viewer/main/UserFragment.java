/*
 * Drives the account ("me") page. It inflates the layout, shows or hides sections from a page
 * configuration read from assets, and sends every tap through one onClick that switches on view
 * ids. Each onResume refreshes the cache size, the nickname and photo, the ad banners, the banner
 * configuration, the points, the service menus and the SDK profile card. Menus arrive through
 * RxJava on the main thread, points through an enqueued Retrofit call, and banners through an
 * AdvertisingManager callback that posts back to the main thread. attachedContext is set in
 * onAttach, dialog in onActivityCreated and the views in onCreateView, and later calls rely on all
 * three. Logout runs in stages: the confirm dialog, then the SDK logout, then local cleanup in
 * logout2, then the login screen.
 */
package com.torrelia.care.viewer.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.callback.ICacheSizeCallback;
import com.evlevio.smarthome.viewer.callback.IRefreshVcardCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hm.base.AdAnalysisManager;
import com.hm.base.BaseApplication;
import com.hm.base.utils.KdToast;
import com.torrelia.care.network.bean.MenusMoreTab;
import com.torrelia.care.network.bean.UserMenusData;
import com.torrelia.care.network.bean.UserMenusReq;
import com.torrelia.care.network.bean.UserMenusResp;
import com.torrelia.care.view.userBannerAD.UserBannerView;
import com.torrelia.care.view.userMoreServices.MoreServiceView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.ap.ApAddSelectWiFiActivity;
import com.torrelia.care.viewer.cloud.CloudBuyActivity;
import com.torrelia.care.viewer.cloud.OtherWebPageActivity;
import com.torrelia.care.viewer.main.model.MainViewModel;
import com.torrelia.care.viewer.prologin.MainLoginActivity;
import com.torrelia.care.viewer.push.mediapush.PushHandler;
import com.torrelia.care.viewer.user.AboutActivity;
import com.torrelia.care.viewer.feedback.HelpAndFeedbackActivity;
import com.torrelia.care.viewer.user.LocalAlbumActivity;
import com.torrelia.care.viewer.user.UserInfoActivity;
import com.torrelia.login.UserAgreenmentActivity;
import com.torrelia.carepro.model.ImageTitleBean;
import com.torrelia.custommodule.model.PageFunctionModel;
import com.torrelia.framwork.base.BasicActivity;
import com.torrelia.framwork.baseflow.BaseFragment;
import com.torrelia.framwork.manager.AdvertisingManager;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.EventTracker;
import com.torrelia.framwork.network.model.Imglist;
import com.torrelia.framwork.network.model.ListBean;
import com.torrelia.framwork.network.model.UserPointsQueryReq;
import com.torrelia.framwork.network.model.UserPointsQueryResp;
import com.torrelia.framwork.utiles.DialogManager;
import com.torrelia.framwork.utiles.WindowUtils;
import com.torrelia.framwork.view.RoundImageView;

import ad.AdManager;

import advert.AdBanner;

import alarm.ExtraKeys;

import androidx.annotation.Nullable;
import api.NetworkApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import device.cache.DeviceConfigCache;

import app.network.RetrofitProvider;
import app.common.ToastUtil;

import app.config2.AssetJsonLoader;

import app.device3.DensityUtils;


import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.hm.base.utils.JsonSerializer;

import app.ad.callback.AdSlideshowListener;
import callback.DialogCallback;

import net.ellazo.ApiClient;

import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;


import app.login2.AppStateManager;
import app.track.Payload;

import app.url.UrlHelper;

import app.user.config.UserConfigManager;

import app.util3.MediaShareUtils;
import app.util3.PrefsHelper;
import app.util3.StringUtils;

public class UserFragment extends BaseFragment implements View.OnClickListener {
    public AppCompatTextView myPointsView;
    public TextView nicknameView;
    public TextView cacheSizeView;
    public AppCompatTextView signIntegralView;
    public View cacheClearView;
    public static String TAG = "UserFragment";
    public boolean firstLoad = true;
    public View logoutButton;
    public RoundImageView profilePhotoView;
    public View storeView;
    public View aboutView;
    public View albumView;
    public String userId;
    /**
     * Taken from DialogManager in onActivityCreated; logout2 and the logout callbacks use it to
     * close loading and confirm dialogs.
     */
    public DialogManager dialog;
    public RelativeLayout adContainer;
    /**
     * The Activity passed to onAttach. onCreateView already reads it for the status bar height, so
     * it must be set before the view is built, which the fragment lifecycle guarantees. logout2
     * casts it back to Activity.
     */
    public Context attachedContext;
    public MoreServiceView moreServiceView;
    /**
     * Holds the in-flight menus request. loadUserMenus disposes the previous one before starting
     * another, and onDestroy disposes it so no handler runs after the fragment is gone.
     */
    public io.reactivex.disposables.Disposable requestDisposable;
    /**
     * The last non-null menu data received. While it is null, an error or an empty response hides
     * the service view; once set, earlier menus stay on screen.
     */
    public UserMenusData menusData;
    public UserBannerView bannerView;
    public PageFunctionModel pageConfig;
    /**
     * Retry budget for the points query, shared by all calls. A query that keeps failing runs 4
     * times: the counter goes 3→2→1→0 on three clones, and the fourth failure resets it to 3
     * without retrying.
     */
    public int retryCount = 3;

    /**
     * Only the newest menus request may deliver a result, so any running subscription is cancelled
     * first. retry(3) resubscribes up to three times after an error, giving four attempts before
     * onUserMenusError. The work runs on the io scheduler and the handlers run on the main thread,
     * where they may touch views. The request carries the app id and the current language code as
     * a string.
     */
    private void loadUserMenus() {
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        requestDisposable = ApiClient.getInstance().getService()
                .getUserMenus(UrlHelper.appMenusUrl, new UserMenusReq("YOUR_APP_ID",
                        Integer.toString(ZJUtil.getCurLanguage())))
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> handleUserMenusResponse(resp), error -> onUserMenusError(error));
    }

    /**
     * Stores the menu data and filters the "more" tabs by account type before showing them. A
     * response without data leaves the view as it is, unless nothing was ever loaded.
     */
    public final void handleUserMenusResponse(UserMenusResp resp) throws Exception {
        try {
            // If serializing for the log fails, the error is logged instead, and rendering still
            // goes ahead.
            ZJLog.d(TAG, "getUserMenus:" + JsonSerializer.toJson(resp));
        } catch (JsonSyntaxException e) {
            ZJLog.d(TAG, "getUserMenus:" + e.toString());
        }
        UserMenusData data = resp.getData();
        if (data != null) {
            menusData = data;
            List<MenusMoreTab> moreTabList = data.getMore();
            // The saved account types are a JSON list in preferences. When the entry is empty, no
            // filtering happens and every tab is shown.
            String accountTypeStr = PrefsHelper.getInstance(attachedContext)
                    .getStringOrDefault(ExtraKeys.ACCOUNT_TYPE_LIST, "");
            if (!TextUtils.isEmpty(accountTypeStr)) {
                List<AccountTypeEnum> accountTypeList = JsonSerializer.fromJsonList(
                        accountTypeStr,
                        new TypeToken<ArrayList<AccountTypeEnum>>() {
                        }.getType()
                );
                ZJLog.d(TAG, "getUserMenus accountTypeList:" + accountTypeList);
                // Tabs whose URL contains "wap/smsPro" survive only for accounts that list PHONE.
                // A saved list without PHONE removes those tabs; a list with PHONE keeps them.
                if (!accountTypeList.contains(AccountTypeEnum.PHONE)) {
                    ZJLog.d(TAG, "getUserMenus accountTypeList:////");
                    // Removal goes through the Iterator, because removing from the list inside a
                    // for-each loop would throw ConcurrentModificationException.
                    Iterator<MenusMoreTab> iterator = moreTabList.iterator();
                    while (iterator.hasNext()) {
                        MenusMoreTab tab = iterator.next();
                        if (tab.getUrl().contains("wap/smsPro")) {
                            iterator.remove();
                        }
                    }
                }
            }
            // An empty list after filtering hides the view rather than showing an empty panel.
            if (moreTabList.size() > 0) {
                moreServiceView.loadData(moreTabList);
                moreServiceView.setVisibility(View.VISIBLE);
            } else {
                moreServiceView.setVisibility(View.GONE);
            }
        } else if (menusData == null) {
            moreServiceView.setVisibility(View.GONE);
        }
    }

    /**
     * Called after the four attempts are used up. Menus shown earlier stay visible, and the view
     * is hidden only if nothing ever loaded.
     */
    public final void onUserMenusError(Throwable error) throws Exception {
        if (menusData == null) {
            moreServiceView.setVisibility(View.GONE);
        }
    }

    /**
     * Posts loadBannerAds to the Android main thread, so the banner view is touched on the UI
     * thread whichever thread runs this method.
     */
    public final void scheduleBannerRefresh() {
        AndroidSchedulers.mainThread().createWorker().schedule(() -> loadBannerAds());
    }

    /**
     * Local sign-out after the SDK logout succeeds. It clears the device caches, the session, the
     * user config cache, the push registration and the shared device list. It then starts the
     * login screen, clears the activity stack, wipes saved profile values and the card, and
     * finishes the host. Push unregistration and the final finish cast attachedContext to
     * Activity, which holds because onAttach stores an Activity.
     */
    public final void logout2() {
        dialog.dismissDialogs();
        DeviceConfigCache.getInstance().clearDeviceConfigs();
        DeviceConfigCache.getInstance().clearDeviceCounts();
        AppStateManager.getInstance().signOut();
        UserConfigManager.getInstance(attachedContext).clearCache();
        PushHandler.getInstance().unregisterPush((Activity) attachedContext);
        MainViewModel.Companion.getDevices().clear();
        Intent inetnt = new Intent();
        inetnt.setClass(attachedContext, MainLoginActivity.class);
        ZJLog.d("Login", "logoutSuccess");
        startActivity(inetnt);
        BaseApplication.getInstance().removeAllActivity();
        // "userIcon" is where refreshUserHeader reads the photo for third-party logins, so
        // blanking it drops the old picture. The grade keys and their counter are reset to empty
        // and 0.
        PrefsHelper.getInstance(attachedContext).putString("userIcon", "");
        PrefsHelper.getInstance(attachedContext).putString("app_grade", "");
        PrefsHelper.getInstance(attachedContext).putInt("app_grade_count", 0);
        clearLocalUserInfo();
        ((Activity) attachedContext).finish();
    }

    /**
     * Blanks the nickname and photo in the SDK's owner card, writes the card back, and empties the
     * stored nickname. After this, refreshVCardInfo sees an empty nickname and fetches a fresh
     * one.
     */
    public final void clearLocalUserInfo() {
        IZJViewerUser iZJViewerUser = ZJViewerSdk.getInstance().getUserInstance();
        UserVCardBean bean = iZJViewerUser.getOwnerVCardInfo();
        if (bean != null) {
            bean.setNickName("");
            bean.setPhotoProfile("");
            iZJViewerUser.setOwnerVCardInfo(bean);
        }
        PrefsHelper.getInstance(context).putString("nickname", "");
    }

    /**
     * The first item decides the path. A third-party ad is rendered by AdManager into adContainer.
     * Otherwise the whole list becomes an AdBanner slideshow. An empty list changes nothing, so an
     * earlier banner stays in place.
     */
    public final void showAdBanner(ArrayList<ImageTitleBean> advertising) {
        ZJLog.d("UserFragment", "advertising = " + advertising);
        if (!advertising.isEmpty()) {

            ImageTitleBean bean = advertising.get(0);

                if (AdManager.INSTANCE.isThirdAd(bean)) {
                    adContainer.removeAllViews();

                    // The ad is 30 narrower than the screen width; for example, a width of 1080
                    // gives 1050.0. A height of 0.0 is passed on to showBannerAd.
                    float adWidth = DensityUtils.getScreenWidth(requireActivity()) - 30.0F;

                    AdManager.INSTANCE.showBannerAd(requireActivity(), "user_banner", adContainer, adWidth, 0.0F);
                } else {
                    bean.getAdcode();
                    View bannerView = new AdBanner().createBannerView(requireActivity(), advertising, new AdSlideshowListener() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onError(int error) {
                            // A failed or closed slideshow hides the whole container.
                            adContainer.setVisibility(View.GONE);
                        }


                        @Override
                        public void onClose() {
                            adContainer.setVisibility(View.GONE);
                        }

                        @Override
                        public void onItemClick(int index, @Nullable ImageTitleBean imageTitle) {
                            // A click value of 0 marks an item as not clickable; nothing opens and
                            // no click event is reported.
                            if (imageTitle.getClick() == 0) {
                                return;
                            }
                            try {
                                // Jump type "1" gives the URL to any app that handles ACTION_VIEW.
                                // Other types open it in CloudBuyActivity with the language and
                                // uid appended, and only when the URL is non-empty.
                                if ("1".equals(imageTitle.getJumpType())) {
                                    Uri uri = Uri.parse(imageTitle.getClickUrl());
                                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(it);
                                } else {
                                    if (!TextUtils.isEmpty(imageTitle.getClickUrl())) {
                                        Intent intent = new Intent(attachedContext, CloudBuyActivity.class);
                                        intent.putExtra("title", "广告跳转");
                                        String clickUrl = imageTitle.getClickUrl();
                                        intent.putExtra("web_url", clickUrl + String.format((clickUrl.contains("?") ? "&" : "?") + "language=%1$d&uid=%2$s", ZJUtil.getCurLanguage(), ZJViewerSdk.getInstance().getUserInstance().getUserId()));
                                        startActivity(intent);
                                    }

                                }
                            } catch (Exception error) {
                                // Covers failures such as no activity handling the intent; the
                                // click still goes on to the report below.
                                ZJLog.d("imageSlideshow", "image to actvitiy failed  e = " + error);
                            }
                            // Builds the click report. The page code is computed from the host's
                            // page id under "index". The element id is that code plus "H1", and
                            // "index" is removed so only ElementID is sent with event 300. Any
                            // failure, including a host that is not a BasicActivity, is dropped so
                            // reporting never breaks the click.
                            try {
                                HashMap<String, String> params = new HashMap<>();
                                params.put("index", ((BasicActivity) requireActivity()).getPId());
                                String adId = AdAnalysisManager.INSTANCE.getPageCode(requireActivity(), params);
                                params.put("ElementID", adId + "H1");
                                params.remove("index");
                                AdAnalysisManager.INSTANCE.reportOptEvent(300, params);
                            } catch (Exception e) {
                            }
                        }
                    });
                    // If AdBanner returns null, the container keeps its current content and
                    // visibility.
                    if (bannerView != null) {
                        // Any earlier banner is removed, so the newest non-empty list replaces the
                        // old one instead of stacking under it.
                        if (adContainer.getChildCount() > 0) {
                            adContainer.removeAllViews();
                        }
                        adContainer.setVisibility(View.VISIBLE);
                        adContainer.addView(bannerView);
                        // The container is tagged with the first ad of the list that was shown.
                        adContainer.setTag(bean);
                    }
                }
            }
    }

    /**
     * Reads three locally stored ad slots whose keys share a channel prefix. A Google Play build
     * uses "pro_Android_en", giving keys such as "pro_Android_en_Me_Full_banner"; other builds use
     * "pro_Android_cn". The banner view is hidden only when all three slots are empty.
     */
    public final void loadBannerAds() {
        AdvertisingManager bannerManager = AdvertisingManager.Companion.getInstance();
        ArrayList<ImageTitleBean> fullBanners =
                bannerManager.getLocalMarketAds((BaseApplication.isGooglePlayVersion() ? "pro_Android" + "_en" : "pro_Android" + "_cn") + "_Me_Full_banner");
        ArrayList<ImageTitleBean> leftHalfBanners = bannerManager.getLocalMarketAds((BaseApplication.isGooglePlayVersion() ? "pro_Android" + "_en" : "pro_Android" + "_cn") + "_Me_left_half_banner");
        ArrayList<ImageTitleBean> rightHalfBanners = bannerManager.getLocalMarketAds((BaseApplication.isGooglePlayVersion() ? "pro_Android" + "_en" : "pro_Android" + "_cn") + "_Me_right_half_banner");
        if (fullBanners.size() == 0 && leftHalfBanners.size() == 0 && rightHalfBanners.size() == 0) {
            bannerView.setVisibility(View.GONE);
        } else {
            bannerView.setVisibility(View.VISIBLE);
            bannerView.loadData(fullBanners, leftHalfBanners, rightHalfBanners);
        }
    }

    /**
     * Asks the ad service for the same three slots that loadBannerAds reads, as one
     * comma-separated list, for example
     * "pro_Android_cn_Me_Full_banner,pro_Android_cn_Me_left_half_banner,pro_Android_cn_Me_right_half_banner".
     * When the request completes, scheduleBannerRefresh reloads the banners, so the keys here and
     * there must match.
     */
    public final void requestBannerConfig() {
        String appChannel = (BaseApplication.isGooglePlayVersion() ? "pro_Android" + "_en" : "pro_Android" + "_cn");

        StringBuilder tags = new StringBuilder();
        tags.append(appChannel + "_Me_Full_banner")
                .append(",").append(appChannel + "_Me_left_half_banner")
                .append(",").append(appChannel + "_Me_right_half_banner");
        AdvertisingManager bannerManager = AdvertisingManager.Companion.getInstance();
        bannerManager.buildAndRequestAd(BaseApplication.getInstance(), "", tags.toString(), "YOUR_APP_ID", "YOUR_APP_SECRET", () -> {
            scheduleBannerRefresh();
        });
    }

    /**
     * Queries the user's points by uid, with a sequence id taken from the current time in
     * milliseconds. A successful reply writes the count into signIntegralView. A failed call is
     * cloned and retried while retryCount allows.
     */
    public final void loadUserPoints() {
        final String uid = ZJViewerSdk.getInstance().getUserInstance().getUserId();
        UserPointsQueryReq pointsReq = new UserPointsQueryReq();
        pointsReq.setSEQID(String.valueOf(System.currentTimeMillis()));
        UserPointsQueryReq.Body pointsBody = pointsReq.new Body();
        pointsBody.setUid(uid);
        pointsReq.setBODY(pointsBody);
        // The points query goes through the web server's Retrofit client, not the shared ApiClient
        // that the menus request uses.
        Retrofit retrofit = RetrofitProvider.create().buildForUrl(UrlHelper.baseUrl());
        NetworkApi networkApi = retrofit.create(NetworkApi.class);
        Call<UserPointsQueryResp> call = networkApi.getUserPoints(UrlHelper.pointsQueryUrl, pointsReq);
        call.enqueue(new Callback<UserPointsQueryResp>() {
            @Override
            public void onResponse(Call<UserPointsQueryResp> call, Response<UserPointsQueryResp> response) {
                // getString needs an attached fragment, so a reply that arrives after detaching is
                // dropped.
                if (!isAdded()) {
                    return;
                }
                // An HTTP error or an empty body leaves the current text, which is "0" from
                // onCreateView until a real value arrives.
                if (response.isSuccessful() && response.body() != null) {
                    int points = 0;
                    // A body without BODY still counts as success and shows 0 points.
                    if (response.body() != null && response.body().getBODY() != null) {
                        points = response.body().getBODY().getPoints();
                    }
                    signIntegralView.setText(String.format(
                            getString(R.string.core_drill),
                            String.valueOf(points)));
                }
            }

            @Override
            public void onFailure(Call<UserPointsQueryResp> call, Throwable t) {
                ZJLog.d("UsePoints/PointsQuery", t.toString());
                // retry while attempts remain, then reset the counter for the next query
                if (retryCount > 0) {
                    // A Retrofit Call can run only once, so the retry goes through a clone. The
                    // same callback instance is reused so later failures keep counting down.
                    call.clone().enqueue(this);
                    retryCount--;
                } else {
                    retryCount = 3;
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isAdded()) {
            updateCacheSize();
            userId = ZJViewerSdk.getInstance().getUserInstance().getUserId();
        }
        dialog = DialogManager.getInstance();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (isAdded()) {
            if (id == R.id.logout_btn) {
                // The logout confirmation uses the shared DialogManager, and its title, text and
                // button look are set on the same manager right after the show call. Confirming
                // runs the SDK logout; cancelling only closes the dialog.
                DialogManager dialogManager = DialogManager.getInstance();
                dialogManager.showUtilDialog(requireActivity(), new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        WindowUtils.INSTANCE.hide();
                        // The loading dialog is shown only while the host activity is alive.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            dialog.showLoading(getActivity());
                        }
                        IZJViewerUser user = ZJViewerSdk.getInstance().getUserInstance();
                        user.logout(new IResultCallback() {
                                                @Override
                                                public void onError(int errorCode) {
                                                    // A failed logout shows the error code and closes
                                                    // the dialogs; the user stays signed in.
                                                    ToastUtil.show("logout errorCode = " + errorCode);
                                                    if (dialog != null) {
                                                        dialog.dismissDialogs();
                                                    }
                                                }

                                                @Override
                                                public void onSuccess() {
                                                    // On success, the stored ListBean and Imglist rows
                                                    // are deleted and static or pending device state is
                                                    // cleared, before logout2 tears down the session. A
                                                    // Payload of type 1005 is posted once local cleanup
                                                    // is done.
                                                    LitePal.deleteAll(ListBean.class);
                                                    LitePal.deleteAll(Imglist.class);
                                                    dialogManager.dismissDialogs();
                                                    // The static group id on the AP setup screen is
                                                    // reset to empty.
                                                    ApAddSelectWiFiActivity.mGroupId = "";
                                                    DeviceManager.getInstance().clearPendingDeviceIds();
                                                    logout2();
                                                    EventBus.getDefault().post(new Payload<>(1005));
                                                    if (dialog != null) {
                                                        dialog.dismissDialogs();
                                                    }
                                                }
                                            });

                    }

                    @Override
                    public void onCancel() {
                        dialogManager.dismissDialogs();
                    }
                });
                dialogManager.setTitleVisible(false);
                dialogManager.setContentText(getString(R.string.is_out_login));
                dialogManager.setLeftButtonText(getString(R.string.cancel_btn));
                dialogManager.setRightButtonText(getString(R.string.ok_btn));
                dialogManager.setLeftButtonTextColor(R.color.theme_color);
                dialogManager.setRightButtonTextColor(R.color.theme_color);

            } else if (id == R.id.follow_weixin_layout) {
                EventTracker.recordPersonalInfo(getContext(), "关注微信");
                Intent intent = new Intent(attachedContext, UserAgreenmentActivity.class);
                intent.putExtra("web_url", UrlHelper.attentionWechatUrl());
                intent.putExtra("title", getResources().getString(R.string.attention_weixin));
                startActivity(intent);
            } else if (id == R.id.loacal_album_layout) {
                EventTracker.recordPersonalInfo(getContext(), "相册");
                startActivity(new Intent(attachedContext, LocalAlbumActivity.class));

            } else if (id == R.id.user_store_ll) {
                Intent intent = new Intent(requireActivity(), OtherWebPageActivity.class);
                intent.putExtra("web_url", UrlHelper.orderListUrl());
                startActivity(intent);
            } else if (id == R.id.user_setting_iv || id == R.id.profile_photo_iv) {
                EventTracker.recordPersonalInfo(getContext(), "个人资料");
                startActivity(new Intent(attachedContext, UserInfoActivity.class));
            } else if (id == R.id.other_ad_layout) {
                Intent intent = new Intent(attachedContext, CloudBuyActivity.class);
                intent.putExtra("title", "广告跳转");
                // Builds the points page address from the base URL, for example base +
                // "/wap/advert/index.html?language=2&uid=abc".
                intent.putExtra("web_url", String.format(UrlHelper.baseUrl() + "/wap/advert/index.html?language=%1$d&uid=%2$s", ZJUtil.getCurLanguage(), ZJViewerSdk.getInstance().getUserInstance().getUserId()));
                startActivity(intent);
            } else if (id == R.id.help_layout) {
                EventTracker.recordPersonalInfo(getContext(), "帮助");
                startActivity(new Intent(attachedContext, HelpAndFeedbackActivity.class));
            } else if (id == R.id.clear_cache_rl) {
                EventTracker.recordPersonalInfo(getContext(), "清理缓存");
                showClearCacheDialog();
            } else if (id == R.id.about_layout) {
                EventTracker.recordPersonalInfo(getContext(), "关于");
                startActivity(new Intent(attachedContext, AboutActivity.class));
            } else if (id == R.id.intelligent_service) {
                // Only a CareMainActivity host can handle this tap; with any other host it does
                // nothing.
                if (getActivity() instanceof CareMainActivity) {
                    ((CareMainActivity) getActivity()).jumpToTelteVik();
                }
            } else if (id == R.id.voice_assistant_layout) {
                Intent intent = new Intent(attachedContext, OtherWebPageActivity.class);
                intent.putExtra("web_url", UrlHelper.voiceAssistantUrl(""));
                // This page is started from the activity context rather than through the fragment.
                attachedContext.startActivity(intent);
            }

        }
    }

    /**
     * Shows a bottom sheet with three actions, only while the host activity is alive. Both clear
     * actions first empty the ad cache, then ask the SDK to clean local files: 3 for the three-day
     * option and 0 for clear-all. Their callbacks refresh the size label and close this sheet, and
     * cancel just closes it.
     */
    public final void showClearCacheDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.clear_catch_layout, null, false);

            DialogManager manager = DialogManager.getInstance().showBottomDialog(requireActivity(), dialogView);
            View clearThreeDayCatch = dialogView.findViewById(R.id.clear_three_day_catch);
            View clearAvilCatch = dialogView.findViewById(R.id.clear_all_catch);
            View cancelButton = dialogView.findViewById(R.id.cancel_btn);
            clearThreeDayCatch.setOnClickListener(v -> {
                AdManager.INSTANCE.clearAdCache();
                ZJViewerSdk.getInstance().getUserInstance().cleanLocalCache(3, new CleanThreeDayCacheCallback(this, manager));
            });
            clearAvilCatch.setOnClickListener(v -> {
                AdManager.INSTANCE.clearAdCache();
                ZJViewerSdk.getInstance().getUserInstance().cleanLocalCache(0, new CleanAllCacheCallback(this, manager));
            });
            cancelButton.setOnClickListener(v -> {
                manager.dismissDialogs();
            });
        }

    }

    /**
     * Reads the SDK's local cache size and shows it in readable units. It runs on activity
     * creation, on every resume, and after either cache clean.
     */
    public final void updateCacheSize() {
        ZJViewerSdk.getInstance().getUserInstance().getLocalCacheSize(new ICacheSizeCallback() {
            @Override
            public void onGetDiskCacheSize(int cacheSize) {
                // the SDK reports the size in KB
                cacheSizeView.setText(cacheSize == 0 ? "0 KB" : Formatter.formatFileSize(attachedContext, cacheSize * 1024L));
                // The clear-cache row becomes clickable once a size has been read. An error leaves
                // both the label and the row as they were.
                cacheClearView.setClickable(true);
            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.new_user, container, false);
        View topView = layout.findViewById(R.id.top_view);
        ConstraintLayout.LayoutParams topViewlp = (ConstraintLayout.LayoutParams) topView.getLayoutParams();
        // A top margin equal to the status bar height keeps the header below the status bar.
        topViewlp.setMargins(0, MediaShareUtils.getStatusBarHeight(attachedContext), 0, 0);
        topView.setLayoutParams(topViewlp);
        pageConfig = AssetJsonLoader.loadPageFunctionModel(getContext());
        init:
        {
            this.nicknameView = layout.findViewById(R.id.nickname_tv);
            this.logoutButton = layout.findViewById(R.id.logout_btn);
            signIntegralView = layout.findViewById(R.id.sign_integral_tv);
            signIntegralView.setText(
                    String.format(getString(R.string.core_drill), "0"));
            loadUserPoints();
            loadUserMenus();
            this.logoutButton.setOnClickListener(this);
        }

        synchronized (UserFragment.class) {
            layout.findViewById(R.id.help_layout).setOnClickListener(this);
            layout.findViewById(R.id.user_setting_iv).setOnClickListener(this);
            profilePhotoView = layout.findViewById(R.id.profile_photo_iv);
            profilePhotoView.setOnClickListener(this);
            myPointsView = layout.findViewById(R.id.other_ad_layout);
            myPointsView.setOnClickListener(this);
            adContainer = layout.findViewById(R.id.other_ad_layout2);
            moreServiceView = layout.findViewById(R.id.more_service_view);
            bannerView = layout.findViewById(R.id.user_banner_view);
            this.aboutView = layout.findViewById(R.id.about_layout);
            aboutView.setOnClickListener(this);
            this.cacheClearView = layout.findViewById(R.id.clear_cache_rl);
            this.cacheSizeView = layout.findViewById(R.id.cache_size_tv);
            this.cacheClearView.setOnClickListener(this);
            albumView = layout.findViewById(R.id.loacal_album_layout);
            albumView.setOnClickListener(this);
            storeView = layout.findViewById(R.id.user_store_ll);
            storeView.setOnClickListener(this);
            // The banner flag also decides, in onResume, whether any banner ads are loaded.
            adContainer.setVisibility(pageConfig.getAd().isShowMineBanner() ? View.VISIBLE : View.GONE);
            albumView.setVisibility(pageConfig.getMe().isAlbum() ? View.VISIBLE : View.GONE);
            storeView.setVisibility(pageConfig.getMe().isDiscover() ? View.VISIBLE : View.GONE);
            // One points flag controls both the points row and the points text.
            myPointsView.setVisibility(pageConfig.getMe().getMyPoints() ? View.VISIBLE : View.GONE);
            signIntegralView.setVisibility(pageConfig.getMe().getMyPoints() ? View.VISIBLE : View.GONE);
            aboutView.setVisibility(pageConfig.getMe().getAbout().isShow() ? View.VISIBLE : View.GONE);
            layout.findViewById(R.id.help_layout).setVisibility(pageConfig.getMe().getHelp().isShow() ? View.VISIBLE : View.GONE);
        }
        return layout;
    }

    /**
     * Shows the display name and the profile photo. A long press on the name copies the nickname
     * and uid to the clipboard and returns false, so the long click is not consumed. Third-party
     * logins take the photo from the stored "userIcon"; other logins take it from the SDK owner
     * card.
     */
    public final void refreshUserHeader() {
        String nickname = UserConfigManager.getInstance(attachedContext).getOwnerDisplayName();
        nicknameView.setText(nickname);
        nicknameView.setOnLongClickListener(v -> {
            String info = "nickName -> " + UserConfigManager.getInstance(attachedContext).getOwnerDisplayName() + "\n" +
                    "userId -> " + ZJViewerSdk.getInstance().getUserInstance().getUserId();
            StringUtils.copyToClipboard(info);
            ToastUtil.show("nick and uid copied to clip board~");
            return false;
        });
        boolean isLoginByThird = PrefsHelper.getInstance(attachedContext).getBooleanOrDefault("isLoginByThird", false);
        String photoUrl = "";
        if (isLoginByThird) {
            photoUrl = PrefsHelper.getInstance(attachedContext).getStringOrDefault("userIcon", "");
        } else {
            UserVCardBean bean = ZJViewerSdk.getInstance().getUserInstance().getOwnerVCardInfo();
            if (bean != null) {
                photoUrl = bean.getPhotoProfile();
            }
        }
        // With no photo URL, the current image is left as it is.
        if (TextUtils.isEmpty(photoUrl)) return;
        if (photoUrl.contains("http:")) {
            photoUrl = photoUrl.replace("http:", "https:");
        }
        Glide.with(this)
                .load(photoUrl)
                .placeholder(R.mipmap.user_default_icon)
                .into(profilePhotoView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
    }

    @Override
    public void onPause() {
        // The "我" page id is set while the page is visible and cleared when it is not.
        super.onPause();
        EventTracker.clearUserId("我");
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.setUserId("我");
        updateCacheSize();
        refreshUserHeader();
        if (pageConfig.getAd().isShowMineBanner()) {

            AdvertisingManager advertisingManager = AdvertisingManager.Companion.getInstance();

            ArrayList<ImageTitleBean> userAd = advertisingManager.getLocalMarketAds((BaseApplication.isGooglePlayVersion() ? "pro_Android" + "_en" : "pro_Android" + "_cn") + "_Me");
            showAdBanner(userAd);

            ArrayList<ImageTitleBean> advertising = advertisingManager.getCachedAds(AdManager.INSTANCE.resolvePosition("user_banner"));
            showAdBanner(advertising);
        }
        requestBannerConfig();
        loadUserPoints();
        loadUserMenus();
        refreshVCardInfo();
    }

    /**
     * Payload types 1045 and 1070 carry a new nickname. This runs on the main thread and does
     * nothing before the views exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeNickName(Payload<String> payload) {
        if (payload.getType() == 1045 || payload.getType() == 1070) {
            String nickname = payload.getData();
            if (nicknameView != null) {
                nicknameView.setText(nickname);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 with RESULT_OK means the transfer succeeded.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            KdToast.showToast(R.string.cloudservice_transfer_success_alert, R.mipmap.success_icon);
        }
    }

    /**
     * Runs a server refresh of the owner card when the stored nickname is empty, or when the local
     * card exists with an empty nickname. If the fetched card also has no nickname, the local
     * display name is written into it and the card is saved back to the SDK. The callback
     * parameter hides the outer vCardInfo, so the fill-in applies to the fetched card.
     */
    public final void refreshVCardInfo() {
        UserVCardBean vCardInfo = ZJViewerSdk.getInstance().getUserInstance().getOwnerVCardInfo();

        // 如果昵称为空，则更新昵称
        if (TextUtils.isEmpty(UserConfigManager.getInstance(getContext()).getOwnerNickname())
                || (vCardInfo != null && TextUtils.isEmpty(vCardInfo.getNickName()))) {

            String uid = ZJViewerSdk.getInstance().getUserInstance().getUserId();
            ZJViewerSdk.getInstance().getUserInstance().refreshUserVCardInfo(uid, new IRefreshVcardCallback() {
                @Override
                public void onGetUserVcardInfo(UserVCardBean vCardInfo) {
                    if (TextUtils.isEmpty(vCardInfo.getNickName())) {
                        vCardInfo.setNickName(UserConfigManager.getInstance(getContext()).getOwnerDisplayName());
                        ZJViewerSdk.getInstance().getUserInstance().setOwnerVCardInfo(vCardInfo);
                    }
                }

                @Override
                public void onError(int errorCode) {
                    ZJLog.d("refreshUserVCardInfo", "refreshUserVCardInfo fiald error code = " + errorCode);
                }
            });
        }


    }

    /**
     * Public entry point that requests the banner configuration again, which reloads the three
     * banner slots when it completes.
     */
    public void refreshBanner() {
        requestBannerConfig();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        attachedContext = activity;
        EventBus.getDefault().register(this);
    }
}
