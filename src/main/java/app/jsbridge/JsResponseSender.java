/*
 * Builds JavaScript calls that hand native results back to the page and runs them in a WebView.
 * Each method produces a javascript: string that calls the page's success or failure function,
 * with the functionId from the original prompt first and then the payload. callJS is the shared
 * builder for some methods; the others concatenate the string inline. A payload wrapped in single
 * quotes reaches the page as a string, while an unquoted one arrives as an object literal, so each
 * method's quoting is part of its contract with the page. Every call passes a null callback, so
 * anything the page returns is ignored.
 */
package app.jsbridge;

import android.webkit.WebView;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.hm.base.BaseApplication;
import com.hm.base.bean.GooglePlayInfo;
import com.hm.base.utils.JsonSerializer;
import com.torrelia.care.network.bean.UserLoginInfo;
import com.torrelia.care.pay.model.SuborderRespData;
import com.torrelia.care.viewer.JsBridge.bean.BuyCloudSuccessRsp;
import com.torrelia.care.viewer.JsBridge.bean.ErrorRsp;
import com.torrelia.care.viewer.JsBridge.bean.GetDeviceInfoRsp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.config2.AssetJsonLoader;
import app.model.defaults.SdkLogger;
import app.util.DeviceUtils;
import android.net.Uri;

/**
 * H5调用Native方法得到返回值时调用该值来通知给H5
 *
 */
public class JsResponseSender {
    public static JsResponseSender instance;

    public synchronized static JsResponseSender getInstance() {
        if (instance == null) {
            instance = new JsResponseSender();
        }
        return instance;
    }

    public final String tag = JsResponseSender.class.getSimpleName();

    //失败
    public void sendFailure(WebView webview, String functionId, int errorCode, String errorMsg) {
        // The serialized ErrorRsp goes into a single-quoted literal without escaping. Only
        // sendUserLoginInfo and sendDeviceInfo escape their payloads.
        String data = "'" + JsonSerializer.toJson(new ErrorRsp(errorCode, errorMsg)) + "'";
        String methodName = "torrelia.failure";
        callJS(methodName, webview, functionId, data);
    }

    //成功
    public void sendSuccess(WebView view, String functionId, String data) {
        // data is inserted verbatim between single quotes, so the caller must supply JSON with no
        // unescaped single quote or backslash.
        callJS("torrelia.success", view, functionId, "'" + data + "'");
    }

    public void sendSuccessNoData(WebView view, String functionId) {
        view.evaluateJavascript("javascript:torrelia.success(" + functionId + ");",
                null);
    }

    public void sendRewardResult(WebView view, String functionId) {
        // This fixed payload is passed unquoted, so the page receives an object with rewardPlay
        // "1" rather than a string.
        String value = "{\"rewardPlay\":\"1\"}";
        String url = "javascript:torrelia.success(" + functionId + ", " + value + ");";
        ZJLog.i("rewardVideoAdvert", "url:" + url);
        view.evaluateJavascript(url, null);
    }

    public void sendSocialLogin(WebView view, String url) {
        String url2 = "";
        // The two checks are independent. If the URL contains both path segments, the second
        // assignment wins; if it contains neither, url2 stays empty and nothing runs.
        if (url.contains("/twitterLogin")) {
            url2 = "javascript:torrelia.twitterLogin();";
        }
        if (url.contains("/facebookLogin")) {
            url2 = "javascript:torrelia.facebookLogin();";
        }
        if (url2.isEmpty()) return;
        view.evaluateJavascript(url2, null);
    }

    public void sendNumber(WebView view, int value, String functionId) {
        // The int is rendered as a string inside an object literal. For value 3 the page receives
        // {"number":"3"}.
        String url2 = "javascript:torrelia.success(" + functionId + ", " + "{\"number\":\"" + value + "\"});";
        view.evaluateJavascript(url2, null);
    }

