/*
 * Checks that a GroupViewModel obtained from a ViewModelProvider bound to a real FragmentActivity,
 * made by that activity's default factory, holds the DeviceListManager singleton as its repository
 * and already has a group UUID.
 */
package devicegroup;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.device2.DeviceListManager;

/** The group screens' view model, as a screen's own view model provider makes it. */
@RunWith(RobolectricTestRunner.class)
public class GroupViewModelTest {

    @Test
    public void screensDefaultFactoryMakesItOnTheDeviceList() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GroupViewModel model = new ViewModelProvider(host).get(GroupViewModel.class);
        // assertSame requires that exact instance, so an equal but separate manager would fail.
        assertSame(DeviceListManager.getInstance(), model.repository);
        assertNotNull(model.getGroupUuid());
    }
}
