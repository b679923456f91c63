package com.lanvitro.world.team_28.components;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lanvitro.world.team_28.R;
import com.lanvitro.world.team_28.constants.Constants;

import adnetwork.AdNetwork;

/**
 * Fragment base with the ads: the banner, an interstitial and a reward video.
 */
public class BaseFragment extends Fragment {
    /**
     * Set when a reward video was watched with rewardType 2, for onResume to apply the reward.
     */
    protected boolean finishWatch = false;
    private Runnable rewardCallback;
    private Runnable intersCallback;

    protected void setupBanner() {
        ViewGroup container = getView().findViewById(R.id.bannerContainer);
        container.addView(AdNetwork.banner(getContext()));
    }

    /**
     * Remembers what runs once a reward video has been watched (rewardType 1).
     */
    protected void initiateReward(Runnable callback) {
        rewardCallback = callback;
    }

    /**
     * Prepares the interstitial and remembers what runs when it is closed.
     */
    protected void initiateInters(Runnable callback) {
        intersCallback = callback;
    }

    /**
     * Shows the prepared interstitial, or runs callback at once when none was prepared.
     */
    protected void showIntersAds(Runnable callback) {
        if (intersCallback != null) {
            AdNetwork.showInterstitial(getContext(), intersCallback);
        } else {
            callback.run();
        }
    }

    protected void showRewardAds(Context context) {
        AdNetwork.showRewardVideo(context, () -> {
            if (Constants.rewardType == 1) {
                rewardCallback.run();
            } else {
                finishWatch = true;
            }
        });
    }
}
