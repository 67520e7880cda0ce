/*
 * Holds typed references to the views of the delivery information registration layout: a
 * maintenance code row and a tracking number row, each with a copy button, a radio group of five
 * buttons over a content frame, and three further text views. Callers get an instance from inflate
 * or bind. bind checks fourteen ids in a fixed order and throws on the first one missing, so every
 * public field of a built binding is non-null. Several ids, such as radio_group, rb_1 to rb_5 and
 * tv_maintenanceCode, match ones ActivityDamageInfoRegistrationBinding looks up, but each binding
 * searches only the root it is given.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.saleafterrepairabroad.R;

public final class ActivityDeliveryInfoRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCopyMaintenanceCode;

  @NonNull
  public final TextView btnCopyTrackingNumber;

  @NonNull
  public final LinearLayout llMaintenanceCode;

  @NonNull
  public final LinearLayout llTrackingNumber;

  @NonNull
  public final FrameLayout radioFragmentContent;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioButton rb5;

  @NonNull
  public final TextView tvAssociateTrackingNo;

  @NonNull
  public final TextView tvMaintenanceCode;

  @NonNull
  public final TextView tvTrackingNumber;

  /**
   * Private: instances come only from bind, after each argument has passed its null check.
   */
  private ActivityDeliveryInfoRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCopyMaintenanceCode, @NonNull TextView btnCopyTrackingNumber,
      @NonNull LinearLayout llMaintenanceCode, @NonNull LinearLayout llTrackingNumber,
      @NonNull FrameLayout radioFragmentContent, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioButton rb3,
      @NonNull RadioButton rb4, @NonNull RadioButton rb5, @NonNull TextView tvAssociateTrackingNo,
      @NonNull TextView tvMaintenanceCode, @NonNull TextView tvTrackingNumber) {
    this.rootView = rootView;
    this.btnCopyMaintenanceCode = btnCopyMaintenanceCode;
    this.btnCopyTrackingNumber = btnCopyTrackingNumber;
    this.llMaintenanceCode = llMaintenanceCode;
    this.llTrackingNumber = llTrackingNumber;
    this.radioFragmentContent = radioFragmentContent;
    this.radioGroup = radioGroup;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.tvAssociateTrackingNo = tvAssociateTrackingNo;
    this.tvMaintenanceCode = tvMaintenanceCode;
    this.tvTrackingNumber = tvTrackingNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryInfoRegistrationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root element's layout_* attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryInfoRegistrationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching below keeps the parent's layout params on the root; with
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_delivery_info_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryInfoRegistrationBinding bind(@NonNull View rootView) {
    int id;
    String missingView;
    // Labeled block used as an early exit: each failed lookup breaks out to the throw and skips
    // the construction at the end.
    missingId: {
      id = R.id.btn_copyMaintenanceCode;
      missingView = "btnCopyMaintenanceCode";
      TextView btnCopyMaintenanceCode = rootView.findViewById(id);
      if (btnCopyMaintenanceCode == null) {
        break missingId;
      }

      id = R.id.btn_copyTrackingNumber;
      missingView = "btnCopyTrackingNumber";
      TextView btnCopyTrackingNumber = rootView.findViewById(id);
      if (btnCopyTrackingNumber == null) {
        break missingId;
      }

      id = R.id.ll_maintenanceCode;
      missingView = "llMaintenanceCode";
      LinearLayout llMaintenanceCode = rootView.findViewById(id);
      if (llMaintenanceCode == null) {
        break missingId;
      }

      id = R.id.ll_trackingNumber;
      missingView = "llTrackingNumber";
      LinearLayout llTrackingNumber = rootView.findViewById(id);
      if (llTrackingNumber == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first miss; if the first three views are found
      // but ll_trackingNumber is absent, the message names llTrackingNumber and the later views
      // are never searched.
      id = R.id.radio_fragment_content;
      missingView = "radioFragmentContent";
      FrameLayout radioFragmentContent = rootView.findViewById(id);
      if (radioFragmentContent == null) {
        break missingId;
      }

      id = R.id.radio_group;
      missingView = "radioGroup";
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_1;
      missingView = "rb1";
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      missingView = "rb2";
      RadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      missingView = "rb3";
      RadioButton rb3 = rootView.findViewById(id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb_4;
      missingView = "rb4";
      RadioButton rb4 = rootView.findViewById(id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rb_5;
      missingView = "rb5";
      RadioButton rb5 = rootView.findViewById(id);
      if (rb5 == null) {
        break missingId;
      }

      // findViewById searches the whole tree below rootView, including rootView itself, so a view
      // nested at any depth is found.
      id = R.id.tv_associateTrackingNo;
      missingView = "tvAssociateTrackingNo";
      TextView tvAssociateTrackingNo = rootView.findViewById(id);
      if (tvAssociateTrackingNo == null) {
        break missingId;
      }

      id = R.id.tv_maintenanceCode;
      missingView = "tvMaintenanceCode";
      TextView tvMaintenanceCode = rootView.findViewById(id);
      if (tvMaintenanceCode == null) {
        break missingId;
      }

      id = R.id.tv_trackingNumber;
      missingView = "tvTrackingNumber";
      TextView tvTrackingNumber = rootView.findViewById(id);
      if (tvTrackingNumber == null) {
        break missingId;
      }

      // The cast to LinearLayout relies on the layout's root element; inflate supplies that root,
      // while a direct bind call with another root type throws ClassCastException.
      return new ActivityDeliveryInfoRegistrationBinding((LinearLayout) rootView,
          btnCopyMaintenanceCode, btnCopyTrackingNumber, llMaintenanceCode, llTrackingNumber,
          radioFragmentContent, radioGroup, rb1, rb2, rb3, rb4, rb5, tvAssociateTrackingNo,
          tvMaintenanceCode, tvTrackingNumber);
    }
    // The message carries the camel-case field name, not the resource name, for example
    // tvTrackingNumber rather than tv_trackingNumber.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
