/*
 * Provider contract with one call that takes the current Activity to enter the main screen.
 */
package app.analysis;

import android.app.Activity;

import com.hm.hrouter.facade.template.IProvider;

import androidx.annotation.NonNull;

public interface ActivityProvider extends IProvider {
    void enterMain(@NonNull Activity activity);
}
