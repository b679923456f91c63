/*
 * Serializable data for one entry: a display name, a drawable resource id, a lock flag, html and
 * url strings, an optional text and an ad-placeholder flag. The fragments above pass it through
 * argument bundles, which is why it implements Serializable. They read url as the switch between
 * the drawable id and an asset path. getHomeData builds the fixed starting list of entries.
 */
package com.lanvitro.world.team_28.model;

import com.lanvitro.world.team_28.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeModel implements Serializable {

    private String Name = "";
    private int Image;

    /**
     * Entries start unlocked unless a constructor says otherwise.
     */
    private boolean unlock = true;
    private String html = "";
    private String url = "";

    /**
     * Unlike the other strings, text starts as null, so only entries built with the url-and-text
     * constructor or given setText have it.
     */
    private String text;

    private boolean isAds = false;

    public HomeModel() {

    }

    public HomeModel(int image) {
        Image = image;
    }

    public HomeModel(String url) {
        this.url = url;
    }

    public HomeModel(String url,String text) {
        this.url = url;
        this.text = text;
    }


    /**
     * Builds an ad slot with an empty name, image id 0 and url "".
     */
    public HomeModel(boolean ads) {
        this.isAds = ads;
    }

    public HomeModel(String name, int Image, boolean unlock, String html) {
        Name = name;
        this.Image = Image;
        this.unlock = unlock;
        this.html = html;

    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getImage() {
        return Image;
    }

    public void setImage(int image) {
        Image = image;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    /**
     * Ignores this instance and returns twelve new entries: ads at indices 2 and 7, Gallery 1 to 5
     * unlocked and Gallery 6 to 10 locked, all with empty html.
     */
    public List<HomeModel> getHomeData() {
        List<HomeModel> list = new ArrayList<>();
        list.add(new HomeModel("Gallery 1", R.drawable.screenshot01, true, ""));
        list.add(new HomeModel("Gallery 2", R.drawable.screenshot02, true, ""));
        list.add(new HomeModel(true));
        list.add(new HomeModel("Gallery 3", R.drawable.screenshot03, true, ""));
        list.add(new HomeModel("Gallery 4", R.drawable.screenshot04, true, ""));
        list.add(new HomeModel("Gallery 5", R.drawable.screenshot05, true, ""));

        list.add(new HomeModel("Gallery 6", R.drawable.screenshot06, false, ""));
        list.add(new HomeModel(true));

        list.add(new HomeModel("Gallery 7", R.drawable.screenshot07, false, ""));
        list.add(new HomeModel("Gallery 8", R.drawable.screenshot08, false, ""));
        list.add(new HomeModel("Gallery 9", R.drawable.screenshot09, false, ""));
        list.add(new HomeModel("Gallery 10", R.drawable.screenshot10, false, ""));


        return list;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isAds() {
        return isAds;
    }

    public void setAds(boolean ads) {
        isAds = ads;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
