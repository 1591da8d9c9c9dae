package com.lanrotra.gearsstd.home.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

public class CompaniesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompaniesAdapter.ViewHolder target;

  public CompaniesAdapter$ViewHolder_ViewBinding(CompaniesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtCompanyName = Utils.findRequiredViewAsType(source, R.id.txtCompanyName, "field 'txtCompanyName'", TextView.class);
  }

  @Override
  public void unbind() {
    CompaniesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCompanyName = null;
  }
}
