/*
 * Holds typed references to the views of the damage photograph registration layout: a remark
 * input, a date-selection row with its date text, a recycler view for added images, and one more
 * text view. inflate builds the view tree and delegates to bind. bind looks up the five views in
 * order and throws, naming the first one it cannot find, so a built binding never holds a null
 * field.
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

public final class ActivityDamagePhotographRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLossRemark;

  @NonNull
  public final LinearLayout llSelectDate;

  @NonNull
  public final RecyclerView rvAddImg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReceivingPhotoRegistration;

  private ActivityDamagePhotographRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etLossRemark, @NonNull LinearLayout llSelectDate,
      @NonNull RecyclerView rvAddImg, @NonNull TextView tvDate,
      @NonNull TextView tvReceivingPhotoRegistration) {
    this.rootView = rootView;
    this.etLossRemark = etLossRemark;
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
  public static ActivityDamagePhotographRegistrationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_* attributes on the root element are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDamagePhotographRegistrationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_damage_photograph_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDamagePhotographRegistrationBinding bind(@NonNull View rootView) {
    int id;
    String missingView;
    // Each lookup sets missingView before searching, so a break reports the view that failed; for
    // example, a layout without tv_date passes three lookups and throws naming tvDate.
    missingId: {
      id = R.id.et_loss_remark;
      missingView = "etLossRemark";
      EditText etLossRemark = rootView.findViewById(id);
      if (etLossRemark == null) {
        break missingId;
      }

      id = R.id.ll_selectDate;
      missingView = "llSelectDate";
      LinearLayout llSelectDate = rootView.findViewById(id);
      if (llSelectDate == null) {
        break missingId;
      }

      id = R.id.rv_addImg;
      missingView = "rvAddImg";
      RecyclerView rvAddImg = rootView.findViewById(id);
      if (rvAddImg == null) {
        break missingId;
      }

      id = R.id.tv_date;
      missingView = "tvDate";
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_receivingPhotoRegistration;
      missingView = "tvReceivingPhotoRegistration";
      TextView tvReceivingPhotoRegistration = rootView.findViewById(id);
      if (tvReceivingPhotoRegistration == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which the layout's root element must be, or a
      // ClassCastException follows.
      return new ActivityDamagePhotographRegistrationBinding((LinearLayout) rootView, etLossRemark,
          llSelectDate, rvAddImg, tvDate, tvReceivingPhotoRegistration);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
