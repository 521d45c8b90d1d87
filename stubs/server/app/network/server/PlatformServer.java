/*
 * Stand-in for the app's HTTP platform (the store, orders and payments, ad lists, service menus,
 * user points, sharing and owner-change links, firmware notices, Alexa linking), which commands
 * devices and is not rebuilt. A small server on 127.0.0.1 (OkHttp's mockwebserver) whose dispatcher
 * answers each path the app calls (app.network.api.ApiService, api.NetworkApi, the SDK's
 * HttpService) with the app's own response beans as JSON. What a call writes is kept, so a later
 * read returns it: orders, links, linked Alexa accounts. The store sells two cloud packages and
 * offers five uses to name a new device for (home, gate, shop, pets, one for the user's own); no
 * ad and no service menu is booked; a user has the points given to the account (givePoints; none
 * until then) and no stored-value card. Nothing here takes
 * a payment, so every order stays unpaid. A share link is made only for a group id with its token.
 * A link, order or group it does not know is answered with code 2202 or 4001; a path
 * it does not serve (a push picture, a QR sign-in, a grade address from a server answer) with 404.
 *
 * start() runs it once per class loader and points the app at it through the app.api.baseUrl
 * setting, which RetrofitProvider, ApiClient and RetrofitManager read. The test run starts it
 * before the first test (StartForTests is surefire's listener), so no test calls the addresses
 * the code names.
 */
