/*
 * Holds typed references to the views of the activity_receiving_photograph_registration layout: a
 * LinearLayout root, one EditText, one LinearLayout, one RecyclerView and two TextViews. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks each view up by id
 * under that root and constructs the object only when all five are found; otherwise it throws.
 * getRoot returns the same root the lookups ran against, so the fields and the root belong to one
 * tree.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alretra.saleafterrepairabroad.R;

public final class ActivityReceivingPhotographRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReceivedRemark;

  @NonNull
  public final LinearLayout llSelectDate;

  @NonNull
  public final RecyclerView rvAddImg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReceivingPhotoRegistration;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityReceivingPhotographRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etReceivedRemark, @NonNull LinearLayout llSelectDate,
      @NonNull RecyclerView rvAddImg, @NonNull TextView tvDate,
      @NonNull TextView tvReceivingPhotoRegistration) {
    this.rootView = rootView;
    this.etReceivedRemark = etReceivedRemark;
    this.llSelectDate = llSelectDate;
    this.rvAddImg = rvAddImg;
    this.tvDate = tvDate;
    this.tvReceivingPhotoRegistration = tvReceivingPhotoRegistration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceivingPhotographRegistrationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivingPhotographRegistrationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is left
    // to the next step and done only on request; with attachToParent true the parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_receiving_photograph_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivingPhotographRegistrationBinding bind(@NonNull View rootView) {
    // Each view's field name is recorded before lookup so a missing one can be reported.
    int id;
    String missingName;
    missingId: {
      missingName = "etReceivedRemark";
      id = R.id.et_receivedRemark;
      // findViewById searches the root and its descendants; the result is cast to the declared
      // type, so an id used on a different widget class gives ClassCastException rather than null.
      EditText etReceivedRemark = rootView.findViewById(id);
      if (etReceivedRemark == null) {
        break missingId;
      }

      missingName = "llSelectDate";
      id = R.id.ll_selectDate;
      LinearLayout llSelectDate = rootView.findViewById(id);
      if (llSelectDate == null) {
        break missingId;
      }

      missingName = "rvAddImg";
      id = R.id.rv_addImg;
      RecyclerView rvAddImg = rootView.findViewById(id);
      if (rvAddImg == null) {
        break missingId;
      }

      missingName = "tvDate";
      id = R.id.tv_date;
      // Example: if the layout has no tv_date, the first three lookups succeed, this one returns
      // null, the break skips the return and the exception reads "Missing required view with ID:
      // tvDate".
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      missingName = "tvReceivingPhotoRegistration";
      id = R.id.tv_receivingPhotoRegistration;
      TextView tvReceivingPhotoRegistration = rootView.findViewById(id);
      if (tvReceivingPhotoRegistration == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has passed, so a layout with
      // another top-level type fails here with ClassCastException.
      return new ActivityReceivingPhotographRegistrationBinding((LinearLayout) rootView,
          etReceivedRemark, llSelectDate, rvAddImg, tvDate, tvReceivingPhotoRegistration);
    }
    // Reached only through a break, and the message carries the field name, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
