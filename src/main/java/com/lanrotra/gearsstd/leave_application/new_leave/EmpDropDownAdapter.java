package com.lanrotra.gearsstd.leave_application.new_leave;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.models.ui.emp_drop_down.EmpDropDownItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists employees in a drop-down by name, with code and designation below. The field shows the
 * picked item's toString().
 */
class EmpDropDownAdapter extends ArrayAdapter<EmpDropDownItem> {

    EmpDropDownAdapter(Context context, List<? extends EmpDropDownItem> employees) {
        super(context, 0, new ArrayList<>(employees));
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.layout_emp_drop_down_item, parent, false);
        EmpDropDownItem employee = getItem(position);
        ((TextView) view.findViewById(R.id.txtEmpName)).setText(employee.getEmpName());
        ((TextView) view.findViewById(R.id.txtEmpCodeDesignation)).setText(employee.getEmpCode() + " | " + employee.getEmpDesignation());
        return view;
    }
}
