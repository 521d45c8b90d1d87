/*
 * Extends WebView into a page host that wires JavaScript, file upload, permissions, location and
 * call audio to the hosting Activity. initView configures the settings and installs
 * MyWebChromeClient, MyWebViewClient, the JsPermissionBridge under the name AndroidXM and a
 * download listener. The page calls the bridge, and the bridge answers by loading javascript: URLs
 * such as hollyPermissionCallback or hollyGetLocation. File choosers store the page's callback in
 * mUploadMessageForAndroid5 and start activities for result, so the Activity reads that callback
 * back through the getter; permission results reach this class only when passed to
 * requestPermissionsResultCallBack. The constructor needs an Activity context, and onDestory
 * releases the bridge, the host callback and the location listener.
 */
package com.torrelia.care.viewer.webview.servierutil.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import androidx.core.app.ActivityCompat;

import androidx.annotation.RequiresApi;
import app.audio.AudioManagerHelper;
import com.torrelia.framwork.dialog.PermissionTopRemarkDialog;

import app.common.ToastUtil;

import app.dialog.CancelCallback;
import app.dialog.DialogListener;
import app.dialog.EmptyCallback;
import app.dialog.PopupListener;

import h9.StringPair;

import util.MediaPermissionHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class XMWebView extends WebView
{
    /**
     * Progress dialog kept between calls; showProgress replaces it only when there is none or it
     * is no longer showing.
     */
    private ProgressDialog dialog = null;

    /**
     * Constructor context cast to Activity. It is used to start activities, request permissions
     * and anchor dialogs and popups, so a non-Activity context makes initView throw
     * ClassCastException.
     */
    private Activity context;

    // 上传文件的回调
    private ValueCallback<Uri[]> mUploadMessageForAndroid5;

    /**
     * Created in initLocation and set to null by onDestory once its listener is removed.
     */
    private LocationManager mLocationManager;

    private Handler mHandler;

    /**
     * Cleared by RecordStopRunnable when the stop runs.
     */
    private RecordStopRunnable myTimerTaskRunnable;

    /**
     * Host callback: onSuccess receives raw webrtcEvent JSON, onFailure receives page titles, and
     * onValidate can claim a load error before the error view is shown.
     */
    private EmptyCallback mWebviewCallBack;

    private PermissionTopRemarkDialog mPermissionTopRemarkDialog;

    /**
     * Reset to true before each system permission request and set to false when the first
     * permission in a result is denied.
     */
    private boolean isShowPermissionTopRemarkDialog = true;

    /**
     * Single listener instance, so removeUpdates unregisters the same object that getLocation
     * registered.
     */
    private MyLocationListener mLocationListener;

    /**
     * 处理网络异常页面
     */
    private View mNetErrorView;

    /**
     * Both constructors go through initView, so the settings, clients and bridge are the same
     * whichever one is used.
     */
    public XMWebView(Context context) {
        super(context);
        initView(context);
    }

    public XMWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 65534 文件选择
     * 65532 拍照上传mUploadMessageForAndroid5回调
     * 65530 录像上传mUploadMessageForAndroid5回调
     */
    private void initView(Context context) {
        // Must come first: initLocation below reads this.context to get the location service.
        this.context = (Activity) context;
        mHandler = new Handler();
        initLocation();
        WebSettings settings = getSettings();
        // JavaScript must be on for the AndroidXM bridge and for the javascript: callbacks this
        // class loads.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        //设置缩放控件
        settings.setBlockNetworkImage(false);
        // Pinch zoom is enabled, while setDisplayZoomControls(false) keeps the on-screen zoom
        // buttons hidden.
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        // 缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDefaultFontSize(18);
        settings.setDefaultTextEncodingName("utf-8");
        // 启用本地DOM存储 localStorage
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        // 媒体播放不需要用户手势触发
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Wide viewport plus overview mode lay pages out at their viewport width and start them
        // zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // The chrome client handles file choosers, titles, geolocation and media prompts; the view
        // client routes links and load errors.
        setWebChromeClient(new MyWebChromeClient());
        setWebViewClient(new MyWebViewClient());
        //安卓与JS交互的接口
        addJavascriptInterface(new JsPermissionBridge(), "AndroidXM");
        //设置下载监听
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                // Downloads are not handled inside the WebView: the URL is handed to whatever app
                // resolves ACTION_VIEW, and if no app does, startActivity throws
                // ActivityNotFoundException.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                XMWebView.this.context.startActivity(intent);
            }
        });
    }

    private void initLocation() {
        // 创建位置管理器对象
        mLocationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        // Kept in a field so the listener that receives a fix can later be passed to
        // removeUpdates.
        mLocationListener = new MyLocationListener();
    }

    /**
     * After an activity started by chooseFile returns, the hosting Activity needs this callback to
     * deliver the chosen Uris; the field holds the last stored callback until it is replaced or
     * reset.
     */
    public ValueCallback<Uri[]> getmUploadMessageForAndroid5() {
        return mUploadMessageForAndroid5;
    }

    /**
     * Lets the host replace the pending upload callback or clear it once a result has been
     * delivered.
     */
    public void setmUploadMessageForAndroid5(ValueCallback<Uri[]> mUploadMessageForAndroid5) {
        this.mUploadMessageForAndroid5 = mUploadMessageForAndroid5;
    }

    public class JsPermissionBridge {

        /**
         * Answers hollyPermissionCallback(type,true) when the permissions are held. Otherwise, if
         * a rationale applies to one of them, a dialog that leads to app settings is posted; if
         * not, the system request runs. In both cases the page is told false at once, so it learns
         * of a later grant only by asking again.
         */
        public final void handlePermission(final String permissionType, final String[] requiredPermissions) {
            if (MediaPermissionHelper.hasPermissions(context, requiredPermissions)) {
                myLoadUrl("javascript:hollyPermissionCallback('" + permissionType + "',true)");
            } else {
                String deniedPermission = checkPermissionDenied(requiredPermissions);
                if (!TextUtils.isEmpty(deniedPermission)) {
                    MediaPermissionHelper.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            showSettingPermissionDialog(deniedPermission);
                        }
                    });
                } else {
                    requestPermissionDialog(permissionType, requiredPermissions);
                }
                myLoadUrl("javascript:hollyPermissionCallback('" + permissionType + "',false)");
            }
        }

        //获取权限
        @JavascriptInterface
        public void getHollyPermission(final String type) {
            // Runs on the UI thread. location and record_audio go through handlePermission, camera
            // is answered true without any check, and any other type gets no callback.
            post(new Runnable() {
                @Override
                public void run() {
                    if ("location".equals(type)) {
                        handlePermission(type, new String[]{
                                android.Manifest.permission.ACCESS_FINE_LOCATION,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION});
                    } else if ("record_audio".equals(type)) {
                        handlePermission(type, new String[]{Manifest.permission.RECORD_AUDIO});
                    } else if ("camera".equals(type)) {
                        myLoadUrl("javascript:hollyPermissionCallback('" + type + "',true)");
                    }
                }
            });
        }

        @JavascriptInterface
        public void webrtcAudioDeviceEvent(final String eventType) {
            XMWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    // Every event switches audio to communication mode; "0" turns the speakerphone
                    // off, "1" turns it on, and any other value changes only the mode.
                    AudioManagerHelper audioManager = new AudioManagerHelper(getContext());
                    audioManager.setAudioMode(AudioManager.MODE_IN_COMMUNICATION);
                    if (eventType.equals("0")) {
                        audioManager.setSpeakerphoneEnabled(false);
                    } else if (eventType.equals("1")) {
                        audioManager.setSpeakerphoneEnabled(true);
                    }
                }
            });
        }

        @JavascriptInterface
        public void webrtcEvent(final String eventInfo) {
            XMWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    // With no host callback set nothing happens, not even the audio reset. callBye
                    // and clientShutDown restore normal mode with the speaker off and the mic
                    // unmuted. The raw JSON reaches onSuccess even when parsing fails or eventType
                    // is missing, because getString throws JSONException, which is caught.
                    if (mWebviewCallBack != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(eventInfo);
                            String eventType = jsonObject.getString("eventType");
                            if ("callBye".equals(eventType) || "clientShutDown".equals(eventType)) {
                                AudioManagerHelper audioManager = new AudioManagerHelper(getContext());
                                audioManager.setAudioMode(AudioManager.MODE_NORMAL);
                                audioManager.setSpeakerphoneEnabled(false);
                                audioManager.setMicrophoneMuted(false);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mWebviewCallBack.onSuccess(eventInfo);
                    }
                }
            });
        }

        @JavascriptInterface
        public void webrtcMicEvent(final String isMicMute) {
            XMWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    // "1" mutes and "0" unmutes the microphone; other values are ignored.
                    AudioManagerHelper audioManager = new AudioManagerHelper(getContext());
                    if (isMicMute.equals("0")) {
                        audioManager.setMicrophoneMuted(false);
                    } else if (isMicMute.equals("1")) {
                        audioManager.setMicrophoneMuted(true);
                    }
                }
            });
        }

        @JavascriptInterface
        public void getLocation() {
            // Runs on the bridge thread without posting; results come back later through myLoadUrl
            // or MyLocationListener, which move their loadUrl calls to the UI thread.
            boolean isPermiss = MediaPermissionHelper.hasPermissions(context,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION});
            if (!isPermiss) {
                myLoadUrl("javascript:hollyGetLocationFailed('没有定位权限')");
                return;
            }

            // Only enabled providers are listed, and network wins over GPS. For example, with both
            // on, network is used; with neither on, the page gets hollyGetLocationFailed and
            // nothing is registered.
            List<String> providerList = mLocationManager.getProviders(true);
            String provider = null;
            if (providerList.contains(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
            } else if (providerList.contains(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
            } else {
                myLoadUrl("javascript:hollyGetLocationFailed('没有可用的位置提供器')");
                return;
            }

            // Zero interval and zero distance ask for every update, but MyLocationListener
            // unregisters after the first fix, so each call yields one result. Any exception, such
            // as a SecurityException after a revoked permission, is reported to the page as a
            // failure.
            try {
                //注册位置监听器，拿到一次位置后会移除监听
                mLocationManager.requestLocationUpdates(provider, 0, 0, mLocationListener);
            } catch (Exception e) {
                myLoadUrl("javascript:hollyGetLocationFailed('定位失败,可能没有定位权限')");
            }
        }
    }

    /**
     * 停止录像任务
     */
    public class RecordStopRunnable implements Runnable {

        /**
         * Posts to the view's thread, because loadUrl must run there; this lets the runnable be
         * scheduled from a timer or a handler.
         */
        @Override
        public void run() {
            XMWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    myTimerTaskRunnable = null;
                    loadUrl("javascript:hollyRecordStop()");
                }
            });
        }
    }

    /**
     * 未获取的权限
     */
    private String checkPermissionDenied(String[] permissions) {
        // Returns the first permission for which a rationale should be shown, that is, one denied
        // before without "don't ask again". It returns an empty string when none qualify,
        // including for an empty array, and callers test that with TextUtils.isEmpty.
        String deniedPermissions = "";
        for (int i = 0; i < permissions.length; i++) {
            // 获取权限被拒绝的权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, permissions[i])) {
                deniedPermissions = permissions[i];
                break;
            }
        }
        return deniedPermissions;
    }

    /**
     * Maps the type to a request code (location 3, record_audio 2, camera 1, anything else 0),
     * closes a top remark dialog that is still showing, and then asks the system. The outcome
     * arrives in the Activity's onRequestPermissionsResult and affects this class only when it is
     * forwarded to requestPermissionsResultCallBack.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestPermissionDialog(String permissionType, String[] deniedPermissions) {
        isShowPermissionTopRemarkDialog = true;
        // 权限请求码
        int requestCode = 0;
        if ("location".equals(permissionType)) {
            requestCode = 3;
        } else if ("record_audio".equals(permissionType)) {
            requestCode = 2;
        } else if ("camera".equals(permissionType)) {
            requestCode = 1;
        }

        if (mPermissionTopRemarkDialog != null && mPermissionTopRemarkDialog.isShowing()) {
            mPermissionTopRemarkDialog.dismiss();
            mPermissionTopRemarkDialog = null;
        }

        if (isShowPermissionTopRemarkDialog && mPermissionTopRemarkDialog != null) {
            mPermissionTopRemarkDialog.isShowing();
        }
        context.requestPermissions(deniedPermissions, requestCode);
    }

    private void showSettingPermissionDialog(String deniedPermission) {
        // A label and a consequence text are picked for location, microphone, camera or storage.
        // For any other permission both stay empty, and the message is still shown with blank
        // parts.
        String showMsg = "";
        String type = "";
        if (android.Manifest.permission.ACCESS_FINE_LOCATION.equals(deniedPermission)
                || android.Manifest.permission.ACCESS_COARSE_LOCATION.equals(deniedPermission)) {
            type = "定位权限";
            showMsg = "无法在地图上面显示您当前地理位置";
        } else if (Manifest.permission.RECORD_AUDIO.equals(deniedPermission)) {
            type = "麦克风权限";
            showMsg = "无法录取您的语音,进行发送语音消息";
        } else if (Manifest.permission.CAMERA.equals(deniedPermission)) {
            type = "相机权限";
            showMsg = "无法调用系统相机实现拍照，录制视频进行发送图片和视频消息";
        } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(deniedPermission)) {
            type = "存储权限";
            showMsg = "无法存储下载的文件和视频";
        }

        new ComfirmDialog(context, "提示", "未获得" + type + "," + showMsg + ",要使用此功能," +
                "请前往设置系统里面开启权限", "取消", "确定", new DialogListener() {
            @Override
            public void onDialogShow(Dialog dialog) {
                //take the user to the settings
                Intent i = new Intent();
                // The package: scheme with this app's package name opens its system details page,
                // where the user can switch permissions on; the dialog closes after the page is
                // started.
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(i);
                dialog.dismiss();
            }

            @Override
            public void onDialogDismiss(Dialog dialog) {
                dialog.dismiss();
            }

        }).show();
    }

    /**
     * Always posts through MediaPermissionHelper.mainHandler, so callers on the JavaScript bridge
     * thread can trigger loadUrl. The load runs after the current message, not immediately.
     */
    private void myLoadUrl(final String url) {
        MediaPermissionHelper.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loadUrl(url);
            }
        });
    }

    /*
     * WebViewClient is used to performance the request from WebView.
     * For example, to interpret a hyperlink URL, the default method load the requested URL in the WebView.
     */
    public class MyWebViewClient extends WebViewClient {
        /**
         * 电话、短信、邮件链接交给系统处理，其它链接在当前WebView中加载
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel:, sms: and mailto: links go to an external app, and a failure such as no
            // matching app is swallowed while the link still counts as handled. Every other URL is
            // loaded here explicitly, so navigation never leaves this WebView.
            if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:")) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                }
                return true;
            } else {
                view.loadUrl(url);
                return true;
            }
        }

        /**
         * Shows the error view only when all three hold: the host does not claim the error through
         * onValidate, the failing URL equals the page URL rather than a sub-resource, and
         * setNetErrorView has installed a view. The WebView stays hidden until setNetNormalView.
         * This overload is called only on API 23 and later.
         */
        @Override
        @RequiresApi(api = Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // 回调未处理时显示网络异常页面
            if ((mWebviewCallBack == null || !mWebviewCallBack.onValidate(request.getUrl().toString(),
                    error.getErrorCode())) &&
                    view.getUrl().equals(request.getUrl().toString()) && mNetErrorView != null) {
                mNetErrorView.setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);
            }
        }
    }

    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Returning true means this class must answer filePathCallback. chooseFile answers it
            // with null on cancel or failure; otherwise the answer comes through the stored
            // mUploadMessageForAndroid5 after the started activity returns.
            chooseFile(filePathCallback, fileChooserParams);
            return true;
        }

        /**
         * 根据接受的文件类型选择拍照、录像或文件上传
         */
        public final void chooseFile(final ValueCallback<Uri[]> filePathCallback, final FileChooserParams
                fileChooserParams) {
            // Only the first accept type decides the path: none gives a picker for any file,
            // image… gives a camera-or-album popup, video… gives a record-or-file popup, and
            // anything else gives the any-file picker. For example, accept "image/png,video/mp4"
            // leads to the image popup.
            if (0 == fileChooserParams.getAcceptTypes().length) {
                mUploadMessageForAndroid5 = filePathCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                context.startActivityForResult(Intent.createChooser(i, "File Browser"), 65534);
            } else {
                String type = fileChooserParams.getAcceptTypes()[0];
                if (type.startsWith("image")) {
                    ArrayList<StringPair> stringPairList = new ArrayList<>();
                    stringPairList.add(new StringPair("拍照", "使用手机相机进行拍照发送"));
                    stringPairList.add(new StringPair("相册", "选择手机相册图片发送"));
                    CustomPopupWindow popupWindow = new CustomPopupWindow(context, "请选择图片上传方式",
                            stringPairList, new PopupListener() {
                        @Override
                        public void onPopupEvent(int index, PopupWindow popupWindow) {
                            // Index 0 takes a photo and index 1 picks from the album. Without
                            // camera permission the page's callback gets null at once; a new
                            // system request is made only when a rationale applies, and otherwise
                            // a toast is shown and the popup closes.
                            if (index == 0) {
                                if (!MediaPermissionHelper.isPermissionGranted(context, android.Manifest.permission.CAMERA)) {
                                    if (ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.CAMERA)) {
                                        requestPermissionDialog("camera", new String[]{Manifest.permission.CAMERA});
                                    } else {
                                        ToastUtil.showToast("请检查摄像头权限和存储权限是否开启！");
                                        popupWindow.dismiss();
                                    }
                                    filePathCallback.onReceiveValue(null);
                                    return;
                                } else {
                                    try {
                                        // The callback is stored before the camera starts. If
                                        // building or starting the intent throws, the callback is
                                        // answered with null and the field is cleared, so no stale
                                        // callback stays behind.
                                        mUploadMessageForAndroid5 = filePathCallback;
                                        context.startActivityForResult(MediaPermissionHelper.createCaptureIntent(context, MediaPermissionHelper.createImageUri(context)),
                                                65532);
                                    } catch (Exception e) {
                                        filePathCallback.onReceiveValue(null);
                                        mUploadMessageForAndroid5 = null;
                                        MediaPermissionHelper.showMessage(context, e.getMessage());
                                    }
                                    popupWindow.dismiss();
                                }
                            } else if (index == 1) {
                                popupWindow.dismiss();
                                mUploadMessageForAndroid5 = filePathCallback;
                                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                                i.addCategory(Intent.CATEGORY_OPENABLE);
                                i.setType("image/*");
                                context.startActivityForResult(Intent.createChooser(i, "File Browser"), 65534);
                            }
                        }
                    }, new CancelCallback() {
                        @Override
                        public void onCancel() {
                            // Dismissing the popup without a choice answers the page with null,
                            // which releases the file input.
                            filePathCallback.onReceiveValue(null);
                        }
                    });
                    popupWindow.showAtLocation(
                            context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                } else if (type.startsWith("video")) {
                    ArrayList<StringPair> stringPairList = new ArrayList<>();
                    stringPairList.add(new StringPair("录像", "使用手机相机进行录像发送"));
                    stringPairList.add(new StringPair("视频文件", "选择手机视频文件发送"));
                    CustomPopupWindow popupWindow = new CustomPopupWindow(context, "请选择图片上传方式",
                            stringPairList, new PopupListener() {
                        @Override
                        public void onPopupEvent(int index, PopupWindow popupWindow) {
                            // Index 0 records video and index 1 picks a video file. Without camera
                            // permission, the path that makes a system request keeps the popup
                            // open and leaves filePathCallback unanswered here; the toast path
                            // closes the popup and answers null.
                            if (index == 0) {
                                if (!MediaPermissionHelper.isPermissionGranted(context,
                                        android.Manifest.permission.CAMERA)) {
                                    if (ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.CAMERA)) {
                                        requestPermissionDialog("camera",
                                                new String[]{Manifest.permission.CAMERA});
                                    } else {
                                        ToastUtil.showToast("请检查摄像头权限和存储权限是否开启！");
                                        popupWindow.dismiss();
                                        filePathCallback.onReceiveValue(null);
                                    }
                                    return;
                                }
                                try {
                                    mUploadMessageForAndroid5 = filePathCallback;
                                    context.startActivityForResult(MediaPermissionHelper.
                                            createVideoCaptureIntent(context),
                                            65530);
                                } catch (Exception e) {
                                    filePathCallback.onReceiveValue(null);
                                    mUploadMessageForAndroid5 = null;
                                    MediaPermissionHelper.showMessage(context, e.getMessage());
                                }
                                popupWindow.dismiss();
                            } else if (index == 1) {
                                popupWindow.dismiss();
                                mUploadMessageForAndroid5 = filePathCallback;
                                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                                i.addCategory(Intent.CATEGORY_OPENABLE);
                                i.setType("video/*");
                                context.startActivityForResult(Intent.createChooser(i, "File" +
                                        " Browser"), 65534);
                            }
                        }
                    }, new CancelCallback() {
                        @Override
                        public void onCancel() {
                            filePathCallback.onReceiveValue(null);
                        }
                    });
                    popupWindow.showAtLocation(
                            context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                } else {
                    // Types other than image and video fall back to the any-file picker. For
                    // example, application/pdf still lets any file be chosen.
                    mUploadMessageForAndroid5 = filePathCallback;
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("*/*");
                    context.startActivityForResult(Intent.createChooser(i, "File Browser"), 65534);
                }
            }
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            consoleMessage.message();
            return super.onConsoleMessage(consoleMessage);
        }

        /*
         * When we want to know the title of the page and display it in our Activity,
         * override the onReceivedTitle method.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Titles reach the host through onFailure. Empty titles, titles starting with http and
            // titles containing html? look like URLs and are dropped: "index.html?id=1" is
            // skipped, while "Orders" is forwarded.
            if (mWebviewCallBack != null) {
                if (TextUtils.isEmpty(title) || title.startsWith("http") ||
                        title.contains("html?")) {
                    return;
                }

                post(new Runnable() {
                    @Override
                    public void run() {
                        mWebviewCallBack.onFailure(title);
                    }
                });
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // 询问用户后，回调告诉H5是否允许使用地理位置
            final boolean[] answered = {false};
            // The answered flag lets only the first handler invoke the callback, so the dismiss
            // that follows "allow" is not also sent as a denial. retain=false means the choice is
            // not remembered, so the same origin is asked again on its next request.
            ComfirmDialog prompt = new ComfirmDialog(context, "提示", origin + " 请求获取您的地理位置,是否允许?", "拒绝", "允许",
                    new DialogListener() {
                @Override
                public void onDialogShow(Dialog dialog) {
                    if (!answered[0]) {
                        answered[0] = true;
                        callback.invoke(origin, true, false);
                    }
                    dialog.dismiss();
                }

                @Override
                public void onDialogDismiss(Dialog dialog) {
                    if (!answered[0]) {
                        answered[0] = true;
                        callback.invoke(origin, false, false);
                    }
                    dialog.dismiss();
                }
            });
            // Closing it by Back or a tap outside would leave the page without an answer.
            prompt.setCancelable(false);
            prompt.show();
        }

        // 询问用户后授予或拒绝网页请求的资源权限
        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            final boolean[] answered = {false};
            // Grants every resource the page asked for, or denies them all. As with the
            // geolocation prompt, the flag keeps the request from being answered twice, since
            // allowing also dismisses the dialog.
            ComfirmDialog prompt = new ComfirmDialog(context, "提示", request.getOrigin() + " 请求使用摄像头或麦克风,是否允许?", "拒绝", "允许",
                    new DialogListener() {
                @Override
                public void onDialogShow(Dialog dialog) {
                    if (!answered[0]) {
                        answered[0] = true;
                        request.grant(request.getResources());
                    }
                    dialog.dismiss();
                }

                @Override
                public void onDialogDismiss(Dialog dialog) {
                    if (!answered[0]) {
                        answered[0] = true;
                        request.deny();
                    }
                    dialog.dismiss();
                }
            });
            // Closing it by Back or a tap outside would leave the page without an answer.
            prompt.setCancelable(false);
            prompt.show();
        }

    }

    /**
     * 自定义常用回调接口
     */
    public interface SimpleCallback {
        void onAction();
    }


    /**
     * Replaces any earlier host callback. With null, webrtcEvent and title forwarding stop, and
     * load errors on the main page go straight to the error view.
     */
    public void setWebviewCallback(EmptyCallback callBack) {
        this.mWebviewCallBack = callBack;
    }

    /**
     * A new dialog is made only when none is showing, so a repeated call keeps the first message.
     * onTouchOutside is passed to setCancelable.
     */
    public void showProgress(String desc, boolean onTouchOutside) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(onTouchOutside);
            dialog.setMessage(desc);
            dialog.show();
        }
    }

    public void dismissProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Detaches the bridge and destroys the WebView before dropping the host callback and the
     * location listener, so the instance must not be used afterwards. Listener removal is skipped
     * when location permission is no longer held.
     */
    public void onDestory() {
        removeAllViews();
        removeJavascriptInterface("AndroidXM");
        destroy();
        if (mWebviewCallBack != null) {
            mWebviewCallBack = null;
        }
        if (mLocationManager != null) {
            removeLocationUpdatesListener();
            mLocationManager = null;
        }
    }

    /**
     * removeUpdates is called only while location permission holds, the same check getLocation
     * makes before registering. It also runs after each delivered fix.
     */
    private void removeLocationUpdatesListener() {
        boolean isPermiss = MediaPermissionHelper.hasPermissions(context,
                new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION});
        if (isPermiss && mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
    }

    /**
     * pauseTimers is process-wide: it pauses layout, parsing and JavaScript timers in every
     * WebView of the app, not just this one, until onResume calls resumeTimers.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumeTimers();
    }

    public void setNetErrorView(View netErrorView) {
        // Adds the view hidden, as the last child of this WebView's parent, so it is drawn after
        // its siblings. This happens only once, and a call made before this view has a ViewGroup
        // parent is ignored.
        if (this.mNetErrorView == null && getParent() != null && getParent() instanceof ViewGroup) {
            ViewGroup layout = (ViewGroup) getParent();
            layout.addView(netErrorView, layout.getChildCount());
            netErrorView.setVisibility(View.GONE);
            this.mNetErrorView = netErrorView;
        }
    }

    /**
     * 恢复webview状态
     */
    public void setNetNormalView() {
        // Undoes the swap made in onReceivedError and reloads the current page, which shows the
        // error view again if the load still fails.
        setVisibility(View.VISIBLE);
        if (mNetErrorView != null) {
            mNetErrorView.setVisibility(View.GONE);
        }
        reload();
    }

    public class MyLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(final Location location) {
            // 更新当前经纬度
            XMWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    // Longitude comes before latitude: a fix at latitude 31.2, longitude 121.5
                    // calls hollyGetLocation('121.5','31.2'). The listener then unregisters, so
                    // later fixes are not sent.
                    String funName = "hollyGetLocation('" + location.getLongitude() + "','" + location
                            .getLatitude() + "')";
                    loadUrl("javascript:" + funName);
                    removeLocationUpdatesListener();
                }
            });
        }

        /**
         * Empty: provider status, enable and disable events are not reported to the page.
         */
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }

    public void requestPermissionsResultCallBack(int requestCode, final String permissions[], int[]
            grantResults) {
        // Only index 0 is checked, and the request code is ignored. For example, if a location
        // request has fine denied and coarse granted, the settings dialog opens for fine location.
        // No callback reaches the page from here.
        if (grantResults != null && grantResults.length != 0) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                isShowPermissionTopRemarkDialog = false;
                if (mPermissionTopRemarkDialog == null || !mPermissionTopRemarkDialog.isShowing()) {
                    showSettingPermissionDialog(permissions[0]);
                }
            }
        }

        // Any top remark dialog still showing is closed after every result, whether it was granted
        // or denied.
        if (mPermissionTopRemarkDialog != null && mPermissionTopRemarkDialog.isShowing()) {
            mPermissionTopRemarkDialog.dismiss();
            mPermissionTopRemarkDialog = null;
        }
    }
}
