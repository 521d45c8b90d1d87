/*
 * Reads JSON configuration files bundled in the app's assets and turns them into model objects
 * with Gson. Each loader passes a fixed asset name to readAsset. It then parses the text, or
 * returns a freshly constructed default model when the text is empty or parsing throws. This keeps
 * a read or parse failure from reaching the caller as an exception.
 */
package app.config2;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.torrelia.custommodule.model.AppInfoModel1;
import com.torrelia.custommodule.model.PageFunctionModel;
import com.torrelia.custommodule.model.URLModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 加载Asset中的Json文件
 */
public class AssetJsonLoader {

    /**
     * 读取 Asset 中的页面功能配置信息
     */
    public static PageFunctionModel loadPageFunctionModel(Context context) {
        String filePath = "torrelia-page-function.json";
        String jsonFileStr = readAsset(context, filePath);

        // readAsset returns "" for a null context, a missing asset or a read error, so all of
        // those cases end here with an empty default model.
        if (TextUtils.isEmpty(jsonFileStr)) {
            return new PageFunctionModel();
        }

        new StringBuilder().append("getPageFunctionModel: ").append(jsonFileStr);
        try {
            // Any exception from Gson, such as malformed JSON or a type mismatch, is caught below
            // and replaced by a default model.
            return new Gson().fromJson(jsonFileStr, PageFunctionModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new PageFunctionModel();
        }
    }

    /**
     * Follows the same read, empty-check and parse path as loadPageFunctionModel, for the app info
     * asset.
     */
    public static AppInfoModel1 loadAppInfo(Context context) {
        String filePath = "torrelia-appinfo.json";
        String jsonFileStr = readAsset(context, filePath);
        if (TextUtils.isEmpty(jsonFileStr)) {
            return new AppInfoModel1();
        }
        new StringBuilder().append("getPageFunctionModel: ").append(jsonFileStr);
        try {
            return new Gson().fromJson(jsonFileStr, AppInfoModel1.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new AppInfoModel1();
        }
    }


    /**
     * Returns the whole asset as one string, or "" when the context is null, the name is empty, or
     * opening or reading throws an IOException, for example when no asset has that name.
     */
    public static String readAsset(Context context, String fileName) {
        if (context == null || TextUtils.isEmpty(fileName)) {
            return "";
        }

        try {
            // 读取配置文件
            BufferedReader br = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
            String line;
            StringBuilder builder = new StringBuilder();

            // readLine drops line terminators and none are appended back, so a file of several
            // lines becomes one line; JSON still parses because line breaks are only whitespace
            // between its tokens.
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }

            return builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 读取 Asset 中的 APP 域名配置信息
     */
    public static URLModel loadUrlModel(Context context) {
        // 存储配置文件名
        String filePath = "torrelia-appurl.json";

        String jsonFileStr = readAsset(context, filePath);
        if (TextUtils.isEmpty(jsonFileStr)) {
            return new URLModel();
        }

        new StringBuilder().append("getURLModel: ").append(jsonFileStr);

        try {
            // 解析节点信息
            return new Gson().fromJson(jsonFileStr, URLModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new URLModel();
        }
    }
}
