/*
 * Opens the collected-personal-data list with no extras on a fixed 360 by 740 dp screen and checks
 * its third row, position 2. That row's title must be the location string, and its description
 * must differ from row 1's and mention location.
 */
package com.torrelia.care.viewer.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hm.base.BaseApplication;
import com.torrelia.care.viewer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The list of personal data collected, opened from personal info. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp-xhdpi")
public class UserInfoCollectActivityTest {

    /**
     * Reads a text view inside a bound row; findViewHolderForAdapterPosition gives null for a row
     * that is not laid out, so the screen must be visible first.
     */
    private static String text(RecyclerView rows, int position, int id) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void locationRowTellsWhatLocationIsFor() {
        // as personal info's entry opens it (UserInfoActivity)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoCollectActivity.class);
        // visible() attaches the window, so the RecyclerView lays out and binds its rows.
        UserInfoCollectActivity screen = Robolectric.buildActivity(UserInfoCollectActivity.class, intent).setup().visible().get();
        RecyclerView rows = screen.findViewById(R.id.userInfoCollectRv);

        assertEquals("位置信息", text(rows, 2, R.id.infoTitle));
        // Rows 1 and 2 must not share one description text.
        assertNotEquals(text(rows, 1, R.id.infoDesc), text(rows, 2, R.id.infoDesc));
        assertTrue(text(rows, 2, R.id.infoDesc).contains("位置"));
    }
}
