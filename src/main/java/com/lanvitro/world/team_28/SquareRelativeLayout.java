/*
 * Extends LinearLayout and always measures square: it passes the width spec as the height spec
 * too. With an exact width of 200px, for example, the height also resolves to exactly 200px.
 */
package com.lanvitro.world.team_28;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareRelativeLayout extends LinearLayout {

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * LinearLayout's constructor that takes a style resource exists only from API 21, hence the
     * annotation.
     */
    @TargetApi(21)
    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Uses the width spec for both dimensions to keep the layout square
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}
