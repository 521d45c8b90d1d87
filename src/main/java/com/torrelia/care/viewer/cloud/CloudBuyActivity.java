/*
 * Hosts a WebView purchase page for cloud service and reacts to what that page reports. onCreate
 * reads the launch extras, and loadUrl picks or builds the page URL, then hands the WebView, a
 * MessageHandler and a progress-dialog callback to CloudBase, whose page progress, load results
 * and purchase events come back through handleMsg. On the packages page it also requests a
 * marketing popup whose per-key state in MarketingSpKt both limits how often it shows and gates
 * the back press. Purchases started from the popup go through BuyCloudDialogManager and open an
 * order-detail instance of this activity on success. After a purchase for an owned device, the
 * motion-alarm policy's event outputs are switched to GIF push.
 */
package com.torrelia.care.viewer.cloud;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;

import app.base.JsBridgeChromeClient;
import app.base.MessageHandler;

import androidx.annotation.Nullable;

import app.alert.AlertEventConfig;
import app.common.ToastUtil;
import app.common.UrlRouter;
import purchase.FirstPurchaseRecorder;
import app.jsbridge.JsResponseSender;
import app.model.defaults.SdkLogger;
import app.track.PageTrack;
import app.track.Payload;
import app.url.UrlHelper;
import ad.AdManager;
import ui.banner.BannerLog;
import service.ServerIconHelper;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.IResultValueCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.PushTypeEnum;
import com.hm.base.AdAnalysisManager;
import com.hm.base.BaseApplication;
import com.hm.base.LogWriter;
import com.torrelia.care.pay.model.SuborderRespData;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.addDevice.activity.BluetoothAddListActivity;
import com.torrelia.care.viewer.dialogmarketing.MarketingDialogKt;
import com.torrelia.care.viewer.dialogmarketing.bean.MarketingBean;
import com.torrelia.care.viewer.dialogmarketing.util.MarketingSpKt;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.prologin.bean.ThirdLoginResult;
import com.torrelia.care.viewer.setting.AlarmSettingActivity;
import com.torrelia.carepro.model.ImageTitleBean;
import com.torrelia.framwork.bean.MarketingInfoBean;
import com.torrelia.framwork.bean.output.EventOutputParam;
import com.torrelia.framwork.bean.prop.MotionProp;
import com.torrelia.framwork.manager.AdvertisingManager;
import com.torrelia.framwork.manager.CloudServiceManager;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.EventTracker;
import com.torrelia.framwork.network.model.PayInfoBean;
import com.torrelia.framwork.utiles.DialogManager;

import callback.DialogCallback;
import app.web.WebCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import listener.AdListener;
import listener.AdListCallback;

import payment.dialog.BuyCloudDialogManager;

import payment.OtherPayCallback;
import payment.PayCallback;
import payment.callback.SuborderCallback;

import annotation.Injected;
import binding.PageAnnotation;
import annotation.ViewProperty;

import com.hm.base.utils.JsonSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * 云服务购买页面
 */
@PageTrack
@PageAnnotation
public class CloudBuyActivity extends BaseActivity implements MessageHandler.MessageListener, WebCallback {
    private static final String Tag = "CloudBuyActivity";

    /**
     * Drives the WebView and purchase flow. loadUrl always replaces the injected value with a new
     * CloudBase, and onResume and clickBack call it without a null check, so they rely on onCreate
     * having run loadUrl first.
     */
    @Injected
    CloudBase cloudBase;

    WebView cloud_buy_webview;
    ProgressBar webview_pb; // 进度
    LinearLayout load_fail_layout;
    ImageView title_line;
    private View right_btn;

    /**
     * True when the adType extra contains launch_screen; leaving through clickBack then goes to
     * the main activity before finishing.
     */
    private boolean isBanner = false;
    private ImageView ivServer;
    private JsBridgeChromeClient mChromeClient;
    private ProgressDialog loadingDialog;
    /**
     * The page URL: the web_url extra, or an empty string that becomes a built record URL when a
     * deviceId was passed. webGoback compares it with the WebView's current URL and loadFailLayout
     * reloads it.
     */
    private String cloudUrl;
    /**
     * Given to CloudBase, which posts page events to it; they arrive in handleMsg because this
     * activity is its listener.
     */
    private MessageHandler currencyHandler;
    private String deviceId;
    private String pageType;
    private String sourcePage;// 来源
    /**
     * Start time in milliseconds; clickBack turns the elapsed time into whole seconds for the
     * page-enter event.
     */
    private long stayStart;
    private Group right_btn_group;
    private TextView right_text;
    /**
     * From the intent_not_goto_main extra; when true the back button returns to the main activity.
     * startOrderDetail launches with it set to true.
     */
    private boolean isGotoMain;
    private boolean isFormBTAdd;
    private String mIsFirst;
    private ArrayList<ImageTitleBean> mAdvertising;

    // 加载失败的flag
    private boolean loadFail = false;
    /**
     * Cleared by a load failure message and set again by loadFailLayout. While false, a success
     * message or full progress leaves the failure layout visible, and clickBack finishes even
     * after a WebView back step.
     */
    private boolean finsh_flag = true;
    /**
     * Set when the page reports a purchase; clickBack then finishes with RESULT_OK instead of
     * stepping back inside the WebView.
     */
    private boolean buySucess = false;
    /**
     * The buy_type extra, defaulting to 1000, passed unchanged to CloudBase.
     */
    private int mBuyType = 1000;
    private String mFromWhere = "";
    /**
     * Passed to createMarketing; each caller raises it just before creating a dialog and resets it
     * to zero right after, so the call always receives 1.
     */
    private int count = 0;
    private String adCode;
    /**
     * For strategy type 0 the popup waits for a back press: canBackShowMarket sets this true
     * before asking isShowMarketing, and the next back press that finds it set clears it and lets
     * the back continue.
     */
    private boolean isMarketingFinish = false;
    /**
     * The passed deviceId, or the first device id from CloudServiceManager when none was passed;
     * used for the marketing request and for popup purchases.
     */
    private String marketDeviceId = "";
    /**
     * The most recent marketing result, kept so canBackShowMarket can rebuild its key on a back
     * press.
     */
    private MarketingInfoBean dialogBean;
    private BuyCloudDialogManager mBuyCloudDialogManager;

