/*
 * Checks PhotoFragment and Menu2PhotoFragment. Each must show a HomeModel picture from a drawable
 * or an asset, leave the view empty on a missing asset without failing, and get its picture back
 * after the host activity is recreated. PhotoFragment's close button must reach the callback given
 * to its constructor, or after recreation the host's PhotoDelegate.
 */
package com.lanvitro.world.team_28;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanvitro.world.team_28.fragment.Menu2PhotoFragment;
import com.lanvitro.world.team_28.fragment.PhotoFragment;
import com.lanvitro.world.team_28.model.HomeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.getstream.photoview.PhotoView;

@RunWith(RobolectricTestRunner.class)
public class PhotoFragmentTest {
    /**
     * Counts calls of the close callback passed in by showPhoto.
     */
    private int closes;

    private static ImageView show(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists as soon as this call
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView().findViewById(R.id.photoView);
    }

    private ImageView showPhoto(HomeModel model) {
        return show(new PhotoFragment(model, () -> closes++));
    }

    @Test
    public void bothFragmentsShowDrawableOrAssetAndSurviveAMissingAsset() {
        ImageView photo = showPhoto(new HomeModel(R.drawable.screenshot01));
        // The photo view must be the PhotoView widget itself, not a plain ImageView.
        assertEquals(PhotoView.class, photo.getClass());
        assertEquals(R.drawable.screenshot01, shadowOf(photo.getDrawable()).getCreatedFromResId());
        assertNotNull(showPhoto(new HomeModel("slides/slide2.png")).getDrawable());
        // A missing asset leaves the view with no drawable instead of throwing.
        assertNull(showPhoto(new HomeModel("slides/missing.png")).getDrawable());

        ImageView menu2 = show(new Menu2PhotoFragment(new HomeModel(R.drawable.screenshot02)));
        assertEquals(R.drawable.screenshot02, shadowOf(menu2.getDrawable()).getCreatedFromResId());
        assertNotNull(show(new Menu2PhotoFragment(new HomeModel("slides/slide1.png"))).getDrawable());
        assertNull(show(new Menu2PhotoFragment(new HomeModel("slides/missing.png"))).getDrawable());
    }

    /**
     * Host activity for the recreation test; it counts onClickClose calls made through the
     * PhotoDelegate interface.
     */
    public static class Host extends FragmentActivity implements PhotoDelegate {
        int closes;

        @Override
        public void onClickClose() {
            closes++;
        }
    }

    @Test
    public void bothFragmentsComeBackWhenTheHostIsRecreatedAndCloseReachesTheHost() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new PhotoFragment(new HomeModel(R.drawable.screenshot01), () -> closes++), "photo")
                .add(android.R.id.content, new Menu2PhotoFragment(new HomeModel("slides/slide1.png")), "menu2")
                .commitNow();
        // recreate destroys the activity and builds a new one whose fragment manager restores both
        // fragments by tag, so the checks below show that each fragment gets its picture back
        // without the objects passed to its constructor.
        Host host = controller.recreate().get();
        View photo = host.getSupportFragmentManager().findFragmentByTag("photo").getView();
        ImageView photoView = photo.findViewById(R.id.photoView);
        assertEquals(R.drawable.screenshot01, shadowOf(photoView.getDrawable()).getCreatedFromResId());
        View menu2 = host.getSupportFragmentManager().findFragmentByTag("menu2").getView();
        assertNotNull(((ImageView) menu2.findViewById(R.id.photoView)).getDrawable());
        photo.findViewById(R.id.closeBtn).performClick();
        // The close reaches the new Host, whose own counter is the one checked.
        assertEquals(1, host.closes);
    }

    @Test
    public void closeButtonCallsTheDelegate() {
        ImageView photo = showPhoto(new HomeModel(R.drawable.home));
        ((android.view.View) photo.getParent()).findViewById(R.id.closeBtn).performClick();
        assertEquals(1, closes);
    }
}
