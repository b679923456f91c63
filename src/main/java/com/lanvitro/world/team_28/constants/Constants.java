package com.lanvitro.world.team_28.constants;

/**
 * App-wide settings of the ads flow.
 */
public class Constants {
    /**
     * 1: the reward callback unlocks the row as soon as the video is watched. 2: the screen's
     * onResume applies the unlock when it returns.
     */
    public static int rewardType = 1;

    /**
     * Every this many taps on unlocked rows shows an interstitial.
     */
    public static int numberOfClickForAds = 3;
}
