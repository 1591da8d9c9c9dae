/*
 * Dialog fragment that asks for a single line of text. newInstance puts the title, hint, initial
 * text and optional flag into the arguments, and onCreateView reads them back to fill the layout.
 * Submit trims the entry; an empty entry that is not optional puts an error on the input layout
 * and keeps the dialog open, and any other entry goes to the listener, if set, before the dialog
 * closes. Cancel closes the dialog without calling the listener.
 */
package com.lanrotra.gearsstd.custom.my_custom_input_dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lanrotra.gearsstd.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Asks for one line of text, such as a comment. When the input is not optional an empty entry is
 * refused and the dialog stays open.
 */
public class MyCustomInputDialogFragment extends DialogFragment {

    /**
     * Argument keys shared by newInstance, which writes them, and onCreateView, which reads them.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_HINT = "hint";
    private static final String KEY_TEXT = "text";
    private static final String KEY_IS_OPTIONAL = "isOptional";

    /**
     * Kept only in a field, not in the arguments; while it is null, a valid submit just closes the
     * dialog.
     */
    private OnInputSubmitListener onInputSubmitListener;

    public interface OnInputSubmitListener {
        void onInputSubmit(String input);
    }

    public static MyCustomInputDialogFragment newInstance(String title, String hint, String text, boolean isOptional) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_HINT, hint);
        args.putString(KEY_TEXT, text);
        args.putBoolean(KEY_IS_OPTIONAL, isOptional);
        MyCustomInputDialogFragment fragment = new MyCustomInputDialogFragment();
        // Arguments are kept when the system recreates the fragment, unlike plain fields.
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnInputSubmitListener(OnInputSubmitListener onInputSubmitListener) {
        this.onInputSubmitListener = onInputSubmitListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_my_custom_input_dialog, container, false);
        TextInputLayout tilInputDialog = view.findViewById(R.id.tilInputDialog);
        TextInputEditText etInputDialog = view.findViewById(R.id.etInputDialog);
        ((TextView) view.findViewById(R.id.txtInputDialogTitle)).setText(getArguments().getString(KEY_TITLE));
        tilInputDialog.setHint(getArguments().getString(KEY_HINT));
        etInputDialog.setText(getArguments().getString(KEY_TEXT));

        ((Button) view.findViewById(R.id.btnInputDialogCancel)).setOnClickListener(v -> dismiss());
        ((Button) view.findViewById(R.id.btnInputDialogSubmit)).setOnClickListener(v -> {
            // A null Editable counts as "", and trimming makes an entry of only spaces count as
            // empty as well.
            String input = etInputDialog.getText() == null ? "" : etInputDialog.getText().toString().trim();
            // Example: with isOptional false, an entry of "  " trims to "", shows the error and
            // returns with the dialog still open; with isOptional true, the listener receives "".
            if (input.isEmpty() && !getArguments().getBoolean(KEY_IS_OPTIONAL)) {
                tilInputDialog.setError("This field is required");
                return;
            }
            if (onInputSubmitListener != null) {
                onInputSubmitListener.onInputSubmit(input);
            }
            dismiss();
        });
        return view;
    }
}
