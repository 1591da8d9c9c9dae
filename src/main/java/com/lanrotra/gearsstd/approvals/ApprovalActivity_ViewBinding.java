/*
 * ButterKnife view binding for ApprovalActivity: the constructor looks up the details text and
 * both buttons under the given root and stores them in the activity's fields, and unbind clears
 * them again.
 */
package com.lanrotra.gearsstd.approvals;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

public class ApprovalActivity_ViewBinding implements Unbinder {
  private ApprovalActivity target;

  public ApprovalActivity_ViewBinding(ApprovalActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ApprovalActivity_ViewBinding(ApprovalActivity target, View source) {
    this.target = target;

    target.txtApprovalDetails = Utils.findRequiredViewAsType(source, R.id.txtApprovalDetails, "field 'txtApprovalDetails'", TextView.class);
    target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'btnApprove'", Button.class);
    target.btnReject = Utils.findRequiredViewAsType(source, R.id.btnReject, "field 'btnReject'", Button.class);
  }

  @Override
  public void unbind() {
    ApprovalActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtApprovalDetails = null;
    target.btnApprove = null;
    target.btnReject = null;
  }
}
