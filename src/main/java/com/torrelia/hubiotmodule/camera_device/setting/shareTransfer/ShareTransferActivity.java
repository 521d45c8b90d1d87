package com.torrelia.hubiotmodule.camera_device.setting.shareTransfer;

import android.content.Intent;
import android.os.Bundle;

import com.torrelia.care.viewer.setting.DeviceOwnerActivity;
import com.torrelia.framwork.base.BasicActivity;
import com.torrelia.hubiotmodule.R;

import kotlin.Metadata;

import androidx.annotation.Nullable;

@Metadata(d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\u0002\u0010\u0003J\u0012\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0014J\b\u0010\u000b\u001a\u00020\bH\u0002J\b\u0010\f\u001a\u00020\bH\u0002R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\r", d2 = {"Lcom/torrelia/hubiotmodule/camera_device/setting/shareTransfer/ShareTransferActivity;", "Lcom/torrelia/framwork/base/BasicActivity;", "<init>", "()V", "deviceID", "", "groupId", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "initData", "initView", "otherDeviceModule_foreignRelease"}, k = 1, mv = {2, 1, 0}, xi = 48)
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
        deviceID = intent != null ? intent.getStringExtra("deviceId") : null;
        Intent groupIntent = getIntent();
        groupId = groupIntent != null ? groupIntent.getStringExtra("groupId") : null;
    }
    
    private final void initView() {
        findViewById(R.id.share_device).setOnClickListener(view -> {
            try {
                // The share screen is outside this module, so it is resolved by class name.
                Class<?> shareActivityClass = Class.forName("com.torrelia.care.viewer.share.ShareDeviceMainActivity");
                Intent intent = new Intent(this, shareActivityClass);
                intent.putExtra("groupId", groupId);
                intent.putExtra("deviceId", deviceID);
                startActivity(intent);
            } catch (Throwable thrown) {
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
        throw (T) thrown;
    }
}
