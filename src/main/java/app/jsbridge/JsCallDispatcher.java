/*
 * Forwards calls decoded from the web page to the JsCallDelegate the host has installed, so the
 * WebView layer never depends on the concrete handler. JsWebChromeClient maps each incoming method
 * name to one of these methods. Each method passes its functionId and JSON string to the delegate
 * unchanged. Results go back to the page separately, through JsResponseSender, using the same
 * functionId. One shared instance holds the delegate, so setDelegate must run before the page
 * starts calling; until then every call returns silently and the page gets no reply.
 */
package app.jsbridge;

import jscall.JsCallDelegate;

/**
 * js调用native方法的转发工具类
 *
 */
public class JsCallDispatcher {
    /**
     * Created lazily by getInstance. The field is public and non-final, so assigning it directly
     * replaces the object that every later getInstance call returns.
     */
    public static JsCallDispatcher instance;//伪单例模式

    /**
     * Synchronized on the class so that concurrent first calls create only one instance. It
     * creates an instance whenever the field is null, so it never returns null.
     */
    public synchronized static JsCallDispatcher getInstance() {
        if (instance == null) {
            instance = new JsCallDispatcher();
        }
        return instance;
    }

    /**
     * Receiver for every forwarded call. The last setDelegate call wins, and setting null turns
     * every method here into a no-op.
     */
    public JsCallDelegate delegate;

    public void setDelegate(JsCallDelegate delegate) {
        this.delegate = delegate;
    }

    //上报数据
    public void reportParam(String functionId, String jsonInfo) {
        // Every forwarding method uses this same null check. With no delegate the call is dropped
        // and nothing is sent back, so the page's success or failure callback never fires.
        if (delegate != null) {
            delegate.reportParam(functionId, jsonInfo);
        }
    }

    //购买云视服务
    public void buyCloudServiceByOrderNo(String functionId, String jsonInfo) {
        if (delegate != null) {
            delegate.buyCloudServiceByOrderNo(functionId, jsonInfo);
        }
    }


    /**
     * Takes an int instead of a functionId. JsWebChromeClient calls it with 0 at the start of
     * every prompt, before it checks whether the prompt is a bridge call.
     */
    public void canGoBack(int showOrHide){
        if(delegate != null)
            delegate.canGoBack(showOrHide);
    }

    public void getCurrentDeviceInfo(String functionId, String jsonInfo) {
        if (delegate != null) {
            delegate.getCurrentDeviceInfo(functionId, jsonInfo);
        }
    }

    public void getChannelInfo(String functionId, String jsonInfo) {
        if (delegate != null) {
            delegate.getChannelInfo(functionId, jsonInfo);
        }
    }

    public void extraParam(String functionId, String jsonInfo) {
        if (delegate != null) {
            delegate.extraParam(functionId, jsonInfo);
        }
    }

    public void get4GDeviceListInfo(String functionId, String jsonInfo) {
        if (delegate != null) {
            delegate.get4GDeviceListInfo(functionId, jsonInfo);
        }
    }

    public void onGetUserLoginInfo(String functionId) {
        if (delegate != null) {
            delegate.onGetUserLoginInfo(functionId);
        }
    }

    public void onGetDeviceInfo(String functionId, String jsonInfo) {
        if (delegate != null) {
            delegate.onGetDeviceInfo(functionId, jsonInfo);
        }
    }

    public void getDeviceList(String functionId, String jsonInfo) {
        if (delegate != null) {
            delegate.getDeviceList(functionId, jsonInfo);
        }
    }


    /**
     * The delegate method carries an on- prefix that this method lacks. The page reaches it
     * through the buyCloudServiceByCloudCard method name.
     */
    public void buyCloudServiceByCloudCard(String functionId, String jsonInfo) {
        if (delegate != null) {
            delegate.onBuyCloudServiceByCloudCard(functionId, jsonInfo);
        }
    }

    public void backCloud(String functionId, String jsonInfo) {
        if (delegate != null) {
            delegate.backCloud(functionId, jsonInfo);
        }
    }

    public void onBuyBackMain(String functionId) {
        if (delegate != null) {
            delegate.onBuyBackMain(functionId);
        }
    }

    public void checkMotionDetection(String functionId, String jsonInfo) {
        if (delegate != null) {
            delegate.checkMotionDetection(functionId, jsonInfo);
        }
    }

