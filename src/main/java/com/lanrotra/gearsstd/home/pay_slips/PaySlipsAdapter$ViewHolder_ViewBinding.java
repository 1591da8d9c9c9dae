package com.lanrotra.gearsstd.home.pay_slips;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

public class PaySlipsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaySlipsAdapter.ViewHolder target;

  public PaySlipsAdapter$ViewHolder_ViewBinding(PaySlipsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txtMonth, "field 'txtMonth'", TextView.class);
  }

  @Override
  public void unbind() {
    PaySlipsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMonth = null;
  }
}
