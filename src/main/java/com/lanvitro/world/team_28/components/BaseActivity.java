package com.lanvitro.world.team_28.components;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvitro.world.team_28.R;

import adnetwork.AdNetwork;

/**
 * Activity base of the app's screens: puts the ad banner into the layout's bannerContainer.
 */
public class BaseActivity extends AppCompatActivity {

    protected void setupBanner() {
        ViewGroup container = findViewById(R.id.bannerContainer);
        container.addView(AdNetwork.banner(this));
    }
}