    public void sendStatus(WebView view, String functionId, boolean isChineseModel) {
        // Produces '{"status":"yes_success"}' for true and '{"status":"no"}' for false, passed as
        // a quoted string.
        String data = "{\"status\":\"";
        if (isChineseModel) {
            data += "yes_success";
        } else
            data += "no";
        data += "\"}";
        String url = "javascript:torrelia.success(" + functionId + ", " + "'" + data + "');";
        view.evaluateJavascript(url, null);
    }

    public void sendUserLoginInfo(WebView view, String functionId, UserLoginInfo info) {
        String data = JsonSerializer.toJson(info);
        try {
            // Reads proType from the query string of the cloud purchase URL in the bundled asset
            // config. getQueryParameter gives null when the parameter is absent, and org.json's
            // put with a null value removes the key instead of adding it.
            String cloudPurchaseUrl = AssetJsonLoader.loadUrlModel(BaseApplication.getInstance()).getWebAddress().getCloudPurchaseUrl();
            String proType = Uri.parse(cloudPurchaseUrl).getQueryParameter("proType");
            JSONObject jsonObject = new JSONObject(data);
            jsonObject.put("proType", proType);
            data = jsonObject.toString();
        } catch (Exception e) {
            ZJLog.writeLogToFile("getUserLoginInfoCallback", "proType update exception");
        }
        // Escapes the data for the single-quoted JS literal. Backslashes go first so that the
        // backslashes added before quotes are not doubled again: a'b\c becomes a\'b\\c.
        data = data.replace("\\", "\\\\").replace("'", "\\'");
        String url = "javascript:torrelia.success(" + functionId + ", " + "'" + data + "');";
        ZJLog.i("getUserLoginInfoCallback", "url:" + url);
        view.evaluateJavascript(url, null);
    }

    public void sendBuyCloudSuccess(WebView view, int errCode, String functionId) {
        BuyCloudSuccessRsp cloudModeRsp = new BuyCloudSuccessRsp();
        BuyCloudSuccessRsp.DataBean dataBean = new BuyCloudSuccessRsp.DataBean();
        cloudModeRsp.setCode(errCode);
        dataBean.setClient_app_id(Integer.parseInt("bcyajsgsywzenexe"));
        dataBean.setLanguage(ZJUtil.getCurLanguage());
        cloudModeRsp.setData(dataBean);
        String data = JsonSerializer.toJson(cloudModeRsp);
        String url = "javascript:torrelia.success(" + functionId + ", " + "'" + data + "');";
        view.evaluateJavascript(url, null);
    }

    public void sendDeviceInfo(WebView webView, String functionId, String deviceId, String connectId,
                               String deviceName, String deviceStatus) {
        GetDeviceInfoRsp data = new GetDeviceInfoRsp(deviceId, connectId, deviceName,
                deviceStatus);
        // Uses the same two-step escaping as sendUserLoginInfo, so device names containing quotes
        // survive the single-quoted literal.
        String dataJson = JsonSerializer.toJson(data).replace("\\", "\\\\").replace("'", "\\'");
        callJS("torrelia.success", webView, functionId, "'" + dataJson + "'");
    }


    //返回json
    public void sendSuccessPayload(WebView webView, String functionId, String payload) {
        String result = "'" + payload + "'";
        String jsMethodName = "torrelia.success";
        callJS(jsMethodName, webView, functionId, result);
    }


    public void sendChannelInfo(WebView view, String functionId) {
        // Stays empty when neither DeviceUtils check matches, and the page then receives an empty
        // info field. The appVersion value is a fixed literal.
        String channel = "";
        if (DeviceUtils.getInstance().isOppo())
            channel = "oppo";
        else if (DeviceUtils.getInstance().isVivo())
            channel = "vivo";
        String url = "javascript:torrelia.success(" + functionId + ", " + "{\"appVersion\":" + "\"" + "1.0.4" + "\"," +
                "\"info\":" + "\"" + channel + "\"});";
        ZJLog.i("getChannelInfo", "url:" + url);
        view.evaluateJavascript(url, null);
    }

    public void sendSuccessValue(WebView webView, String functionId, String value) {
        String jsMethodName = "javascript:torrelia.success(";
        String result = jsMethodName + functionId + ", '" + value + "');";
        webView.evaluateJavascript(result, null);
    }

