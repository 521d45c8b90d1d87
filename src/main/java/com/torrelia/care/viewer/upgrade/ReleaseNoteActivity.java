/*
 * Shows three strings passed as intent extras (old version, new version and release note) in the
 * screen's text views. CheckVersionActivity.viewReleaseNote supplies them under the same keys.
 */
package com.torrelia.care.viewer.upgrade;

import android.os.Bundle;
import android.widget.TextView;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;

import app.track.PageTrack;

@PageTrack
public class ReleaseNoteActivity extends BaseActivity {

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.release_note_main);
        setTitleContent(R.string.release_note_label);
        initView();
    }

    private void initView() {
        TextView tvCurVersion = findViewById(R.id.cur_version_tv);
        TextView tvNewVersion = findViewById(R.id.new_version_tv);
        TextView tvReleaseNote = findViewById(R.id.release_note_tv);
        // A missing extra gives null, which the TextView shows as empty text.
        tvCurVersion.setText(getIntent().getStringExtra("old_version"));
        tvNewVersion.setText(getIntent().getStringExtra("new_version"));
        tvReleaseNote.setText(getIntent().getStringExtra("release_note"));
    }
}
