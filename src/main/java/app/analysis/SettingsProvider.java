/*
 * Settings provider contract with one call that opens settings for a Context and passes a boolean
 * flag through.
 */
package app.analysis;

import android.content.Context;

import com.hm.hrouter.facade.template.IProvider;

import androidx.annotation.NonNull;

/**
 * 设置服务提供者
 */
public interface SettingsProvider extends IProvider {

    void openSettings(@NonNull Context context, boolean flag);
}
