/*
 * Shows a screen that passes the launching intent's device and group identifiers on to either a
 * share screen or an ownership-transfer screen. onCreate sets the layout and title, then initData
 * copies the "deviceId" and "groupId" extras into fields. initView attaches the two click
 * handlers. Each handler reads those fields at click time and forwards them under the same extra
 * keys.
 */
package com.torrelia.hubiotmodule.camera_device.setting.shareTransfer;

import android.content.Intent;
import android.os.Bundle;

import com.torrelia.care.viewer.setting.DeviceOwnerActivity;
import com.torrelia.framwork.base.BasicActivity;
import com.torrelia.hubiotmodule.R;


import androidx.annotation.Nullable;

public final class ShareTransferActivity extends BasicActivity {
    
    @Nullable
    private String deviceID = "";
    
    @Nullable
    private String groupId = "";
    
    @Override
    public void onCreate(@Nullable
    Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.share_transfer_activity);
        setTitleContent(R.string.share_or_transfer);
        initData();
        initView();
    }
    
    private final void initData() {
        Intent intent = getIntent();
        // When the intent or an extra is missing, the empty-string defaults are replaced with
        // null, and null is what gets forwarded.
        deviceID = intent != null ? intent.getStringExtra("deviceId") : null;
        Intent groupIntent = getIntent();
        groupId = groupIntent != null ? groupIntent.getStringExtra("groupId") : null;
    }
    
    private final void initView() {
        findViewById(R.id.share_device).setOnClickListener(view -> {
            // Class.forName throws a checked exception, which a click-listener lambda cannot
            // declare.
            try {
                // The share screen is outside this module, so it is resolved by class name.
                Class<?> shareActivityClass = Class.forName("com.torrelia.care.viewer.share.ShareDeviceMainActivity");
                Intent intent = new Intent(this, shareActivityClass);
                intent.putExtra("groupId", groupId);
                intent.putExtra("deviceId", deviceID);
                startActivity(intent);
            } catch (Throwable thrown) {
                // Any reflection failure, such as the class not being on the classpath, is
                // rethrown unwrapped and fails the click instead of being swallowed.
                throw rethrow(thrown);
            }
        });
        findViewById(R.id.transfer_device).setOnClickListener(view -> {
            Intent intent = new Intent(this, DeviceOwnerActivity.class);
            intent.putExtra("groupId", groupId);
            intent.putExtra("deviceId", deviceID);
            startActivity(intent);
        });
    }
    
    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast performs no runtime check and checked exceptions propagate
        // without wrapping. The RuntimeException return type is never produced. It only lets
        // callers write throw rethrow(...) so the compiler sees that the block ends.
        throw (T) thrown;
    }
}
