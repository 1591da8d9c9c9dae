package com.lanrotra.gearsstd.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class MyCommonUtils {

    /**
     * Shrinks the button while the list scrolls down and extends it again when it scrolls up.
     */
    public static RecyclerView.OnScrollListener extendedFabAwareScrollListener(ExtendedFloatingActionButton fab) {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && fab.isExtended()) {
                    fab.shrink();
                } else if (dy < 0 && !fab.isExtended()) {
                    fab.extend();
                }
            }
        };
    }
}
