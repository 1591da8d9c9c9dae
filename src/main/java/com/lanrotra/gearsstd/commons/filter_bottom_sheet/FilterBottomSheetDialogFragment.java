/*
 * Builds one radio button per FilterOption when the view is created, each checked from its
 * option's selected flag. newInstance stores the caller's list itself, so a tap changes the flags
 * in that shared list: it clears every flag, then sets the tapped one. The listener, if one is
 * set, then gets the tapped position and the sheet dismisses. The caller reads the new selection
 * either from the position or from its own list.
 */
package com.lanrotra.gearsstd.commons.filter_bottom_sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.models.ui.filter.FilterOption;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the filter options with the selected one checked. A tap makes that option the selected
 * one in the caller's list and reports its position.
 */
public class FilterBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Starts empty, so a fragment created without newInstance shows no options.
     */
    private List<FilterOption> filterOptions = new ArrayList<>();
    private OnFilterOptionSelectedListener onFilterOptionSelectedListener;

    public interface OnFilterOptionSelectedListener {
        void onFilterOptionSelected(int selectedFilterOptionPosition);
    }

    public static FilterBottomSheetDialogFragment newInstance(List<FilterOption> filterOptions) {
        FilterBottomSheetDialogFragment fragment = new FilterBottomSheetDialogFragment();
        // Stores the reference rather than a copy; the click handler writes the selection back
        // into this same list.
        fragment.filterOptions = filterOptions;
        return fragment;
    }

    public void setOnFilterOptionSelectedListener(OnFilterOptionSelectedListener onFilterOptionSelectedListener) {
        this.onFilterOptionSelectedListener = onFilterOptionSelectedListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_filter_bottom_sheet, container, false);
        LinearLayout llFilterOptions = view.findViewById(R.id.llFilterOptions);
        // The buttons go straight into a LinearLayout rather than a RadioGroup, so checking one
        // does not uncheck the others; the sheet closes on every tap instead.
        for (int i = 0; i < filterOptions.size(); i++) {
            // Copied into a final local so that each lambda captures its own iteration's index.
            final int position = i;
            RadioButton option = new RadioButton(getContext());
            option.setText(filterOptions.get(i).getName());
            option.setChecked(filterOptions.get(i).isSelected());
            option.setOnClickListener(v -> {
                // Clearing every option first leaves exactly one selected: with three options and
                // a tap on index 2, the flags become false, false, true.
                for (FilterOption filterOption : filterOptions) {
                    filterOption.setSelected(false);
                }
                filterOptions.get(position).setSelected(true);
                // The listener is optional; without one the selection still changes in the list
                // and the sheet still closes.
                if (onFilterOptionSelectedListener != null) {
                    onFilterOptionSelectedListener.onFilterOptionSelected(position);
                }
                dismiss();
            });
            llFilterOptions.addView(option);
        }
        return view;
    }
}
