/*
 * Fills the fragment's lvPaySlips field with the ListView found under its id in the given view,
 * and clears that field again on unbind().
 */
package com.lanrotra.gearsstd.home.pay_slips;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

public class PaySlipsFragmentMain_ViewBinding implements Unbinder {
  private PaySlipsFragmentMain target;

  public PaySlipsFragmentMain_ViewBinding(PaySlipsFragmentMain target, View source) {
    this.target = target;

    target.lvPaySlips = Utils.findRequiredViewAsType(source, R.id.lvPaySlips, "field 'lvPaySlips'", ListView.class);
  }

  @Override
  public void unbind() {
    PaySlipsFragmentMain target = this.target;
    // A second unbind() fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPaySlips = null;
  }
}
