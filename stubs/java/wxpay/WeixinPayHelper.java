package wxpay;

import android.content.Context;

import com.torrelia.care.pay.model.SuborderRespData;

/**
 * Stand-in for paying through WeChat Pay. The WeChat payment service is not part of this app, so no
 * order is ever handed to it: pay() answers false, which the callers show as "WeChat is not
 * installed", and the order stays unpaid.
 */
public class WeixinPayHelper {
    private final Context context;

    public WeixinPayHelper(Context context) {
        this.context = context;
    }

    /** Starts paying the order; false when WeChat Pay cannot take it (always, here). */
    public boolean pay(SuborderRespData order) {
        return false;
    }
}
