/*
 * ButterKnife binding for DocumentApprovalActivity: the constructors find the four header texts,
 * the tab layout, the pager and both buttons under a root view and assign them to the activity's
 * package-private fields, and unbind nulls the same fields. Each lookup is required, so binding
 * fails if the layout lacks any of these IDs or holds a view of a different type under one of
 * them.
 */
package com.lanrotra.gearsstd.approvals.document_approval;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public class DocumentApprovalActivity_ViewBinding implements Unbinder {
  private DocumentApprovalActivity target;

  public DocumentApprovalActivity_ViewBinding(DocumentApprovalActivity target) {
    // Without an explicit root, the search runs from the window's decor view, so setContentView
    // must already have run, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public DocumentApprovalActivity_ViewBinding(DocumentApprovalActivity target, View source) {
    // Kept so that unbind clears exactly this activity's fields.
    this.target = target;

    target.txtDocumentCode = Utils.findRequiredViewAsType(source, R.id.txtDocumentCode, "field 'txtDocumentCode'", TextView.class);
    target.txtDocumentDate = Utils.findRequiredViewAsType(source, R.id.txtDocumentDate, "field 'txtDocumentDate'", TextView.class);
    target.txtNarration = Utils.findRequiredViewAsType(source, R.id.txtNarration, "field 'txtNarration'", TextView.class);
    target.txtCurrency = Utils.findRequiredViewAsType(source, R.id.txtCurrency, "field 'txtCurrency'", TextView.class);
    target.tlDocumentDetails = Utils.findRequiredViewAsType(source, R.id.tlDocumentDetails, "field 'tlDocumentDetails'", TabLayout.class);
    target.vpDocumentDetails = Utils.findRequiredViewAsType(source, R.id.vpDocumentDetails, "field 'vpDocumentDetails'", ViewPager.class);
    target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'btnApprove'", MaterialButton.class);
    target.btnReject = Utils.findRequiredViewAsType(source, R.id.btnReject, "field 'btnReject'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    DocumentApprovalActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the activity afterwards.
    this.target = null;

    target.txtDocumentCode = null;
    target.txtDocumentDate = null;
    target.txtNarration = null;
    target.txtCurrency = null;
    target.tlDocumentDetails = null;
    target.vpDocumentDetails = null;
    target.btnApprove = null;
    target.btnReject = null;
  }
}