    public void sendSuccessMessage(WebView webView, String functionId, String value) {
        String jsMethodName = "javascript:torrelia.success(";
        String result = jsMethodName + functionId + ", '" + value + "');";
        webView.evaluateJavascript(result, null);
    }


    public void sendGooglePlayInfo(WebView webView, List<GooglePlayInfo> infoList, String functionId) {
        // 去除重复项
        ArrayList<GooglePlayInfo> uniqueNumbers = new ArrayList<>();
        for (GooglePlayInfo number : infoList) {
            if (!uniqueNumbers.contains(number)) {
                uniqueNumbers.add(number);
            }
        }
        String infoLists = JsonSerializer.toJsonList(uniqueNumbers);
        ZJLog.i(tag, "google result setPoductInfo===" + infoLists);
        String jsMethodName = "javascript:torrelia.success(";
        String result = jsMethodName + functionId + ", '" + infoLists + "');";
        webView.evaluateJavascript(result, null);
    }

    public void sendOrderNo(WebView webView, String jsonOrderNo, String functionId) {
        // This string is used only for logging. The script actually run is rebuilt inline below,
        // with the order number inside an unquoted object literal.
        String url = "javascript:torrelia.success(" + functionId + ",  " + "{\"orderNo\":" + "\"" + jsonOrderNo + "\"});";
        ZJLog.e(tag, "buyCloudServiceCallback: " + url);
        webView.evaluateJavascript("javascript:torrelia.success(" + functionId + ", " + "{\"orderNo\":" + "\"" + jsonOrderNo + "\"});", null);
    }


    public void sendBuyCloudCardResult(WebView webView, String value, String functionId) {
        String jsMethodName = "javascript:torrelia.success(";
        String result = jsMethodName + functionId + ", '" + value + "');";
        ZJLog.e(tag, "buyCloudServiceByCloudCard: " + result);
        webView.evaluateJavascript(result, null);
    }

    public void sendPayError(WebView webView, String functionId, String jsonOrderNo) {
        String url = "javascript:torrelia.failure(" + functionId + ", " + "{\"orderNo\":" + "\"" + jsonOrderNo + "\"});";
        ZJLog.i(tag, "errorPayCallback ===" + url);
        webView.evaluateJavascript(url, null);
    }

    public void sendSuborderInfo(WebView view, String functionId, SuborderRespData respData) {
        String data = JsonSerializer.toJson(respData);
        String url = "javascript:torrelia.success(" + functionId + ", " + "'" + data + "');";
        view.evaluateJavascript(url, null);
    }


    public void sendAiFenceInfo(WebView webView, String functionId, String detectAreaList) {
        // detectAreaList must already be a JS expression such as a JSON array. "[1,2]" becomes
        // {"DetectAreaList":[1,2]} and is passed unquoted, as an object.
        detectAreaList = "{\"DetectAreaList\":" + detectAreaList + "}";
        String jsMethodName = "javascript:torrelia.success";
        String result = jsMethodName + "(" + functionId + "," + " " + detectAreaList + ");";
        SdkLogger.INSTANCE.infoWithTag("getAiDetectorFenceInfo", "url:" + result);
        webView.evaluateJavascript(result, null);
    }


    //失败
    public void sendFailureWithCode(WebView webView, String functionId, String message, int code) {
        // code is emitted as a string field, so code 5 gives "code":"5". message is inserted
        // between double quotes without escaping.
        webView.evaluateJavascript("javascript:torrelia.failure(" + functionId + ", {\"desc\":\"" + message
                + "\", \"code\":\"" + code + "\"});", null);
    }


    private void callJS(String jsMethodName, WebView webview, String functionId, String data) {
        // functionId is spliced in raw, so it must be a valid JS expression such as the numeric id
        // from the prompt. functionId 7 and data 'x' give javascript:m(7, 'x');.
        // evaluateJavascript must be called on the WebView's UI thread.
        String result = "javascript:" + jsMethodName + "(" + functionId + ", " + data + ");";
        webview.evaluateJavascript(result, null);
    }
}
