/*
 * Bottom sheet dialog that sets its behavior to expanded as soon as content is set, so tall
 * content opens at full height rather than at the peek height.
 */
package com.lanrotra.gearsstd.custom;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet dialog that opens fully expanded.
 */
public class ExtendedBottomSheetDialog extends BottomSheetDialog {

    public ExtendedBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Runs after the content is in place, so the state applies to the sheet that holds this
        // view.
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
