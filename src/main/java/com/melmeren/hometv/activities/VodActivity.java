/*
 * Plays a stream from its intent. The title and url come from extras keyed by StringPool values,
 * and a preview image from the "image" extra covers the screen until the video is prepared. A
 * MediaController provides the playback controls.
 */
package com.melmeren.hometv.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.studio.mdhometv.R;

import obfuse3.obfuse.StringPool;

/**
 * In-app player: plays the url extra and shows the title; the image shows until the stream starts.
 */
public class VodActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod);
        ((TextView) findViewById(R.id.vod_title)).setText(getIntent().getStringExtra(StringPool.lxcOqkTG()));
        ImageView image = findViewById(R.id.vod_image);
        Glide.with(this).load(getIntent().getStringExtra("image")).into(image);
        VideoView videoView = findViewById(R.id.vod_video);
        videoView.setMediaController(new MediaController(this));
        // Hiding the image in the prepared callback keeps it visible while the stream buffers, and
        // for good if the stream never prepares.
        videoView.setOnPreparedListener(player -> image.setVisibility(View.GONE));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra(StringPool.bC())));
        // Called before preparation ends, and VideoView begins playback once the stream is ready.
        videoView.start();
    }
}
