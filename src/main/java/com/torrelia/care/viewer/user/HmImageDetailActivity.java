/*
 * Reads image_url and path_type from the intent and hands Glide either a File or a parsed Uri,
 * which it loads into the image view.
 */
package com.torrelia.care.viewer.user;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.ImageDetailBinding;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Shows one saved picture full screen: image_url is a file path when path_type is 1, else a
 * content URI.
 */
public class HmImageDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageDetailBinding binding = ImageDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String path = getIntent().getStringExtra("image_url");
        int pathType = getIntent().getIntExtra("path_type", 0);
        // Without image_url nothing is loaded and the view stays blank.
        if (path != null) {
            // A missing path_type defaults to 0 and so takes the Uri branch.
            Object source = pathType == 1 ? new File(path) : Uri.parse(path);
            Glide.with(this).load(source).into(binding.imageDetailIv);
        }
    }
}
