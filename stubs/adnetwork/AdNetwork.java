/*
 * Stand-in for the ad network, which is not rebuilt here. It makes no network call: the banner is a
 * plainly visible view with the word "Ad", and the interstitial and the reward video are each a
 * dialog with a word and a Close button.
 */
package adnetwork;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class AdNetwork {

    private AdNetwork() {
    }

    public static View banner(Context context) {
        TextView banner = new TextView(context);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.rgb(0x45, 0x5A, 0x64));
        banner.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        return banner;
    }

    /**
     * Shows an interstitial; closing it runs onClosed.
     */
    public static void showInterstitial(Context context, Runnable onClosed) {
        show(context, "Interstitial ad", onClosed);
    }

    /**
     * Plays a reward video; closing it reports the video watched by running onWatched.
     */
    public static void showRewardVideo(Context context, Runnable onWatched) {
        show(context, "Reward video", onWatched);
    }

    private static void show(Context context, String word, Runnable onClose) {
        new AlertDialog.Builder(context)
                .setMessage(word)
                .setCancelable(false)
                .setPositiveButton("Close", (dialog, which) -> onClose.run())
                .show();
    }
}
