/*
 * Wraps the employees in the platform two-line list item layout and overrides getView to fill both
 * lines of each row. The base ArrayAdapter still handles recycling and filtering.
 */
package com.lanrotra.gearsstd.leave_application.new_leave;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanrotra.gearsstd.models.ui.emp_drop_down.EmpDropDownItem;

import java.util.ArrayList;
import java.util.List;

/** Employees by name, with code and designation below; the field shows the pick's toString(). */
class EmpDropDownAdapter extends ArrayAdapter<EmpDropDownItem> {

    EmpDropDownAdapter(Context context, List<? extends EmpDropDownItem> employees) {
        // The "? extends" bound lets a list of any subtype be passed in, and copying it into a new
        // ArrayList gives the adapter its own mutable list.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, new ArrayList<>(employees));
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        EmpDropDownItem employee = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(employee.getEmpName());
        ((TextView) view.findViewById(android.R.id.text2)).setText(employee.getEmpCode() + " | " + employee.getEmpDesignation());
        return view;
    }
}