    /**
     * Order matters here. payResultCode is reset to the -10000 sentinel first, so onResume
     * forwards only a payment result set after this page opened. initViews runs before the extras
     * are read, and loadUrl after them because it uses deviceId, pageType and mBuyType.
     * fullScreenAlert is turned off here and restored in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AlertEventConfig.fullScreenAlert = false;
        super.onCreate(savedInstanceState);
        setContentView(true, R.layout.cloud_buy_layout);
        BaseApplication.payResultCode = -10000;
        initViews();
        stayStart = System.currentTimeMillis();
        deviceId = getIntent().getStringExtra("deviceId");
        sourcePage = getIntent().getStringExtra("source_page");
        pageType = getIntent().getStringExtra("purchase_page_type");
        mBuyType = getIntent().getIntExtra("buy_type", 1000);
        mFromWhere = getIntent().getStringExtra("from_where");
        isGotoMain = getIntent().getBooleanExtra("intent_not_goto_main", false);
        isFormBTAdd = getIntent().getBooleanExtra("intent_form_bt_add_list", false);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setCancelable(false);
        mIsFirst = FirstPurchaseRecorder.getInstance(this).isFirstPurchase() ? "是" : "否";
        loadUrl();
        if (cloudBase != null) {
            cloudBase.setStayDuration(System.currentTimeMillis());
        }
        // The null check keeps contains from being called on a missing extra; any value containing
        // launch_screen counts as a launch-screen ad.
        if (getIntent().getStringExtra("adType") != null) {
            isBanner = getIntent().getStringExtra("adType").contains("launch_screen");
        }
    }

    /**
     * Looks up the views and wipes the WebView's cache, history and form data so each visit starts
     * without earlier page state. The order-list button group starts hidden and is only hidden
     * again later, never shown, in this class.
     */
    private void initViews() {
        cloud_buy_webview = (WebView) findViewById(R.id.cloud_buy_webview);
        ivServer = (ImageView) findViewById(R.id.ivServer);
        cloud_buy_webview.clearCache(true);
        cloud_buy_webview.clearHistory();
        cloud_buy_webview.clearFormData();
        webview_pb = (ProgressBar) findViewById(R.id.webview_pb);
        load_fail_layout = (LinearLayout) findViewById(R.id.load_fail_layout);
        title_line = (ImageView) findViewById(R.id.title_line);
        right_text = (TextView) findViewById(R.id.right_text);
        right_btn_group = (Group) findViewById(R.id.right_btn_group);
        right_btn_group.setVisibility(View.INVISIBLE);
        right_btn = findViewById(R.id.right_btn);
        findViewById(R.id.back_btn).setOnClickListener(this);
        right_btn.setOnClickListener(this);
        right_text.setText(R.string.cloud_ixvito_list);
    }

