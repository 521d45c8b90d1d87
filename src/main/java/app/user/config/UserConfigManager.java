/*
 * Manages per-account user configuration and display names for the owner and for share users,
 * reading profile cards from the ZJViewerSdk user instance. Configs are cached in a map keyed by
 * account id; the get methods return a cached entry or call the create methods, which fetch a
 * fresh card, store it and return it. Name lookups fall back from nickname to mobile to email, and
 * the share display name also checks a remark stored in preferences. A single lazily created
 * instance holds the application context and the map of ignored screens.
 */
package app.user.config;

import android.content.Context;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.hm.base.BaseApplication;
import com.hm.base.R;
import com.torrelia.care.modelBean.UserConfig;
import com.torrelia.care.viewer.login.BindPhoneNumberActivity;
import com.torrelia.care.viewer.login.NewBindPhoneNumberActivity;
import com.torrelia.care.viewer.login.RegisterPhoneFragment;
import com.torrelia.care.viewer.login.ResetPwdPhoneFragment;

import app.track.Payload;

import java.util.HashMap;
import java.util.Map;

import app.util3.PrefsHelper;
import app.util3.MediaShareUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * description:user configuration
 */
public class UserConfigManager {
    /**
     * Created on the first getInstance call; a context passed to later calls is ignored.
     */
    public static UserConfigManager instance;
    public final String tag = UserConfigManager.class.getSimpleName();
    public Context context;
    /**
     * Holds one config per account id; entries stay until clearCache, and a create call replaces
     * the entry for the same id.
     */
    public Map<String, UserConfig> userConfigs = new HashMap<>();

    /**
     * 忽略跳转界面
     */
    public Map<String, Integer> ignoredActivities = new HashMap<String, Integer>();

    public UserConfigManager(Context context){
        // The application context is kept so the manager does not hold an activity beyond its
        // lifetime.
        this.context = context.getApplicationContext();
        // Keys are the simple class names of four login and phone screens; every value is 0.
        ignoredActivities.put(RegisterPhoneFragment.class.getSimpleName(), 0);
        ignoredActivities.put(ResetPwdPhoneFragment.class.getSimpleName(), 0);
        ignoredActivities.put(BindPhoneNumberActivity.class.getSimpleName(), 0);
        ignoredActivities.put(NewBindPhoneNumberActivity.class.getSimpleName(), 0);
    }

    public static UserConfigManager getInstance(Context context){
        if(instance == null){
            instance = new UserConfigManager(context);
        }
        return instance;
    }

    /**
     * 清理用户配置缓存
     */
    public void clearCache(){
        userConfigs.clear();
    }

    /**
     * 获取主账户昵称
     * @return 主账户昵称
     */
    public String getOwnerNickname() {
       // Falls back from nickname to mobile, then to email. An "86-" in a nickname or mobile is
       // removed wherever it occurs, so mobile "86-1234" becomes "1234", but an email is returned
       // as is and may be null.
       UserVCardBean ownerVCardInfo = ZJViewerSdk.getInstance().getUserInstance().getOwnerVCardInfo();
       String nickName = ownerVCardInfo.getNickName();
       if(TextUtils.isEmpty(nickName)) {
           nickName = ownerVCardInfo.getMobile();
       }
        if(TextUtils.isEmpty(nickName)) {
           nickName = ownerVCardInfo.getEmail();
        }else {
          if(nickName.contains("86-")) {
              nickName = nickName.replace("86-", "");
          }
        }
       return nickName;
    }

    /**
     * 获取分享用户昵称
     * @return 分享用户昵称
     */
    public String getShareUserNickname(String accountId) {
        UserVCardBean shareUserVCardInfo = ZJViewerSdk.getInstance().getUserInstance().getShareUserVCardInfo(accountId);
        String nickName = shareUserVCardInfo.getNickName();
        if(TextUtils.isEmpty(nickName)) {
            nickName = shareUserVCardInfo.getMobile();
        }
        if(TextUtils.isEmpty(nickName)) {
            nickName = shareUserVCardInfo.getEmail();
        }else {
            if(nickName.contains("86-")) {
                nickName = nickName.replace("86-", "");
            }
        }
        // Unlike getOwnerNickname, a missing name is returned as an empty string, never null.
        if (nickName == null) {
            nickName = "";
        }
        return nickName;
    }

