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

import kotlin.Metadata;

import androidx.annotation.Nullable;

@Metadata(d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\0\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\u0002\u0010\u0003J\u0012\u0010\u0006\u001a\u00020\u00072\b\u0010\b\u001a\u0004\u0018\u00010\tH\u0014J\b\u0010\n\u001a\u00020\u0007H\u0002J\u0010\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000eH\u0002R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u000f", d2 = {"Lcom/torrelia/hubiotmodule/nvrDevice/storage/StorageInfoActivity;", "Lcom/torrelia/hubiotmodule/nvrDevice/base/BaseNvrDeviceActivity;", "<init>", "()V", "loadingDialog", "Lcom/torrelia/framwork/utiles/DialogManager;", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "initVeiw", "getStorageUnit", "", "storage", "", "otherDeviceModule_foreignRelease"}, k = 1, mv = {2, 1, 0}, xi = 48)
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
        return DecimalFormatUtil.Companion.getInstance().createDecimalFormat().format(storage / 1024.0F) + "G";
    }
    
    private final void initVeiw() {
        loadingDialog = DialogManager.Companion.getInstance();
        View totalSizeTv = findViewById(R.id.total_size_tv);
        View usedSizeTv = findViewById(R.id.already_in_use_tv);
        View residualCapacityTv = findViewById(R.id.residual_capacity_tv);
        View formattingBtn = (TextView) findViewById(R.id.formatting_btn);
        NvrStorageNodeBean storageNode;
        if (Build.VERSION.SDK_INT >= 33) {
            storageNode = getIntent().getParcelableExtra("model", NvrStorageNodeBean.class);
        } else {
            storageNode = (NvrStorageNodeBean) getIntent().getParcelableExtra("model");
        }
        String deviceIdExtra = getIntent().getStringExtra("deviceId");
        if (deviceIdExtra == null) {
            deviceIdExtra = "";
        }
        if (storageNode != null) {
            setTitleContent(storageNode.getPath());
            ((AppCompatTextView) totalSizeTv).setText(getStorageUnit(storageNode.getMaxSize()));
            ((AppCompatTextView) usedSizeTv).setText(getStorageUnit(storageNode.getUsedSize()));
            ((AppCompatTextView) residualCapacityTv)
                    .setText(getStorageUnit(storageNode.getMaxSize() - storageNode.getUsedSize()));
        }
        String deviceId = deviceIdExtra;
        formattingBtn.setOnClickListener(view -> {
            DialogManager dialog = loadingDialog;
            if (dialog != null) {
                dialog.showLoading(this);
            }
            IZJViewerNVRDevice device = ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId);
            String path;
            if (storageNode == null || (path = storageNode.getPath()) == null) {
                path = "";
            }
            device.formatDisk(path, new FormatDiskCallback(this));
        });
    }
}
