/*
 * Account service contract that is looked up as an IProvider. Callers pass a Context to bind, log
 * in, log out, refresh or clear cached account state, or to open profile and web pages. Phone and
 * token changes are pushed in without a Context; account, extras and userId may be null.
 */
package app.analysis;

import android.content.Context;

import com.hm.hrouter.facade.template.IProvider;

import java.util.Map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 用户服务提供者
 */
public interface AccountProvider extends IProvider {
    void bindAccount(@NonNull Context context, @NonNull String account, @Nullable Map<String, String> extras);

    void clearCache(@NonNull Context context);

    void login(@NonNull Context context, @Nullable String account);

    void logout(@NonNull Context context);

    void onPhoneChanged(@NonNull String phone);

    void onTokenChanged(@NonNull String token);

    void openProfile(@NonNull Context context, @Nullable String userId);

    void openWebPage(@NonNull Context context, @NonNull String url);

    void refreshAccount(@NonNull Context context);
}
