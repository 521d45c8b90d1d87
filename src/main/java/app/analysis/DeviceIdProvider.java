/*
 * Provider contract that returns a non-null device identifier string for a given Context.
 */
package app.analysis;

import android.content.Context;

import com.hm.hrouter.facade.template.IProvider;

import androidx.annotation.NonNull;

public interface DeviceIdProvider extends IProvider {

    @NonNull
      String getDeviceId(@NonNull Context context);
}
