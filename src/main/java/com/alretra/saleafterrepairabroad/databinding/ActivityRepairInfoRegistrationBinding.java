/*
 * Holds typed references to the views of the activity_repair_info_registration layout. Besides a
 * LinearLayout root, these are a TextView, a LinearLayout, a FrameLayout, a RadioGroup, five
 * RadioButtons and two more TextViews. Both inflate overloads produce the tree and hand its root
 * to bind. bind runs eleven lookups in a fixed order and either builds the object from all of them
 * or throws at the first missing one. The fields are final and set once in the private
 * constructor, so a binding never points at views from two different inflations.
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

public final class ActivityRepairInfoRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final LinearLayout llMaintenanceCode;

  /**
   * Typed as FrameLayout, so the view with id radio_fragment_content must be a FrameLayout or a
   * subclass of it.
   */
  @NonNull
  public final FrameLayout radioFragmentContent;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * rb1 to rb5 are held as separate fields; bind checks only that each exists under the root, not
   * that it sits inside radioGroup.
   */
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
  public final TextView tvReceivingPhotoRegistration;

  /**
   * Only bind calls this, after confirming that every one of the eleven views is non-null.
   */
  private ActivityRepairInfoRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCopy, @NonNull LinearLayout llMaintenanceCode,
      @NonNull FrameLayout radioFragmentContent, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioButton rb3,
      @NonNull RadioButton rb4, @NonNull RadioButton rb5, @NonNull TextView tvMaintenanceCode,
      @NonNull TextView tvReceivingPhotoRegistration) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.llMaintenanceCode = llMaintenanceCode;
    this.radioFragmentContent = radioFragmentContent;
    this.radioGroup = radioGroup;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.tvMaintenanceCode = tvMaintenanceCode;
    this.tvReceivingPhotoRegistration = tvReceivingPhotoRegistration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairInfoRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent and no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairInfoRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below via addView and only
    // when requested, and it then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_repair_info_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, since the lookups search from the root
    // itself.
    return bind(root);
  }

  @NonNull
  public static ActivityRepairInfoRegistrationBinding bind(@NonNull View rootView) {
    // Each view's field name is recorded before lookup so a missing one can be reported.
    int id;
    String missingName;
    missingId: {
      missingName = "btnCopy";
      id = R.id.btn_copy;
      // The id is btn_copy but the lookup is cast to TextView, so any TextView subclass, including
      // Button, satisfies it.
      TextView btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      missingName = "llMaintenanceCode";
      id = R.id.ll_maintenanceCode;
      LinearLayout llMaintenanceCode = rootView.findViewById(id);
      if (llMaintenanceCode == null) {
        break missingId;
      }

      missingName = "radioFragmentContent";
      id = R.id.radio_fragment_content;
      FrameLayout radioFragmentContent = rootView.findViewById(id);
      if (radioFragmentContent == null) {
        break missingId;
      }

      missingName = "radioGroup";
      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      missingName = "rb1";
      id = R.id.rb_1;
      // Each radio button is checked in turn. Example: if rb_2 and rb_4 are both absent, the break
      // at rb2 fires first and the exception names only "rb2".
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      missingName = "rb2";
      id = R.id.rb_2;
      RadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      missingName = "rb3";
      id = R.id.rb_3;
      RadioButton rb3 = rootView.findViewById(id);
      if (rb3 == null) {
        break missingId;
      }

      missingName = "rb4";
      id = R.id.rb_4;
      RadioButton rb4 = rootView.findViewById(id);
      if (rb4 == null) {
        break missingId;
      }

      missingName = "rb5";
      id = R.id.rb_5;
      RadioButton rb5 = rootView.findViewById(id);
      if (rb5 == null) {
        break missingId;
      }

      missingName = "tvMaintenanceCode";
      id = R.id.tv_maintenanceCode;
      TextView tvMaintenanceCode = rootView.findViewById(id);
      if (tvMaintenanceCode == null) {
        break missingId;
      }

      missingName = "tvReceivingPhotoRegistration";
      id = R.id.tv_receivingPhotoRegistration;
      TextView tvReceivingPhotoRegistration = rootView.findViewById(id);
      if (tvReceivingPhotoRegistration == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once every lookup has succeeded, so a different
      // top-level type fails here with ClassCastException.
      return new ActivityRepairInfoRegistrationBinding((LinearLayout) rootView, btnCopy,
          llMaintenanceCode, radioFragmentContent, radioGroup, rb1, rb2, rb3, rb4, rb5,
          tvMaintenanceCode, tvReceivingPhotoRegistration);
    }
    // The message includes the field name stored in missingName, not the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
