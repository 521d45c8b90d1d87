/*
 * Shows the total, used and remaining capacity of one NVR storage node, which arrives as a
 * parcelable "model" extra, and lets the user format it. initVeiw fills three text views with GB
 * strings and wires the format button. A click shows the loading dialog, then calls formatDisk on
 * an SDK device instance. FormatDiskCallback later dismisses the same dialog through the shared
 * loadingDialog field.
 */
package com.torrelia.hubiotmodule.nvrDevice.storage;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.evlevio.smarthome.viewer.api.IZJViewerNVRDevice;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.NvrStorageNodeBean;
import com.torrelia.framwork.utiles.DialogManager;
import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.nvrDevice.base.BaseNvrDeviceActivity;

import app.util3.DecimalFormatUtil;


import androidx.annotation.Nullable;

public final class StorageInfoActivity extends BaseNvrDeviceActivity {
    
    @Nullable
    DialogManager loadingDialog;
    
    @Override
    public void onCreate(@Nullable
    Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.activity_nvr_storage_info);
        initVeiw();
    }
    
    // Converts a size in MB to a formatted GB string.
    private final String getStorageUnit(int storage) {
        // Float division keeps fractions, so 1536 becomes 1.5 rather than 1 before the shared
        // decimal format is applied and "G" appended.
        return DecimalFormatUtil.Companion.getInstance().createDecimalFormat().format(storage / 1024.0F) + "G";
    }
    
    private final void initVeiw() {
        loadingDialog = DialogManager.Companion.getInstance();
        View totalSizeTv = findViewById(R.id.total_size_tv);
        View usedSizeTv = findViewById(R.id.already_in_use_tv);
        View residualCapacityTv = findViewById(R.id.residual_capacity_tv);
        View formattingBtn = (TextView) findViewById(R.id.formatting_btn);
        NvrStorageNodeBean storageNode;
        // From API 33 the typed getParcelableExtra overload is used, and older versions fall back
        // to the untyped call with a cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storageNode = getIntent().getParcelableExtra("model", NvrStorageNodeBean.class);
        } else {
            storageNode = (NvrStorageNodeBean) getIntent().getParcelableExtra("model");
        }
        String deviceIdExtra = getIntent().getStringExtra("deviceId");
        if (deviceIdExtra == null) {
            deviceIdExtra = "";
        }
        // A null node leaves the title and sizes unset. Remaining capacity is max minus used, so
        // 10240 and 4096 give 6144 MB, or 6.0 before formatting.
        if (storageNode != null) {
            setTitleContent(storageNode.getPath());
            ((AppCompatTextView) totalSizeTv).setText(getStorageUnit(storageNode.getMaxSize()));
            ((AppCompatTextView) usedSizeTv).setText(getStorageUnit(storageNode.getUsedSize()));
            ((AppCompatTextView) residualCapacityTv)
                    .setText(getStorageUnit(storageNode.getMaxSize() - storageNode.getUsedSize()));
        }
        // A separate unassigned variable is needed because deviceIdExtra is reassigned, and the
        // lambda can only capture an effectively final local.
        String deviceId = deviceIdExtra;
        formattingBtn.setOnClickListener(view -> {
            DialogManager dialog = loadingDialog;
            if (dialog != null) {
                dialog.showLoading(this);
            }
            IZJViewerNVRDevice device = ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId);
            String path;
            // A missing node or path still sends the request, with an empty path.
            if (storageNode == null || (path = storageNode.getPath()) == null) {
                path = "";
            }
            device.formatDisk(path, new FormatDiskCallback(this));
        });
    }
}
