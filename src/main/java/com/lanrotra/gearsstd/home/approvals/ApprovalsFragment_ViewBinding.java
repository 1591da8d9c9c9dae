/*
 * Binds the approvals fragment's refresh layout, list and empty-state text from the view that
 * ApprovalsFragment passes to ButterKnife.bind in onCreateView, and nulls them again on unbind.
 * Unlike the activity binding, there is only the constructor that takes an explicit root view.
 */
package com.lanrotra.gearsstd.home.approvals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

public class ApprovalsFragment_ViewBinding implements Unbinder {
  private ApprovalsFragment target;

  public ApprovalsFragment_ViewBinding(ApprovalsFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, so fragment_approvals must
    // provide all three ids with these types.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rvApprovals = Utils.findRequiredViewAsType(source, R.id.rvApprovals, "field 'rvApprovals'", RecyclerView.class);
    target.txtNoRecordsFound = Utils.findRequiredViewAsType(source, R.id.txtNoRecordsFound, "field 'txtNoRecordsFound'", TextView.class);
  }

  @Override
  public void unbind() {
    ApprovalsFragment target = this.target;
    // Unbind can run only once per binder; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.rvApprovals = null;
    target.txtNoRecordsFound = null;
  }
}
