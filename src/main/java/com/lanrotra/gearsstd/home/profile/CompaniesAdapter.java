/*
 * Feeds a RecyclerView one row per Company, and each row is a single TextView holding the company
 * name. The list passed to the constructor is stored as is, not copied, so later changes to it
 * show up here. A tap on a row hands that company's id to the listener given through
 * setOnCompanyClickListener.
 */
package com.lanrotra.gearsstd.home.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.models.api.profile.Company;

import java.util.List;

/**
 * Lists the companies the user may switch to; a tap reports the company's id.
 */
public class CompaniesAdapter extends RecyclerView.Adapter<CompaniesAdapter.ViewHolder> {

    private List<Company> companies;
    private OnCompanyClickListener onCompanyClickListener;

    public interface OnCompanyClickListener {
        void onCompanyClick(int companyId);
    }

    public CompaniesAdapter(List<Company> companies) {
        this.companies = companies;
    }

    public void setOnCompanyClickListener(OnCompanyClickListener onCompanyClickListener) {
        this.onCompanyClickListener = onCompanyClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_company_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Company company = companies.get(position);
        ((TextView) holder.itemView).setText(company.getCompanyName());
        // setOnCompanyClickListener must be called before any row is tapped, because the click
        // calls the listener with no null check.
        holder.itemView.setOnClickListener(v -> onCompanyClickListener.onCompanyClick(company.getCompanyId()));
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
