package com.brogrammer.marathinews.activity;

/**
 * Plays a channel's news video: the same extras and player as MediaPlayerActivity.
 */
public class NewsPlayActivity extends MediaPlayerActivity {
}
