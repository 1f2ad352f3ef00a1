/*
 * Only inflates activity_settings on create and has no other logic, so whatever the screen shows
 * comes from that layout.
 */
package com.my.my.tokyorevengerswallpapers;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that both Settings items open.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
    }
}