    /**
     * Chooses the page URL and sets up CloudBase. It wires the retry button to onClick, starts the
     * marketing request for the packages page, deletes the two WebView databases, then creates the
     * handler and CloudBase; initWebView runs last, after setCloudBase has given CloudBase the
     * WebView and URL.
     */
    private void loadUrl() {
        cloud_buy_webview = (WebView) findViewById(R.id.cloud_buy_webview);
        webview_pb = (ProgressBar) findViewById(R.id.webview_pb);
        load_fail_layout = (LinearLayout) findViewById(R.id.load_fail_layout);
        title_line = (ImageView) findViewById(R.id.title_line);
        findViewById(R.id.reset_loading).setOnClickListener(this);
        String intentWebUrl = getIntent().getStringExtra("web_url");
        // A missing or empty web_url becomes an empty string so the contains checks below never
        // see null.
        cloudUrl = TextUtils.isEmpty(intentWebUrl) ? "" : intentWebUrl;
        ServerIconHelper.bind(this, cloudUrl, ivServer, deviceId);
        // Only the packages page loads marketing; initMarketData must run before markingDialog
        // because the request uses marketDeviceId and adCode.
        if (cloudUrl.contains("careProcloud/#/packages")) {
            initMarketData();
            markingDialog();
        }
        // Runs only when a device id came in but no web_url did. Since cloudUrl is empty exactly
        // when intentWebUrl is empty, the ternary below always takes the builder branch here,
        // passing the user id, the fixed 1.0.4, the device id and the hex SDK version.
        if (!TextUtils.isEmpty(deviceId) && TextUtils.isEmpty(cloudUrl)) {
            // 设备sdk版本
            int sdkVersion = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getSdkVersion();
            // Version 0 becomes an empty string; any other value is written in hex, for example
            // 255 gives ff and 4096 gives 1000.
            String versionCode = sdkVersion == 0 ? "" : Integer.toHexString(sdkVersion);
            cloudUrl = TextUtils.isEmpty(intentWebUrl) ? UrlHelper.cloudRecordUrlWithUser(
                    ZJViewerSdk.getInstance().getUserInstance().getUserId(), "1.0.4", deviceId,
                    versionCode) : intentWebUrl;
        }
        TextView tvTitle = getTitleContentView();
        // The cloud and AI page types clear the title text; the AI type also turns it black and
        // hides the title icon, and any other type only keeps the button group hidden.
        if ("purchase_page_type_cloud".equals(pageType) && tvTitle != null) {
            tvTitle.setText("");
        } else if ("purchase_page_type_ai".equals(pageType)) {
            if (tvTitle != null) {
                tvTitle.setText("");
                tvTitle.setTextColor(getResources().getColor(R.color.black));
            }
            findViewById(R.id.title_iv).setVisibility(View.GONE);
        } else {
            right_btn_group.setVisibility(View.INVISIBLE);
        }
        // Together with the cache clearing in initViews this removes stored WebView data, and it
        // happens before CloudBase sets up the WebView.
        deleteDatabase("webview.db");
        deleteDatabase("webviewCache.db");
        cloudBase = new CloudBase();
        currencyHandler = new MessageHandler();
        currencyHandler.setListener(this);
        cloudBase.initLauncher(this);
        cloudBase.setCloudBase(this, deviceId, currencyHandler, cloudUrl, mBuyType, cloud_buy_webview,
                new CloudBase.ProgressDialogCallback() {
                    @Override
                    public void onShowProgressDialog() {
                        // The show is posted with runOnUiThread and skipped once the activity is
                        // finishing, so no dialog is shown on a closing window; the dismiss below
                        // is called directly.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isFinishing()) {
                                    loadingDialog.show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onDismissProgressDialog() {
                        if (!isFinishing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
        cloudBase.initWebView((TextView) findViewById(R.id.title_content));
    }

    /**
     * 获取营销数据
     */
    private void markingDialog() {
        // Cleared before each request so a strategy-0 popup is not shown until a back press sets
        // it again.
        isMarketingFinish = false;
        AdvertisingManager.Companion.getInstance()
                .requestMarketAd(marketDeviceId, "P100_1", adCode, (MarketingInfoBean bean) -> {
                    // Each result replaces dialogBean, copying only its image title bean.
                    dialogBean = new MarketingInfoBean();
                    dialogBean.setImageTitleBean(bean.getImageTitleBean());
                    dialogBean.getImageTitleBean().getAfter_click_action();
                    // The key joins adCode, strategy type, ad id and page name, for example
                    // Android_cn_sale_window_cloud, then 1, then the ad id, then P100_1.
                    // isShowMarketing and canBackShowMarket build the same key.
                    final String marketingKey =
                            adCode + dialogBean.getImageTitleBean().getStrategy_type() + dialogBean.getImageTitleBean().getAdId() +
                                    dialogBean.getImageTitleBean().getPage_name();
                    // The stored MarketingBean holds a visit count, a shown flag and the rule
                    // update count. A new key starts at count 1, and a higher rule_update_times
                    // also resets it to count 1 with the new update count.
                    if (MarketingSpKt.getMarketing(CloudBuyActivity.this, marketingKey) == null) {
                        MarketingSpKt.putMarketing(CloudBuyActivity.this, marketingKey,
                                new MarketingBean(1, false, dialogBean.getImageTitleBean().getRule_update_times()));
                    } else {
                        if (dialogBean.getImageTitleBean().getRule_update_times() > MarketingSpKt.getMarketing(CloudBuyActivity.this,
                                marketingKey).getUpdateCount()) {
                            MarketingSpKt.putMarketing(CloudBuyActivity.this, marketingKey,
                                    new MarketingBean(1, false, dialogBean.getImageTitleBean().getRule_update_times()));
                        } else {
                            // Otherwise an unshown record counts one more visit: stored count 2
                            // with update count 3 becomes count 3 with update count 3. A record
                            // already shown is left as it is.
                            if (!MarketingSpKt.getMarketing(CloudBuyActivity.this, marketingKey).isShow()) {
                                int newCount = MarketingSpKt.getMarketing(CloudBuyActivity.this, marketingKey).getCount() + 1;
                                MarketingSpKt.putMarketing(CloudBuyActivity.this, marketingKey,
                                        new MarketingBean(newCount, false,
                                                MarketingSpKt.getMarketing(CloudBuyActivity.this, marketingKey).getUpdateCount()));
                            }
                        }
                    }
                    BannerLog.logDebug("requestMarketAd marketingInfoBean$" + bean);
                    // Only results for page P100_1 go on to the display rules.
                    if (dialogBean != null && dialogBean.getImageTitleBean() != null &&
                            dialogBean.getImageTitleBean().getPage_name().equals("P100_1")) {
                        isShowMarketing(dialogBean);
                    }
                    // The callback is a Kotlin function type, so it returns null in place of Unit.
                    return null;
                });
    }

    private void initMarketData() {
        // Falls back to the first device id from CloudServiceManager when the page was opened
        // without a device.
        marketDeviceId = TextUtils.isEmpty(deviceId) ? CloudServiceManager.getInstance().getFirstDeviceId(null) : deviceId;
        // The ad code depends only on isGooglePlayVersion and becomes the first part of every
        // marketing key.
        adCode =
                BaseApplication.isGooglePlayVersion() ? "Android_en_sale_window_cloud" :
                        "Android_cn_sale_window_cloud";
        mBuyCloudDialogManager = new BuyCloudDialogManager(this, marketDeviceId);
    }

    /**
     * Returns false when it creates a popup and true otherwise; canBackShowMarket returns this
     * value as its permission to continue a back press. It expects the record for the key to
     * exist, which markingDialog stores before calling it.
     */
    private boolean isShowMarketing(MarketingInfoBean dialogBean) {
        ImageTitleBean imageTitleBean = dialogBean.getImageTitleBean();
        final String marketingKey =
                adCode + imageTitleBean.getStrategy_type() + imageTitleBean.getAdId() + imageTitleBean.getPage_name();
        BannerLog.logDebug("cloudBuy requestMarketAd isShowMarketing" + MarketingSpKt.getMarketing(CloudBuyActivity.this,
                marketingKey));
        if (!MarketingSpKt.getMarketing(CloudBuyActivity.this, marketingKey).isShow()) {
            // Strategy 1 shows on arrival: any pop_type other than 3 shows on every visit whose
            // record is unshown, while pop_type 3 shows only when the stored count equals
            // pop_value, so a pop_value of 3 shows on the third counted visit.
            if (imageTitleBean.getStrategy_type() == 1) {
                if (imageTitleBean.getRule_conf().getPop_type() != 3) {
                    count++;
                    createMarketingDialog(marketingKey, dialogBean);
                    count = 0;
                    return false;
                } else {
                    if (MarketingSpKt.getMarketing(CloudBuyActivity.this, marketingKey).getCount() ==
                            Integer.valueOf(imageTitleBean.getRule_conf().getPop_value())) {
                        count++;
                        createMarketingDialog(marketingKey, dialogBean);
                        count = 0;
                        return false;
                    }
                }
            } else if (imageTitleBean.getStrategy_type() == 0 && isMarketingFinish) {
                count++;
                createMarketingDialog(marketingKey, dialogBean);
                count = 0;
                return false;
            }
        }
        return true;
    }

    /**
     * Handles the popup's click action. Type 1 buys the package the popup carries; type 2 opens
     * its link, in OtherWebPageActivity when int_ext is 1 or through UrlRouter otherwise. Other
     * types do nothing here.
     */
    private void createMarketingDialog(final String key, MarketingInfoBean marketingInfo) {
        MarketingDialogKt.createMarketing(this, count, marketDeviceId, key, marketingInfo, (marketingInfoBean) -> {
            if (marketingInfoBean.getImageTitleBean().getAfter_click_action().getType() == 1) {
                // On the isGooglePlayVersion build the package price list is fetched first, and
                // the purchase starts from that callback whatever list it returns.
                if (BaseApplication.isGooglePlayVersion()) { //国际化版本查询价格
                    List<PayInfoBean> payInfoBeans = new ArrayList<>();
                    payInfoBeans.add(marketingInfoBean.getPayInfoBean());
                    mBuyCloudDialogManager.fetchPackageList(payInfoBeans, new IResultValueCallback<List<PayInfoBean>>() {
                        @Override
                        public void onResult(List<PayInfoBean> list) {
                            buyCloudPackage(marketingInfoBean.getPayInfoBean());
                        }
                    });
                } else {
                    buyCloudPackage(marketingInfoBean.getPayInfoBean());
                }
            }
            if (marketingInfoBean.getImageTitleBean().getAfter_click_action().getType() == 2) {
                if (marketingInfoBean.getImageTitleBean().getAfter_click_action().getBody().getInt_ext() == 1) {
                    Intent intent = new Intent(this, OtherWebPageActivity.class);
                    intent.putExtra("web_url", marketingInfoBean.getImageTitleBean().getAfter_click_action().getBody().getLink());
                    startActivity(intent);
                } else {
                    UrlRouter.INSTANCE.openUrl(this,
                            marketingInfoBean.getImageTitleBean().getAfter_click_action().getBody().getLink().toString());
                }
            }
            return null;
        });
    }

    /**
     * 购买营销弹窗中的云服务套餐
     */
    private void buyCloudPackage(PayInfoBean payInfoBean) {
        // Reports the package's poid against page P19 before either payment path starts.
        AdAnalysisManager.INSTANCE.reportElement(payInfoBean.getPoid(), "P19");
        if (BaseApplication.isGooglePlayVersion()) {
            // The product id from the manager is stored as the current product and passed to
            // googlePay together with the package.
            String orderNo = mBuyCloudDialogManager.getGoogleProductId(payInfoBean);
            mBuyCloudDialogManager.setCurrentProductId(orderNo);
            mBuyCloudDialogManager.googlePay(marketDeviceId, orderNo, payInfoBean, new SuborderCallback<SuborderRespData>() {
                @Override
                public void onSuccess(@Nullable SuborderRespData suborderRespData) {
                    ToastUtil.showSuccessToast(R.string.order_paid_success);
                    startOrderDetail(suborderRespData.getOrderno());
                }

                @Override
                public void onError(int i) {
                    // Code 2205 opens the already-purchased dialog. Other codes offer the
                    // alternative payment dialog only when the package lists more than one payment
                    // method, and otherwise go to onPayFail.
                    if (i == 2205) {
                        haveAlreadyPurchased();
                    } else {
                        if (payInfoBean.getPay() != null && payInfoBean.getPay().size() > 1) {
                            showOtherPayDialog(marketDeviceId, payInfoBean, true);
                        } else {
                            onPayFail(i);
                        }
                    }
                }
            });
        } else {
            // The other build shows the first-buy dialog. Any error except 2205 moves to the
            // alternative payment dialog with its error toast allowed, while onPayInfo moves there
            // silently.
            mBuyCloudDialogManager.showFirstBuyCloudDialog(this, marketDeviceId, payInfoBean, new OtherPayCallback() {
                @Override
                public void onSuccess(@Nullable SuborderRespData suborderRespData) {
                    SdkLogger.instance.debugWithTag("LiveVideoBuy", "orderType111:" + suborderRespData.getSubscriptionType());
                    ToastUtil.showSuccessToast(R.string.order_paid_success);
                    startOrderDetail(suborderRespData.getOrderno());
                }

                @Override
                public void onError(int errorCode) {
                    SdkLogger.instance.debugWithTag("LiveVideoBuy", "orderType:110，errorCode：" + errorCode);
                    if (errorCode == 2205) {
                        haveAlreadyPurchased();
                    } else {
                        showOtherPayDialog(marketDeviceId, payInfoBean, true);
                    }
                }

                @Override
                public void onPayInfo(@Nullable PayInfoBean otherPayInfo) {
                    showOtherPayDialog(marketDeviceId, payInfoBean, false);
                }
            }, false);
        }
    }

    private void showOtherPayDialog(String deviceId, PayInfoBean payInfoBean, Boolean isShowError) {
        // A null or empty pay list means there is no alternative. The failure toast appears only
        // when isShowError is true, so the onPayInfo path stays silent.
        if (payInfoBean.getPay() == null || payInfoBean.getPay().size() == 0) {
            if (isShowError) {
                onPayFail(-1);
            }
        } else {
            // Success opens the order detail and shows the paid toast; an error is passed to
            // onPayFail, and a further onPayInfo is ignored.
            mBuyCloudDialogManager.showAlarmPaymentFailureDialog(this, payInfoBean, new OtherPayCallback() {
                @Override
                public void onSuccess(@Nullable SuborderRespData suborderRespData) {
                    startOrderDetail(suborderRespData.getOrderno());
                    SdkLogger.instance.debugWithTag("LiveVideoBuy", "orderType:1101，errorCode：");
                    ToastUtil.showSuccessToast(R.string.order_paid_success);
                }

                @Override
                public void onError(int errorCode) {
                    SdkLogger.instance.debugWithTag("LiveVideoBuy", "orderType:1102，errorCode：" + errorCode);
                    onPayFail(errorCode);
                }

                @Override
                public void onPayInfo(@Nullable PayInfoBean payInfoBean) {
                }
            });
        }
    }

    /**
     * Code 2201 shows the create-order failure toast, 2205 the already-purchased dialog, and any
     * other code, including the -1 from showOtherPayDialog, the generic payment failure toast.
     */
    private void onPayFail(int errorCode) {
        if (errorCode == 2201) {
            ToastUtil.showErrorToast(BaseApplication.getInstance(), R.string.create_orderid_fail);
        } else if (errorCode == 2205) {
            haveAlreadyPurchased();
        } else {
            ToastUtil.showErrorToast(BaseApplication.getInstance(), R.string.order_paid_fail);
        }
    }

    /**
     * Opens another instance of this activity on the order URL. The empty deviceId makes
     * purchaseSuccess in that instance return at once, intent_not_goto_main sends its back button
     * to the main activity, and from_where is P3.
     */
    private void startOrderDetail(String orderNo) {
        Intent intent = new Intent(this, CloudBuyActivity.class);
        intent.putExtra("device_name", getIntent().getStringExtra("device_name"));
        intent.putExtra("deviceId", "");
        intent.putExtra("intent_form_bt_add_list", false);
        intent.putExtra("web_url", UrlHelper.cloudServiceOrderUrl(orderNo));
        intent.putExtra("intent_not_goto_main", true);
        intent.putExtra("from_where", "P3");
        startActivity(intent);
    }

    private void haveAlreadyPurchased() {
        // The dialog is shown first and then given its title, text and single right button;
        // confirm dismisses it and cancel does nothing.
        DialogManager dialogManager = DialogManager.getInstance();
        dialogManager.showUtilDialog(CloudBuyActivity.this, new DialogCallback() {
            @Override
            public void onConfirm() {
                dialogManager.dismissDialogs();
            }

            @Override
            public void onCancel() {

            }
        });
        dialogManager.setTitle(R.string.alert_title);
        dialogManager.setContentText(R.string.text_no_again);
        dialogManager.setLeftButtonVisible(false);
        dialogManager.setRightButtonText(R.string.confirm_know_btn);
        dialogManager.setRightButtonTextColor(R.color.color_1077ff);
    }

    /**
     * Called from the retry button. Setting finsh_flag and clearing loadFail lets the next success
     * message hide the failure layout and makes clickBack step back inside the page again.
     */
    public void loadFailLayout() {
        finsh_flag = true;
        loadFail = false;
        webview_pb.setProgress(0);
        webview_pb.setVisibility(View.VISIBLE);
        // Reloads the page first loaded (cloudUrl is already a full URL; a '%' in it is kept).
        cloud_buy_webview.loadUrl(cloudUrl);
    }

    /**
     * Records the stay time, in whole seconds, only when no purchase is in progress and a device
     * id exists: 95400 ms gives 95. A bought or failed page finishes at once. Otherwise the
     * marketing gate must allow the back, then the WebView steps back, or the activity finishes.
     * It always returns true.
     */
    private boolean clickBack() {

        if (!cloudBase.getPurchasing()) {
            String duration = String.valueOf((System.currentTimeMillis() - stayStart) / 1000);
            if (!TextUtils.isEmpty(deviceId)) {
                EventTracker.recordCloudPageEnter(this, sourcePage, DeviceManager.getInstance().isDeviceUsable(deviceId), duration);
            }
        }
        if (buySucess || loadFail) {
            if (buySucess) {
                setResult(Activity.RESULT_OK);
            }
            if (isBanner) {
                backToMainActivity();
            }
            finish();
        } else {
            if (canBackShowMarket()) {
                // webGoback runs first, so when it steps back while finsh_flag is false the
                // activity still finishes; setPayFlag is called only when the step back happens
                // with finsh_flag set.
                if (webGoback() && finsh_flag) {// web会自动返回到上一画面
                    if (cloudBase != null) {
                        cloudBase.setPayFlag();
                    }
                } else {
                    if (isBanner) {
                        backToMainActivity();
                    }
                    finish();
                }
            }
        }
        return true;
    }

    /**
     * Steps back only when the current URL differs from cloudUrl and the WebView has history, so
     * on the start page it returns false and the caller leaves the activity. It also hides the
     * order-list button on careProcloud pages.
     */
    private boolean webGoback() {
        boolean isConainscloudUrl = TextUtils.equals(cloudUrl, cloud_buy_webview.getUrl());
        if (!TextUtils.isEmpty(cloud_buy_webview.getUrl()) && cloud_buy_webview.getUrl().contains("/wap/careProcloud")) {
            right_btn_group.setVisibility(View.INVISIBLE);
        }
        if (!isConainscloudUrl && cloud_buy_webview != null && cloud_buy_webview.canGoBack()) {
            cloud_buy_webview.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (isFinishing()) {
            return;
        }
        currencyHandler.removeMessages(msg.what);
        ServerIconHelper.bind(this, cloud_buy_webview.getUrl(), ivServer, deviceId);
        switch (msg.what) {
            case 0: // 更新进度条
                setWebLoadingProgress(msg.arg1);
                break;
            case -1: // 加载失败
                // A failure shows the retry layout and clears finsh_flag, so later progress cannot
                // hide it until loadFailLayout runs.
                loadFail = true;
                finsh_flag = false;
                load_fail_layout.setVisibility(View.VISIBLE);
                break;
            case 1: // 购买成功
                buySucess = true;
                purchaseSuccess();
                break;
            // Marks the page as failed without showing the retry layout; clickBack then finishes
            // instead of stepping back.
            case 2:
                loadFail = true;
                break;
            case 5:
                break;
            case 7:
                break;
            case 8:
                break;
            case 10: // 加载成功
                // The layout is hidden only when no failure is pending.
                if (finsh_flag) {
                    load_fail_layout.setVisibility(View.GONE);
                    title_line.setVisibility(View.VISIBLE);
                }
                break;
            case 11:// 控制右上角按钮显示
                // The JSON can only hide the button group: an icon other than 1 hides it, and an
                // empty string, a missing key or malformed JSON leaves it unchanged.
                try {
                    String jsonstr = (String) msg.obj;
                    if (!TextUtils.isEmpty(jsonstr)) {
                        JSONObject json = new JSONObject(jsonstr);
                        String icon = json.getString("icon");
                        if (!TextUtils.isEmpty(icon)) {
                            if (!"1".equals(icon)) {
                                right_btn_group.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                } catch (Exception e) {
                }
                break;
            // The finally block returns RESULT_OK and finishes even when purchaseSuccess throws.
            case 1032:// 购买成功后的finish回调
                try {
                    purchaseSuccess();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
            // The functionId from the page is sent back when the reward succeeds; with
            // isAdBuyNoShow set the request is dropped.
            case 2075:// 点击播放激励广告
                String functionId = msg.getData().getString("functionId");
                ZJLog.writeLogToFile("JSBridgeWebChromeClient", "functionId:" + functionId);
                if (BaseApplication.isAdBuyNoShow) {
                    return;
                }
                playRewardedAd(functionId);
                break;
            case 2081:// 第三方登录结果回传
                // Clears all web storage before reading the login JSON, then returns result code
                // 9100 with the login extras and finishes.
                WebStorage.getInstance().deleteAllData();
                String thirdLoginJson = (String) msg.obj;
                ZJLog.writeLogToFile(TAG, "ThirdLoginResult received");
                setResult(9100, getThirdLoginIntent(JsonSerializer.fromJson(thirdLoginJson,
                        ThirdLoginResult.class)));
                finish();
                break;
        }
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            boolean isSucessPpaypal = isPaypalSucessGotoMain();
            if ("P19".equals(mFromWhere)) {
                finish();
            } else if (isFormBTAdd) {
                jumpToBtAddList();
            } else if (isGotoMain || isSucessPpaypal) {
                backToMainActivity();
            } else {
                clickBack();
            }
        } else if (v.getId() == R.id.reset_loading) {
            loadFailLayout();
        } else if (v.getId() == R.id.right_btn) {
            Intent intent = new Intent(this, OtherWebPageActivity.class);
            intent.putExtra("web_url", UrlHelper.orderListUrl());
            startActivity(intent);
        }
    }

    @Override
    public void onLoadingProgress(int progress) {
        setWebLoadingProgress(progress);
    }

    /**
     * Below 100 the bar stays visible; at 100 or more it is hidden, and the failure layout is
     * hidden too unless a failure cleared finsh_flag. For example 60 keeps the bar, 100 removes
     * it.
     */
    private void setWebLoadingProgress(int progress) {
        webview_pb.setProgress(progress);
        if (progress >= 100) {
            webview_pb.setVisibility(View.GONE);
            if (finsh_flag) {
                load_fail_layout.setVisibility(View.GONE);
            }
        } else {
            webview_pb.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives EventBus payloads on the main thread; type 1032 gets the same handling as message
     * 1032 in handleMsg.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyBackMain(Payload payloadData) {
        if (payloadData.getType() == 1032) {
            purchaseSuccess();
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * CLEAR_TOP removes the activities above an existing add-list activity in its task and brings
     * it forward, with the device name and id passed back. A launch failure is only printed.
     */
    private void jumpToBtAddList() {
        try {
            Intent intent = new Intent(this, BluetoothAddListActivity.class);
            intent.putExtra("device_name", getIntent().getStringExtra("device_name"));
            intent.putExtra("deviceId", deviceId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the launch web_url contains the first fixed address fragment and the
     * WebView's original URL contains the paid-order fragment; both the back button and the Back
     * key then go to the main activity.
     */
    private boolean isPaypalSucessGotoMain() {
        String webUrl = getIntent().getStringExtra("web_url");
        if (!TextUtils.isEmpty(webUrl) && webUrl.contains("https://www.sandbox.paypal.com") &&
                !TextUtils.isEmpty(cloud_buy_webview.getOriginalUrl()) &&
                cloud_buy_webview.getOriginalUrl().contains("https://extestweb.example/carewebin/order/paidorder")) {
            return true;
        }
        return false;
    }

    /**
     * Asks the user to turn on motion detection; the positive button opens AlarmSettingActivity
     * for this device.
     */
    private void openMotionDialog() {
        //提示需要开启移动侦测
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.cloud_need_to_open_motion_title);
        builder.setMessage(R.string.cloud_need_to_open_motion_tips);

        builder.setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                builder.create().dismiss();
            }
        });
        builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                builder.create().dismiss();
                //跳转到告警设置页面
                Intent alarmSettingIntent = new Intent(CloudBuyActivity.this,
                        AlarmSettingActivity.class);
                alarmSettingIntent.putExtra("deviceId", deviceId);
                startActivity(alarmSettingIntent);
            }
        });

        builder.show();
    }


    /**
     * Needs cached ads for the resolved fuli_reward position, otherwise only a toast appears. A
     * reward success sends the functionId result to the page; closing the reward ad chains a
     * fuli_interstitial full-screen ad, and every outcome of that ad dismisses the progress
     * dialog. Load errors pause ads, toast and dismiss.
     */
    private void playRewardedAd(final String functionId) {
        mAdvertising = AdvertisingManager.Companion.getInstance().getCachedAds(AdManager.INSTANCE.resolvePosition("fuli_reward")); //福利激励报
        if (mAdvertising != null && mAdvertising.size() > 0) {
            progressDialogs();
            AdManager.INSTANCE.loadAdList(CloudBuyActivity.this, mAdvertising, false, new AdListCallback() {
                @Override
                public void onSuccess() {
                    LogWriter.INSTANCE.writeLongLog("RewardedAd", "onSuccess==functionId:" + functionId);
                    JsResponseSender.getInstance().sendRewardResult(cloud_buy_webview, functionId);
                }

                @Override
                public void onClose() {
                    LogWriter.INSTANCE.writeLongLog("RewardedAd", "onClose==AD_FULI_INTERSTITIAL_CODE:");
                    AdManager.INSTANCE.showFullScreenAd(CloudBuyActivity.this, "fuli_interstitial", false, new AdListener() {

                        @Override
                        public void onSuccess() {
                            dismissDialog();
                        }

                        @Override
                        public void onError() {
                            AdManager.INSTANCE.onActivityResume(CloudBuyActivity.this);
                            dismissDialog();
                        }

                        @Override
                        public void onSkip() {
                            AdManager.INSTANCE.onActivityResume(CloudBuyActivity.this);
                            dismissDialog();
                        }

                        @Override
                        public void onClose() {
                            AdManager.INSTANCE.onActivityResume(CloudBuyActivity.this);
                            dismissDialog();
                        }
                    });
                }

                @Override
                public void onSkip() {
                    dismissDialog();
                }

                @Override
                public void onError() {
                    AdManager.INSTANCE.onAdPause(CloudBuyActivity.this);
                    Toast.makeText(CloudBuyActivity.this, getString(R.string.heart_drill_task_ads_loading), Toast.LENGTH_SHORT).show();
                    dismissDialog();
                }
            });
        } else {
            Toast.makeText(this, getString(R.string.heart_drill_task_ads_loading), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Works only for a device id that is not a shared device; the empty deviceId of an
     * order-detail page returns here. It reads the motion-alarm policy before setPushGif.
     */
    private void purchaseSuccess() {
        ZJLog.d(TAG, "purchaseSuccess--deviceId:" + deviceId);
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        if (DeviceManager.getInstance().isShareDevice(deviceId)) {
            return;
        }
        List<AlarmPolicyBean> alarmList = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getAlarmPolicyInfo();
        if (alarmList != null) {
            for (AlarmPolicyBean info : alarmList) {
                if (info.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    MotionProp prop = JsonSerializer.fromJson(info.getProp(), MotionProp.class);
                    if (prop != null) {
                        if (prop.getMotion() != null) {
                            prop.getMotion().getStatus();
                        }

                        if (prop.getHuman() != null) {
                            prop.getHuman().getStatus();
                        }
                    }
                }
            }
        }
        setPushGif();
    }

    /**
     * Finds the motion-alarm policy, falling back to the factory default when the device has none.
     * An empty event list is also replaced by the default one. Each output of EVENT IoT type gets
     * the GIF push flag and is serialized back, and the policy is saved; the save result is not
     * acted on.
     */
    private void setPushGif() {
        List<AlarmPolicyBean> alarmList = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getAlarmPolicyInfo();
        AlarmPolicyBean motionAlarmPolicyBean = null;
        if (alarmList != null) {
            for (AlarmPolicyBean info : alarmList) {
                if (info.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    motionAlarmPolicyBean = info;
                    break;
                }
            }
        }
        if (motionAlarmPolicyBean == null && !TextUtils.isEmpty(deviceId)) {
            motionAlarmPolicyBean = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(deviceId).getAlarmPolicyBean();
        }
        if (motionAlarmPolicyBean != null) {//设置移动侦测策略的推送方式
            List<PolicyEventBean> eventList = motionAlarmPolicyBean.getPolicyEventList();
            if ((eventList == null || eventList.size() == 0) && !TextUtils.isEmpty(deviceId)) {//数据错乱获取默认
                eventList = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(deviceId).getAlarmPolicyBean().getPolicyEventList();
            }
            if (eventList != null && eventList.size() > 0) {
                for (PolicyEventBean policyEventBean : eventList) {
                    List<OutputBean> outputList = policyEventBean.getOutputList();
                    if (outputList != null && outputList.size() > 0) {
                        for (OutputBean outputBean : outputList) {
                            if (outputBean.getIoTType() == AIIoTTypeEnum.EVENT.intValue()) {
                                EventOutputParam eventOutputParam = JsonSerializer.fromJson(outputBean.getParam(), EventOutputParam.class);
                                if (eventOutputParam != null) {
                                    eventOutputParam.setPushFlag(PushTypeEnum.PUSH_GIF.intValue());
                                    outputBean.setParam(JsonSerializer.toJson(eventOutputParam));
                                }
                            }
                        }
                    }
                }
            }
            motionAlarmPolicyBean.setPolicyEventList(eventList);
            if (!TextUtils.isEmpty(deviceId)) {
                ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setAlarmPolicy(motionAlarmPolicyBean,
                        new IResultCallback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(int code) {

                            }
                        });
            }
        }

    }

    /**
     * The report parameters carry the page URL and are set before super.onResume. A payResultCode
     * other than the -10000 set in onCreate is forwarded to CloudBase as a payment result.
     */
    @Override
    public void onResume() {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("Url", cloudUrl);
        setReportParams(dataMap);
        super.onResume();
        EventTracker.setUserId("云服务");
        EventTracker.initTracker(this);
        cloudBase.showToast(0);
        if (BaseApplication.payResultCode != -10000) {
            cloudBase.wxPayResult(BaseApplication.payResultCode);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the tracking user set in onResume and flushes pending events while the page is
        // hidden.
        EventTracker.clearUserId("云服务");
        EventTracker.flushEvents(this);
    }

    /**
     * Releases CloudBase, restores full-screen alerts turned off in onCreate, and preloads the two
     * ad placements used by playRewardedAd.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cloudBase != null) {
            cloudBase.destory();
        }
        AlertEventConfig.fullScreenAlert = true;
        AdManager.INSTANCE.preloadBannerAd("fuli_reward");
        AdManager.INSTANCE.preloadRewardAd("fuli_interstitial");
    }

    /**
     * Copies six fields of the login result into extras for the result with code 9100.
     */
    private static Intent getThirdLoginIntent(ThirdLoginResult result) {
        Intent intent = new Intent();
        intent.putExtra("account_type", result.getType());
        intent.putExtra("login_status", result.getStatus());
        intent.putExtra("login_uid", result.getThirdUid());
        intent.putExtra("login_token", result.getThirdToken());
        intent.putExtra("nick_name", result.getDisplayName());
        intent.putExtra("photo_url", result.getPhotoURL());
        return intent;
    }

    /**
     * Hides both WebView scroll bars once the WebView exists.
     */
    @ViewProperty
    public void setViewProperty() {
        if (cloud_buy_webview != null) {
            cloud_buy_webview.setHorizontalScrollBarEnabled(false);
            cloud_buy_webview.setVerticalScrollBarEnabled(false);
        }
    }

    /**
     * Dismisses the loading dialog so it does not stay open while the page is not visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Registers the CloudBase callback each time the page becomes visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (cloudBase != null) {
            cloudBase.setCallback();
        }
    }

    /**
     * For the Back key, a Bluetooth add-list launch or the fixed-URL case navigates away and then
     * still falls through to super. Otherwise a blocked marketing gate returns false without
     * passing the key to super, and a WebView back step consumes the key; only a step to a page
     * other than index.html hides the order-list button.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NotNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFormBTAdd) {
                jumpToBtAddList();
            } else if (isPaypalSucessGotoMain()) {
                backToMainActivity();
            } else {
                if (!canBackShowMarket()) {
                    return false;
                }
                if (webGoback()) {
                    if (!cloud_buy_webview.getOriginalUrl().contains("wap/careProcloud/index.html")) {
                        right_btn_group.setVisibility(View.INVISIBLE);
                    }
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean canBackShowMarket() {
        // Only the packages page takes part in the back-press marketing gate; every other URL, or
        // none yet (no page loaded), returns true right away.
        if (!TextUtils.isEmpty(cloud_buy_webview.getUrl()) && cloud_buy_webview.getUrl().contains("careProcloud/#/packages")) {
            // A set flag means the strategy-0 popup already had its turn on the previous back
            // press, so this back press proceeds and the flag is cleared.
            if (isMarketingFinish) {
                isMarketingFinish = false;
                return true;
            } else {
                // For a strategy-0 popup on P100_1 whose record is unshown, the flag is set and
                // isShowMarketing always creates the dialog and returns false, so the first back
                // press shows the popup instead of leaving.
                if (dialogBean != null && dialogBean.getImageTitleBean() != null && dialogBean.getImageTitleBean().getStrategy_type() == 0 &&
                        dialogBean.getImageTitleBean().getPage_name().equals("P100_1")) {
                    final String marketingKey =
                            adCode + dialogBean.getImageTitleBean().getStrategy_type() + dialogBean.getImageTitleBean().getAdId() +
                                    dialogBean.getImageTitleBean().getPage_name();
                    BannerLog.logDebug("MarketingSpKt.getMarketing" + MarketingSpKt.getMarketing(CloudBuyActivity.this,
                            marketingKey).isShow());
                    if (MarketingSpKt.getMarketing(CloudBuyActivity.this, marketingKey) != null && !MarketingSpKt.getMarketing(CloudBuyActivity.this, marketingKey).isShow()) {
                        isMarketingFinish = true;
                        return isShowMarketing(dialogBean);
                    }
                }
            }
            return true;
        }
        return true;
    }

    @Override
    public void distribute(final @NotNull String method, final @NotNull String script, final @NotNull String json) {

    }
}
