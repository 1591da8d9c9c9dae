/*
 * Looks up twelve views of the leave history screen in the given root and writes them into
 * LeavesFragment's fields; unbind nulls the same fields. They include a filter container with two
 * TextInputLayout and AutoCompleteTextView pairs, an extended floating action button, a refresh
 * layout, a progress bar, a RecyclerView and text views. A lookup throws when its id is missing or
 * the view has a different class, so the layout must provide every one of these ids with a
 * compatible type.
 */
package com.lanrotra.gearsstd.home.leaves;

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

public class LeavesFragment_ViewBinding implements Unbinder {
  private LeavesFragment target;

  public LeavesFragment_ViewBinding(LeavesFragment target, View source) {
    this.target = target;

    target.clFilterContents = Utils.findRequiredViewAsType(source, R.id.clFilterContents, "field 'clFilterContents'", ConstraintLayout.class);
    target.fabNewLeave = Utils.findRequiredViewAsType(source, R.id.fabNewLeave, "field 'fabNewLeave'", ExtendedFloatingActionButton.class);
    target.tilFromDate = Utils.findRequiredViewAsType(source, R.id.tilFromDate, "field 'tilFromDate'", TextInputLayout.class);
    target.tilToDate = Utils.findRequiredViewAsType(source, R.id.tilToDate, "field 'tilToDate'", TextInputLayout.class);
    // Bound as AutoCompleteTextView, so the views under these ids in the layout must be that class
    // or a subclass of it.
    target.actvStartDate = Utils.findRequiredViewAsType(source, R.id.actvStartDate, "field 'actvStartDate'", AutoCompleteTextView.class);
    target.actvEndDate = Utils.findRequiredViewAsType(source, R.id.actvEndDate, "field 'actvEndDate'", AutoCompleteTextView.class);
    target.txtFilteredBy = Utils.findRequiredViewAsType(source, R.id.txtFilteredBy, "field 'txtFilteredBy'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // The field name and the id differ here: materialProgressBar is found under R.id.progressBar,
    // so renaming either side means updating this lookup.
    target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
    target.rvLeaveHistory = Utils.findRequiredViewAsType(source, R.id.rvLeaveHistory, "field 'rvLeaveHistory'", RecyclerView.class);
    target.txtNoRecordsFound = Utils.findRequiredViewAsType(source, R.id.txtNoRecordsFound, "field 'txtNoRecordsFound'", TextView.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.imgFilter, "field 'imgFilter'", ImageView.class);
  }

  @Override
  public void unbind() {
    LeavesFragment target = this.target;
    // The first unbind nulls target, so any further call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same twelve fields the constructor bound, so a field added to one list needs
    // adding to the other.
    target.clFilterContents = null;
    target.fabNewLeave = null;
    target.tilFromDate = null;
    target.tilToDate = null;
    target.actvStartDate = null;
    target.actvEndDate = null;
    target.txtFilteredBy = null;
    target.swipeRefresh = null;
    target.materialProgressBar = null;
    target.rvLeaveHistory = null;
    target.txtNoRecordsFound = null;
    target.imgFilter = null;
  }
}
