/*
 * Exercises the slide show screen: its title and banner, the three asset pages of index 1, the
 * seek bar that picks the page, and next and previous stepping it by one. It also covers play
 * advancing over time, pausing and stopping at the end, the empty show of index 2, pages returning
 * after recreation, and the close button. Each test starts from a fresh screen at index 1, and
 * open can reopen it at another index.
 */
package com.lanvitro.world.team_28;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SlideShowActivityTest {
    private ActivityController<SlideShowActivity> controller;
    private SlideShowActivity activity;
    private ViewPager pager;
    private SeekBar seekBar;

    @Before
    public void start() {
        open(1);
    }

    private void open(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlideShowActivity.class)
                .putExtra("index", index).putExtra("title", "My show");
        controller = Robolectric.buildActivity(SlideShowActivity.class, intent).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
        pager = activity.findViewById(R.id.viewPager);
        seekBar = activity.findViewById(R.id.seekBar);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Runs work posted by the click before the test checks the result.
        ShadowLooper.idleMainLooper();
    }

    private int playArt() {
        // The play button's art is identified by the drawable resource its background was created
        // from.
        return shadowOf(activity.findViewById(R.id.btnPlay).getBackground()).getCreatedFromResId();
    }

    @Test
    public void showsTitleBannerAndFirstSlideFromAssets() {
        assertEquals("My show", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Ad", AppTest.bannerText(activity));
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        assertNotNull(((ImageView) page.findViewById(R.id.ivImage)).getDrawable());
    }

    @Test
    public void seekBarPicksThePageAndNextPreviousStepIt() {
        seekBar.setProgress(50);
        // With three pages, progress 50 selects page 1 and progress 67 selects page 2.
        assertEquals(1, pager.getCurrentItem());
        click(R.id.btnNext);
        // Next and previous move the bar by one unit, not by a whole page.
        assertEquals(51, seekBar.getProgress());
        click(R.id.btnPrevious);
        click(R.id.btnPrevious);
        assertEquals(49, seekBar.getProgress());
        seekBar.setProgress(67);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void playAdvancesEveryQuarterSecondPausesAndStopsAtTheEnd() {
        click(R.id.btnPlay);
        assertEquals(R.drawable.pause_button, playArt());
        // idleMainLooper with a duration advances the test clock and runs the timed steps; two
        // seconds of play leave progress at 9.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        int played = seekBar.getProgress();
        assertEquals(9, played);

        click(R.id.btnPlay);
        assertEquals(R.drawable.play_button, playArt());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // While paused, the clock can advance without changing the progress.
        assertEquals(played, seekBar.getProgress());

        click(R.id.btnPlay);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        // Played to the end, the bar stops at 100 on the last page and the art returns to play.
        assertEquals(100, seekBar.getProgress());
        assertEquals(2, pager.getCurrentItem());
        assertEquals(R.drawable.play_button, playArt());

        click(R.id.btnPlay);
        // Pressing play at the end starts again from the beginning, so the first step gives 1.
        assertEquals(1, seekBar.getProgress());
    }

    @Test
    public void playWithNoSlidesLeavesTheBarAtTheStart() {
        // Index 2 opens a show with no slides, and play then leaves the bar at 0.
        open(2);
        click(R.id.btnPlay);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0, seekBar.getProgress());
    }

    @Test
    public void slidesComeBackWhenTheScreenIsRecreated() {
        // recreate rebuilds the activity, so the slide image found afterwards must have been
        // loaded again.
        activity = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        ImageView slide = activity.findViewById(R.id.viewPager).findViewById(R.id.ivImage);
        assertNotNull(slide.getDrawable());
    }

    @Test
    public void closeButtonLeavesTheScreen() {
        click(R.id.closeBtn);
        assertTrue(activity.isFinishing());
    }
}
