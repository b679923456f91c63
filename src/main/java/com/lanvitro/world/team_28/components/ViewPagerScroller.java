package com.lanvitro.world.team_28.components;

import android.content.Context;
import android.widget.Scroller;

/**
 * A pager scroller whose page slides all take the same time, whatever the pager asks for.
 */
public class ViewPagerScroller extends Scroller {
    private static final int SLIDE_DURATION = 600; // ms

    public ViewPagerScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, SLIDE_DURATION);
    }
}
