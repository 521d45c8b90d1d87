/*
 * Reads a file path from the intent, hands it to the play view and starts playback, then stops
 * playback when the screen is destroyed.
 */
package com.torrelia.care.viewer.user;

import android.os.Bundle;

import com.torrelia.care.viewer.main.base.BaseActivity;

import alarm.ExtraKeys;
import app.binding.LocalFilePlayBinding;

/**
 * Plays one local recording saved as JPEG frames (VideoListActivity hands its path in
 * "intent_file_path") in the SDK's LocalFilePlayView.
 */
public class LocalFilePlayActivity extends BaseActivity {
    private LocalFilePlayBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LocalFilePlayBinding.inflate(getLayoutInflater());
        setContentView(false, binding.getRoot());
        String filePath = getIntent().getStringExtra(ExtraKeys.INTENT_FILE_PATH);
        // Without a path the view is left idle and nothing plays.
        if (filePath != null) {
            binding.localPlayView.setVideoPath(filePath);
            binding.localPlayView.start();
        }
    }

    @Override
    public void onDestroy() {
        // Playback is stopped here so it does not outlive the screen.
        binding.localPlayView.stopPlayback();
        super.onDestroy();
    }
}
