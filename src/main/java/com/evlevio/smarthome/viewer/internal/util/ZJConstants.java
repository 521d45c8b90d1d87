/*
 * Collects web endpoint URLs for orders, free goods and device sharing, trade-type codes for
 * payment, and SharedPreferences file and key names. Each URL joins
 * ZJViewerSdkImpl.getBaseWebUrl() with a path once, when the class is first loaded. Because they
 * are static final, a base URL that changes afterwards is not picked up.
 */
package com.evlevio.smarthome.viewer.internal.util;

import com.evlevio.smarthome.viewer.api.impl.ZJViewerSdkImpl;

public class ZJConstants {

    /**
     * These order paths have no leading slash, so the base URL must end with "/" for them to join
     * correctly.
     */
    public static final String SUBORDER_URL = ZJViewerSdkImpl.getBaseWebUrl() + "order/suborder"; // 免支付订单生成接口
    public static final String PAIDORDER_URL = ZJViewerSdkImpl.getBaseWebUrl() + "order/paidorder"; //云存免密支付订单续费接口

    public static final String PAYFORCARD_URL = ZJViewerSdkImpl.getBaseWebUrl() + "order/payforcard"; //用平台储值卡支付订单
    public static final String PAYFORCOUPON_URL = ZJViewerSdkImpl.getBaseWebUrl() + "order/payforcoupon"; //用平台优惠码支付订单

    /**
     * These paths begin with "/", unlike the order paths above, so the joined URL depends on
     * whether the base URL already ends in a slash.
     */
    public static final String GET_FREEGOODS_URL = ZJViewerSdkImpl.getBaseWebUrl() + "/store/freegoods"; // 查询免费商品列表
    public static final String PURCHASE_FREEGOODS_URL = ZJViewerSdkImpl.getBaseWebUrl() + "/order/payforfree"; // 提交免费订单
    public static final String GET_FREEGOODS_COUNT_URL = ZJViewerSdkImpl.getBaseWebUrl() + "/order/hasfreeorder"; //查询是否已有免费订单
    public static final String GET_FREEGOODS_NAME_URL = ZJViewerSdkImpl.getBaseWebUrl() + "/store/getGoodsName"; //查询商品名接口

    public static final String CREATE_OWNER_CHANGE_URL = ZJViewerSdkImpl.getBaseWebUrl() + "/temp/group";
    /**
     * No leading slash here, while the line above has one; both follow the same joining rule as
     * the groups above.
     */
    public static final String DEVICE_SHARE_QR_URL = ZJViewerSdkImpl.getBaseWebUrl() + "temp/links";

    /**
     * Trade-type codes naming the payment channel: in-browser, native, app and mobile web.
     */
    public static final String TRADE_TYPE_JSAPI = "JSAPI";// 微信浏览器
    public static final String TRADE_TYPE_NATIVE = "NATIVE";// 微信Native方式
    public static final String TRADE_TYPE_APP = "APP";// APP
    public static final String TRADE_TYPE_MWEB ="MWEB";  //Mweb方式

    /**
     * Names of the SharedPreferences files.
     */
    public interface SP_NAME {
        String SDK_INFO = "sdk_info";
        String CHECK_INFO= "check_info_";
    }

    /**
     * Keys used inside those preference files: app and company ids, the selected filter index and
     * color, and the human, motion, face and event filter check flags.
     */
    public interface SP_KEY {
        String APPID = "app_id";
        String COMPANYID = "company_id";

        String SELECT_FILTER_INDEX = "select_filter_index";
        String SELECT_FILTER_COLOR= "select_filter_color";
        String CHECKHUMAN= "check_human";
        String CHECKMOTION= "check_motion";
        String CHECKFACE= "check_face";
        String CHECKFILTEREVENT= "check_filter_event";

    }
}
