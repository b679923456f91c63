/*
 * Checks LocalDataSource's keys: what each getter returns when nothing is stored, that each
 * setter's value reads back, and the shape of the default home and menu data. Hawk is initialised
 * before each test because the data source reads and writes through it.
 */
package com.lanvitro.world.team_28;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.core.content.ContextCompat;

import com.lanvitro.world.team_28.localData.LocalDataSource;
import com.lanvitro.world.team_28.model.HomeModel;
import com.lanvitro.world.team_28.model.MenuModel;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalDataSourceTest {

    @Before
    public void initHawk() {
        Hawk.init(RuntimeEnvironment.getApplication()).build();
    }

    @Test
    public void unsetKeysGiveTheirDefaults() {
        // Unset strings default to empty, the splash flag to false, and the lists and two counters
        // to null.
        assertEquals("", LocalDataSource.getStartappDevid());
        assertEquals("", LocalDataSource.getStartappId());
        assertFalse(LocalDataSource.getSplashAds());
        assertNull(LocalDataSource.getHome());
        assertNull(LocalDataSource.getMenu());
        assertNull(LocalDataSource.getMenu2());
        assertNull(LocalDataSource.getAutoIntersLimit());
        assertNull(LocalDataSource.getAutoIntersCount());
        // The date default is only checked for giving the same value on two calls, not for any
        // particular date.
        Date first = LocalDataSource.getAutoIntersDate();
        assertEquals(first, LocalDataSource.getAutoIntersDate());
    }

    @Test
    public void everyKeyRoundTrips() {
        LocalDataSource.setStartappDevid("dev");
        LocalDataSource.setStartappId("app");
        LocalDataSource.setSplashAds(true);
        LocalDataSource.setHome(new HomeModel().getHomeData());
        // menu is stored from the default list, where row 9 is locked, while menu2 gets a list
        // with row 9 unlocked, so the reads below prove the two keys are kept apart.
        LocalDataSource.setMenu(new MenuModel().getMenus2());
        List<MenuModel> menus2 = new MenuModel().getMenus2();
        menus2.get(9).setUnlock(true);
        LocalDataSource.setMenu2(menus2);
        LocalDataSource.setAutoIntersDate(new Date(1000));
        LocalDataSource.setAutoIntersLimit(5);
        LocalDataSource.setAutoIntersCount(2);

        assertEquals("dev", LocalDataSource.getStartappDevid());
        assertEquals("app", LocalDataSource.getStartappId());
        assertTrue(LocalDataSource.getSplashAds());
        List<HomeModel> home = LocalDataSource.getHome();
        // Home items come back with name, ads flag and drawable id intact.
        assertEquals("Gallery 3", home.get(3).getName());
        assertTrue(home.get(7).isAds());
        assertEquals(R.drawable.screenshot06, home.get(6).getImage());
        assertEquals("Menu 10", LocalDataSource.getMenu().get(9).getName());
        assertFalse(LocalDataSource.getMenu().get(9).isUnlock());
        assertTrue(LocalDataSource.getMenu2().get(9).isUnlock());
        assertEquals(new Date(1000), LocalDataSource.getAutoIntersDate());
        // Integer.valueOf is used because these getters return a boxed Integer, which is null
        // while unset.
        assertEquals(Integer.valueOf(5), LocalDataSource.getAutoIntersLimit());
        assertEquals(Integer.valueOf(2), LocalDataSource.getAutoIntersCount());
    }

    @Test
    public void homeDataHasTenGalleriesWithDrawablesAndTwoAdSlots() {
        List<HomeModel> home = new HomeModel().getHomeData();
        // Twelve entries: ad slots at indices 2 and 7 plus ten galleries.
        assertEquals(12, home.size());
        int unlocked = 0;
        for (int i = 0; i < home.size(); i++) {
            HomeModel item = home.get(i);
            assertEquals(i == 2 || i == 7, item.isAds());
            if (!item.isAds()) {
                // Every non-ad entry's image id must resolve to a real drawable.
                assertNotNull(ContextCompat.getDrawable(RuntimeEnvironment.getApplication(), item.getImage()));
                if (item.isUnlock()) unlocked++;
            }
        }
        // The five unlocked galleries match the five unlocked rows of the default menu list.
        assertEquals(5, unlocked);
        assertEquals(5, new MenuModel().getMenus2().stream().filter(MenuModel::isUnlock).count());
    }
}
