/*
 * Turns each of four rows into a tap that opens VideoListActivity with a numeric type extra; the
 * list screen decides what to show from that number.
 */
package com.torrelia.care.viewer.user;

import android.content.Intent;
import android.os.Bundle;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;

import app.binding.LocalAlbumLayoutBinding;

/**
 * The phone album of the app: local videos, local pictures, downloaded cloud videos and
 * downloaded recordings, each listed by VideoListActivity (types 1 to 4).
 */
public class LocalAlbumActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalAlbumLayoutBinding binding = LocalAlbumLayoutBinding.inflate(getLayoutInflater());
        setContentView(false, binding.getRoot());
        setTitleContent(R.string.user_tab_album);
        // Rows map to types as local videos 1, local pictures 2, cloud downloads 3 and recorded
        // downloads 4; these numbers must match what VideoListActivity reads.
        binding.localVideoLayout.setOnClickListener(v -> openList(1));
        binding.localPicLayout.setOnClickListener(v -> openList(2));
        binding.downloadCloudLayout.setOnClickListener(v -> openList(3));
        binding.downloadRecordLayout.setOnClickListener(v -> openList(4));
    }

    private void openList(int type) {
        startActivity(new Intent(this, VideoListActivity.class).putExtra("type", type));
    }
}
