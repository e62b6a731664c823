package com.brogrammer.marathinews.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.channel.HomeFragment;
import appcore.AppInstance;

/**
 * The app's start: sets up the default database app from the app's settings and shows the home
 * screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInstance.initializeApp(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commit();
        }
    }
}
