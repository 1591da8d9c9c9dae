package com.lanrotra.gearsstd.utils;

import android.view.View;

/**
 * Shows or hides a view with a short fade. The visibility changes at once, so callers can check
 * it straight after.
 */
public class MyViewAnimator {

    private static final long DURATION = 200;

    public static void FadeIn(View view) {
        view.animate().cancel();
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(DURATION).start();
    }

    public static void FadeOut(View view) {
        view.animate().cancel();
        view.setVisibility(View.GONE);
        view.setAlpha(1f);
    }
}
