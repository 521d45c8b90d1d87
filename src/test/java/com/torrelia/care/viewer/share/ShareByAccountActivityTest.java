/*
 * Registers a second account and adds a device to the signed-in account's first group. The test
 * then looks up the second account's user id by email and opens the share-by-account screen. On
 * that screen it looks up the email and shares. The device's sharers must then be exactly that one
 * user id, and the share page must list the account by its email.
 */
package com.torrelia.care.viewer.share;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.GroupUserBean;
import com.evlevio.smarthome.viewer.callback.IGetUserIdCallback;
import com.torrelia.care.viewer.R;
import com.torrelia.framwork.manager.DeviceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Sharing a device with another account by its email: the device's sharers, and the share page, then list that account. */
@RunWith(RobolectricTestRunner.class)
public class ShareByAccountActivityTest {
    private static final String DEVICE = "0400000100000004";

    @Test
    public void sharesWithAnotherAccount() {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        // The second account must exist before the share screen looks it up by email.
        sdk.getUserInstance().registerByEmail("friend@example.com", "secret", record(results, "friend"));
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(1);
        List<String> friend = new ArrayList<>();
        // The callback only collects the user id; onError does nothing, so a failed lookup leaves
        // the list empty and the size check fails.
        sdk.getUserInstance().getUserIdByEmail("friend@example.com", new IGetUserIdCallback() {
            @Override
            public void onSuccess(String userId) {
                friend.add(userId);
            }

            @Override
            public void onError(int errorCode) {
            }
        });
        idle(1);

        // as the share ways page opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareByAccountActivity.class)
                .putExtra("groupId", groupId).putExtra("deviceId", DEVICE);
        ShareByAccountActivity screen = Robolectric.buildActivity(ShareByAccountActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.account_et)).setText("friend@example.com");
        // The account is looked up first, then shared; an idle after each step lets its result
        // arrive before the next click.
        screen.findViewById(R.id.get_accountInfo_btn).performClick();
        idle(1);
        screen.findViewById(R.id.share_btn).performClick();
        idle(1);

        assertTrue(screen.isFinishing());
        List<String> sharers = new ArrayList<>();
        // The sharers are compared in order against the one collected id, so any extra or
        // different sharer fails the test.
        for (GroupUserBean user : DeviceManager.getInstance().getSharedUsers(DEVICE)) {
            sharers.add(user.getUserId());
        }
        assertEquals(1, friend.size());
        assertEquals(friend, sharers);

        // the share page lists the account by its email
        ShareDeviceMainActivity page = Robolectric.buildActivity(ShareDeviceMainActivity.class, intent).setup().get();
        ListView list = page.findViewById(R.id.share_user_listview);
        // Row 0 is built straight from the adapter, so it is checked without waiting for the list
        // to lay out.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("friend@example.com", ((TextView) row.findViewById(R.id.user_name_tv)).getText().toString());
    }
}