package app.network.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torrelia.care.network.bean.GenerateUrlResp;
import com.torrelia.care.network.bean.HumanOwnerChangeResp;
import com.torrelia.care.network.bean.PayforCardResp;
import com.torrelia.care.network.bean.UserMenusResp;
import com.torrelia.framwork.bean.cloud.SuborderRespBean;
import com.torrelia.framwork.network.model.AddComPackageResp;
import com.torrelia.framwork.network.model.AddDeviceConfigPackageResp1;
import com.torrelia.framwork.network.model.AdvertisingResp;
import com.torrelia.framwork.network.model.AuthorizeElexaAccountResp;
import com.torrelia.framwork.network.model.NetWrokRequestResp;
import com.torrelia.framwork.network.model.QueryLatestUpaidOrder;
import com.torrelia.framwork.network.model.RecordingPackageResponse;
import com.torrelia.framwork.network.model.UpdateFirmwareInfoResp;
import com.torrelia.framwork.network.model.UseRootModel;
import com.torrelia.framwork.network.model.UserPointsQueryResp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public final class PlatformServer extends Dispatcher {
    public static final String BASE_URL_PROPERTY = "app.api.baseUrl";
    /** an account's points, by uid after it: a setting, so the server the run started sees what a test gives */
    private static final String POINTS_PROPERTY = "app.platform.points.";

    private static PlatformServer instance;

    private final Gson gson = new Gson();
    private final MockWebServer server = new MockWebServer();
    private final AtomicInteger nextId = new AtomicInteger(100001);
    /** poid to the package the store sells */
    private final Map<String, Map<String, Object>> goods = new LinkedHashMap<>();
    /** the uses a new device is named for (its place), the last one left for the user's own name */
    private final List<Map<String, Object>> uses = new ArrayList<>();
    /** order number to order, in the order they were made */
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    /** "/temp/links/id" or "/temp/group/id" to what the link was made for */
    private final Map<String, JsonObject> links = new HashMap<>();
    private final Set<String> alexaLinked = new HashSet<>();

    private PlatformServer() {
        goods.put("1001", pkg("1001", "7-day event cloud", "2.99", "cloud_event_7d", 7));
        goods.put("1002", pkg("1002", "30-day all-day cloud", "9.99", "cloud_day_30d", 30));
        uses.add(map("name", "Home", "code", "button_Housekeeping"));
        uses.add(map("name", "Gate", "code", "button_Gate"));
        uses.add(map("name", "Shop", "code", "button_Shop"));
        uses.add(map("name", "Pets", "code", "button_Pets"));
        uses.add(map("name", "Other", "code", ""));
    }

    /** Starts the server (once) and points the app's HTTP clients at it; returns it. */
    public static synchronized PlatformServer start() {
        if (instance == null) {
            instance = new PlatformServer();
            instance.server.setDispatcher(instance);
            try {
                instance.server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(BASE_URL_PROPERTY, instance.server.url("/").toString());
        return instance;
    }

    /** Starts the server when the test run starts. */
    public static final class StartForTests extends RunListener {
        @Override
        public void testRunStarted(Description description) {
            start();
        }
    }

    /** Gives the account (by uid) its points, which the points query answers. */
    public static void givePoints(String uid, int count) {
        System.setProperty(POINTS_PROPERTY + uid, String.valueOf(count));
    }

    private static Map<String, Object> pkg(String poid, String name, String price, String googleKey, int days) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("poid", poid);
        p.put("packageid", poid);
        p.put("name", name);
        p.put("price", price);
        p.put("show_price", price);
        p.put("currency_symbol", "$");
        p.put("google_key", googleKey);
        p.put("unit", "month");
        p.put("number", 1);
        p.put("subscription", 1);
        p.put("showServiceCycle", days);
        p.put("serviceCycleName", days + " days");
        p.put("pay", Arrays.asList("google", "paypal"));
        return p;
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    /** The fields as the response bean holds them, as JSON. */
    private MockResponse answer(Class<?> bean, Map<String, Object> fields) {
        Object value = gson.fromJson(gson.toJsonTree(fields), bean);
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(value));
    }

    private static String text(JsonObject o, String name) {
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private String newLink(String kind, JsonObject made) {
        String path = "/temp/" + kind + "/" + nextId.getAndIncrement();
        links.put(path, made);
        return server.url(path).toString();
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath().replaceAll("/+", "/");
        String body = request.getBody().readUtf8();
        JsonObject in = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        JsonObject inBody = in.has("BODY") && in.get("BODY").isJsonObject() ? in.getAsJsonObject("BODY") : in;
        List<Object> goodsList = new ArrayList<>(goods.values());
        switch (path) {
            case "/carewebin/store/getadlist/v2":
                return answer(AdvertisingResp.class, map("code", 1000, "desc", "Success",
                        "data", map("list", new ArrayList<>())));
            case "/carewebin/store/goodsinfos":
                return answer(AddDeviceConfigPackageResp1.class, map("code", "1000", "desc", "Success",
                        "data", map("commodityItem", goodsList)));
            case "/carewebin/store/SetUpPromotegoods":
                return answer(AddComPackageResp.class, map("code", "1000", "desc", "Success",
                        "data", map("list", goodsList)));
            case "/carewebin/store/recordingPkginfos":
                return answer(RecordingPackageResponse.class, map("code", "1000", "desc", "Success",
                        "data", map("dayPkg", goods.get("1002"), "eventPkg", goods.get("1001"))));
            case "/carewebin/store/goodscollection":
                return answer(UseRootModel.class, map("code", "1000", "desc", "Success", "data", uses));
            case "/order/suborder": {
                Map<String, Object> p = goods.get(text(in, "poid"));
                if (p == null) {
                    return answer(SuborderRespBean.class, map("code", 4001, "desc", "no such package"));
                }
                String orderNo = "NO" + nextId.getAndIncrement();
                Map<String, Object> order = map("orderno", orderNo, "uid", text(in, "uid"), "did", text(in, "did"),
                        "poId", p.get("poid"), "subject", p.get("name"), "ofmoney", Double.parseDouble((String) p.get("price")),
                        "packageId", p.get("packageid"), "paid", false);
                orders.put(orderNo, order);
                return answer(SuborderRespBean.class, map("code", 1000, "desc", "Success", "data", order));
            }
            case "/order/repayorder": {
                Map<String, Object> order = orders.get(text(in, "orderno"));
                if (order == null) {
                    return answer(SuborderRespBean.class, map("code", 4001, "desc", "no such order"));
                }
                return answer(SuborderRespBean.class, map("code", 1000, "desc", "Success", "data", order));
            }
            case "/carewebin/order/queryLatestUnpaidOrder": {
                Map<String, Object> latest = null;
                for (Map<String, Object> order : orders.values()) {
                    if (order.get("uid").equals(text(inBody, "userId")) && !(Boolean) order.get("paid")) {
                        latest = order;
                    }
                }
                Map<String, Object> found = latest == null ? null : new LinkedHashMap<>(goods.get(latest.get("poId")));
                if (found != null) {
                    found.put("poid", Long.parseLong((String) found.get("poid")));
                    found.put("price", Double.parseDouble((String) found.get("price")));
                    found.put("show_price", found.get("price"));
                }
                return answer(QueryLatestUpaidOrder.class, map("CODE", "1000", "DESC", "Success", "BODY", found));
            }
            case "/order/payforcard":
                return answer(PayforCardResp.class, map("code", 4001, "desc", "no such card"));
            case "/userpointsmall/UsePoints/PointsQuery":
                return answer(UserPointsQueryResp.class, map("CODE", "1000", "DESC", "Success",
                        "BODY", map("points", Integer.getInteger(POINTS_PROPERTY + text(inBody, "uid"), 0))));
            case "/carewebin/GetAppMenus":
                return answer(UserMenusResp.class, map("code", 0, "data",
                        map("top", new ArrayList<>(), "more", new ArrayList<>())));
            case "/update/updateinfo":
                return answer(UpdateFirmwareInfoResp.class, map("code", "1000", "desc", "Success",
                        "data", map("version", "", "updateinfo", new ArrayList<>())));
            case "/oauth/app/authorize":
                alexaLinked.add(text(in, "userToken"));
                return answer(AuthorizeElexaAccountResp.class, map("code", "1000", "desc", "Success",
                        "data", map("alexaAppRedirectUrl", text(in, "redirectUrl") + "?state=" + text(in, "state")
                                + "&code=" + nextId.getAndIncrement())));
            case "/carewebin/CheckUserIsLinkAlexaAccount":
            case "/carewebin/GetAccountLinkingStatus":
            case "/carewebin/UserUnlinkAlexaAccount": {
                String user = inBody.has("userToken") ? text(inBody, "userToken") : text(inBody, "uid");
                if (path.endsWith("UserUnlinkAlexaAccount")) {
                    alexaLinked.remove(user);
                } else if (path.endsWith("GetAccountLinkingStatus")) {
                    alexaLinked.add(user);
                }
                return answer(NetWrokRequestResp.class, map("CODE", "1000", "DESC", "Success",
                        "BODY", map("linkStatus", alexaLinked.contains(user) ? "1" : "0")));
            }
            case "/temp/links": {
                JsonObject bring = in.has("bring") && in.get("bring").isJsonObject() ? in.getAsJsonObject("bring") : null;
                if (text(bring, "gid").isEmpty() || text(bring, "gtoken").isEmpty()) {
                    return answer(GenerateUrlResp.class, map("code", 4001, "desc", "unknown group"));
                }
                String link = newLink("links", in);
                return answer(GenerateUrlResp.class, map("code", 1000, "data",
                        map("bring", Arrays.asList(map("rel", "self", "href", link, "https", link)))));
            }
            case "/temp/group": {
                // in the form both readers take: OwnerChangeQRResp (href) and HumanOwnerResp (https)
                String link = newLink("group", in);
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(
                        map("code", 1000, "desc", "Success", "data",
                                Arrays.asList(map("rel", "self", "href", link, "https", link)))));
            }
            default:
                break;
        }
        if (path.startsWith("/temp/links/") || path.startsWith("/temp/group/")) {
            // a share link takes anyone while it lasts; an owner-change link is used once
            boolean known = path.startsWith("/temp/links/") ? links.containsKey(path) : links.remove(path) != null;
            return answer(HumanOwnerChangeResp.class, known ? map("code", 1000, "desc", "Success")
                    : map("code", 2202, "desc", "the QR code is no longer valid"));
        }
        return new MockResponse().setResponseCode(404);
    }
}
