package com.lanrotra.gearsstd.home.pay_slips;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class PaySlipsFragmentMain_ViewBinding implements Unbinder {
  private PaySlipsFragmentMain target;

  public PaySlipsFragmentMain_ViewBinding(PaySlipsFragmentMain target, View source) {
    this.target = target;

    target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
    target.rvPaySlips = Utils.findRequiredViewAsType(source, R.id.rvPaySlips, "field 'rvPaySlips'", RecyclerView.class);
    target.txtNoRecordsFound = Utils.findRequiredViewAsType(source, R.id.txtNoRecordsFound, "field 'txtNoRecordsFound'", TextView.class);
  }

  @Override
  public void unbind() {
    PaySlipsFragmentMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialProgressBar = null;
    target.rvPaySlips = null;
    target.txtNoRecordsFound = null;
  }
}
