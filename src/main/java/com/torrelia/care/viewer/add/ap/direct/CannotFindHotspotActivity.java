/*
 * Shows a static help screen: it loads the cannot-find-hotspot layout without the base class's
 * optional flag and titles it with the help string.
 */
package com.torrelia.care.viewer.add.ap.direct;

import android.os.Bundle;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;

public class CannotFindHotspotActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.cannot_find_hotspot_layout);
        setTitleContent(R.string.root_sidebar_help_btn);
    }
}
