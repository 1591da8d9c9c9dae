/*
 * ButterKnife view binding for ProfileFragmentNew. The constructor looks up each of the fragment's
 * eleven annotated views by id in the inflated layout and assigns it to the matching field. unbind
 * sets the same eleven fields back to null.
 */
package com.lanrotra.gearsstd.home.profile_new;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotra.gearsstd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragmentNew_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is what marks the binding as
   * already cleared.
   */
  private ProfileFragmentNew target;

  public ProfileFragmentNew_ViewBinding(ProfileFragmentNew target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing from the layout or the
    // view has another type; the quoted field description is used in that error message.
    target.clProfileHeader = Utils.findRequiredViewAsType(source, R.id.clProfileHeader, "field 'clProfileHeader'", ConstraintLayout.class);
    target.imgUserProfileImage = Utils.findRequiredViewAsType(source, R.id.imgUserProfileImage, "field 'imgUserProfileImage'", CircleImageView.class);
    target.txtUserFullName = Utils.findRequiredViewAsType(source, R.id.txtUserFullName, "field 'txtUserFullName'", TextView.class);
    target.txtDesignation = Utils.findRequiredViewAsType(source, R.id.txtDesignation, "field 'txtDesignation'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.txtCurrentCompany = Utils.findRequiredViewAsType(source, R.id.txtCurrentCompany, "field 'txtCurrentCompany'", TextView.class);
    target.imgSwitchCompany = Utils.findRequiredViewAsType(source, R.id.imgSwitchCompany, "field 'imgSwitchCompany'", ImageView.class);
    target.llAttendanceHistory = Utils.findRequiredViewAsType(source, R.id.llAttendanceHistory, "field 'llAttendanceHistory'", ConstraintLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.rvProfileDetails = Utils.findRequiredViewAsType(source, R.id.rvProfileDetails, "field 'rvProfileDetails'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProfileFragmentNew target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding stops referencing the fragment even
    // though the local copy is still used below.
    this.target = null;

    // After unbind these fields stay null until the fragment is bound again, so any code that
    // reads them in between would fail.
    target.clProfileHeader = null;
    target.imgUserProfileImage = null;
    target.txtUserFullName = null;
    target.txtDesignation = null;
    target.constraintLayout = null;
    target.textView3 = null;
    target.txtCurrentCompany = null;
    target.imgSwitchCompany = null;
    target.llAttendanceHistory = null;
    target.imageView = null;
    target.rvProfileDetails = null;
  }
}
