/*
 * Wires a profile detail row's two text views into its ViewHolder. The constructor looks each one
 * up by id in the row view and fails if either is missing or is not a TextView. unbind clears both
 * fields.
 */
package com.lanrotra.gearsstd.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

public class ProfileDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProfileDetailsAdapter.ViewHolder target;

  public ProfileDetailsAdapter$ViewHolder_ViewBinding(ProfileDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtValue = Utils.findRequiredViewAsType(source, R.id.txtValue, "field 'txtValue'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileDetailsAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtValue = null;
  }
}
