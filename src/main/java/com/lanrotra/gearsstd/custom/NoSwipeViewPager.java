/*
 * ViewPager that ignores all touch input: it neither intercepts events meant for its children nor
 * consumes the ones that reach it, so pages change only through setCurrentItem calls in code.
 */
package com.lanrotra.gearsstd.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that only moves when told to, never under the finger.
 */
public class NoSwipeViewPager extends ViewPager {

    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets touches pass through to the page's child views, so buttons and
        // lists inside a page still respond.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Nothing is consumed, so a drag never starts here; the lint suppression covers the
        // missing performClick call, since no click is handled.
        return false;
    }
}
