/*
 * Each method stands for one script call. Most take the function id to answer on plus the call's
 * JSON text, and a few take only the id. canGoBack and startVoiceAssistant take their own
 * arguments. Nothing here parses the JSON, so each implementer decodes the jsonInfo it needs and
 * answers on the given id.
 */
package jscall;

/**
 * What the cloud web pages' script asks of the app, one method per call (the function id that the
 * page waits on, and the call's JSON). JsCallDispatcher hands each call to the delegate set on it.
 */
public interface JsCallDelegate {
    void backCloud(String functionId, String jsonInfo);

    /**
     * buyCloudServiceByMoney and onBuyCloudServiceByMoney are separate methods with the same
     * parameters, and each is implemented on its own.
     */
    void buyCloudServiceByMoney(String functionId, String jsonInfo);

    void buyCloudServiceByOrderNo(String functionId, String jsonInfo);

    /**
     * Takes an int and no function id, so this call gives the page nothing to answer on.
     */
    void canGoBack(int showOrHide);

    void checkMotionDetection(String functionId, String jsonInfo);

    /**
     * clickSuccess, onBuyBackMain, onFirstPurchase, onGetSMSNum and onGetUserLoginInfo take the id
     * alone, with no JSON.
     */
    void clickSuccess(String functionId);

    void extraParam(String functionId, String jsonInfo);

    void get4GDeviceListInfo(String functionId, String jsonInfo);

    void getChannelInfo(String functionId, String jsonInfo);

    void getCloudDevice(String functionId, String jsonInfo);

    void getCurrentDeviceInfo(String functionId, String jsonInfo);

    void getDeviceList(String functionId, String jsonInfo);

    void jumpAppStore(String methodId, String jsonInfo);

    void jumpCloudReview(String functionId, String jsonInfo);

    void jumpToAddDevice(String functionId, String jsonInfo);

    void jumpToAlbum(String functionId, String jsonInfo);

    void jumpToAreaSetting(String functionId, String jsonInfo);

    void jumpToBatteryManager(String functionId, String jsonInfo);

    void jumpToServer(String functionId, String jsonInfo);

    void loginResult(String functionId, String jsonInfo);

    void onBuyBackMain(String functionId);

    void onBuyCloudServiceByCloudCard(String functionId, String jsonInfo);

    void onBuyCloudServiceByMoney(String functionId, String jsonInfo);

    void onBuyCloudServiceWebscr(String methodId, String jsonInfo);

    void onBuySMSServiceByMoney(String methodId, String jsonInfo);

    void onFirstPurchase(String functionId);

    void onGetDeviceInfo(String functionId, String jsonInfo);

    void onGetSMSNum(String methodId);

    void onGetUserLoginInfo(String functionId);

    void onNoticePaypalStatus(String methodId, String jsonInfo);

    void onObtainAppStorePrice(String functionId, String jsonInfo);

    void reportParam(String functionId, String jsonInfo);

    void rewardVideoAdvert(String functionId, String jsonInfo);

    void sendProduct(String functionId, String jsonInfo);

    void skipToOhterPages(String functionId, String jsonInfo);

    /**
     * Three plain strings instead of a JSON payload: the id, a URL and an app type.
     */
    void startVoiceAssistant(String functionId, String googleUrl, String appType);

    void toFlowDetails(String methodId, String jsonInfo);
}
