/*
 * Gives pages at positions -1 to 0 their plain look. Pages at positions above 0 up to 1 are pushed
 * back against their slide, so they stay in place while they fade and shrink. Pages outside -1 to
 * 1 are only made transparent.
 */
package com.lanvitro.world.team_28.components;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Slide style 3: the leaving page stays in place and fades and shrinks away behind the next one.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else if (position <= 0) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            page.setAlpha(1 - position);
            page.setTranslationX(page.getWidth() * -position);
            // Example for position 0.5: alpha 0.5, translationX -0.5 × width, scale 0.75 + 0.25 ×
            // 0.5 = 0.875.
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
