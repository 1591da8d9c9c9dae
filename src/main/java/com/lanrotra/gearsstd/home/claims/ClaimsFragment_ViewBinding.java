/*
 * Fills ClaimsFragment's view fields from an inflated layout and clears them again. The
 * constructor looks up each id in source, checks the view's type and assigns it to the matching
 * field; unbind sets the same fields and the stored target to null.
 */
package com.lanrotra.gearsstd.home.claims;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ClaimsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null means the bindings are already
   * cleared.
   */
  private ClaimsFragment target;

  public ClaimsFragment_ViewBinding(ClaimsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.clFilterContents = Utils.findRequiredViewAsType(source, R.id.clFilterContents, "field 'clFilterContents'", ConstraintLayout.class);
    target.tilFromDate = Utils.findRequiredViewAsType(source, R.id.tilFromDate, "field 'tilFromDate'", TextInputLayout.class);
    target.actvStartDate = Utils.findRequiredViewAsType(source, R.id.actvStartDate, "field 'actvStartDate'", AutoCompleteTextView.class);
    target.tilToDate = Utils.findRequiredViewAsType(source, R.id.tilToDate, "field 'tilToDate'", TextInputLayout.class);
    target.actvEndDate = Utils.findRequiredViewAsType(source, R.id.actvEndDate, "field 'actvEndDate'", AutoCompleteTextView.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.imgFilter, "field 'imgFilter'", ImageView.class);
    target.rvExpenseClaimHistory = Utils.findRequiredViewAsType(source, R.id.rvExpenseClaimHistory, "field 'rvExpenseClaimHistory'", RecyclerView.class);
    target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
    target.txtNoRecordsFound = Utils.findRequiredViewAsType(source, R.id.txtNoRecordsFound, "field 'txtNoRecordsFound'", TextView.class);
    target.txtFilteredBy = Utils.findRequiredViewAsType(source, R.id.txtFilteredBy, "field 'txtFilteredBy'", TextView.class);
    target.fabNewClaim = Utils.findRequiredViewAsType(source, R.id.fabNewClaim, "field 'fabNewClaim'", ExtendedFloatingActionButton.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClaimsFragment target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbind runs, every view field of the fragment is null again, so later code that reads
    // them gets null.
    target.clFilterContents = null;
    target.tilFromDate = null;
    target.actvStartDate = null;
    target.tilToDate = null;
    target.actvEndDate = null;
    target.imgFilter = null;
    target.rvExpenseClaimHistory = null;
    target.materialProgressBar = null;
    target.txtNoRecordsFound = null;
    target.txtFilteredBy = null;
    target.fabNewClaim = null;
    target.swipeRefresh = null;
  }
}
