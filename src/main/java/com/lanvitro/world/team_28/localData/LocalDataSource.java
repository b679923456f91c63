/*
 * Stores app settings and cached lists through Hawk under fixed string keys, with one static
 * setter and getter per key and no state of its own. Hawk must be initialised before any of these
 * are called. Getters for the id strings and the splash flag fall back to an empty string and
 * false. The list and counter getters return null until something has been stored.
 */
package com.lanvitro.world.team_28.localData;

import com.orhanobut.hawk.Hawk;
import com.lanvitro.world.team_28.model.HomeModel;
import com.lanvitro.world.team_28.model.MenuModel;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LocalDataSource {
    private static final String STARTAPP_DEVID = "STARTAPP_DEVID";
    private static final String STARTAPP_ID = "STARTAPP_ID_V2";

    private static final String SPLASH_ADS = "SPLASH_ADS";

    private static final String HOME = "HOME_v1";
    private static final String MENU = "MENU_V1";
    private static final String MENU2 = "MENU2_V1";

    private static final String AUTO_INTERS_DATE = "AUTO_INTERS_DATE";
    private static final String AUTO_INTERS_LIMIT = "AUTO_INTERS_LIMIT";
    private static final String AUTO_INTERS_COUNT = "AUTO_INTERS_COUNT";


    public static void setStartappDevid(String res) {
        Hawk.put(STARTAPP_DEVID, res);
    }

    public static String getStartappDevid() {
        return Hawk.get(STARTAPP_DEVID, "");
    }

    public static void setStartappId(String res) {
        Hawk.put(STARTAPP_ID, res);
    }

    public static String getStartappId() {
        return Hawk.get(STARTAPP_ID, "");
    }

    public static void setSplashAds(boolean res) {
        Hawk.put(SPLASH_ADS, res);
    }

    public static boolean getSplashAds() {
        return Hawk.get(SPLASH_ADS, false);
    }

    /**
     * Hawk serialises the whole list under one key; a later put replaces it.
     */
    public static void setHome(List<HomeModel> res) {
        Hawk.put(HOME, res);
    }

    public static List<HomeModel> getHome() {
        return Hawk.get(HOME, null);
    }

    public static void setMenu(List<MenuModel> res) {
        Hawk.put(MENU, res);
    }

    /**
     * Returns null both when nothing is stored and when the stored value is null; the first check
     * only repeats that case.
     */
    public static List<MenuModel> getMenu() {
        if (Hawk.get(MENU) == null)
            return null;

        return Hawk.get(MENU, null);
    }

    public static void setMenu2(List<MenuModel> res) {
        Hawk.put(MENU2, res);
    }

    public static List<MenuModel> getMenu2() {
        if (Hawk.get(MENU2) == null)
            return null;

        return Hawk.get(MENU2, null);
    }

    public static void setAutoIntersDate(Date res) {
        Hawk.put(AUTO_INTERS_DATE, res);
    }

    /**
     * The first call stores the current time, so later calls return that same moment until
     * setAutoIntersDate replaces it.
     */
    public static Date getAutoIntersDate() {
        if (Hawk.get(AUTO_INTERS_DATE) == null) {
            Date d = Calendar.getInstance().getTime();

            Hawk.put(AUTO_INTERS_DATE, d);
        }

        return Hawk.get(AUTO_INTERS_DATE);
    }

    public static void setAutoIntersLimit(Integer res) {
        Hawk.put(AUTO_INTERS_LIMIT, res);
    }

    /**
     * Null until set; unboxing the result into an int before a value is stored throws
     * NullPointerException.
     */
    public static Integer getAutoIntersLimit() {
        return Hawk.get(AUTO_INTERS_LIMIT);
    }

    public static void setAutoIntersCount(Integer res) {
        Hawk.put(AUTO_INTERS_COUNT, res);
    }

    public static Integer getAutoIntersCount() {
        return Hawk.get(AUTO_INTERS_COUNT);
    }

}
