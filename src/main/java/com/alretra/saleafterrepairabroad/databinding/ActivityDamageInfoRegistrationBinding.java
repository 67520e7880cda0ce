/*
 * Holds typed references to the views of the damage information registration layout: a copy button
 * and maintenance code row, a bottom bar, a radio group of five buttons above a content frame, and
 * two more text views. inflate turns the layout into a view tree and passes it to bind. bind finds
 * each required view by id in a fixed order and either builds the binding or throws, naming the
 * first view it could not find. Once built, every field is final and non-null, so callers can use
 * them without checks.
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

public final class ActivityDamageInfoRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMaintenanceCode;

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
  public final TextView tvMaintenanceCode;

  @NonNull
  public final TextView tvPriceCheck;

  @NonNull
  public final TextView tvReceivingPhotoRegistration;

  /**
   * Private, so instances only come from bind, which has already checked each argument for null.
   */
  private ActivityDamageInfoRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCopy, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llMaintenanceCode, @NonNull FrameLayout radioFragmentContent,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioButton rb3, @NonNull RadioButton rb4, @NonNull RadioButton rb5,
      @NonNull TextView tvMaintenanceCode, @NonNull TextView tvPriceCheck,
      @NonNull TextView tvReceivingPhotoRegistration) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.llBottom = llBottom;
    this.llMaintenanceCode = llMaintenanceCode;
    this.radioFragmentContent = radioFragmentContent;
    this.radioGroup = radioGroup;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.tvMaintenanceCode = tvMaintenanceCode;
    this.tvPriceCheck = tvPriceCheck;
    this.tvReceivingPhotoRegistration = tvReceivingPhotoRegistration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDamageInfoRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so layout_* attributes on the root element are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDamageInfoRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach and attaching is done below, so here the parent only
    // supplies layout params; a true flag with a null parent fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_damage_info_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDamageInfoRegistrationBinding bind(@NonNull View rootView) {
    int id;
    String missingView;
    // Labeled block: each lookup first records its id and name, so any break lands on the throw
    // below with the name of the view that was missing.
    missingId: {
      id = R.id.btn_copy;
      missingView = "btnCopy";
      TextView btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      missingView = "llBottom";
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_maintenanceCode;
      missingView = "llMaintenanceCode";
      LinearLayout llMaintenanceCode = rootView.findViewById(id);
      if (llMaintenanceCode == null) {
        break missingId;
      }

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

      // Example: if the layout lacks rb_3, then rb1 and rb2 are found, the break happens here with
      // missingView set to rb3, and the message reads Missing required view with ID: rb3.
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

      id = R.id.tv_maintenanceCode;
      missingView = "tvMaintenanceCode";
      TextView tvMaintenanceCode = rootView.findViewById(id);
      if (tvMaintenanceCode == null) {
        break missingId;
      }

      id = R.id.tv_priceCheck;
      missingView = "tvPriceCheck";
      TextView tvPriceCheck = rootView.findViewById(id);
      if (tvPriceCheck == null) {
        break missingId;
      }

      id = R.id.tv_receivingPhotoRegistration;
      missingView = "tvReceivingPhotoRegistration";
      TextView tvReceivingPhotoRegistration = rootView.findViewById(id);
      if (tvReceivingPhotoRegistration == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityDamageInfoRegistrationBinding((LinearLayout) rootView, btnCopy, llBottom,
          llMaintenanceCode, radioFragmentContent, radioGroup, rb1, rb2, rb3, rb4, rb5,
          tvMaintenanceCode, tvPriceCheck, tvReceivingPhotoRegistration);
    }
    // Reached only through a break; a layout change that renames or drops any of the thirteen
    // looked-up ids makes every bind fail here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
