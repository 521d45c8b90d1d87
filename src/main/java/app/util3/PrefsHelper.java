/*
 * Wraps one SharedPreferences file per helper. It adds typed getters with fallback values, setters
 * that apply each change at once, and Gson-based storage of lists and maps as JSON strings. Every
 * constructor records its file name in the static currentName. getInstance and getInstanceForName
 * compare against that name to decide whether to reuse the static instance or build a new one, so
 * creating any helper changes what the next lookup returns. Each helper writes through the single
 * editor it opened in its constructor. The ById variants resolve a string resource to the key and
 * delegate to the key-based method.
 */
package app.util3;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hm.base.BaseApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * define default value when can't getOrDefault values from SharedPreferences
 */
public class PrefsHelper {

    /**
     * These file names and the keys below are plain constants. Interface fields are implicitly
     * public static final, and this class itself reads none of them.
     */
    public interface PrefFileNames {
        String commonFile = "file_common";
        String pairInfo = "sp_pair_info";
        String fullScreenAlert = "full_screen_alert";
        String packageInfo="package_info";
    }


    public interface PrefKeys {
        String userAccount = "useraccount";
        String loginByThird = "isLoginByThird";
        String nickname = "nickname";
        String userIcon = "userIcon";
        String showAppUpdateTime = "show_app_update_time";
        String showAppUpdateVersion = "show_app_update_version";
        String showDeviceUpdateTime = "show_device_update_time";
        String notificationId = "notification_id";
        String event = "Event";
        String streamIndex = "StreamIndex";
        /**
         * 视频是否只有一路
         */
        String oneVideoStream = "one_video_stream";

        String showDrawOverlaysDialog = "show_drawoverlays_dialog";

        String saveWifiConfig = "save_wifi_config";

        String albumBuyLastTime = "album_buy_last_time"; // 上次跳转相册购买时间
        String albumUpdate = "album_update"; // 相册是否更新

        String openInterstitialDayCount = "open_interstitial_day_count"; // 当日插屏广告弹出次数
        String lastLaunchTime = "last_launch_time"; // 上次启动时间
        String lastHotLaunchTime = "last_hot_launch_time"; // 上次热启动时间

        String userPaasToken = "user_paas_token"; // 用户paas token
        String appGrade = "app_grade"; // 应用评分标记
        String appGradeCount = "app_grade_count"; // 应用评分次数
        String USER_MENUS = "user_menus"; // 用户菜单（账户类型列表，JSON）

    }

    public Context context;
    /**
     * Shared helper returned by the getInstance methods; it is replaced rather than reused
     * whenever the requested name differs from currentName.
     */
    public static PrefsHelper instance;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public final static String emptyString = "";
    public final static int defaultInt = 0;
    public final static float defaultFloat = 0f;
    public final static String emptyText = "";
    public static final String logTag = "e0", appTag = "PaidCloud";

    public final static boolean defaultBoolean = false;
    /**
     * Returned as it is by getStringSet for a missing key, so adding to that result changes this
     * default for every later call.
     */
    public final static Set<String> emptySet = new HashSet<>(0);

    //设定的文件名 用于区分不同的sharePreference
    public static String currentName = "";

    /**
     * Opens the file named by the empty string; see the two-argument constructor.
     */
    public PrefsHelper(Context context) {
        this(context, "");
    }

    /**
     * get instance for the default (empty) file name
     */
    public static PrefsHelper getInstance(Context context) {
        // Reuses the instance only while currentName is empty. After getInstanceForName(ctx, "a"),
        // this call builds a helper for the empty-named file and resets currentName to "", so the
        // next getInstanceForName(ctx, "a") builds a new helper again.
        if (instance == null || !currentName.equals("")) {
            instance = new PrefsHelper(context);
        }
        return instance;
    }

    /**
     * get instance for the name
     */
    public static PrefsHelper getInstanceForName(Context context, String name) {
        if (instance == null) {
            instance = new PrefsHelper(context, name);
        } else {
            // name must be non-null here. The check is against currentName, which the most recent
            // constructor set, not against this instance's own file, so a helper created with new
            // for another name in between forces a rebuild.
            if (!name.equals(currentName)) {
                instance = new PrefsHelper(context, name);
            }
        }
        return instance;
    }

