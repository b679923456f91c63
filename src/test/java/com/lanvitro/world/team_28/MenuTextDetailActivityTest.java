/*
 * Opens the detail screen with index 2 and checks the toolbar's up arrow, the description text,
 * the banner, and a list holding one square image row drawn from the home drawable. It also checks
 * that pressing the up arrow finishes the screen.
 */
package com.lanvitro.world.team_28;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MenuTextDetailActivityTest {

    @Test
    public void showsHomeImageRowDescriptionAndBannerAndUpArrowCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuTextDetailActivity.class).putExtra("index", 2);
        MenuTextDetailActivity activity = Robolectric.buildActivity(MenuTextDetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getNavigationIcon());
        assertEquals("SSSS ROLL", ((TextView) activity.findViewById(R.id.tvDesc)).getText().toString());
        assertEquals("Ad", AppTest.bannerText(activity));

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        ImageView image = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivImage);
        // getCreatedFromResId names the resource the drawable was loaded from, so this proves the
        // adapter took the resource branch rather than the asset branch.
        assertEquals(R.drawable.home, shadowOf(image.getDrawable()).getCreatedFromResId());
        View row = (View) image.getParent();
        // Requiring a width above 0 rules out a zero-size row, where width and height would match
        // anyway.
        assertTrue(row.getWidth() > 0 && row.getWidth() == row.getHeight());

        // The navigation button is found by its type among the toolbar's children.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }
}
