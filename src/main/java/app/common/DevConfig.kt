/*
 * Loads app.properties from the packaged assets once into a process-wide singleton and serves URLs
 * and feature flags from it. A separate, writable devconfig.properties file under
 * Care/app_files/env switches the app to test endpoints. Every check of that file reopens and
 * parses it again, so saving or deleting it takes effect on the next call without a restart. Its
 * RuntimeEnvironment entry holds a JSON object whose appDevConfig, sdkDevConfig and channelConfig
 * booleans are read either with JSONObject or through DevEnvInfo. getBaseUrl and getServerBaseUrl
 * check isAppDevConfig first, then BaseApplication.isGooglePlayVersion, to choose among the _TEST,
 * _EN and _ZH keys.
 */
package app.common

import android.content.Context
import com.hm.base.BaseApplication
import com.hm.base.bean.DevEnvInfo
import com.hm.base.utils.JsonSerializer
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Properties

/**
 * 系统自带的properties打包到assets中
 */
open class DevConfig private constructor(private val context: Context) {
    /**
     * Filled once in init. Getters that apply !! to a lookup throw a NullPointerException when
     * their key is absent from app.properties.
     */
    public lateinit var properties: Properties
    companion object {
        const val RUNTIME_ENVIRONMENT_KEY = "RuntimeEnvironment"
        const val APP_DEV_CONFIG_KEY = "appDevConfig"
        const val SDK_DEV_CONFIG_KEY = "sdkDevConfig"
        const val CHANNEL_CONFIG_KEY = "channelConfig"

        private var instance: DevConfig? = null

        @JvmStatic
        fun getInstance(context: Context): DevConfig {
            // Double-checked locking: the outer test skips the lock once the instance exists, and
            // the inner test keeps two threads that both saw null from each building one. The
            // first caller's context is kept for the life of the process; later contexts are
            // ignored.
            if (instance == null) {
                synchronized(DevConfig::class.java) {
                    if (instance == null) {
                        instance = DevConfig(context)

                    }
                }
            }
            return instance!!
        }

        /** The same instance, as the callers that write DevConfig.obtain reach it. */
        @JvmStatic
        fun obtain(context: Context): DevConfig = getInstance(context)

    }
    init {
        properties = Properties()
        // Runs inside the constructor, so a missing or unreadable app.properties makes getInstance
        // throw and leaves instance null.
        val inputStream = context.getAssets().open("app.properties")
        properties.load(inputStream)
    }

    fun getAdUrl(): String {
        if (isAppDevConfig()) {
            return properties.getProperty("AD_URL_TEST")
        }
        return properties.getProperty("AD_URL")

    }

    fun getAppCachePath(): String {
        return properties.getProperty("APP_CACHE_PATH")!!;
    }

    fun isAppDevConfig(): Boolean {
        var inputStream: FileInputStream? = null
        try {
            // Every failure is caught and reported as false: a missing RuntimeEnvironment entry,
            // malformed JSON or a missing appDevConfig field. Test endpoints are therefore used
            // only when the file holds a true appDevConfig.
            val file = File(StorageUtil.getDirectory("Care/app_files/env").absolutePath + "/devconfig.properties")
            if (!file.exists()) {
                //不存储
                return false
            }
            val properties = Properties()
            inputStream = FileInputStream(file)
            properties.load(inputStream)
            val prop = properties.getProperty(RUNTIME_ENVIRONMENT_KEY)
            return JSONObject(prop).getBoolean(APP_DEV_CONFIG_KEY)
        } catch (e: Exception) {
            return false
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }

    }

    fun getBaseUrl(): String {
        if (isAppDevConfig()) {
            return properties.getProperty("BASE_URL_TEST")
        }
        // Outside dev mode, the isGooglePlayVersion flag chooses BASE_URL_EN; otherwise
        // BASE_URL_ZH is used.
        if (BaseApplication.isGooglePlayVersion()) {
            return properties.getProperty("BASE_URL_EN")
        }

        return properties.getProperty("BASE_URL_ZH")
    }

    /**
     * Errors while opening, loading or parsing the file are caught as false; only close() in
     * finally lies outside that catch.
     */
    @Throws(IOException::class)
    fun isChannelConfig(): Boolean {
        val file =
            File(StorageUtil.getDirectory("Care/app_files/env").absolutePath + "/devconfig.properties")
        if (!file.exists()) {
            //不存储
            return false
        }
        val properties = Properties()
        var inputStream: FileInputStream? = null
        try {
            inputStream = FileInputStream(file)
            properties.load(inputStream)
            val prop = properties.getProperty(RUNTIME_ENVIRONMENT_KEY)
            return JSONObject(prop).getBoolean(CHANNEL_CONFIG_KEY)
        } catch (e: java.lang.Exception) {
            return false
        } finally {
            if (inputStream != null) {
                inputStream.close()
            }
        }

    }

    fun getServerBaseUrl(): String {
        if (isAppDevConfig()) {
            // In dev mode the isGooglePlayVersion flag chooses between CLOUD_BASE_URL_TEST and
            // BASE_URL_TEST, whereas getBaseUrl always takes BASE_URL_TEST. Example: dev mode on
            // with that flag true gives CLOUD_BASE_URL_TEST.
            if (BaseApplication.isGooglePlayVersion()) {
                return properties.getProperty("CLOUD_BASE_URL_TEST")!!
            }
            return properties.getProperty("BASE_URL_TEST")!!
        }
        if (BaseApplication.isGooglePlayVersion()) {
            return properties.getProperty("BASE_URL_EN")!!
        }
        return properties.getProperty("BASE_URL_ZH")!!
    }

