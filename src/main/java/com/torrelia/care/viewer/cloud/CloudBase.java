/*
 * Runs the JavaScript bridge for a payment and service web page, turning page requests into device
 * queries, screen launches and purchases. A purchase goes from a page call through order creation
 * on the server, into the platform flow chosen by the order (alipay, weixin, google or paypal),
 * then to server verification and a final success or failure report back to the page. Shared
 * fields carry state between these async steps: the current order, the JS function ids to reply
 * to, the paypal-in-progress flag and the repeat guards on verification and result toasts.
 * setCloudBase must run first; initWebView and initLauncher follow before the page can call back.
 */
package com.torrelia.care.viewer.cloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.callback.IGetPaasAccessTokenCallback;
import com.evlevio.smarthome.viewer.callback.IGetSMSPackageCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hm.base.AdAnalysisManager;
import com.hm.base.AppManager;
import com.hm.base.BaseApplication;
import com.hm.base.bean.GooglePlayInfo;
import com.hm.base.bean.HMProductDetails;
import com.hm.base.utils.JsonSerializer;
import com.hm.base.utils.KdToast;
import com.torrelia.care.modelBean.UserPaasTokenBean;
import com.torrelia.care.network.bean.CardPayInfo;
import com.torrelia.framwork.network.model.PayInfoBean;
import com.torrelia.care.network.bean.PayforCardReq;
import com.torrelia.care.network.bean.PayforCardResp;
import com.torrelia.care.network.bean.UserLoginInfo;
import com.torrelia.care.pay.google.GooglePayCallback;
import com.torrelia.care.pay.google.GooglePayExtKt;
import com.torrelia.care.pay.google.GooglePayListener;
import com.torrelia.care.pay.google.GooglePayManagerV2;
import com.torrelia.care.pay.google.GooglePlayInfoCallback;
import com.torrelia.care.pay.model.SuborderRespData;
import com.torrelia.care.viewer.JsBridge.bean.CloudDeviceWebBeanKt;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.addDevice.AddSelectDeviceTypeActivity1;
import com.torrelia.care.viewer.login.BindPhoneNumberActivity;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.care.viewer.user.AIAlbumActivity;
import com.torrelia.care.viewer.utils.MarketUtils;
import com.torrelia.care.viewer.webview.GPRSWebViewActivity;
import com.torrelia.care.viewer.webview.ServiceWebViewActivity;
import com.torrelia.framwork.base.BasicActivity;
import com.torrelia.framwork.bean.cloud.PayResult;
import com.torrelia.framwork.bean.cloud.SuborderReqBean;
import com.torrelia.framwork.bean.cloud.SuborderRespBean;
import com.torrelia.framwork.manager.CloudServiceManager;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.EventTracker;
import com.torrelia.framwork.network.bean.CloudServiceByOrderReq;
import com.torrelia.framwork.timeLine.TimerLineActivity;
import com.torrelia.framwork.utiles.DialogManager;
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.AreaSettingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.lowBattery.BatteryManagerSettingActivity;

import ad.AdManager;
import app.pay.AlipayPayHelper;
import api.NetworkApi;
import app.device3.AppCacheDir;
import androidx.annotation.WorkerThread;
import callback.DialogCallback;
import app.track.Payload;
import net.ellazo.ApiClient;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import jscall.JsCallDelegate;
import app.jsbridge.JsCallDispatcher;
import app.jsbridge.JsResponseSender;
import app.jsbridge.JsWebChromeClient;
import app.model.defaults.SdkLogger;
import app.network.RetrofitProvider;
import purchase.FirstPurchaseRecorder;
import app.common.ToastUtil;
import app.url.UrlHelper;
import app.user.config.UserConfigManager;
import app.util3.ClickThrottle;
import app.util3.DateUtil2;
import app.util3.LogExporter;
import app.util3.PrefsHelper;
import app.util3.ScreenUtils;
import app.util3.StringUtils;
import wxpay.WeixinPayHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.UiThread;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EBean
public class CloudBase implements JsWebChromeClient.LoadingProgressListener, JsCallDelegate {

    private final String TAG = CloudBase.class.getSimpleName();

    /**
     * Values compared against buyType from setCloudBase; BUY_TYPE_SMS forces the phone-binding
     * check in requestNewOrder and BUY_TYPE_BLOCK_AD marks the order as an ad purchase.
     */
    public static final int BUY_TYPE_CLOUD = 1000;
    public static final int BUY_TYPE_SMS = 1001;
    public static final int BUY_TYPE_BLOCK_AD = 1002;
    /**
     * These strings are matched against PayInfoBean.getPlatform() and must equal the page's
     * platform values exactly, since startPay switches on them and preRequestNewOrder compares
     * them.
     */
    private final String PAYPLATFORM_PAYPAL = "paypal";
    private final String PAYPLATFORM_ALIPAY = "alipay";
    private final String PAYPLATFORM_GOOGLE = "google";
    private final String PAYPLATFORM_WEIXIN = "weixin";

    private final int PAY_SUCCESS = 1000;
    private final int PAY_FAILED = -1;

    private int GET_PRICE_TIMEOUT = 10 * 1000;

    /**
     * Set true as soon as the page asks to buy by money or web pay and never cleared in this
     * class; read by the host through getPurchasing().
     */
    private boolean isPurchasing;
    private WebView cloud_webview;
    private Context context;
    private AlipayPayHelper alipay;
    private WeixinPayHelper weixinPay;
    /**
     * lastOrderNo is the last order sent for server verification and blocks a second check of the
     * same number; curOrderNo is the order most recently created by startPay and is what success,
     * failure and reports refer to.
     */
    private String lastOrderNo;
    private String curOrderNo;
    private Handler viewHandler;
    private String deviceId;
    /**
     * Set by startPayPal, cleared by paidSuccessForPayPal, setPayFlag, destory, showOrderToast and
     * when the page navigates to paypalJumpUrl. While true, new google or paypal orders are
     * refused with a dialog.
     */
    private boolean payPalFlag;//true 表示 paypal 支付进行中

    private String webUrl;
    private int buyType;
    private long stayDuration = 0;
    private long stayStartTime = 0;
    /**
     * elementId holds the last ElementID reported by the page with OptID 302;
     * buyCloudServiceByMoney passes it with the package id to reportElement, so a click report
     * must precede the buy call to be linked.
     */
    private String elementId = "";
    private String pName = "";

    private GooglePayManagerV2 googlePayManager;

    private String paypalJumpUrl, groupId;
    private PayInfoBean mPayInfoBean;

    private int msgNum;

    private ProgressDialogCallback progressDialogCallback;
    /**
     * Each id is the page callback to answer: webPayFunId for web pay and paypal results,
     * moneyPayFunId for app-side payment results, cardFunId for card redemption, obtainPriceFunId
     * for store prices.
     */
    private String webPayFunId;
    private String moneyPayFunId;
    private String cardFunId;
    private String obtainPriceFunId;
    private String price;
    private String currency;
    private boolean payResult;
    /**
     * Rebuilt on each price request by getCurrentRequestList, keyed by the manager's in-app and
     * subs type strings.
     */
    private Map<String, List<String>> mMap;
    /**
     * Holds the list the page sent in its last price request; it is sent back unchanged whenever
     * the store returns nothing or the query times out.
     */
    private List<GooglePlayInfo> googlePlayInfoList;
    /**
     * Reset to null before each order request and set only when the server accepts the order with
     * code 1000; the google purchase callback and the weixin and alipay result paths read it for
     * the ad-buy flag.
     */
    private SuborderRespData orderInfo;
    private DialogManager goToFeedBackDialog;


    private ActivityResultLauncher<Intent> mLauncher;
    /**
     * Receives events from GooglePayManagerV2 after startGooglePay. Report calls use payment id
     * "4" for this platform, with option type "1" after purchase, "2" on error and "3" on prepare.
     */
    private GooglePayListener googlePurchaseCallBack = new GooglePayListener() {

        @Override
        public void onPrepare() {
            showOrderToast(false, 0);
            reportPay("4", "3");
        }

        @Override
        public void onCancel() {
            dismissProgressDialog();
        }

        @Override
        public void onProgress(int responseCode) {
            ZJLog.d("GooglePayManage", "responseCode = " + responseCode);
        }

        @Override
        public void onPurchased(@NonNull String googleOrderID, @NonNull String thirdOrderID, @NonNull String oldOrderNo, @NonNull String googleKey) {
            ZJLog.i("GooglePayManagerV2", "confirmPurchase googleOrderId = " + googleOrderID
                    + " originalJson = " + thirdOrderID
                    + " orderNo = " + oldOrderNo);
            boolean isAdBuy = orderInfo.isAdBuy();
            // Hands the store result to the same verification path used by the other platforms,
            // with the store key and order id kept for the 504 analytics event.
            verifyOrder(oldOrderNo, thirdOrderID, PAYPLATFORM_GOOGLE, isAdBuy, googleKey, googleOrderID);
            reportPay("4", "1");
        }

        @Override
        public void onError(int resultFailed, @NonNull String msg) {
            ToastUtil.showToast(msg);
            reportPay("4", "2");
        }


    };
    /**
     * Chosen by the host before a load; onPageFinished sends what 10 when true and 11 otherwise,
     * and onReceivedError resets it to false.
     */
    boolean isFaild = false;

