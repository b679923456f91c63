package com.lanvitro.world.team_28;

import android.os.Bundle;

import com.lanvitro.world.team_28.components.BaseActivity;
import com.orhanobut.hawk.Hawk;

/**
 * The launcher: initialises Hawk, which LocalDataSource needs, and shows the menu list.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Hawk.init(this).build();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