    /**
     * Same lookup as isAppDevConfig, but for the sdkDevConfig field, with the file check done
     * before the try.
     */
    fun isSdkDevConfig(): Boolean {
        val file = File(StorageUtil.getDirectory("Care/app_files/env").absolutePath + "/devconfig.properties");
        if (!file.exists()) {
            //不存储
            return false;
        }
        val properties = Properties();
        var inputStream: FileInputStream? = null;
        try {
            inputStream = FileInputStream(file);
            properties.load(inputStream);
            val prop = properties.getProperty(RUNTIME_ENVIRONMENT_KEY)
            return JSONObject(prop).getBoolean(SDK_DEV_CONFIG_KEY)
        } catch (e: Exception) {
            return false
        } finally {
            if (inputStream != null) {
                inputStream.close()
            }
        }
    }

    fun getDevProperty(key: String, defValue: String): String {
        val file = File(StorageUtil.getDirectory("Care/app_files/env").absolutePath + "/devconfig.properties")
        if (!file.exists()) {
            //不存储
            return defValue
        }
        val properties = Properties()
        var inputStream: FileInputStream? = null
        try {
            // A failed load is swallowed and leaves properties empty or partly filled, so missing
            // keys fall back to defValue. A key that is present returns its stored value, even
            // when that value is empty.
            inputStream = FileInputStream(file.absolutePath)
            properties.load(inputStream)
        } catch (e: Exception) {
        }
        try {
            val property = properties.getProperty(key, defValue)
            return property
        } catch (e: Exception) {
            return defValue
        } finally {
            if (inputStream != null) {
                inputStream.close()
            }
        }
    }

    fun isChannelConfigEnabled(): Boolean {
        // Reaches the singleton again rather than using this, which is the same object once it
        // exists. An empty or absent RuntimeEnvironment value gives false without any parsing.
        val property = getInstance(BaseApplication.getInstance()).getDevProperty(RUNTIME_ENVIRONMENT_KEY, "")
        if (property.length > 0) {
            val devEnvInfo = JsonSerializer.fromJson(property, DevEnvInfo::class.java)
            return devEnvInfo.channelConfig
        }
        return false
    }

    fun isAppAndSdkDevEnabled(): Boolean {
        val property = getInstance(BaseApplication.getInstance()).getDevProperty(RUNTIME_ENVIRONMENT_KEY, "")
        var appDev = false
        var sdkDev = false
        if (property.length > 0) {
            val devEnvInfo = JsonSerializer.fromJson(property, DevEnvInfo::class.java)
            appDev = devEnvInfo.appDevConfig
            sdkDev = devEnvInfo.sdkDevConfig
        }
        // True only when both flags are set. Example: appDevConfig true and sdkDevConfig false
        // gives false.
        return if (appDev && sdkDev) true else false
    }

    fun isFaceRecognition(): Boolean {
        // parseBoolean ignores case and gives false for anything but "true", but a missing key
        // throws first through !!.
        return java.lang.Boolean.parseBoolean(properties.getProperty("FACE_RECOGNITION")!!)
    }

    /**
     * 是否显示组合预置位
     */
    fun isGroupPresetPage(): Boolean {
        return java.lang.Boolean.parseBoolean(properties.getProperty("GROUP_PRESET_PAGE")!!)
    }

    /**
     * 是否采用新的快捷入口
     */
    fun isNewAddedEntry(): Boolean {
        return java.lang.Boolean.parseBoolean(properties.getProperty("NEW_ADDED_ENTRY")!!)
    }

    /**
     * 是否采用新的消息列表界面
     */
    fun isNewMessageList(): Boolean {
        return java.lang.Boolean.parseBoolean(properties.getProperty("NEW_MESSAGE_LIST")!!)
    }

    fun isNewWelnoTo(): Boolean {
        return java.lang.Boolean.parseBoolean(properties.getProperty("NEW_MULTI_LIGHT")!!)
    }

    /**
     * 是非显示预置位列表界面
     */
    fun isPresetPage(): Boolean {
        return java.lang.Boolean.parseBoolean(properties.getProperty("PRESET_PAGE")!!)
    }
    open fun deleteDevConfig () {
        val file = File(StorageUtil.getDirectory("Care/app_files/env").absolutePath + "/" + "devconfig.properties")
        if (file.exists()) {
            // Once the file is gone, every dev check returns false and getDevProperty returns its
            // default, so production URLs are used from the next call on.
            file.delete()
        }
    }

    /**
     * Read-modify-write of the whole file: existing entries are loaded, one key is set and
     * everything is written back, so other keys survive. The nullable result is never null here;
     * false means creating, reading or writing the file failed.
     */
    open fun saveProperty(key: String, value: String): Boolean? {
        val dir = StorageUtil.getDirectory("Care/app_files/env").absolutePath + "/" + "devconfig.properties"
        val file = File(dir)
        try {
            if (!file.exists()) {
                file.createNewFile()
            }
        } catch (e: java.lang.Exception) {
            return false
        }
        val properties = Properties()
        var inputStream: FileInputStream? = null
        inputStream = try {
            FileInputStream(file.absolutePath)
        } catch (e: Exception) {
            return false
        }
        try {
            properties.load(inputStream)
        } catch (e: Exception) {
            // The stream is closed here before returning, because the finally below covers only
            // the write step.
            inputStream.close()
            return false
        }
        properties.setProperty(key, value)
        var outputStream: FileOutputStream? = null
        try {
            // Opening a FileOutputStream truncates the file, so this must come after the load
            // above has read its contents.
            outputStream = FileOutputStream(file.absolutePath)
            properties.store(outputStream, null)
            return true
        } catch (e: Exception) {
            return false
        } finally {
            if (inputStream != null) {
                inputStream.close()
            }
            if (outputStream != null) {
                outputStream.close()
            }
        }
    }
}