    public String getOwnerDisplayName(){
        // Only the card nickname is used; when it is empty the name comes from preferences instead
        // of the card's mobile or email.
        String newNickName = ZJViewerSdk.getInstance().getUserInstance().getOwnerVCardInfo().getNickName();
        if(TextUtils.isEmpty(newNickName)) {
            boolean isThirdLogin = PrefsHelper.getInstance(context).getBoolean("isLoginByThird");
            if (isThirdLogin) {
                newNickName = PrefsHelper.getInstance(context).getStringOrDefault("nickname","");
            }else {
                // Without a third-party login, the stored "useraccount" value is passed through
                // MediaShareUtils.decryptFromBase64.
                newNickName = MediaShareUtils.decryptFromBase64(PrefsHelper.getInstance(context).getStringOrDefault("useraccount",""));
            }
        }
        return newNickName;
    }

    public UserConfig getOwnerUserConfig(){
        UserConfig config = null;
        String ownerId = ZJViewerSdk.getInstance().getUserInstance().getUserId();
        // An empty owner id skips the cache, so a new config is built and an event may be posted
        // on every call.
        if(!TextUtils.isEmpty(ownerId)){
            config = userConfigs.get(ownerId);
        }
        if(config == null){
            config = createOwnerConfig();
        }
        return config;
    }

    /**
     * 获取分享用户配置信息
     * @param accountId 好友账号
     * @return 分享用户配置信息
     */
    public UserConfig getShareUserConfig(String accountId){
        // An empty account id skips the cache and always builds a new entry, which is stored under
        // that id.
        UserConfig userConfig = null;
        if(!TextUtils.isEmpty(accountId)){
            // 如果有从内存中获取
            userConfig = userConfigs.get(accountId);
        }
        if(userConfig == null){
             userConfig = createShareUserConfig(accountId);
        }
        return userConfig;
    }


    public String getShareUserDisplayName(String accountId){
        UserVCardBean shareUserVCardInfo = ZJViewerSdk.getInstance().getUserInstance().getShareUserVCardInfo(accountId);
        String nickName = shareUserVCardInfo.getNickName();
        if(TextUtils.isEmpty(nickName)) {
            nickName = shareUserVCardInfo.getMobile();
        }
        if(TextUtils.isEmpty(nickName)) {
            nickName = shareUserVCardInfo.getEmail();
        }else {
            if(nickName.contains("86-")) {
                nickName = nickName.replace("86-", "");
            }
        }
        // A remark stored in preferences under the account id overrides the card names; the
        // localized default label is used only when the remark and every card field are empty.
        String remarkName = PrefsHelper.getInstance(BaseApplication.getInstance()).getString(accountId);
        if (!TextUtils.isEmpty(remarkName)) {
            nickName = remarkName;
        }else if (TextUtils.isEmpty(nickName)){
            nickName = context.getString(R.string.share_default_people_label);
        }
        return nickName;
    }

    public Map<String,Integer> getIgnoredActivities(){
        // Returns the live map, so changes made by callers affect this manager.
        return ignoredActivities;
    }

    /**
     * Stores the config under the current user id, and when the nickname is non-empty posts a
     * Payload with code 1070 and that nickname to the default EventBus.
     */
    public UserConfig createOwnerConfig(){
        UserConfig userConfig = new UserConfig();
        userConfig.setOwnerAccountInfo(ZJViewerSdk.getInstance().getUserInstance().getOwnerAccountInfo());
        UserVCardBean ownerVCardInfo = ZJViewerSdk.getInstance().getUserInstance().getOwnerVCardInfo();
        userConfig.setOwnerVCardInfo(ownerVCardInfo);
        userConfigs.put(ZJViewerSdk.getInstance().getUserInstance().getUserId(), userConfig);
        String newNickName = ownerVCardInfo.getNickName();
        new StringBuilder().append("onOwnerCfgUpdate newNickName:").append(newNickName);
        if(!TextUtils.isEmpty(newNickName)){
            Payload<String> payload = new Payload<String>(1070, newNickName);
            EventBus.getDefault().post(payload);
        }
        return userConfig;
    }

    /**
     * Builds the share user config from a freshly fetched card and caches it under the given id;
     * no event is posted.
     */
    public UserConfig createShareUserConfig(String accountId){
        UserConfig userConfig = new UserConfig();
        UserVCardBean shareVCardInfo = ZJViewerSdk.getInstance().getUserInstance().getShareUserVCardInfo(accountId);
        userConfig.setShareVCardInfo(shareVCardInfo);
        userConfigs.put(accountId, userConfig);
        String newNickName = shareVCardInfo.getNickName();
        new StringBuilder().append("refreshShareUserConfig newNickName:").append(newNickName);
        return userConfig;
    }
}
