/*
 * Wraps an AppCompatDialog inflated from one layout and configured once, in the private
 * constructor, from a Builder's fields. Callers start with the static Builder(context) method, set
 * the type, texts and positive listener, then call build or show. The type sets the title colour,
 * whether the progress bar is visible and whether the dialog can be cancelled. Each of the two
 * buttons is visible only when its text is non-null; any tap dismisses the dialog before the
 * button's listener runs, and the negative button has no listener.
 */
package com.lanrotra.gearsstd.custom.my_custom_dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.lanrotra.gearsstd.R;

/**
 * The app's message, confirmation and progress dialog. A progress dialog has no buttons and
 * cannot be cancelled; the others show a button for each text given.
 */
public class MyCustomDialog {

    private final AppCompatDialog dialog;

    private MyCustomDialog(Builder builder) {
        dialog = new AppCompatDialog(builder.context);
        dialog.setContentView(R.layout.layout_my_custom_dialog);
        boolean isProgress = builder.type == DialogType.TYPE_PROGRESS;
        // A progress dialog ignores back presses and outside touches, so it closes only through
        // dismiss().
        dialog.setCancelable(!isProgress);

        TextView txtTitle = dialog.findViewById(R.id.txtDialogTitle);
        txtTitle.setText(builder.title);
        // colorOf returns a colour resource id, which ContextCompat resolves here to the actual
        // colour.
        txtTitle.setTextColor(ContextCompat.getColor(builder.context, colorOf(builder.type)));
        ((TextView) dialog.findViewById(R.id.txtDialogBody)).setText(builder.body);
        ((ProgressBar) dialog.findViewById(R.id.pbDialogProgress)).setVisibility(isProgress ? View.VISIBLE : View.GONE);
        // The negative button gets a null listener, so tapping it only dismisses the dialog.
        setButton(dialog.findViewById(R.id.btnDialogPositive), builder.positiveText, builder.onPositiveClicked);
        setButton(dialog.findViewById(R.id.btnDialogNegative), builder.negativeText, null);
    }

    /**
     * Error gives red and warning gives orange; info and progress fall through to the default
     * textPrimary.
     */
    private static int colorOf(DialogType type) {
        switch (type) {
            case TYPE_ERROR:
                return R.color.red;
            case TYPE_WARNING:
                return R.color.orange;
            default:
                return R.color.textPrimary;
        }
    }

    private void setButton(Button button, String text, View.OnClickListener listener) {
        // Only null hides the button: an empty string "" still leaves a visible button with no
        // label.
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setText(text);
        // Dismisses first, so the dialog closes whether or not a listener is set and before any
        // listener code runs.
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    /**
     * Capitalised factory method named like the class; it is the only way to get a Builder,
     * because the Builder's constructor is private.
     */
    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    /**
     * Creates and shows a one-button error dialog: red title, an "OK" button and no listener, and
     * it can be cancelled because the type is not progress.
     */
    public static MyCustomDialog simpleErrorDialog(Context context, String title, String message) {
        return Builder(context)
                .type(DialogType.TYPE_ERROR)
                .title(title)
                .body(message)
                .positiveText("OK")
                .show();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults to TYPE_INFO, so when no type is set the title uses textPrimary, the dialog can
         * be cancelled and there is no progress bar.
         */
        private DialogType type = DialogType.TYPE_INFO;
        private String title;
        private String body;
        private String positiveText;
        private String negativeText;
        private View.OnClickListener onPositiveClicked;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder type(DialogType type) {
            this.type = type;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder body(String body) {
            this.body = body;
            return this;
        }

        public Builder positiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder negativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder onPositiveClicked(View.OnClickListener onPositiveClicked) {
            this.onPositiveClicked = onPositiveClicked;
            return this;
        }

        /**
         * Each call creates a new dialog from the Builder's current fields, so one Builder can
         * produce several dialogs.
         */
        public MyCustomDialog build() {
            return new MyCustomDialog(this);
        }

        /**
         * Returns the dialog it has shown so that callers can dismiss it later, which progress
         * dialogs need because they cannot be cancelled.
         */
        public MyCustomDialog show() {
            MyCustomDialog myCustomDialog = build();
            myCustomDialog.show();
            return myCustomDialog;
        }
    }
}
