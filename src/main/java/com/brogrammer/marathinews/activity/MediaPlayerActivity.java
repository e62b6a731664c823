/*
 * Builds a VideoView in code, gives it playback controls, points it at the URI in the V_ID extra
 * and starts it at once; the V_NAME extra becomes the title.
 */
package com.brogrammer.marathinews.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the video V_ID, titled V_NAME.
 */
public class MediaPlayerActivity extends AppCompatActivity {

    /**
     * ScreensTest reads the player's URI through this field.
     */
    public VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("V_NAME"));

        videoView = new VideoView(this);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("V_ID")));
        setContentView(videoView);
        videoView.start();
    }
}
