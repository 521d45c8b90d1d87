package com.torrelia.care.viewer.upgrade;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.torrelia.care.viewer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import alarm.ExtraKeys;

/** Checking a device's firmware from its info page: a device on the latest firmware is told so. */
@RunWith(RobolectricTestRunner.class)
public class CheckVersionActivityTest {
    private static final String DEVICE = "0400000100000005";

    @Test
    public void latestFirmwareNeedsNoUpdate() {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(1);

        // as the device info page opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckVersionActivity.class)
                .putExtra(ExtraKeys.IS_NEW_DEVICE, true).putExtra("deviceId", DEVICE);
        CheckVersionActivity screen = Robolectric.buildActivity(CheckVersionActivity.class, intent).setup().get();
        idle(5);

        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.dialog_content);
        assertEquals(screen.getString(R.string.check_version_no_update_tips), content.getText().toString());
        dialog.findViewById(R.id.right_btn).performClick();
        assertTrue(screen.isFinishing());
    }
}
