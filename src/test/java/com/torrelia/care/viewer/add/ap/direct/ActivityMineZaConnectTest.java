package com.torrelia.care.viewer.add.ap.direct;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.torrelia.care.viewer.R;
import com.torrelia.hubiotmodule.apModle.MineZaConnectBean;

import app.mineza.ApDeviceListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The add menu's direct connection, with the phone on no device hotspot: the page counts down, then offers to
 * connect by hand, which shows the Wi-Fi settings button.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityMineZaConnectTest {

    @Test
    public void countsDownThenOffersToConnectByHand() {
        SdkTestSupport.startSignedIn(new ArrayList<>());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMineZaConnect.class)
                .putExtra("add_device_type", "ap_direct_connection_mode");
        ActivityMineZaConnect page = Robolectric.buildActivity(ActivityMineZaConnect.class, intent).setup().get();
        idle(91);
        Dialog failed = ShadowDialog.getLatestDialog();
        failed.findViewById(R.id.manually_add).performClick();
        idle(1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.system_wifi_btn).getVisibility());
    }

    /** A refresh of the hotspot devices that finds none left empties the list rather than keeping the old rows. */
    @Test
    public void deviceListEmptiesWhenNoDeviceRemains() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        MineZaConnectBean gone = new MineZaConnectBean();
        gone.setDeviceId("AP0101");
        gone.setDeviceSSID("Camera-AP0101");
        ApDeviceListAdapter adapter = new ApDeviceListAdapter(page, Collections.singletonList(gone));
        adapter.setData(new ArrayList<>());
        assertEquals(0, adapter.getItemCount());
    }
}
