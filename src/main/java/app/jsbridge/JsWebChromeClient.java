/*
 * Turns the page's prompt() calls into native calls and passes WebView events to the host UI.
 * onJsPrompt recognises messages that start with the bridge prefix and splits them into a
 * functionId, a method name and a JSON payload. dispatchJsCall then maps the method name to a
 * JsCallDispatcher method, whose delegate answers later through JsResponseSender using the same
 * functionId. Load progress goes to the LoadingProgressListener given at construction. Page titles
 * go to the TextView registered through setTitleView.
 */
package app.jsbridge;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.hm.base.BaseApplication;
import com.hm.base.R;
import com.torrelia.framwork.activity.alexa.AlexaAppUtils;

import org.json.JSONObject;

import app.util3.StringUtils;

public class JsWebChromeClient extends WebChromeClient {
    public final String tag = getClass().getSimpleName();
    /**
     * Must be non-null, because onProgressChanged uses it without a check.
     */
    public LoadingProgressListener progressListener;
    public TextView titleView;
    /**
     * Only setTitleView sets this flag. Until then onReceivedTitle leaves the title alone, even if
     * titleView was assigned directly.
     */
    public boolean titleSet = false;


    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
        titleSet = true;
    }

    public JsWebChromeClient(LoadingProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }


    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Log.e(tag, "onJsAlert: message:" + message);
        return super.onJsAlert(view, url, message, result);
    }


    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // getInstance never returns null, so this call runs on every prompt, bridge call or not,
        // before the message is inspected.
        if (JsCallDispatcher.getInstance() != null)
            JsCallDispatcher.getInstance().canGoBack(0);
        if (StringUtils.isNotEmpty(message) && message.startsWith("https://jsbridge/")) {
            try {
                //得到功能标识和具体的方法标识
                String text = message.replace("https://jsbridge/", "");
                // The limit of 2 splits only at the first '?', so the JSON may itself contain '?'.
                // For 12/getDeviceList?{"a":1} this gives functionId "12", methodName
                // "getDeviceList" and jsInfo {"a":1}. A message without a '?' or a '/' makes an
                // index lookup throw, and the catch turns that into a failure reply.
                String[] split = text.split("[?]", 2);
                String[] split2 = split[0].split("/");
                String functionId = split2[0];
                String methodName = split2[1];
                String jsInfo = split[1];
                //分发调用
                dispatchJsCall(methodName, functionId, jsInfo);
                //告知JS调用Native的结果
                result.confirm("result");
            } catch (Exception e) {
                // The failure reply goes to functionId "-1" with code -3 and an empty message,
                // because the real id may never have been parsed.
                e.toString();
                e.printStackTrace();
                //告知JS调用Native的结果
                JsResponseSender.getInstance().sendFailure(view, "-1", -3, "");
            }
        }
        // Returning true after confirm makes the page's prompt() return "result" and suppresses
        // the default prompt dialog, for every prompt.
        result.confirm("result");
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // newProgress is the WebView's load percentage from 0 to 100, passed straight to the
        // listener.
        progressListener.onLoadingProgress(newProgress);
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        if (!titleSet) return;
        // Skips null titles, titles contained in the current URL (such as the URL itself reported
        // as the title), and a missing view.
        if (title == null || webView.getUrl().contains(title) || titleView == null) return;
        // Pages under the SMS service path get a fixed string resource instead of the page's own
        // title.
        if (webView.getUrl().contains("wap/smsPro/"))
            titleView.setText(BaseApplication.getInstance().getResources().getString(R.string.personal_sms_service_label));
        else
            titleView.setText(title);
    }

    //调用JS方法的分发
    public final void dispatchJsCall(String methodName, String functionId, String jsonInfo) {
        // Every call is written to the log file before routing, including its JSON payload.
        ZJLog.writeLogToFile(tag, "distribute methodname:" + methodName + ",functionId:" + functionId + ",jsonInfo:" + jsonInfo);
        // The case labels are the method names the page sends, and several differ from the
        // dispatcher method they reach (webPageLoad goes to reportParam, ContactCustomerService to
        // jumpToServer). Renaming a label breaks every page that uses it. Unknown names fall to
        // default and get no reply.
        switch (methodName) {
            case "extraParam":
                JsCallDispatcher.getInstance().extraParam(functionId, jsonInfo);
                break;
            case "buyCloudServiceByCloudCard":
                JsCallDispatcher.getInstance().buyCloudServiceByCloudCard(functionId, jsonInfo);
                break;

            case "getDeviceList":
                JsCallDispatcher.getInstance().getDeviceList(functionId, jsonInfo);
                break;
            case "buyBackMain":
                JsCallDispatcher.getInstance().onBuyBackMain(functionId);
                break;

            case "skipPowerManage":
                JsCallDispatcher.getInstance().jumpToBatteryManager(functionId, jsonInfo);
                break;

            // This case extracts the URL from the JSON instead of passing the payload on. A parse
            // error or missing key is only logged, so the page gets no response.
            case "googleHomeAppUrl":
                try {
                    JSONObject jsonObject = new JSONObject(jsonInfo);
                    String url = jsonObject.getString("googleHomeAppUrl");
                    JsCallDispatcher.getInstance().startVoiceAssistant(functionId, url, "GoogleHome");
                } catch (Exception e) {
                    ZJLog.d("AlexaAppUrl", "Parse failure  e = " + e.getMessage());
                }
                break;


            case "AlexaAppUrl":
                try {
                    JSONObject jsonObject = new JSONObject(jsonInfo);
                    String url;
                    // The installed-app check decides which JSON key supplies the URL: the app
                    // link when the app is installed, otherwise the fallback link.
                    boolean canGoRam = AlexaAppUtils.isAlexaAppInstalled(BaseApplication.getInstance());
                    if (canGoRam)
                        url = jsonObject.getString("AlexaAPPURL");
                    else
                        url = jsonObject.getString("LWAFallbackURL");
                    JsCallDispatcher.getInstance().startVoiceAssistant(functionId, url, "AlexaApp");
                } catch (Exception e) {
                    ZJLog.d("AlexaAppUrl", "Parse failure  e = " + e.getMessage());
                }
                break;

            case "petDetectionRegionConfig":
                JsCallDispatcher.getInstance().jumpToAreaSetting(functionId, jsonInfo);
                break;


            case "getCloudDevice":
                JsCallDispatcher.getInstance().getCloudDevice(functionId, jsonInfo);
                break;

            //点击成功
            case "clickSuccess":
                JsCallDispatcher.getInstance().clickSuccess(functionId);
                break;

            case "noticePaypalStatus":
                JsCallDispatcher.getInstance().onNoticePaypalStatus(functionId, jsonInfo);
                break;

            case "getCurrentDeviceInfo":
                JsCallDispatcher.getInstance().getCurrentDeviceInfo(functionId, jsonInfo);
                break;

            case "firstPurchase":
                JsCallDispatcher.getInstance().onFirstPurchase(functionId);
                break;

            case "getChannelInfo":
                JsCallDispatcher.getInstance().getChannelInfo(functionId, jsonInfo);
                break;

            case "backCloudReview":
                JsCallDispatcher.getInstance().jumpCloudReview(functionId, jsonInfo);
                break;

            //获取短信条数
            case "getSMSNum":
                JsCallDispatcher.getInstance().onGetSMSNum(functionId);
                break;


            case "ContactCustomerService":
                JsCallDispatcher.getInstance().jumpToServer(functionId, jsonInfo);
                break;

            //获取登录信息
            case "getUserLoginInfo":
                JsCallDispatcher.getInstance().onGetUserLoginInfo(functionId);
                break;

            case "rewardVideoAdvert":
                JsCallDispatcher.getInstance().rewardVideoAdvert(functionId, jsonInfo);
                break;


            case "getDeviceInfo":
                JsCallDispatcher.getInstance().onGetDeviceInfo(functionId, jsonInfo);
                break;

            // Both names share one handler.
            case "newCheckMotionDetection":
            case "checkMotionDetection":
                JsCallDispatcher.getInstance().checkMotionDetection(functionId, jsonInfo);
                break;

            case "buyCloudServiceByOrderNo":
                JsCallDispatcher.getInstance().buyCloudServiceByOrderNo(functionId, jsonInfo);
                break;

            //上报数据
            case "webPageLoad":
                JsCallDispatcher.getInstance().reportParam(functionId, jsonInfo);
                break;

            //添加设备
            case "skipAddDevcie":
                JsCallDispatcher.getInstance().jumpToAddDevice(functionId, jsonInfo);
                break;

            //跳转到相册页面接口
            case "jumpToAlbum":
                JsCallDispatcher.getInstance().jumpToAlbum(functionId, jsonInfo);
                break;

            case "loginResult":
                JsCallDispatcher.getInstance().loginResult(functionId, jsonInfo);
                break;

            case "toFlowDetails":
                JsCallDispatcher.getInstance().toFlowDetails(functionId, jsonInfo);
                break;

            case "get4GDeviceListInfo":
                JsCallDispatcher.getInstance().get4GDeviceListInfo(functionId, jsonInfo);
                break;


            case "sendProduct":
                // Chooses between sendProduct and skipToOtherPages with substring tests on
                // jsonInfo.
                if (!TextUtils.isEmpty(jsonInfo) && jsonInfo.contains("taobao.com") || jsonInfo.contains("tmall.com"))
                    JsCallDispatcher.getInstance().sendProduct(functionId, jsonInfo);
                else
                    JsCallDispatcher.getInstance().skipToOtherPages(functionId, jsonInfo);

                break;

            case "skipToOhterPages":
                JsCallDispatcher.getInstance().skipToOtherPages(functionId, jsonInfo);
                break;

            case "buyCloudServiceWebscr":
                JsCallDispatcher.getInstance().onBuyCloudServiceWebscr(functionId, jsonInfo);
                break;

            //获取应用商店价格
            case "obtainAppStorePrice":
                JsCallDispatcher.getInstance().onObtainAppStorePrice(functionId, jsonInfo);
                break;

            case "backCloud":
                JsCallDispatcher.getInstance().backCloud(functionId, jsonInfo);
                break;


            case "jumpAppStore":
                JsCallDispatcher.getInstance().jumpAppStore(functionId, jsonInfo);
                break;


            case "buySMSServiceByMoney":
                JsCallDispatcher.getInstance().onBuySMSServiceByMoney(functionId, jsonInfo);
                break;

            case "buyCloudServiceByMoney":
                JsCallDispatcher.getInstance().onBuyCloudServiceByMoney(functionId, jsonInfo);
                break;
            default:
                break;
        }
    }

    /*
     *进度监听接口*/
    public interface LoadingProgressListener {
        /**
         * Receives each progress value the WebView reports, from 0 to 100.
         */
        void onLoadingProgress(int progress);
    }
}