    /**
     * Each helper keeps its own prefs and editor; only currentName, which the getInstance methods
     * check, is shared.
     */
    public PrefsHelper(Context context, String name) {
        // Keeps the application context; a null context falls back to BaseApplication's instance.
        this.context = (context != null ? context.getApplicationContext() : BaseApplication.getInstance());
        prefs = this.context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // This editor is reused by every put, remove and clear on this helper.
        this.editor = prefs.edit();
        currentName = name;
        new StringBuilder().append("EasySP: ").append(currentName).toString();
    }

    //getOrDefault ///////////////////////////////

    public String getStringById(@StringRes int id) {
        // An unknown resource id throws Resources.NotFoundException from getString. This holds for
        // every ById method except the two boolean ones, which catch it.
        return getStringOrDefault(context.getString(id), emptyString);
    }

    public String getStringByIdOrDefault(@StringRes int id, String defValue) {
        return getStringOrDefault(context.getString(id), defValue);
    }

    public String getString(String key) {
        return getStringOrDefault(key, emptyString);
    }

    /**
     * A stored value of another type throws ClassCastException inside SharedPreferences. It is
     * logged and "" is returned, not defValue.
     */
    public String getStringOrDefault(String key, String defValue) {
        try {
            return prefs.getString(key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.d("EasySp1", e.getMessage());
        }
        return "";
    }

    /**
     * if use stringSet to put data ,need get by this func
     */
    public Set<String> getStringSetById(@StringRes int id) {
        return getStringSet(context.getString(id));
    }

    public Set<String> getStringSetByIdOrDefault(@StringRes int id, Set<String> defSet) {
        return getStringSetOrDefault(context.getString(id), defSet);
    }

    public Set<String> getStringSet(String key) {
        return getStringSetOrDefault(key, emptySet);
    }

    public Set<String> getStringSetOrDefault(String key, Set<String> defSet) {
        return prefs.getStringSet(key, defSet);
    }


    public int getIntById(@StringRes int id) {
        return getInt(context.getString(id));
    }

    public int getIntByIdOrDefault(@StringRes int id, int defValue) {
        return getIntOrDefault(context.getString(id), defValue);
    }

    public int getInt(String key) {
        return getIntOrDefault(key, defaultInt);
    }

    public int getIntOrDefault(String key, int defValue) {
        // Unlike the boolean getters, there is no try here, so a key holding a non-int throws
        // ClassCastException to the caller. The float and long getters below behave the same way.
        return prefs.getInt(key, defValue);
    }

    public float getFloatById(@StringRes int id) {
        return getFloat(context.getString(id));
    }

    public float getFloatByIdOrDefault(@StringRes int id, float defValue) {
        return getFloatOrDefault(context.getString(id), defValue);
    }

    public float getFloat(String key) {
        return getFloatOrDefault(key, defaultFloat);
    }

    public float getFloatOrDefault(String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    public long getLongById(@StringRes int id) {
        return getLong(context.getString(id));
    }

    public long getLongByIdOrDefault(@StringRes int id, long defValue) {
        return getLongOrDefault(context.getString(id), defValue);
    }

    public long getLong(String key) {
        return getLongOrDefault(key, 0l);
    }

    public long getLongOrDefault(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    /**
     * Also catches a missing string resource and returns false.
     */
    public boolean getBooleanById(@StringRes int id) {
        try {
            return getBoolean(context.getString(id));
        } catch (Exception e) {
            return false;
        }

    }

    public boolean getBooleanByIdOrDefault(@StringRes int id, boolean defValue) {
        try {
            return getBooleanOrDefault(context.getString(id), defValue);
        } catch (Exception e) {
            return defValue;
        }

    }

    public boolean getBoolean(String key) {
        try {
            return getBooleanOrDefault(key, defaultBoolean);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A stored non-boolean, or any other failure, yields defValue.
     */
    public boolean getBooleanOrDefault(String key, boolean defValue) {
        try {
            return prefs.getBoolean(key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * save list as a json array string
     */
    public <T> boolean putList(String key, List<T> list) {
        boolean bFlag = false;
        // Null and empty lists both store "", which getList reads back as an empty list.
        if (list == null) {
            editor.putString(key, "");
            editor.apply();
            return true;
        }

        if (list.size() == 0) {
            editor.putString(key, "");
            editor.apply();
            return true;
        }

        // The JSON form is chosen from the first element's class, and every element is cast to it.
        // For example, [1, "a"] takes the Integer branch, the cast of "a" throws, and false is
        // returned. A null first element throws NullPointerException here, before the try.
        String className = list.get(0).getClass().getSimpleName();
        try {

            switch (className) {
                case "Boolean":
                    JsonArray boArray = new JsonArray();
                    for (int i = 0; i < list.size(); i++) {
                        boArray.add((Boolean) list.get(i));
                    }
                    editor.putString(key, boArray.toString());
                    break;
                case "Long":
                    JsonArray loArray = new JsonArray();
                    for (int i = 0; i < list.size(); i++) {
                        loArray.add((Long) list.get(i));
                    }
                    editor.putString(key, loArray.toString());
                    break;
                case "Float":
                    JsonArray flArray = new JsonArray();
                    for (int i = 0; i < list.size(); i++) {
                        flArray.add((Float) list.get(i));
                    }
                    editor.putString(key, flArray.toString());
                    break;
                case "String":
                    JsonArray arStr = new JsonArray();
                    for (int i = 0; i < list.size(); i++) {
                        arStr.add((String) list.get(i));
                    }
                    editor.putString(key, arStr.toString());
                    break;
                case "Integer":
                    JsonArray arInt = new JsonArray();
                    for (int i = 0; i < list.size(); i++) {
                        arInt.add((Integer) list.get(i));
                    }
                    editor.putString(key, arInt.toString());
                    break;
                // Other types are serialized element by element with Gson's default reflection.
                default:
                    Gson gson = new Gson();
                    JsonArray objArray = new JsonArray();
                    for (int i = 0; i < list.size(); i++) {
                        objArray.add(gson.toJsonTree(list.get(i)));
                    }
                    editor.putString(key, objArray.toString());
                    break;
            }
            bFlag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // apply runs even after a failure, committing whatever else is pending on the shared
        // editor; the failed key keeps its old value.
        editor.apply();

        return bFlag;
    }

    /**
     * get list data
     */
    public @NonNull
    <T> List<T> getList(String key, Class<T> cls) {
        List<T> list = new ArrayList<T>();
        try {
            // A non-string value under key throws inside the try and gives an empty list.
            String content = prefs.getString(key, "");
            if (!TextUtils.isEmpty(content)) {
                if (content.length() > 0) {
                    Gson gson = new Gson();
                    JsonArray Jarry = new JsonParser().parse(content).getAsJsonArray();
                    for (JsonElement obj : Jarry) {
                        // Each element is converted separately, so a failure partway through
                        // returns the elements read before it rather than an empty list.
                        T cse = gson.fromJson(obj, cls);
                        list.add(cse);
                    }
                }

            }

        } catch (Exception e) {
            ZJLog.d("EasySp", "getListData error " + e.getMessage());
        }
        return list;
    }

    public <K, V> boolean putMapAsJson(String key, Map<K, V> map) {
        boolean bFlag = false;
        try {
            Gson gson = new Gson();
            // Gson writes map keys as strings, so {1=true} is stored as {"1":true}, and
            // getMapFromJson returns it with the key "1".
            String json = gson.toJson(map);
            editor.putString(key, json);
            bFlag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
        return bFlag;
    }

    public <V> HashMap<String, V> getMapFromJson(String key, Class<V> cls) {
        // There is no try in this method. Malformed JSON, a stored value that is not a JSON
        // object, or a non-string value under key all throw to the caller.
        String json = prefs.getString(key, "");
        HashMap<String, V> map = new HashMap<>();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();
            Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();//遍历key集合
            for (Map.Entry<String, JsonElement> entry : entrySet) {
                String mapKey = entry.getKey();
                V v = gson.fromJson(entry.getValue(), cls);
                map.put(mapKey, v);
            }
            // Logs the whole stored JSON at error level under the tag e0.
            Log.e(logTag, jsonObject.toString());
        }
        return map;
    }


    /**
     * get SharedPreferences Object
     */
    public SharedPreferences getPreferences() {
        return prefs;
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    //putValue ///////////////////////////////

    public PrefsHelper putStringById(@StringRes int id, String value) {
        return putString(context.getString(id), value);
    }

    /**
     * Returns this helper, so chained calls stay on its file.
     */
    public PrefsHelper putString(String key, String value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // read right after this sees the new value.
        editor.putString(key, value);
        editor.apply();
        return this;
    }

    public PrefsHelper putStringSetById(@StringRes int id, Set<String> values) {
        return putStringSet(context.getString(id), values);
    }

    public PrefsHelper putStringSet(String key, Set<String> values) {
        editor.putStringSet(key, values);
        editor.apply();
        return this;
    }

    public PrefsHelper putIntById(@StringRes int id, int value) {
        return putInt(context.getString(id), value);
    }

    public PrefsHelper putInt(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
        return this;
    }

    public PrefsHelper putLongById(@StringRes int id, long value) {
        return putLong(context.getString(id), value);
    }

    public PrefsHelper putLong(String key, long value) {
        editor.putLong(key, value);
        editor.apply();
        return this;
    }

    public PrefsHelper putBooleanById(@StringRes int id, boolean value) {
        return putBoolean(context.getString(id), value);
    }

    public PrefsHelper putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
        return this;
    }

    public PrefsHelper putFloatById(@StringRes int id, float value) {
        return putFloat(context.getString(id), value);
    }

    public PrefsHelper putFloat(String key, float value) {
        editor.putFloat(key, value);
        editor.apply();
        return this;
    }

    public PrefsHelper putValueById(@StringRes int id, Object value) {
        return putValue(context.getString(id), value);
    }

    /**
     * Types are checked in this order. Anything else is stored as its toString, so a Double 1.5
     * becomes the string "1.5", and a null value throws NullPointerException.
     */
    public PrefsHelper putValue(String key, Object value) {
        if (value instanceof String)
            editor.putString(key, (String) value);
        else if (value instanceof Integer)
            editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Float)
            editor.putFloat(key, (Float) value);
        else if (value instanceof Long)
            editor.putLong(key, (Long) value);
        else
            editor.putString(key, value.toString());// save String as default
        editor.apply();
        return this;
    }


    //remove or clear ///////////////////////////////

    public PrefsHelper removeById(@StringRes int id) {
        return remove(context.getString(id));
    }

    /**
     * clear all values but keep the 3d position prompt flag
     */
    public PrefsHelper clearExceptHint() {
        // The getInstance call below can replace the shared instance and reset currentName to ""
        // when currentName was set.
        Context context = this.context;
        // The flag is read through the empty-named file's helper; clear and the put below act on
        // this helper's own file.
        boolean show = getInstance(context != null ? context.getApplicationContext() : BaseApplication.getInstance())
                .getBooleanOrDefault("position_3d_prompt", false);
        // The clear and the rewrite go through two separate applies, so a read between them finds
        // no flag.
        editor.clear();
        editor.apply();
        if (show) {
            putBoolean("position_3d_prompt", true);
        }
        return this;
    }

    public PrefsHelper remove(String key) {
        editor.remove(key);
        editor.apply();
        return this;
    }


    //others ///////////////////////////////

    public boolean containsById(@StringRes int id) {
        return contains(context.getString(id));
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public Object getValueById(@StringRes int id, Object defValue) {
        return getValue(context.getString(id), defValue);
    }

    public Object getValue(String key, Object defValue) {
        // Returns null, not defValue, in three cases: when defValue is null, when it is of another
        // type such as a Double, and when the read throws because the key holds a different type.
        Object value = null;
        try {
            if (defValue instanceof String)
                value = prefs.getString(key, (String) defValue);
            else if (defValue instanceof Integer)
                value = prefs.getInt(key, (Integer) defValue);
            else if (defValue instanceof Boolean)
                value = prefs.getBoolean(key, (Boolean) defValue);
            else if (defValue instanceof Float)
                value = prefs.getFloat(key, (Float) defValue);
            else if (defValue instanceof Long)
                value = prefs.getLong(key, (Long) defValue);
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.d("EasySp1", e.getMessage());
        }
        return value;
    }

}
