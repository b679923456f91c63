/*
 * Shrinks pages in -1 to 1 to 1 - |position|, but never below 0.85, and moves them toward the
 * centre to close the gap the shrink leaves. The scale range 0.85 to 1 is mapped onto alpha 0.5 to
 * 1. For position 0.1: scale 0.9, alpha 0.5 + (0.05 / 0.15) × 0.5 ≈ 0.67; from |position| 0.15 on,
 * scale stays at 0.85 and alpha at 0.5.
 */
package com.lanvitro.world.team_28.components;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Slide style 2: pages shrink and fade as they move off the centre.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
            return;
        }
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float horizontalMargin = page.getWidth() * (1 - scale) / 2;
        float verticalMargin = page.getHeight() * (1 - scale) / 2;
        if (position < 0) {
            page.setTranslationX(horizontalMargin - verticalMargin / 2);
        } else {
            page.setTranslationX(-horizontalMargin + verticalMargin / 2);
        }
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
