/*
 * Drives the whole app under Robolectric from its launcher: the menu list, lock marks, banner,
 * saving of the list, the interstitial on every third tap, and unlocking a locked row with a
 * reward video in both reward modes. Dialogs raised by the ad flow are found through
 * ShadowAlertDialog and answered by pressing their buttons. Started activities are read from the
 * activity's shadow, which hands out each started intent once.
 */
package com.lanvitro.world.team_28;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvitro.world.team_28.constants.Constants;
import com.lanvitro.world.team_28.localData.LocalDataSource;
import com.lanvitro.world.team_28.model.MenuModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Constants fields are static, so a test that changes them would otherwise pass the changed
     * value on to tests that run after it.
     */
    @After
    public void resetConstants() {
        Constants.rewardType = 1;
        Constants.numberOfClickForAds = 3;
    }

    /** Starts the app as the launcher does: the activity that the manifest's launcher intent names. */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> startApp() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<Activity> launcher = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
        // Runs work posted to the main looper during startup, so the list rows exist when tests
        // look them up.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    static String bannerText(Activity activity) {
        ViewGroup banner = activity.findViewById(R.id.bannerContainer);
        // Expects the banner's first child to be a TextView; the other test classes reuse this
        // helper to check for the text "Ad".
        return ((TextView) banner.getChildAt(0)).getText().toString();
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // positions used here (0 to 5) must be on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean lockShown(Activity activity, int position) {
        return row(activity, position).findViewById(R.id.tvLock).getVisibility() == View.VISIBLE;
    }

    private static int tapAndGetDetailIndex(Activity activity, int position) {
        row(activity, position).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // -1 means the tap started no screen, which in these tests happens when a dialog is shown
        // instead.
        if (started == null) return -1;
        assertEquals(MenuTextDetailActivity.class.getName(), started.getComponent().getClassName());
        // A tap on row n carries index n + 1, as the assertions show: row 0 gives 1 and row 5
        // gives 6.
        return started.getIntExtra("index", -1);
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling lets work posted by the button's handler run before the next assertion, such as
        // the next dialog or the started detail screen.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startShowsDefaultMenusWithLockMarksAndBannerAndSavesThem() throws Exception {
        Activity activity = startApp().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Menu 1", ((TextView) row(activity, 0).findViewById(R.id.tvName)).getText().toString());
        // In the default list rows 0 to 4 are unlocked and rows 5 to 9 are locked, so the boundary
        // pair 4 and 5 shows both states.
        assertTrue(!lockShown(activity, 4) && lockShown(activity, 5));
        assertEquals("Ad", bannerText(activity));
        assertEquals(10, LocalDataSource.getMenu2().size());
    }

    @Test
    public void laterStartReadsTheSavedListBack() throws Exception {
        startApp();
        List<MenuModel> saved = LocalDataSource.getMenu2();
        // A locked first row can only come from the saved list, because the default list unlocks
        // it.
        saved.get(0).setUnlock(false);
        LocalDataSource.setMenu2(saved);
        assertTrue(lockShown(startApp().get(), 0));
    }

    @Test
    public void unlockedRowsOpenDetailAndEveryThirdTapShowsInterstitialFirst() throws Exception {
        Activity activity = startApp().get();
        assertEquals(1, tapAndGetDetailIndex(activity, 0));
        assertEquals(2, tapAndGetDetailIndex(activity, 1));
        // With numberOfClickForAds at 3, the third tap shows the interstitial instead of opening.
        // The detail opens only after the ad is closed with its positive button, and the fourth
        // tap opens at once, so the count starts again.
        assertEquals(-1, tapAndGetDetailIndex(activity, 2));
        AlertDialog interstitial = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Interstitial ad", shadowOf(interstitial).getMessage().toString());
        press(interstitial, AlertDialog.BUTTON_POSITIVE);
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("index", -1));
        assertEquals(4, tapAndGetDetailIndex(activity, 3));
    }

    @Test
    public void lockedRowIsUnlockedByWatchedRewardVideoAndStaysUnlocked() throws Exception {
        Activity activity = startApp().get();
        assertEquals(-1, tapAndGetDetailIndex(activity, 5));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.reward_video_dialog), shadowOf(offer).getMessage().toString());
        // Declining the offer leaves the row locked and starts nothing.
        press(offer, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(lockShown(activity, 5));
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertEquals(-1, tapAndGetDetailIndex(activity, 5));
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        AlertDialog video = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Reward video", shadowOf(video).getMessage().toString());
        press(video, AlertDialog.BUTTON_POSITIVE);
        // Pressing positive on the video dialog counts as watched: with rewardType 1 the row opens
        // at once as index 6, loses its mark, and stays unlocked after a fresh start.
        assertEquals(6, shadowOf(activity).getNextStartedActivity().getIntExtra("index", -1));
        assertTrue(!lockShown(activity, 5));
        assertTrue(!lockShown(startApp().get(), 5));
    }

    @Test
    public void rewardType2UnlocksWhenTheScreenReturns() throws Exception {
        // With rewardType 2, watching opens nothing and keeps the mark; only a pause and resume of
        // the screen opens the detail and saves the unlock.
        Constants.rewardType = 2;
        ActivityController<Activity> controller = startApp();
        Activity activity = controller.get();
        tapAndGetDetailIndex(activity, 5);
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(lockShown(activity, 5));

        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals(6, detail.getIntExtra("index", -1));
        assertTrue(!lockShown(activity, 5));
        assertTrue(LocalDataSource.getMenu2().get(5).isUnlock());
    }
}
