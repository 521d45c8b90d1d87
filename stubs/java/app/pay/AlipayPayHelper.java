package app.pay;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

/**
 * Stand-in for paying through Alipay. The Alipay payment service is not part of this app, so no
 * order is ever paid: without the Alipay app the handler gets message -3 (not installed),
 * otherwise message 2 with an Alipay result string whose status is 6001 (payment not completed).
 */
public class AlipayPayHelper {
    public static final int MSG_PAY_RESULT = 2;
    public static final int MSG_NOT_INSTALLED = -3;
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    private final Activity activity;
    private final Handler handler;

    public AlipayPayHelper(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /** Starts paying the order string; subscriptionType tells a one-off order from a subscription. */
    public void pay(String orderInfo, String subscriptionType) {
        if (!isAlipayInstalled()) {
            handler.sendEmptyMessage(MSG_NOT_INSTALLED);
            return;
        }
        Message msg = Message.obtain(handler, MSG_PAY_RESULT,
                "resultStatus={6001};result={};memo={payment not completed}");
        handler.sendMessage(msg);
    }

    private boolean isAlipayInstalled() {
        try {
            activity.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
