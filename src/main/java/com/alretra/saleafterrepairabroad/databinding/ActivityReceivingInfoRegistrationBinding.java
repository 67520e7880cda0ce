/*
 * Maps the activity_receiving_info_registration layout to twelve typed fields under a LinearLayout
 * root. These are three TextViews, two LinearLayouts, a FrameLayout, a RadioGroup and five
 * RadioButtons. inflate produces the tree and passes it to bind, which resolves every ID before
 * the private constructor stores them. The binding does not wire the buttons, the group or the
 * FrameLayout to each other. It only exposes them, and any switching between them is done by the
 * code that holds this object.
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

public final class ActivityReceivingInfoRegistrationBinding implements ViewBinding {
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

  /**
   * Only the group's presence is checked. bind does not verify that rb1 to rb5 are its children,
   * only that each exists somewhere under the root, since findViewById searches the whole subtree.
   */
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
  public final TextView tvReceivingPhotoRegistration;

  /**
   * The twelve view parameters come in the same order as the lookups in bind. The root is the
   * bound view itself, so it arrives separately and is typed as LinearLayout.
   */
  private ActivityReceivingInfoRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCopy, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llMaintenanceCode, @NonNull FrameLayout radioFragmentContent,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioButton rb3, @NonNull RadioButton rb4, @NonNull RadioButton rb5,
      @NonNull TextView tvMaintenanceCode, @NonNull TextView tvReceivingPhotoRegistration) {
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
    this.tvReceivingPhotoRegistration = tvReceivingPhotoRegistration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceivingInfoRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent and without attaching, leaving placement of getRoot to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivingInfoRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own LinearLayout instead of parent, which keeps the
    // cast in bind valid. The later addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_receiving_info_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivingInfoRegistrationBinding bind(@NonNull View rootView) {
    int id;
    String missingView;
    // Each step records its field name before looking up the view. A break therefore carries the
    // first missing one, for example rb3 when rb_1 and rb_2 are found but rb_3 is not.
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

      // The five buttons are looked up one by one under distinct IDs. A layout that drops any of
      // them, say rb_5, makes bind throw naming rb5, so this code fixes the count at exactly five.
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

      id = R.id.tv_maintenanceCode;
      missingView = "tvMaintenanceCode";
      TextView tvMaintenanceCode = rootView.findViewById(id);
      if (tvMaintenanceCode == null) {
        break missingId;
      }

      id = R.id.tv_receivingPhotoRegistration;
      missingView = "tvReceivingPhotoRegistration";
      TextView tvReceivingPhotoRegistration = rootView.findViewById(id);
      if (tvReceivingPhotoRegistration == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view given to bind is not a LinearLayout,
      // even though all twelve lookups beneath it succeeded.
      return new ActivityReceivingInfoRegistrationBinding((LinearLayout) rootView, btnCopy,
          llBottom, llMaintenanceCode, radioFragmentContent, radioGroup, rb1, rb2, rb3, rb4, rb5,
          tvMaintenanceCode, tvReceivingPhotoRegistration);
    }
    // This is reached only by a break, so the message names the field whose lookup returned null,
    // and id still holds that view's resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
