package com.lanvitro.world.team_28.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the menu list: a name and whether it is unlocked.
 */
public class MenuModel {

    private String name = "";
    private boolean unlock = true;

    public MenuModel() {

    }

    public MenuModel(String name, boolean unlock) {
        this.name = name;
        this.unlock = unlock;
    }

    public String getName() {
        return name;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    /**
     * Builds the default list of 10 menus: menus 1–5 are unlocked and 6–10 are locked. This
     * instance's fields are not read.
     */
    public List<MenuModel> getMenus2() {
        List<MenuModel> list = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            list.add(new MenuModel("Menu " + i, i <= 5));
        }
        return list;
    }
}
