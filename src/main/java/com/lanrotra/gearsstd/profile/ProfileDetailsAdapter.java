/*
 * Shows ProfileDetailItem rows in a RecyclerView. onCreateViewHolder inflates the row layout, the
 * ViewHolder binds its two text views through ButterKnife, and onBindViewHolder copies the title
 * and value of the item at that position into them.
 */
package com.lanrotra.gearsstd.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.models.ui.profile_detail.ProfileDetailItem;

import java.util.List;

public class ProfileDetailsAdapter extends RecyclerView.Adapter<ProfileDetailsAdapter.ViewHolder> {

    /**
     * The caller's list is kept as given, not copied.
     */
    private List<ProfileDetailItem> profileDetailItems;

    public ProfileDetailsAdapter(List<ProfileDetailItem> profileDetailItems) {
        this.profileDetailItems = profileDetailItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_profile_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProfileDetailItem item = profileDetailItems.get(position);
        holder.txtTitle.setText(item.getTitle());
        // A null value shows as N/A rather than an empty cell.
        holder.txtValue.setText(item.getValue() == null ? "N/A" : item.getValue());
    }

    @Override
    public int getItemCount() {
        return profileDetailItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTitle) TextView txtTitle;
        @BindView(R.id.txtValue) TextView txtValue;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills txtTitle and txtValue; they stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