    /**
     * Receives a URL already extracted from the page's JSON plus an app-type label, rather than
     * the raw JSON that the other methods pass on.
     */
    public void startVoiceAssistant(String functionId, String googleUrl, String appType) {
        if (delegate != null) {
            delegate.startVoiceAssistant(functionId, googleUrl, appType);
        }
    }


    //点击页面成功回调
    public void clickSuccess(String functionId) {
        if (delegate != null) {
            delegate.clickSuccess(functionId);
        }
    }

    public void jumpToServer(String functionId, String jsonInfo) {
        if (delegate != null) {
            delegate.jumpToServer(functionId, jsonInfo);
        }
    }

    //跳转到电池管理
    public void jumpToBatteryManager(String functionId, String jsonInfo) {
        if (delegate != null) {
            delegate.jumpToBatteryManager(functionId, jsonInfo);
        }
    }


    public void loginResult(String functionId, String jsonInfo) {
        if (delegate != null) {
            delegate.loginResult(functionId, jsonInfo);
        }
    }

    public void rewardVideoAdvert(String functionId, String jsonInfo) {
        if (delegate != null) {
            delegate.rewardVideoAdvert(functionId, jsonInfo);
        }
    }

    public void getCloudDevice(String functionId, String jsonInfo) {
        if (delegate != null) {
            delegate.getCloudDevice(functionId, jsonInfo);
        }
    }

    public void jumpCloudReview(String functionId, String jsonInfo) {
        if (delegate != null) {
            delegate.jumpCloudReview(functionId, jsonInfo);
        }
    }


    public void jumpToAreaSetting(String functionId, String jsonInfo) {
        if (delegate != null) {
            delegate.jumpToAreaSetting(functionId, jsonInfo);
        }
    }


    public void onBuyCloudServiceByMoney(String functionId, String jsonInfo) {
        if (delegate != null) {
            delegate.onBuyCloudServiceByMoney(functionId, jsonInfo);
        }
    }


    //添加设备
    public void jumpToAddDevice(String functionId, String jsonInfo) {
        if (delegate != null) {
            delegate.jumpToAddDevice(functionId, jsonInfo);
        }
    }

    //跳转到相册页面接口
    public void jumpToAlbum(String functionId, String jsonInfo) {
        if (delegate != null) {
            delegate.jumpToAlbum(functionId, jsonInfo);
        }
    }

    public void sendProduct(String functionId, String jsonInfo) {
        if (delegate != null) {
            delegate.sendProduct(functionId, jsonInfo);
        }
    }

    /**
     * Forwards to the delegate method spelled skipToOhterPages. Both the sendProduct and
     * skipToOhterPages bridge names can end up here.
     */
    public void skipToOtherPages(String functionId, String jsonInfo) {
        if (delegate != null) {
            delegate.skipToOhterPages(functionId, jsonInfo);
        }
    }

    public void onFirstPurchase(String functionId) {
        if (delegate != null) {
            delegate.onFirstPurchase(functionId);
        }
    }

    //获取应用商店价格
    public void onObtainAppStorePrice(String functionId, String jsonInfo) {
        if (delegate != null) {
            delegate.onObtainAppStorePrice(functionId, jsonInfo);
        }
    }

    /**
     * From here on the id parameter is named methodId, but it carries the same functionId value
     * that JsWebChromeClient parsed from the prompt.
     */
    public void toFlowDetails(String methodId, String jsonInfo) {
        if (delegate != null) {
            delegate.toFlowDetails(methodId, jsonInfo);
        }
    }


    public void onBuyCloudServiceWebscr(String methodId, String jsonInfo) {
        if (delegate != null) {
            delegate.onBuyCloudServiceWebscr(methodId, jsonInfo);
        }
    }

    public void onNoticePaypalStatus(String methodId, String jsonInfo) {
        if (delegate != null) {
            delegate.onNoticePaypalStatus(methodId, jsonInfo);
        }
    }



    /*
     *获取当前短信数量
     * @param methodId JS的标识
     * */
    public void onGetSMSNum(String methodId) {
        if (delegate != null) {
            delegate.onGetSMSNum(methodId);
        }
    }

    public void onBuySMSServiceByMoney(String methodId, String jsonInfo) {
        if (delegate != null) {
            delegate.onBuySMSServiceByMoney(methodId, jsonInfo);
        }
    }

    //跳转到应用商店
    public void jumpAppStore(String methodId, String jsonInfo) {
        if (delegate != null) {
            delegate.jumpAppStore(methodId, jsonInfo);
        }
    }


    public void doNothing(){
    }
}