    @UiThread
    public void showToast(int msg) {
        dismissProgressDialog();
        if (msg != 0 && !(viewHandler instanceof GPRSWebViewActivity.GprsWebViewHandler)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @UiThread
    public void showToast(String msg) {
        dismissProgressDialog();
        if (StringUtils.isNotEmpty(msg) && !(viewHandler instanceof GPRSWebViewActivity.GprsWebViewHandler)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void reSetFaildFlag(boolean isFaild) {
        this.isFaild = isFaild;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    @Override
    public void onBuyCloudServiceByMoney(String functionId, String jsonInfo) {
        this.moneyPayFunId = functionId;
        isPurchasing = true;
        if (ClickThrottle.isLongIntervalPassed()) {
            buyCloudServiceByMoney(jsonInfo, false, false);
        } else {
            if (context != null) {
                KdToast.showToastCenter(context, BaseApplication.getInstance().getString(R.string.click_too_often_warn));
            }
        }
    }

    @Override
    public void buyCloudServiceByMoney(String functionId, String jsonInfo) {
    }

    /**
     * Parses the page's pay info and starts the order chain. A null parse result ends silently
     * with no reply to the page. A missing device id falls back to the screen's deviceId, and the
     * device is woken first so it is online when the purchase completes.
     */
    public void buyCloudServiceByMoney(String jsonInfo, boolean isWebPay, boolean isSMS) {
        ZJLog.i(TAG, "cloud payinfo===" + jsonInfo);
        PayInfoBean payInfo = JsonSerializer.fromJson(jsonInfo, PayInfoBean.class);
        if (payInfo != null) {
            AdAnalysisManager.INSTANCE.reportElement(payInfo.getPoid(), elementId);
            DeviceManager.getInstance().wakeDeviceThenRun(payInfo.getDid(), null);
            mPayInfoBean = payInfo;
            if (TextUtils.isEmpty(payInfo.getDid())) {
                mPayInfoBean.setDid(deviceId);
            }
            preRequestNewOrder(payInfo, isWebPay, isSMS);
        }
    }

    private void preRequestNewOrder(PayInfoBean payInfo, boolean isWebPay, boolean isSMS) {
        // Only google and paypal are blocked while a paypal payment is open; alipay and weixin
        // orders still go through.
        if (payPalFlag && (payInfo.getPlatform().equals(PAYPLATFORM_GOOGLE) || payInfo.getPlatform().equals(PAYPLATFORM_PAYPAL))) {
            openDialogMessage(R.string.alert_title, R.string.cloud_paypal_paying);
        } else {
            requestNewOrder(payInfo, isWebPay, isSMS);
        }
    }

    @Override
    public void onObtainAppStorePrice(String functionId, String jsonInfo) {
        obtainPriceFunId = functionId;
        loadingGooglePlayPrice(jsonInfo);
    }

    @Override
    public void onBuyCloudServiceWebscr(String functionId, String jsonInfo) {
        this.webPayFunId = functionId;
        isPurchasing = true;
        if (ClickThrottle.isLongIntervalPassed()) {
            buyCloudServiceByMoney(jsonInfo, true, false);
        } else {
            if (context != null) {
                KdToast.showToastCenter(context, BaseApplication.getInstance().getString(R.string.click_too_often_warn));
            }
        }
    }

    @Override
    public void onBuySMSServiceByMoney(String functionId, String jsonInfo) {
        if (!isPhoneNumber()) {
            notBindPhoneNumber();
            return;
        } else {
            this.moneyPayFunId = functionId;
            buyCloudServiceByMoney(jsonInfo, false, true);
        }

    }

    /**
     * Returns at once when setCloudBase was never called. Disposing the pending timer stops the
     * delayed reset of isCall after the screen goes away.
     */
    public void destory() {
        try {
            if (context == null) {
                return;
            }
            payPalFlag = false;
            JsCallDispatcher.getInstance().doNothing();
            if (isCallDisposable != null && !isCallDisposable.isDisposed()) {
                isCallDisposable.dispose();
            }
        } catch (IllegalArgumentException e) {
            ZJLog.d("CloudBase", "destory exception = " + e.getMessage());
        }
    }

    /*
     * 更新webviw的加载进度
     */
    @Override
    public void onLoadingProgress(int process) {
        // Removing pending what-0 messages first means a burst of progress values, for example 20,
        // 45 and 80 sent quickly, leaves only the newest for the handler.
        if (viewHandler != null) {
            viewHandler.removeMessages(0);
            Message msg = viewHandler.obtainMessage(0, process, 0);
            viewHandler.sendMessage(msg);
        }
    }

    @Override
    public void getDeviceList(String callBackFuncId, String jsonInfo) {
        // Passing null asks for all cloud devices, while getCurrentDeviceInfo passes this screen's
        // deviceId and replies through a different sender method.
        String cLoudDevices = CloudServiceManager.getInstance().getCloudDevicesJson(null);
        JsResponseSender.getInstance().sendSuccessMessage(cloud_webview, callBackFuncId, cLoudDevices);
    }

    @Override
    public void getCurrentDeviceInfo(String callBackFuncId, String jsonInfo) {
        String cLoudDevices = CloudServiceManager.getInstance().getCloudDevicesJson(deviceId);
        JsResponseSender.getInstance().sendSuccessPayload(cloud_webview, callBackFuncId, cLoudDevices);
    }

    @Override
    public void startVoiceAssistant(String functionId, String url, String thirdPartName) {
        Message message = new Message();
        if ("GoogleHome".equals(thirdPartName)) {
            message.what = 11;
        } else {
            message.what = 12;
        }
        viewHandler.sendMessage(message);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    @Override
    public void buyCloudServiceByOrderNo(String functionId, String jsonInfo) {
        ZJLog.i("buyCloudServiceByOrderNo", "functionId = " + functionId + "jsonInfo = " + jsonInfo);
        try {
            progressDialogCallback.onShowProgressDialog();
            String userId = ZJViewerSdk.getInstance().getUserInstance().getUserId();
            CloudServiceByOrderReq cloudServiceByOrderReq = JsonSerializer.fromJson(jsonInfo, CloudServiceByOrderReq.class);
            cloudServiceByOrderReq.setUid(userId);
            PayInfoBean payInfoBean = JsonSerializer.fromJson(jsonInfo, PayInfoBean.class);
            RetrofitProvider.create().buildForType("BaseUrl")
                    .create(NetworkApi.class).repayOrder(cloudServiceByOrderReq)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SuborderRespBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(SuborderRespBean suborderRespBean) {
                            progressDialogCallback.onDismissProgressDialog();
                            moneyPayFunId = functionId;
                            ZJLog.i("buyCloudServiceByOrderNo", "success functionId = " + functionId + "jsonInfo = " + String.valueOf(cloudServiceByOrderReq));
                            startPay(suborderRespBean, payInfoBean, functionId);
                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                progressDialogCallback.onDismissProgressDialog();
                                ZJLog.i("buyCloudServiceByOrderNo", "failed functionId = " + functionId + "jsonInfo = " + String.valueOf(cloudServiceByOrderReq) + " e = " + e);
                                // JSONObject.quote wraps and escapes both values, so quotes or
                                // backslashes in them cannot break the generated JavaScript call.
                                cloud_webview.loadUrl("javascript:torrelia.failure(" + JSONObject.quote(functionId) + ", " + JSONObject.quote(cloudServiceByOrderReq.getOrderno()) + ");");
                            } catch (Exception ee) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Needs googlePayManager from setCloudBase; with no manager or empty input nothing is sent
     * back. Both product types use one callback, so the page may get up to two replies plus the
     * onFinish reply, each replacing the previous list.
     */
    public void loadingGooglePlayPrice(String jsonInfo) {
        if (TextUtils.isEmpty(jsonInfo)) {
            return;
        }
        if (googlePayManager == null) {
            return;
        }
        getCurrentRequestList(jsonInfo);
        //获取 in_app 类型的skuList
        List<String> inAppSkuList = mMap.get(GooglePayManagerV2.Companion.getInAppType());
        //  获取 subs 类型的skuList
        List<String> subsSkuList = mMap.get(GooglePayManagerV2.Companion.getSubsType());
        GooglePlayInfoCallback getInfoCallBack = priceList -> {
            // An empty or null store result falls back to the list the page sent, so the page
            // always gets some price list back.
            if (null != priceList && priceList.size() > 0) {
                googlePayHandler.post(() -> JsResponseSender.getInstance().sendGooglePlayInfo(cloud_webview, priceList, obtainPriceFunId));
            } else {
                googlePayHandler.post(() -> JsResponseSender.getInstance().sendGooglePlayInfo(cloud_webview, googlePlayInfoList, obtainPriceFunId));
            }
        };
        googlePayManager.startConnection(new GooglePayCallback() {
            @Override
            public void onStart() {
                if (null != inAppSkuList && inAppSkuList.size() > 0) {
                    googlePayManager.queryProductDetails(GooglePayManagerV2.Companion.getInAppType(), inAppSkuList, getInfoCallBack);
                }
                if (null != subsSkuList && subsSkuList.size() > 0) {
                    googlePayManager.queryProductDetails(GooglePayManagerV2.Companion.getSubsType(), subsSkuList, getInfoCallBack);
                }
            }

            @Override
            public void onFinish() {
                googlePayHandler.post(() -> {
                    JsResponseSender.getInstance().sendGooglePlayInfo(cloud_webview, googlePlayInfoList, obtainPriceFunId);
                });
            }
        }, googlePurchaseCallBack);
    }

    @Override
    public void getCloudDevice(String functionID, String jsonInfo) {
        String cloudDevice = CloudDeviceWebBeanKt.getCLoudDevicesJson();
        JsResponseSender.getInstance().sendSuccessValue(cloud_webview, functionID, cloudDevice);
    }

    /**
     * Created at field initialisation, so it runs on the looper of the thread that builds this
     * object. Every message first cancels the price timeout. What 1 carries a price list in obj,
     * -1 sends the page's own list, 3 and 4 only close the progress dialog; 1 and -1 are ignored
     * once the timeout has fired.
     */
    private Handler googlePayHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ZJLog.writeLogToFile(TAG, "googlePayHandler message:" + msg.what);
            googlePayHandler.removeCallbacks(getPriceTimeout);
            switch (msg.what) {
                case 1:
                    if (!isTimeout) {
                        List<GooglePlayInfo> currentList = (List<GooglePlayInfo>) msg.obj;
                        JsResponseSender.getInstance().sendGooglePlayInfo(cloud_webview, currentList, obtainPriceFunId);
                    }
                    break;

                case 3:
                    dismissProgressDialog();
                    break;

                case 4:
                    dismissProgressDialog();
                    break;


                case -1:
                    if (!isTimeout) {
                        JsResponseSender.getInstance().sendGooglePlayInfo(cloud_webview, googlePlayInfoList, obtainPriceFunId);
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Splits the page's product list by the subscription field. Entries matching getFailureCode()
     * go under the in-app type and those matching getSuccessCode() under the subs type; a type
     * with no entries gets no key, so mMap.get returns null for it.
     */
    private Map<String, List<String>> getCurrentRequestList(String googleKey) {
        if (null != mMap && mMap.size() > 0) {
            mMap.clear();
        }
        List<String> inAppSkuList = getSkuList(GooglePayManagerV2.getFailureCode(), googleKey);
        List<String> subsSkuList = getSkuList(GooglePayManagerV2.getSuccessCode(), googleKey);
        mMap = new HashMap<>();
        if (inAppSkuList.size() > 0) {
            mMap.put(GooglePayManagerV2.Companion.getInAppType(), inAppSkuList);
        }
        if (subsSkuList.size() > 0) {
            mMap.put(GooglePayManagerV2.Companion.getSubsType(), subsSkuList);
        }
        return mMap;
    }

    /**
     * Re-parses the whole JSON on every call and replaces googlePlayInfoList, so after
     * getCurrentRequestList that field holds the page's full list. Entries with an empty google
     * key are skipped; for example three entries with subscription values matching subs, in-app
     * and subs and all keys set give a two-item subs list.
     */
    private List<String> getSkuList(String extraProperty, String googleKey) {
        List<String> list = new ArrayList<>();
        googlePlayInfoList = JsonSerializer.fromJsonList(googleKey, new TypeToken<ArrayList<GooglePlayInfo>>() {
        }.getType());
        for (GooglePlayInfo googlePlayInfoDataBean : googlePlayInfoList) {
            if (StringUtils.isNotEmpty(googlePlayInfoDataBean.getGoogle_key())) {
                if (extraProperty.equals(googlePlayInfoDataBean.getSubscription())) {
                    if (!TextUtils.isEmpty(googlePlayInfoDataBean.getGoogle_key())) {
                        list.add(googlePlayInfoDataBean.getGoogle_key());
                    }
                }
            }
        }
        return list;
    }

    private void initGooglePay() {
        googlePayManager = GooglePayManagerV2.Companion.getInstance(BaseApplication.getInstance());
    }

    /**
     * Answers webPayFunId before looking at the status, so the page always hears back. On
     * "success" the current time is saved under the device id in the file_common prefs; any other
     * status reports failure and sends what 2. A null status throws inside the try and only closes
     * the dialog.
     */
    public void paidSuccessForPayPal(String status) {
        ZJLog.i(TAG, "paypal result===" + status);
        JsResponseSender.getInstance().sendSuccessNoData(cloud_webview, webPayFunId);
        payPalFlag = false;
        try {
            if (status.equals("success")) {
                PrefsHelper.getInstanceForName(context, "file_common").putString(deviceId, DateUtil2.getCurrentDateTime());
                showOrderToast(true, 0);
            } else {
                dismissProgressDialog();
                showOrderToast(false, 0);
                viewHandler.sendEmptyMessage(2);
            }
        } catch (Exception e) {
            dismissProgressDialog();
        }


    }

    @Override
    public void onNoticePaypalStatus(String functionId, String jsonInfo) {
        try {
            JSONObject obj = new JSONObject(jsonInfo);
            if (obj.has("status")) {
                String paypalResultStaus = obj.getString("status");
                paidSuccessForPayPal(paypalResultStaus);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBuyCloudServiceByCloudCard(String functionId, String jsonInfo) {
        cardFunId = functionId;
        CardPayInfo payInfo = JsonSerializer.fromJson(jsonInfo, CardPayInfo.class);
        if (payInfo != null) {
            if (!checkDeviceState(payInfo.getDid()))
                return;
            if (ClickThrottle.isLongIntervalPassed()) {
                buyCloudServiceByCloudCard(payInfo.getCoupon(), payInfo.getVerifycode(), payInfo.getDid());
            } else {
                if (context != null) {
                    KdToast.showToastCenter(context, BaseApplication.getInstance().getString(R.string.click_too_often_warn));
                }
            }
        }
    }

    /**
     * Builds the redeem request with user, app, company and language, then posts it with Retrofit.
     * A successful HTTP response with a body is passed to the page as JSON on cardFunId; a
     * non-successful response or empty body only closes the dialog, and a network failure shows a
     * toast.
     */
    public void buyCloudServiceByCloudCard(String couponMsg, String verificationCode, String did) {
        showProgressDialog();
        PayforCardReq payforCardReq = new PayforCardReq();
        payforCardReq.setDid(did);
        payforCardReq.setUid(ZJViewerSdk.getInstance().getUserInstance().getUserId());
        payforCardReq.setApp_id("YOUR_APP_ID");
        payforCardReq.setCompany_id("YOUR_COMPANY_ID");
        payforCardReq.setLanguage(String.valueOf(ZJUtil.getCurLanguage()));
        payforCardReq.setCoupon(couponMsg);
        payforCardReq.setVerifycode(verificationCode);

        ApiClient.getInstance().getService().payForCard(UrlHelper.payForCardUrl, payforCardReq).enqueue(new Callback<PayforCardResp>() {
            @Override
            public void onResponse(Call<PayforCardResp> call, Response<PayforCardResp> response) {
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    PayforCardResp payforCardResp = response.body();
                    if (payforCardResp == null) {
                        return;
                    } else {
                        JsResponseSender.getInstance().sendBuyCloudCardResult(cloud_webview, JsonSerializer.toJson(payforCardResp), cardFunId);
                    }
                }
            }

            @Override
            public void onFailure(Call<PayforCardResp> call, Throwable t) {
                dismissProgressDialog();
                showToast(R.string.warnning_request_failed);
            }

        });
    }

    public void setCallback() {
        JsCallDispatcher.getInstance().setDelegate(this);
    }

    /**
     * Must run before any other method, since nearly all of them use context, viewHandler or
     * cloud_webview. context must be an Activity because the alipay helper is built with an
     * Activity cast. Ends by creating the google manager and checking the saved paas token.
     */
    public void setCloudBase(Context context, String deviceId, Handler viewHandler,
                             String webUrl, int buyType, WebView cloud_webview, ProgressDialogCallback callback) {
        WeakReference<Context> weakReference = new WeakReference<>(context);

        this.context = weakReference.get();
        this.deviceId = deviceId;
        this.viewHandler = viewHandler;
        this.webUrl = webUrl;
        this.buyType = buyType;
        this.cloud_webview = cloud_webview;
        progressDialogCallback = callback;

        alipay = new AlipayPayHelper((Activity) this.context, aliPayHandler);
        weixinPay = new WeixinPayHelper(this.context);
        ZJLog.i(TAG, "webUrl is " + webUrl);

        initGooglePay();
        initPaasToken();
    }

    private void initPaasToken() {
        // A missing pref falls back to "{}", which parses to a bean with empty fields, so an
        // absent token takes the request branch. The request result is only logged, not written
        // back to the pref.
        String paasToken = PrefsHelper.getInstance(context).getStringOrDefault("user_paas_token", "{}");
        SdkLogger.INSTANCE.infoWithTag(TAG, "initPaasToken");
        UserPaasTokenBean userPaasTokenBean = JsonSerializer.fromJson(paasToken, UserPaasTokenBean.class);
        if (TextUtils.isEmpty(userPaasTokenBean.getAccessToken())) {
            ZJViewerSdk.getInstance().getUserInstance().getPaasAccessToken(new IGetPaasAccessTokenCallback() {
                @Override
                public void onError(int errorCode) {
                    SdkLogger.INSTANCE.infoWithTag(TAG, "getPaasAccessToken errorCode:" + errorCode);
                }

                @Override
                public void onTokenReturn(String accessToken, int expireSeconds, String passAddress) {
                    SdkLogger.INSTANCE.infoWithTag(TAG, "getPaasAccessToken passAddress:" + passAddress);
                }
            });
        } else {//过期时间
            int expireSeconds = userPaasTokenBean.getExpireSeconds();
            SdkLogger.INSTANCE.infoWithTag(TAG, "initPaasToken expireSeconds:" + expireSeconds);
        }
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public void rewardVideoAdvert(String functionId, String jsonInfo) {
        ZJLog.d("rewardVideoAdvert", "jsonInfo = " + jsonInfo);
        Message message = new Message();
        message.what = 2075;
        Bundle bundle = new Bundle();
        bundle.putString("functionId", functionId);
        message.setData(bundle);
        viewHandler.sendMessage(message);
    }

    @Override
    public void sendProduct(String functionId, String jsonInfo) {
        Message message = new Message();
        message.what = 2076;
        Bundle bundle = new Bundle();
        bundle.putString("functionId", functionId);
        bundle.putString("data", jsonInfo);
        message.setData(bundle);
        viewHandler.sendMessage(message);
    }

    @Override
    public void onGetDeviceInfo(String functionId, String jsonInfo) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        DeviceBean deviceBean = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo();
        String deviceName = deviceBean.getDeviceName();
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = context.getString(R.string.default_new_device_name);
        }
        JsResponseSender.getInstance().sendDeviceInfo(cloud_webview, functionId, deviceId, deviceName, String.valueOf(deviceBean.getOsType()), String.valueOf(deviceBean.getSdkVersion()));
    }

    @Override
    public void onBuyBackMain(String functionId) {
        viewHandler.sendEmptyMessage(1032);
    }


    @Override
    public void onFirstPurchase(String functionId) {
        boolean isFirstPurchase = FirstPurchaseRecorder.getInstance(context).isFirstPurchase();
        Log.e(TAG, "onFirstPurchase: " + isFirstPurchase);
        JsResponseSender.getInstance().sendStatus(cloud_webview, functionId, isFirstPurchase);
    }

    @Override
    public void clickSuccess(String ss) {
        viewHandler.sendEmptyMessage(10000);
    }

    @Override
    public void toFlowDetails(String functionId, String jsonInfo) {
        if (context instanceof GPRSWebViewActivity) {
            ((GPRSWebViewActivity) context).toFlowDetails(jsonInfo);
        } else if (context instanceof CloudBuyActivity) {
            Message message = new Message();
            message.obj = jsonInfo;
            message.what = 11;
            viewHandler.sendMessage(message);
        }
    }

    @Override
    public void onGetSMSNum(String functionId) {
        if (!isPhoneNumber()) {
            notBindPhoneNumber();
        }
        ZJViewerSdk.getInstance().getChargeInstance().getSMSPackage(new IGetSMSPackageCallback() {
            @Override
            public void onError(int errorCode) {
                JsResponseSender.getInstance().sendNumber(cloud_webview, 0, functionId);
            }

            @Override
            public void onSuccess(int totalCount, int restCount) {
                JsResponseSender.getInstance().sendNumber(cloud_webview, restCount, functionId);
            }
        });
    }

    @Override
    public void skipToOhterPages(String functionId, String jsonObject) {
        ZJLog.d("skipToOhterPages", "jsonInfo = " + jsonObject);
        // Opens the url from the "url" field in OtherWebPageActivity; a missing field or bad JSON
        // is only logged.
        try {
            JSONObject object = new JSONObject(jsonObject);
            Intent intent = new Intent(context, OtherWebPageActivity.class);
            intent.putExtra("web_url", object.getString("url"));
            context.startActivity(intent);
        } catch (Exception e) {
            ZJLog.d("skipToOhterPages", "error jsonInfo = " + jsonObject);
        }
    }

    @Override
    public void jumpToServer(String functionId, String jsonInfo) {
        Intent intent = new Intent(context, ServiceWebViewActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void jumpToAddDevice(String functionId, String jsonObject) {
        ZJLog.d("jumpToAddDevice", "jsonInfo = " + jsonObject);
        try {
            Intent intent = new Intent(context, AddSelectDeviceTypeActivity1.class);
            context.startActivity(intent);
        } catch (Exception e) {
            ZJLog.d("skipToOhterPages", "error jsonInfo = " + jsonObject);
        }
    }

    @Override
    public void getChannelInfo(String functionId, String jsonObject) {
        JsResponseSender.getInstance().sendChannelInfo(cloud_webview, functionId);
    }

    @Override
    public void checkMotionDetection(String functionId, String jsonObject) {
        try {
            new StringBuilder().append("jsonInfo =").append(jsonObject);
            JSONObject object = new JSONObject(jsonObject);
            //region AD
            if ("1".equals(object.getString("advert"))) {
                ZJLog.writeLogToFile("checkMotionDetection", "jsonInfo =" + jsonObject);
                AdManager.INSTANCE.handleAdEvent(BaseApplication.getInstance(), "", true);
                return;
            }
            //endregion
            String did = object.getString("did");
            if (DeviceManager.getInstance().hasMotionOrHumanService(did)) {
                DeviceDetectEntity deviceDetectEntity = DeviceDetectEntity.getInstance(did);
                boolean motionOpen = false;
                if (deviceDetectEntity.isSupportMotion()) {
                    motionOpen = !deviceDetectEntity.isMotionOpen();
                    deviceDetectEntity.setMotionOpen(true);
                }
                boolean humanOpen = false;
                if (deviceDetectEntity.isSupportHuman()) {
                    // humanOpen is counted only when motion did not already need a save, since one
                    // save writes both switches.
                    if (!motionOpen) {
                        humanOpen = !deviceDetectEntity.isHumanOpen();
                    }
                    deviceDetectEntity.setHumanOpen(true);
                }
                if (humanOpen || motionOpen) {
                    showProgressDialog();
                    deviceDetectEntity.saveAlarmParam(new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            // The 2077 event lets other screens refresh their alarm state; the
                            // confirmation dialog is shown only while the Activity is still alive,
                            // so a late callback after the screen closed skips it.
                            EventBus.getDefault().post(new Payload<>(2077));
                            dismissProgressDialog();
                            DialogManager dialogManager = DialogManager.getInstance();
                            if (context instanceof Activity && (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed())) {
                                View view = LayoutInflater.from(context).inflate(R.layout.event_alarm_open_dialog, null, false);
                                view.findViewById(R.id.understand).setOnClickListener(v -> {
                                    dialogManager.dismissDialogs();
                                });
                                dialogManager.showDialogWithTheme(context, view, R.style.dialogNoBg, true, null);
                            }
                        }

                        @Override
                        public void onError(int errorCode) {
                            dismissProgressDialog();
                        }
                    });
                }
            }
        } catch (Exception e) {
            new StringBuilder().append("json 解析失败  jsonInfo =").append(jsonObject);
        }

    }

    @Override
    public void extraParam(String functionId, String result) {
        Message message = new Message();
        message.obj = result;
        message.what = 14;
        viewHandler.sendMessage(message);
    }

    @Override
    public void get4GDeviceListInfo(String functionId, String result) {
        String deviceDetailJson = DeviceManager.getInstance().getGprsDeviceJson();
        obtainPriceFunId = functionId;
        JsResponseSender.getInstance().sendSuccess(cloud_webview, functionId, deviceDetailJson);
    }

    @Override
    public void loginResult(String functionId, String result) {

        ZJLog.writeLogToFile(TAG, "loginResult:functionId= = " + functionId + "，jsonInfo = " + result);
        Message message = new Message();
        message.obj = result;
        message.what = 2081;
        viewHandler.sendMessage(message);
    }

    @Override
    public void onGetUserLoginInfo(String functionId) {
        boolean isLoginByThird = PrefsHelper.getInstance(context).getBooleanOrDefault("isLoginByThird", false);
        UserLoginInfo userLoginInfo = new UserLoginInfo();
        userLoginInfo.setCompany_id("YOUR_COMPANY_ID");
        userLoginInfo.setApp_id("YOUR_APP_ID");
        userLoginInfo.setUid(ZJViewerSdk.getInstance().getUserInstance().getUserId());
        userLoginInfo.setAppVersion(AppCacheDir.getVersionName(context));
        userLoginInfo.setName(UserConfigManager.getInstance(context).getOwnerDisplayName());
        userLoginInfo.setFace(isLoginByThird ? PrefsHelper.getInstance(context).getString("userIcon") : "");
        userLoginInfo.setLanguage(ZJUtil.getCurLanguage());
        userLoginInfo.setUToken(ZJViewerSdk.getInstance().getUserInstance().getUserToken());
        String paasToken = PrefsHelper.getInstance(context).getStringOrDefault("user_paas_token", "{}");
        SdkLogger.INSTANCE.infoWithTag(TAG, "onGetUserLoginInfo");
        UserPaasTokenBean userPaasTokenBean = JsonSerializer.fromJson(paasToken, UserPaasTokenBean.class);
        int expireSeconds = userPaasTokenBean.getExpireSeconds();
        SdkLogger.INSTANCE.infoWithTag(TAG,
                "onGetUserLoginInfo eTime:" + expireSeconds + "//passAddress:" + userPaasTokenBean.getPassAddress());
        userLoginInfo.setPassToken(userPaasTokenBean.getAccessToken());
        userLoginInfo.setPaasAddr(userPaasTokenBean.getPassAddress());
        userLoginInfo.setProType(0);
        JsResponseSender.getInstance().sendUserLoginInfo(cloud_webview, functionId, userLoginInfo);
    }

    public boolean getPurchasing() {
        return isPurchasing;
    }

    public void setPayFlag() {
        payPalFlag = false;
    }

    @Override
    public void canGoBack(int code) {
        if (context != null && (context instanceof GPRSWebViewActivity)) {
            ((GPRSWebViewActivity) context).canGoBack(code);
        }
    }

    @Override
    public void backCloud(String callBackFuncId, String jsonInfo) {
        if (context instanceof BasicActivity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Shows a simple titled message with an OK button using resource ids; used to warn that a
     * paypal payment is already in progress.
     */
    public void openDialogMessage(int titleId, int messageId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titleId);
        builder.setMessage(messageId);
        builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();

            }

        });
        builder.show();
    }

    @Override
    public void jumpCloudReview(String functionId, String jsonInfo) {
        ZJLog.i("jumpCloudReview", "functionId = " + functionId + "jsonInfo = " + jsonInfo);
        try {
            JSONObject object = new JSONObject(jsonInfo);
            String did = object.getString("did");
            ZJLog.i("jumpCloudReview", "did = " + did);
            Intent intent = new Intent(context, TimerLineActivity.class);
            intent.putExtra("time_line_mode", 1003);
            intent.putExtra("deviceId", did);
            intent.putExtra("from_where", 1);
            DeviceAbilityTools.INSTANCE.getDeviceStatus(did);
            intent.putExtra("intent_device_status", true);
            context.startActivity(intent);
            if (context instanceof BasicActivity) {
                ((Activity) context).finish();
            }
        } catch (Exception ex) {
            ZJLog.i("jumpCloudReview", "e = " + ex.getMessage());
            Intent intent = new Intent(context, CareMainActivity.class);
            context.startActivity(intent);
            if (context instanceof BasicActivity) {
                ((Activity) context).finish();
            }
        }
    }

    @Override
    public void reportParam(String functionId, String jsonInfo) {
        SdkLogger.INSTANCE.debugWithTag("reportParam", "jsonInfo:" + jsonInfo);
        try {
            Map<String, String> map = new HashMap<>();
            JSONObject jsonObject = new JSONObject(jsonInfo);
            String optId = jsonObject.getString("OptID");
            SdkLogger.INSTANCE.debugWithTag("reportParam", "optId:" + optId);
            map.put("OptID", optId);
            if ("301".equals(optId)) {
                pName = jsonObject.getString("PageName");
                map.put("PageName", pName);
                map.put("Url", webUrl);
                map.put("SuccessLoad", jsonObject.getString("SuccessLoad"));
            } else if ("302".equals(optId)) {
                elementId = jsonObject.getString("ElementID");
                SdkLogger.INSTANCE.debugWithTag("reportParam", "elementId:" + elementId);
                map.put("ElementID", elementId);
            }
            // The map never holds ReferrerName at this point, so this always runs when a top
            // Activity exists. "index" is added only so getPageCode can read the page id, then
            // removed before the event is sent.
            if (!map.containsKey("ReferrerName")) {
                if (AppManager.getInstance().getTopActivity() != null) {
                    String pid = ((BasicActivity) AppManager.getInstance().getTopActivity()).getPId();
                    if (!TextUtils.isEmpty(pid)) {
                        map.put("index", pid);
                    }
                    map.put("ReferrerName", AdAnalysisManager.INSTANCE.getPageCode(AppManager.getInstance().getTopActivity(), map));
                    map.remove("index");
                }
            }
            AdAnalysisManager.INSTANCE.setPageEvent((Activity) context, 300, map);
        } catch (Exception e) {
        }
    }

    @Override
    public void jumpToAreaSetting(String functionId, String jsonInfo) {
        ZJLog.d("jumpToAddDevice", "jsonInfo = " + jsonInfo);
        try {
            JSONObject jsonObject = new JSONObject(jsonInfo);
            Intent intent = new Intent(context, AreaSettingActivity.class);
            int iot_type = -1;
            String deviceId = jsonObject.getString("DID");
            if (jsonInfo.contains("AIIoTType")) {
                iot_type = jsonObject.getInt("AIIoTType");
                ZJLog.d("skipToOhterPages", " iotType = " + iot_type + "//did:" + deviceId);
            }
            if (!TextUtils.isEmpty(deviceId)) {
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("iot_type", iot_type);
                intent.putExtra("is_alert_setting", false);
                intent.putExtra("is_ai_detector_setting", true);

                // The function id goes out with the intent because the result callback reads it
                // back from the returned intent to pick the page reply.
                intent.putExtra("js_function_id", functionId);
                mLauncher.launch(intent);
            } else {
                showToast("请选择设备！");
            }
        } catch (Exception e) {
            ZJLog.d("skipToOhterPages", "error jsonInfo = " + jsonInfo);
        }
    }

    @Override
    public void jumpToAlbum(String functionId, String jsonInfo) {
        ZJLog.d("jumpToAlbum", "jsonInfo = " + jsonInfo);
        try {
            JSONObject jsonObject = new JSONObject(jsonInfo);
            Intent intent = new Intent(context, AIAlbumActivity.class);
            intent.putExtra("deviceId", jsonObject.getString("DID"));
            context.startActivity(intent);
        } catch (Exception e) {
            ZJLog.d("skipToOhterPages", "error jsonInfo = " + jsonInfo);
        }
    }

    @Override
    public void jumpAppStore(String functionId, String jsonInfo) {
        MarketUtils.INSTANCE.openStoreLink(context, "AppGrade", 1);
    }

    @Override
    public void jumpToBatteryManager(String functionId, String jsonInfo) {
        Intent intent = new Intent(context, BatteryManagerSettingActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("deviceId", deviceId);
        context.startActivity(intent);
    }

    /**
     * Must be called while the Activity is still being created, as AndroidX requires result
     * launchers to be registered before the STARTED state. Only result code 1010 is forwarded, as
     * the "model" extra, to the function id carried back in the result intent.
     */
    public void initLauncher(ComponentActivity componentActivity) {
        mLauncher = componentActivity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
            SdkLogger.INSTANCE.debugWithTag(TAG, "Launcher resultCode:" + result.getResultCode());
            if (result.getResultCode() == 1010) {
                Intent resultIntent = result.getData();
                String model = resultIntent.getStringExtra("model");
                String callBackFuncId = resultIntent.getStringExtra("js_function_id");
                JsResponseSender.getInstance().sendAiFenceInfo(cloud_webview, callBackFuncId, model);
            }
        });
    }

    @WorkerThread
    public void verifyOrder(String orderno, String thirdOrderID, String platform, boolean isAdBuy, String googleKey, String googleOrderID) {
        DeviceManager.getInstance().wakeDeviceThenRun(deviceId, null);
        ZJLog.d(TAG, String.valueOf(orderno.equals(lastOrderNo)));
        ZJLog.writeLogToFile(TAG, "isAdBuy:" + isAdBuy + "//orderno:" + orderno + " platForm = " + platform);
        checkOrder(orderno, thirdOrderID, platform, isAdBuy, googleKey, googleOrderID);//验证订单
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView(TextView title) {
        WebSettings websettings = cloud_webview.getSettings();
        // 启用js
        websettings.setJavaScriptEnabled(true);

        // 设置缓存
        websettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 开启 DOM storage 功能
        websettings.setDomStorageEnabled(true);

        // 设置可以支持缩放
        websettings.setBuiltInZoomControls(true);

        // 允许使用 DOM storage
        websettings.setDomStorageEnabled(true);
        // 允许使用 local database
        websettings.setDatabaseEnabled(true);

        // 设置可以访问本地文件
        websettings.setAllowFileAccess(true);
        websettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        websettings.setBlockNetworkImage(false);
        // 设置setWebChromeClient对象
        JsWebChromeClient webchromeclient = new JsWebChromeClient(this);
        if (title != null) {
            webchromeclient.setTitleView(title);
        }
        JsCallDispatcher.getInstance().setDelegate(this);
        cloud_webview.setSaveEnabled(false);
        cloud_webview.setWebChromeClient(webchromeclient);
        // 设置setWebViewClient对象
        cloud_webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (viewHandler != null) {
                    if (isFaild) {
                        viewHandler.sendMessage(viewHandler.obtainMessage(10, url));
                    } else {
                        viewHandler.sendMessage(viewHandler.obtainMessage(11, url));
                        JsResponseSender.getInstance().sendSocialLogin(view, url);
                    }
                }
                // Marks when the user began viewing the loaded page.
                stayStartTime = System.currentTimeMillis();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                dismissProgressDialog();
                isFaild = false;
                if (viewHandler != null) {
                    viewHandler.sendEmptyMessage(-1);
                }
            }

            @Override
            public void onReceivedSslError(WebView view,

                                           final SslErrorHandler handler, SslError error) {

                // Both buttons cancel the handler, so a page with an invalid certificate never
                // continues loading whichever button is pressed.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                builder.setMessage("ssl cert invalid");

                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        handler.cancel();

                    }

                });

                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        handler.cancel();

                    }

                });

                final AlertDialog dialog1 = builder.create();

                dialog1.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ZJLog.d("shouldOverrideUrlLoading", "url = " + url);
                if (!TextUtils.isEmpty(url)) {
                    if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays://platformapi/startApp") || url.startsWith("weixin://")) {

                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                        return true;
                    } else if (url.contains("wap/careProcloud/orderInfo.html") || url.contains("/wap/careProcloud/devIdList.html")) {
                        if (viewHandler != null) {
                            final int FINISH = 8080;
                            viewHandler.sendEmptyMessage(FINISH);
                        }
                    } else if (TextUtils.equals(paypalJumpUrl, url)) {
                        payPalFlag = false;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        cloud_webview.loadUrl(webUrl);
    }

    /**
     * Closes the dialog and shows the generic order-creation error; the page itself gets no reply.
     */
    private void createOrderFail() {
        ZJLog.i(TAG, "createOrderFail");
        dismissProgressDialog();
        showToast(R.string.create_orderid_fail);
    }

    /**
     * Fills the server's new-order request; actualAmount and actualCurrency are the price the
     * client shows, which for google orders is the store's price.
     */
    private SuborderReqBean createSuborderReq(String did, String platform, String poid, String frequency, int frequencyInterval,
                                              String showPrice, int subscription, String actualAmount, String actualCurrency) {
        SuborderReqBean subOrderReq = new SuborderReqBean();
        subOrderReq.setDid(did);
        subOrderReq.setUid(ZJViewerSdk.getInstance().getUserInstance().getUserId());
        subOrderReq.setPoid(poid);
        subOrderReq.setApp_id("YOUR_APP_ID");
        subOrderReq.setCompany_id("YOUR_COMPANY_ID");
        subOrderReq.setLanguage(String.valueOf(ZJUtil.getCurLanguage()));
        subOrderReq.setPlatform(platform);
        subOrderReq.setFrequency(frequency);
        subOrderReq.setFrequency_interval(frequencyInterval);
        subOrderReq.setShow_price(showPrice);
        subOrderReq.setSubscription(subscription);
        subOrderReq.setAppver(BaseApplication.appVersionName());
        subOrderReq.setUtoken(ZJViewerSdk.getInstance().getUserInstance().getUserToken());
        subOrderReq.setActualAmount(actualAmount);
        subOrderReq.setActualCurrency(actualCurrency);
        subOrderReq.setActualCountryCode(ZJUtil.getCurCountry());
        return subOrderReq;
    }

    @WorkerThread
    public void requestNewOrder(PayInfoBean payInfo, boolean isWebPay, boolean isSMS) {
        boolean isPaypalSMS = false;
        boolean isSmsBuyType = false;
        BaseApplication.getInstance().payResultCode = -10000;
        if (TextUtils.isEmpty(payInfo.getDid())) {
            payInfo.setDid(deviceId);
        }

        if (TextUtils.equals(payInfo.getPlatform(), PAYPLATFORM_PAYPAL)) {
            if (!TextUtils.isEmpty(payInfo.getShow_url()) && payInfo.getShow_url().contains("sms")) {
                isPaypalSMS = true;
            }
        }
        if (buyType == BUY_TYPE_SMS || isSMS) {
            isSmsBuyType = true;
        }
        if (isPaypalSMS || isSmsBuyType) {
            if (!isPhoneNumber()) {
                notBindPhoneNumber();
                return;
            }
        }
        boolean isBlock = false;
        if (buyType == BUY_TYPE_BLOCK_AD || TextUtils.equals(payInfo.getBuyType(), "ad")) {
            isBlock = true;
        }
        if (TextUtils.isEmpty(payInfo.getPhoneNo())) {
            if ((isPaypalSMS || isSmsBuyType) || isBlock) {

            } else {
                if (!this.checkDeviceState(TextUtils.isEmpty(payInfo.getDid()) ? deviceId : payInfo.getDid())) {
                    return;
                }
            }
        }

        String price = payInfo.getPrice();
        String currency = payInfo.getCurrency_symbol();

        // For google orders the amount comes from product details cached by an earlier price
        // query. If that key was never queried, price and currency are sent empty rather than the
        // page's values.
        if (TextUtils.equals(payInfo.getPlatform(), PAYPLATFORM_GOOGLE) && googlePayManager != null) {
            HMProductDetails productDetult = googlePayManager.getProductDetails(payInfo.getGoogle_key());
            if (productDetult != null) {
                GooglePlayInfo info = GooglePayExtKt.toGooglePlayInfo(productDetult);
                price = TextUtils.isEmpty(info.getPrice()) ? "" : info.getPrice();
                currency = TextUtils.isEmpty(info.getCurrency_symbol()) ? "" : info.getCurrency_symbol();
            } else {
                price = "";
                currency = "";
            }
        }

        SuborderReqBean subOrderReq = createSuborderReq(payInfo.getDid(), payInfo.getPlatform(),
                payInfo.getPoid(), payInfo.getFrequency(), payInfo.getFrequency_interval(), payInfo.getShow_price(),
                payInfo.getSubscription(), price, currency);
        if (isWebPay) {
            subOrderReq.setTrade_type("MWEB");
            subOrderReq.setShow_url(payInfo.getShow_url());
            subOrderReq.setReturn_url(webUrl);
        }
        if (subOrderReq != null) {
            subOrderReq.setIccid(payInfo.getPhoneNo());
            // The stored fields keep the page's price and currency, not the store's, and currency
            // is what the result analytics report.
            this.price = payInfo.getPrice();
            this.currency = payInfo.getCurrency_symbol();
            showProgressDialog();
            orderInfo = null;
            ZJLog.i(TAG, "subOrderReq = " + (new Gson().toJson(subOrderReq)));
            // Copied into a final local so the callback can tag the response data as an ad
            // purchase; orderInfo is cleared just before so no earlier order is read while this
            // one is pending.
            boolean finalIsAdBuy = isBlock;
            ApiClient.getInstance().getService().requestSuborder(UrlHelper.suborderUrl, subOrderReq).enqueue(new Callback<SuborderRespBean>() {
                @Override
                public void onResponse(Call<SuborderRespBean> call, Response<SuborderRespBean> response) {
                    if (response.isSuccessful()) {
                        SuborderRespBean suborderResp = response.body();
                        ZJLog.i(TAG, "createOrderSuccess resp = " + (new Gson().toJson(suborderResp)));
                        if (suborderResp != null && suborderResp.getData() != null) {
                            try {
                                suborderResp.getData().setAdBuy(finalIsAdBuy);
                            } catch (Exception e) {
                            }
                        }
                        startPay(suborderResp, payInfo, "");
                    } else {
                        createOrderFail();
                    }
                }

                @Override
                public void onFailure(Call<SuborderRespBean> call, Throwable t) {
                    createOrderFail();
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * The repeat-purchase code is answered to the page on moneyPayFunId and stops here. Code 1000
     * stores the order and hands off to the platform named in the pay info; other codes show the
     * code in a toast. The dialog is closed after the hand-off, while the platform flow continues
     * on its own.
     */
    private void startPay(SuborderRespBean suborderResp, PayInfoBean payInfo, String functionId) {
        if (suborderResp!=null){
            if (suborderResp.getCode()==ErrorEnum.REPEAT_PURCHASE.intValue()){
                dismissProgressDialog();
                JsResponseSender.getInstance().sendFailureWithCode(cloud_webview, moneyPayFunId, suborderResp.getDesc(), ErrorEnum.REPEAT_PURCHASE.intValue());
                return;
            }
        }
        if (suborderResp == null || suborderResp.getData() == null) {
            createOrderFail();
        } else {
            try {
                // Package and device ids are copied onto the response data because reportPay reads
                // them from orderInfo for analytics.
                suborderResp.getData().setPackageId(payInfo.getPoid());
                suborderResp.getData().setDid(payInfo.getDid());
            } catch (Exception ex) {
            }
            if (suborderResp.getCode() == 1000) {
                orderInfo = suborderResp.getData();
                curOrderNo = orderInfo.getOrderno();
                AdManager.INSTANCE.handleAdEvent(BaseApplication.getInstance(), "", true);
                switch (payInfo.getPlatform()) {
                    case PAYPLATFORM_ALIPAY:
                        EventTracker.recordCloudPayMethod(context, "支付宝");
                        startAliPay(orderInfo.getPackageValue(), suborderResp.getData().getSubscriptionType());
                        break;
                    case PAYPLATFORM_WEIXIN:
                        EventTracker.recordCloudPayMethod(context, "微信");
                        startWeiXinPay(orderInfo);
                        break;
                    case PAYPLATFORM_GOOGLE:
                        EventTracker.recordCloudPayMethod(context, "谷歌支付");
                        if (googlePayManager != null) {
                            // Starts the store purchase tagged with the server order number, which
                            // returns as oldOrderNo in onPurchased for verification.
                            googlePayManager.startGooglePay(context, curOrderNo, payInfo.getGoogle_key());
                        } else {
                            showToast(context.getString(R.string.create_orderid_fail));
                        }
                        break;

                    case PAYPLATFORM_PAYPAL:
                        EventTracker.recordCloudPayMethod(context, "Paypal");
                        startPayPal(orderInfo, functionId);
                        break;
                }
            } else if (suborderResp.getCode() == ErrorEnum.REPEAT_PURCHASE.intValue()) {
                JsResponseSender.getInstance().sendFailureWithCode(cloud_webview, moneyPayFunId, suborderResp.getDesc(), 2205);
            } else {
                showToast(context.getString(R.string.create_orderid_fail) + ",error:" + suborderResp.getCode());
            }
            dismissProgressDialog();
        }
    }

    public void startAliPay(String packageValue, String subOrderType) {
        ZJLog.i("CloudBase", "startAliPay= subOrderType" + subOrderType);
        alipay.pay(packageValue, subOrderType);
    }

    @UiThread
    public void startWeiXinPay(SuborderRespData order) {
        // A false return means the payment app could not be opened, shown as the not-installed
        // tip; the result arrives later through wxPayResult.
        if (!weixinPay.pay(order)) {
            showToast(R.string.wxclient_is_not_installed_tips);
        }

    }

    /**
     * Always returns true, so every call site that stops on a false result continues.
     */
    public boolean checkDeviceState(String did) {
        return true;
    }

    private boolean canBuyIt(String did) {
        if (DeviceAbilityTools.INSTANCE.isSupportCloud(did)) {
            return true;
        }
        if (DeviceAbilityTools.INSTANCE.isSupportAiService(did)) {
            return true;
        }
        DeviceBean deviceBean = ZJViewerSdk.getInstance().newDeviceInstance(did).getDeviceInfo();
        return DeviceTypeEnum.PICTURE_DOORBELL == deviceBean.getDeviceType();
    }

    /**
     * Called by the host with the payment result code. 0 verifies using the order's noncestr as
     * the third-party id, -2 reports failure, anything else only closes the dialog. The report
     * maps -2 to "3", 0 to "1" and any other code, such as -1, to "2".
     */
    public void wxPayResult(int code) {
        ZJLog.writeLogToFile(TAG, "wxPayResult:" + code);
        BaseApplication.payResultCode = -10000;
        switch (code) {
            case 0:
                if (orderInfo != null) {
                    verifyOrder(curOrderNo, orderInfo.getNoncestr(), PAYPLATFORM_WEIXIN, orderInfo.isAdBuy(), "", "");//微信支付验证订单
                } else {
                    dismissProgressDialog();
                    showOrderToast(false, 0);
                }
                break;
            case -2:
                dismissProgressDialog();
                showOrderToast(false, 0);
                break;
            default:
                dismissProgressDialog();
                break;
        }
        reportPay("2", code == -2 ? "3" : code == 0 ? "1" : "2");
    }

    @UiThread
    public void startPayPal(SuborderRespData order, String functionId) {
        payPalFlag = true;
        openDialogMessage(R.string.alert_title, R.string.cloud_paypal_paying);
        dismissProgressDialog();
        ZJLog.i(TAG, "paypal curOrderNo=======" + curOrderNo);
        paypalJumpUrl = "";
        if (!TextUtils.isEmpty(order.getPackageValue())) {
            paypalJumpUrl = order.getPackageValue();
        }
        JsResponseSender.getInstance().sendSuborderInfo(cloud_webview, TextUtils.isEmpty(functionId) ? webPayFunId : functionId, order);
    }

    /**
     * True only when the owner account has a non-empty mobile number.
     */
    private boolean isPhoneNumber() {
        return !TextUtils.isEmpty(ZJViewerSdk.getInstance().getUserInstance().getOwnerAccountInfo().getMobile());
    }

    /**
     * Content is set after show() because an AlertDialog builds its own layout while showing,
     * which would replace a view set earlier. The width is three quarters of the screen, for
     * example 810 pixels on a 1080-pixel screen.
     */
    private void notBindPhoneNumber() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.bind_phone_number_new_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialogNoBg).create();
        dialog.show();
        dialogView.findViewById(R.id.cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialogView.findViewById(R.id.to_binding).setOnClickListener(v -> {
            context.startActivity(new Intent(context, BindPhoneNumberActivity.class));
            dialog.dismiss();
        });

        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(dialogView);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ScreenUtils.getScreenWidth() * 3 / 4;
            window.setAttributes(layoutParams);
        }
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setStayDuration(long stayDuration) {
        this.stayDuration = stayDuration;
    }

    public interface ProgressDialogCallback {

        void onDismissProgressDialog();

        void onShowProgressDialog();

    }

    /**
     * Receives alipay results. What 2 carries the raw result string; status "9000" goes to
     * verification, any other status shows the matching error. Report option type is "1" for 9000,
     * "2" for 4000 and "3" for everything else. What -3 shows the not-installed message.
     */
    private Handler aliPayHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ZJLog.writeLogToFile(TAG, "cloud alipay result=" + msg.what);
            switch (msg.what) {
                case 2:
                    String resultInfo = (String) msg.obj;
                    PayResult payResult = new PayResult();
                    payResult.parseResult(resultInfo);
                    ZJLog.writeLogToFile(TAG, "cloud alipay result=" + payResult.toString());
                    boolean isAdBuy = false;
                    if (orderInfo != null) {
                        isAdBuy = orderInfo.isAdBuy();
                    }
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        verifyOrder(curOrderNo, payResult.getResult(), PAYPLATFORM_ALIPAY, isAdBuy, "", "");//支付宝支付验证订单
                    } else {
                        dismissProgressDialog();
                        showOrderToast(false, getErrorMsg(payResult.getResultStatus()));
                    }
                    String optType = payResult.getResultStatus().equals("9000") ? "1" : payResult.getResultStatus().equals("4000") ? "2" : "3";
                    reportPay("1", optType);
                    break;
                case -3: {
                    dismissProgressDialog();
                    showOrderToast(false, getErrorMsg("-3"));
                    break;
                }
            }
            return false;
        }
    });

    /**
     * Maps an alipay status to a message resource; an unknown code returns 0, which showOrderToast
     * turns into the generic payment-failed text.
     */
    private int getErrorMsg(String code) {


        if (TextUtils.equals(code, "8000")) {
            return R.string.alipay_code_in_progress;
        }
        if (TextUtils.equals(code, "4000")) {
            return R.string.alipay_code_fail;
        }
        if (TextUtils.equals(code, "6001")) {
            return R.string.alipay_code_user_canceled;
        }
        if (TextUtils.equals(code, "6002")) {
            return R.string.alipay_code_net_error;
        }
        if (TextUtils.equals(code, "-3")) {
            return R.string.alipay_code_no_install;
        }
        return 0;
    }

    private boolean isCall = false;
    private Disposable isCallDisposable;

    /**
     * isCall drops any further result within 2000 ms, so when several paths report the same
     * payment only the first reaches the page. Success answers curOrderNo on moneyPayFunId, marks
     * the first purchase and sends what 1; failure sends a pay error. Both end by clearing the
     * paypal flag.
     */
    @UiThread
    public void showOrderToast(boolean result, int errorMessage) {
        if (isCall) {
            return;
        }
        isCall = true;
        String payRecordFirstKey = FirstPurchaseRecorder.getInstance(context).isFirstPurchase() ? "是" : "否";//是否第一次购买
        if (result) {
            payResult = true;
            EventTracker.recordCloudPage(context, "成功", payRecordFirstKey, currency != null ? currency : "￥");
            JsResponseSender.getInstance().sendOrderNo(cloud_webview, curOrderNo, moneyPayFunId);
            FirstPurchaseRecorder.getInstance(context).markPurchased();
            viewHandler.sendEmptyMessage(1);
            showToast(R.string.order_paid_success);

        } else {
            EventTracker.recordCloudPage(context, "失败", payRecordFirstKey, currency != null ? currency : "￥");
            JsResponseSender.getInstance().sendPayError(cloud_webview, moneyPayFunId, curOrderNo);
            payResult = false;
            showToast(errorMessage == 0 ? R.string.order_paid_fail : errorMessage);
        }

        setPayFlag();
        // The delayed reset runs on the main thread; destory disposes it.
        isCallDisposable = AndroidSchedulers.mainThread().createWorker().schedule(() -> {
            isCall = false;
        }, 2000L, TimeUnit.MILLISECONDS);
    }

    /**
     * Sends purchase analytics with OptID 501. Callers pass payment id "1" for alipay, "2" for
     * weixin and "4" for google; with no orderInfo the device and package ids are sent as null.
     */
    private void reportPay(String payMentId, String optionType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("OptID", "501");
        map.put("OrderID", curOrderNo);
        map.put("RelationDID", orderInfo != null ? orderInfo.getDid() : null);
        map.put("PackageID", orderInfo != null ? orderInfo.getPackageId() : null);
        map.put("OptionType", optionType);
        map.put("PayMentID", payMentId);
        AdAnalysisManager.INSTANCE.setEvent(300, map);
    }

    /**
     * Builds the feedback dialog once and reuses it; later calls only reshow it if it is hidden.
     * Confirm zips the config logs on the calling thread, then zips and mails the main logs on an
     * io worker, which closes the progress dialog when finished.
     */
    private void showSendLogAndEmailDialog() {
        if (goToFeedBackDialog == null && context instanceof Activity) {
            goToFeedBackDialog = DialogManager.getInstance();
            goToFeedBackDialog.showUtilDialog((Activity) context, new DialogCallback() {

                @Override
                public void onConfirm() {
                    showProgressDialog();
                    try {
                        String logsDir = AppCacheDir.getStoragePath(BaseApplication.getInstance()) + "/log";
                        LogExporter configExporter = LogExporter.getInstance(logsDir + "/config/");
                        configExporter.zipConfig("", logsDir + "/log");

                        configExporter.release();
                        LogExporter logExporter = LogExporter.getInstance(logsDir);
                        Schedulers.io().createWorker().schedule(() -> exportAndSend(logExporter));
                    } catch (Exception e) {
                        dismissProgressDialog();
                        e.printStackTrace();
                    }
                    goToFeedBackDialog.dismissDialogs();
                }

                @Override
                public void onCancel() {
                    goToFeedBackDialog.dismissDialogs();
                }

                private void exportAndSend(LogExporter logExporter) {
                    logExporter.zipLogs("LOG_ZIP_PASSWORD");
                    logExporter.sendLogEmail();
                    dismissProgressDialog();
                    logExporter.release();
                }
            });
            goToFeedBackDialog.setTitle(BaseApplication.getInstance().getString(R.string.alert_title));
            goToFeedBackDialog.setContentText(String.format(BaseApplication.getInstance().getString(R.string.go_to_feedback_desc), BaseApplication.getInstance().getString(R.string.service_email)));
            goToFeedBackDialog.setLeftButtonText(BaseApplication.getInstance().getString(R.string.cancel_btn));
            goToFeedBackDialog.setRightButtonText(BaseApplication.getInstance().getString(R.string.go_to_feedback_btn_txt));
            goToFeedBackDialog.setLeftButtonTextColor(R.color.color_666666);
            goToFeedBackDialog.setRightButtonTextColor(R.color.theme_color);
            goToFeedBackDialog.setDialogsCancelable(false);
        } else if (goToFeedBackDialog != null && !goToFeedBackDialog.isDialogShowing()) {
            goToFeedBackDialog.showExistingDialogs();

        }
    }

    // 向服务器提交已支付订单
    private void checkOrderOnServer(final String orderno, String thirdOrderID, String platform, final boolean isAdBuy, String googleKey, String googleOrderID) {
        ZJViewerSdk.getInstance().getUserInstance().userPaidNewOrder(platform, orderno, thirdOrderID, new IResultCallback() {
            @Override
            public void onSuccess() {
                checkOrderSuccess(orderno, platform, isAdBuy, googleKey, googleOrderID);
            }

            @Override
            public void onError(int code) {
                checkOrderFailure(orderno, platform, googleKey, googleOrderID, code);
            }
        });
    }

    /**
     * An order equal to lastOrderNo is skipped, so a result reported twice for the same order is
     * verified once. The number is stored before the request, so a failed check is not retried for
     * that order on this object.
     */
    private void checkOrder(String orderno, String platOrderNo, String platform, boolean isAdBuy, String googleKey, String googleOrderID) {
        ZJLog.writeLogToFile("CloudBase", "orderno：" + orderno + ",payedId:" + platOrderNo + ",platform:" + platform);
        if (TextUtils.equals(orderno, lastOrderNo)) {
            return;
        }
        lastOrderNo = orderno;
        showProgressDialog();
        checkOrderOnServer(orderno, platOrderNo, platform, isAdBuy, googleKey, googleOrderID);
    }

    @UiThread
    public void showProgressDialog() {
        if (progressDialogCallback != null) {
            progressDialogCallback.onShowProgressDialog();
        }
    }

    @UiThread
    public void dismissProgressDialog() {
        if (progressDialogCallback != null) {
            progressDialogCallback.onDismissProgressDialog();
        }
    }

    public void setIsFild(boolean updateFild) {
        isFaild = updateFild;
    }

    /**
     * Google failures are logged as an event 500 with OptID 504 and the server code. A google
     * failure with code 2206 also offers to send logs and email support; all failures report
     * failure to the page.
     */
    private void checkOrderFailure(String orderno, String platform, String googleKey, String googleOrderID, int code) {
        ZJLog.writeLogToFile("GooglePayManagerV2", "userPaidNewOrder onError errorCode = " + code);
        if (TextUtils.equals(platform, PAYPLATFORM_GOOGLE)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("OrderID", orderno);
            map.put("ThirdOrderID", googleOrderID);
            map.put("GoogleKey", googleKey);
            map.put("OptID", "504");
            map.put("ErrorCode", String.valueOf(code));
            AdAnalysisManager.INSTANCE.setEvent(500, map);
        }
        if (TextUtils.equals(platform, PAYPLATFORM_GOOGLE) && code == 2206) {
            showOrderToast(false, 0);
            showSendLogAndEmailDialog();
        } else {
            showOrderToast(false, 0);
            dismissProgressDialog();
        }
    }

    /**
     * Logs the same 504 event for google with code "1000". Ad purchases store the purchase time in
     * file_common under ad_buy_time and refresh ad state before success is reported.
     */
    private void checkOrderSuccess(String orderno, String platform, boolean isAdBuy, String googleKey, String googleOrderID) {
        ZJLog.writeLogToFile("GooglePayManagerV2", "userPaidNewOrder onSuccess");
        if (TextUtils.equals(platform, PAYPLATFORM_GOOGLE)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("ErrorCode", "1000");
            map.put("OrderID", orderno);
            map.put("ThirdOrderID", googleOrderID);
            map.put("GoogleKey", googleKey);
            map.put("OptID", "504");
            AdAnalysisManager.INSTANCE.setEvent(500, map);
        }
        if (isAdBuy) {
            PrefsHelper.getInstanceForName(context, "file_common").putLong("ad_buy_time", System.currentTimeMillis());
            AdManager.INSTANCE.handleAdEvent(BaseApplication.getInstance(), "", true);

        }
        showOrderToast(true, 0);
        dismissProgressDialog();
    }

    /**
     * When run, sends the page's own list and sets isTimeout, after which handler messages 1 and
     * -1 send nothing; any handler message removes this runnable if still pending.
     */
    Runnable getPriceTimeout = new Runnable() {

        @Override
        public void run() {
            isTimeout = true;
            JsResponseSender.getInstance().sendGooglePlayInfo(cloud_webview, googlePlayInfoList, obtainPriceFunId);
        }
    };
    private boolean isTimeout;
}
