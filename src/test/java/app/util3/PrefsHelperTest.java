package app.util3;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A helper kept for one preferences file stays on that file while another file is opened. */
@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {

    @Test
    public void keptHelperWritesItsOwnFile() {
        Context app = RuntimeEnvironment.getApplication();
        PrefsHelper pairs = PrefsHelper.getInstanceForName(app, "sp_pair_info");
        PrefsHelper.getInstanceForName(app, "file_common");
        pairs.putString("0400000100000005", "[]");
        assertEquals("[]", app.getSharedPreferences("sp_pair_info", Context.MODE_PRIVATE).getString("0400000100000005", null));
    }
}
